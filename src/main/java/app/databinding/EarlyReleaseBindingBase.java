/*
 * Holds a layout's list and title views plus the release model a subclass binds; with zero
 * observed local fields, assigning earlyRelease does not by itself schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.domain.model.NewEarlyRelease;

import androidx.databinding.ViewDataBinding;

public abstract class EarlyReleaseBindingBase extends ViewDataBinding {
    public NewEarlyRelease earlyRelease;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public EarlyReleaseBindingBase(View view, RecyclerView recyclerView, AppCompatTextView titleText) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
