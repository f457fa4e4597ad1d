package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.valsavel.dismissal.ListViewModel;

/**
 * This constructor never assigns viewModel, so it stays null until set elsewhere.
 */
public abstract class RecyclerListBinding extends y1.p_2 {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton actionButton;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public ListViewModel viewModel;

    /**
     * Arguments are positional: button, image, then the RecyclerView.
     */
    public RecyclerListBinding(View view, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        super(0, view, null);
        this.actionButton = appCompatButton;
        this.imageView = appCompatImageView;
        this.recyclerView = recyclerView;
    }
}
