package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.release.school.LocationPopupViewModel;

/**
 * Holds the sheet's view references for subclasses. Every view field is final and set once, while
 * mViewModel can still be reassigned.
 */
public abstract class DismissalSheetBaseBinding extends y1.p_2 {
  public static final int NO_FLAGS;

  public LocationPopupViewModel mViewModel;

  public final AppCompatButton confirmButton;

  public final Group emptyGroup;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView statusText;

  static {
    NO_FLAGS = 0;
  }

  /**
   * These arguments are positional, and five in a row are AppCompatTextView, so swapping two in a
   * subclass call still compiles.
   */
  public DismissalSheetBaseBinding(View root, AppCompatButton confirmButton, Group emptyGroup,
      RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView footerText, AppCompatTextView statusText) {
    super(6, root, null);
    this.confirmButton = confirmButton;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
  }
}
