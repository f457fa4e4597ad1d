/*
 * Holds the camera PreviewView and the blue toolbar of one layout, together with a
 * PreviewViewModel variable that the constructor leaves null; no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.preview.PreviewViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewToolbarBinding extends ViewDataBinding {
    public final PreviewView previewView;

    public final CustomToolbarBlueView toolbarView;

    public PreviewViewModel viewModel;

    public PreviewToolbarBinding(View view, PreviewView previewView, CustomToolbarBlueView customToolbarBlueView) {
        super(null, view, 0);
        this.previewView = previewView;
        this.toolbarView = customToolbarBlueView;
    }
}
