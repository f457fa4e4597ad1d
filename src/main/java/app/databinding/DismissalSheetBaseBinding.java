/*
 * Holds the views of one inflated sheet layout and the LocationPopupViewModel bound to them, for a
 * subclass to supply the binding logic. The constructor stores each view once, and the single
 * RecyclerView is kept under two field names. The static inflate method builds an instance from
 * the layout resource through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.release.school.LocationPopupViewModel;
import com.valsavel.mobileapp.R;

public abstract class DismissalSheetBaseBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public LocationPopupViewModel mViewModel;

  public final AppCompatButton confirmButton;

  public final Group emptyGroup;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView statusText;

  // The popup's name for the school list.
  public final RecyclerView schoolsList;

  static {
    NO_FLAGS = 0;
  }

  public DismissalSheetBaseBinding(View root, AppCompatButton confirmButton, Group emptyGroup,
      RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView footerText, AppCompatTextView statusText) {
    // No binding component is passed, and 6 local observable slots are reserved for the subclass's
    // field listeners.
    super(null, root, 6);
    this.confirmButton = confirmButton;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.schoolsList = recyclerView;
  }

  public static DismissalSheetBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_release_student_manually, root, attachToRoot, null);
  }
}
