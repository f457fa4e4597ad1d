/*
 * Holds a list screen made of a RecyclerView, an image and an action button, plus the
 * ListViewModel a subclass binds into them. No observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.valsavel.dismissal.ListViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton actionButton;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public ListViewModel viewModel;

    /**
     * Arguments map in order to actionButton, imageView and recyclerView.
     */
    public RecyclerListBinding(View view, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        super(null, view, 0);
        this.actionButton = appCompatButton;
        this.imageView = appCompatImageView;
        this.recyclerView = recyclerView;
    }
}
