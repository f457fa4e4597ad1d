/*
 * Binds a map screen's toolbar, title and button to a MapViewModel. executeBindings observes the
 * view model's events LiveData for the title text, and passes the view model's self field to the
 * toolbar as its listener. A click on the button reaches onClick, which sends the first point of
 * the school's first geofence as a LatLng through schoolLocation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.GeoFencePoint;
import com.valsavel.mobileapp.domain.model.Geofence;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.map.screen.MapViewModel;
import kotlin.collections.CollectionsKt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public final class SchoolLocationBinding extends ToolbarBindingBase implements ClickHandler {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  // status bit map
  public long mDirtyFlags = -1L;

  /**
   * Relay for backButton. onClick ignores its source id 1 and treats every click the same way.
   */
  public final DateNavigationClickListener mCallback3;

  static {
    sViewIds.put(R.id.containerFooter, 4);
    sViewIds.put(R.id.ivLocation, 5);
    sViewIds.put(R.id.map, 6);
  }

  public SchoolLocationBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIds));
  }

  private SchoolLocationBinding(View root, Object[] bindings) {
    super(root,
        (AppCompatButton) bindings[1],
        (CustomToolbarBlueView) bindings[3],
        (AppCompatTextView) bindings[2]);
    this.backButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback3 = new DateNavigationClickListener(1, 0, this);
    synchronized (this) {
      // Bit 4 is in both masks that touch the view model, so the first pass attaches the listener
      // and also reads the title and the toolbar listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    // Nothing is sent without a view model.
    MapViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      School school = (School) viewModel.school.getValue();
      StudentSchoolArea area;
      List geofences;
      Geofence geofence;
      GeoFencePoint point;
      List coordinates;
      // first point of the school's first geofence, or 0,0 when there is none
      if (school != null && (area = school.getSchoolArea()) != null && (geofences = area.getGeofences()) != null
          && (geofence = (Geofence) CollectionsKt.firstOrNull(geofences)) != null && (point = geofence.getPoint()) != null) {
        coordinates = point.getCoordinates();
      } else {
        coordinates = null;
      }
      // Index 0 is taken as latitude and index 1 as longitude, each converted from any Number. For
      // example, [40.5, -74.2] gives LatLng(40.5, -74.2), and a missing point gives LatLng(0.0,
      // 0.0).
      double latitude = coordinates != null ? ((Number) coordinates.get(0)).doubleValue() : 0.0;
      double longitude = coordinates != null ? ((Number) coordinates.get(1)).doubleValue() : 0.0;
      LatLng location = new LatLng(latitude, longitude);
      viewModel.schoolLocation.sendEvent(location);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MapViewModel viewModel = this.viewModel;
    // Bits: 1 means events changed, 2 is part of both the title and toolbar masks, and 4 is the
    // initial setup. Mask 7 refreshes the title on any of them.
    long titleDirty = 7L & dirtyFlags;
    MapViewModel viewModelSelf = null;
    String title;
    if (titleDirty != 0L) {
      // self is read only when bit 2 or 4 is set. Otherwise the null is never used, because the
      // toolbar update below is skipped.
      viewModelSelf = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.self : null;
      MutableLiveData viewModelEvents;
      if (viewModel != null) {
        viewModelEvents = viewModel.events;
      } else {
        viewModelEvents = null;
      }
      // Observes events in slot 0, so a new value reaches onFieldChange and sets bit 1.
      updateLiveDataRegistration(0, viewModelEvents);
      // The value of events is cast to String, so that LiveData must hold text or null.
      title = viewModelEvents != null ? (String) viewModelEvents.getValue() : null;
    } else {
      title = null;
    }
    if ((4L & dirtyFlags) != 0L) {
      this.backButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 6L) != 0L) {
      this.toolbar.setCustomToolbarBlueViewListener(viewModelSelf);
    }
    if (titleDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the only registration, and only fieldId 0 marks it dirty.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

}
