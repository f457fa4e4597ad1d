/*
 * Abstract holder for a toolbar layout's back button, toolbar view and title, plus the
 * MapViewModel a subclass binds; the one local-field slot passed up lets a subclass observe one
 * value through the framework.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.map.screen.MapViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    public final AppCompatButton backButton;
    public final CustomToolbarBlueView toolbar;
    public final AppCompatTextView titleText;
    public MapViewModel viewModel;

    public ToolbarBindingBase(View view, AppCompatButton backButton, CustomToolbarBlueView toolbar, AppCompatTextView titleText) {
        super(null, view, 1);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
