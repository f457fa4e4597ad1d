package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.preview.PreviewViewModel;

/**
 * Abstract holder for the camera PreviewView and the toolbar; viewModel is a plain field and stays
 * null until assigned.
 */
public abstract class PreviewToolbarBinding extends y1.p_2 {
    public final PreviewView previewView;

    public final CustomToolbarBlueView toolbarView;

    public PreviewViewModel viewModel;

    public PreviewToolbarBinding(View view, PreviewView previewView, CustomToolbarBlueView customToolbarBlueView) {
        super(0, view, null);
        this.previewView = previewView;
        this.toolbarView = customToolbarBlueView;
    }
}
