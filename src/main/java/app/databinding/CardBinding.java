/*
 * Abstract binding base for a card layout with a title and two constraint layouts, also tied to a
 * login view model. Each constraint layout is exposed under two field names that hold the same
 * view object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.login2.LoginViewModel;

public abstract class CardBinding extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    // The login type binding names the option layouts these ways.
    public final ConstraintLayout secondOptionLayout;
    public final ConstraintLayout firstOptionLayout;
    // The screens read the root view under this name.
    public final View mRoot;
    public LoginViewModel viewModel;

    public CardBinding(View rootView, ConstraintLayout cardLayout, ConstraintLayout contentLayout, AppCompatTextView titleText) {
        super(null, rootView, 0);
        this.mRoot = rootView;
        this.cardLayout = cardLayout;
        // Aliases share one instance, so a change made through secondOptionLayout shows on
        // cardLayout and the reverse. The same holds for firstOptionLayout and contentLayout.
        this.secondOptionLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.firstOptionLayout = contentLayout;
        this.titleText = titleText;
    }
}
