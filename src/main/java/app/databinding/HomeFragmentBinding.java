/*
 * Keeps a home screen's views in step with a HomeViewModel and three plain properties (title,
 * subtitle, background drawable). Every watched field or LiveData on the model, and every
 * property, owns one bit of mDirtyFlags. Change callbacks and setters set that bit and call
 * requestRebind, and executeBindings later takes and clears the bits and writes only the affected
 * views. Click listeners built in the constructor send taps to onClick, which acts on whatever
 * model is current and ignores taps while none is set. mDirtyFlags is shared across threads, so
 * every read or write of it happens under the instance lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.presentation.widgets.CustomCarInformationButtonView;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;
import com.valsavel.mobileapp.presentation.widgets.ScrollableTextView;

import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.CountBindingAdapter;
import app.core.TypefaceSpan;
import app.home.HomeViewModel;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import android.text.Spanned;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Bit layout of mDirtyFlags: 0x1 through 0x2000 belong to local field ids 0 to 13 (bit = 1 << id,
 * so id 12 is 0x1000), 0x4000 is the view model, 0x8000 the title, 0x10000 the subtitle, 0x20000
 * the icon and 0x40000 the initial pass. Each mask in executeBindings ORs one of these bits with
 * 0x4000 and 0x40000, so a new model or the first pass refreshes every view that depends on the
 * model.
 */
public final class HomeFragmentBinding extends ScreenLayoutBindingBase implements ClickHandler {
  /**
   * Maps layout view ids to fixed slots 20 to 39 of the bindings array, so the constructor can
   * cast each slot by index; slots 0 to 19 are also read there and must be filled by mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progress, 20);
    sViewsWithIds.put(R.id.barrier, 21);
    sViewsWithIds.put(R.id.ivFlag, 22);
    sViewsWithIds.put(R.id.containerStudentNameList, 23);
    sViewsWithIds.put(R.id.rvStudentAvatarGeoFence, 24);
    sViewsWithIds.put(R.id.containerFooter, 25);
    sViewsWithIds.put(R.id.ivArrowRight, 26);
    sViewsWithIds.put(R.id.ivArrow, 27);
    sViewsWithIds.put(R.id.tvBackgroundLocationDisabled, 28);
    sViewsWithIds.put(R.id.guideLineHorizontal20percent, 29);
    sViewsWithIds.put(R.id.tvNotCarpoolMessage, 30);
    sViewsWithIds.put(R.id.coordinatorlayout, 31);
    sViewsWithIds.put(R.id.tvAlternateInfo, 32);
    sViewsWithIds.put(R.id.bottomSheet, 33);
    sViewsWithIds.put(R.id.viewScroll, 34);
    sViewsWithIds.put(R.id.viewTopBottomSheet, 35);
    sViewsWithIds.put(R.id.barrierLocationAndManually, 36);
    sViewsWithIds.put(R.id.containerProgressLocation, 37);
    sViewsWithIds.put(R.id.swipeRefresh, 38);
    sViewsWithIds.put(R.id.scrollView, 39);
  }

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView locationStatusText;

  public final ConstraintLayout containerCarInfo;

  public final DateNavigationClickListener mLocationClickListener;

  public final DateNavigationClickListener mCarColorClickListener;

  public final DateNavigationClickListener mReleaseClickListener;

  public final DateNavigationClickListener mTipHideClickListener;

  public final DateNavigationClickListener mLeaveClickListener;

  /**
   * The -1 sets every bit only until the constructor replaces it with the initial-pass bit.
   */
  public long mDirtyFlags = -1L;

  public HomeFragmentBinding(final View view) {
    // 40 is the size of the bindings array, one more than the highest slot, 39.
    this(view, ViewDataBinding.mapBindings(null, view, 40, null, sViewsWithIds));
  }

  private HomeFragmentBinding(final View view, final Object[] bindings) {
    // Each cast must match the view type at that slot in the layout; a different type at a slot
    // throws ClassCastException while the binding is built.
    super(view, (ConstraintLayout)bindings[33], (AppCompatButton)bindings[9], (AppCompatButton)bindings[15], (CustomCarInformationButtonView)bindings[14], (ConstraintLayout)bindings[1], (ScrollView)bindings[12], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[37], (ConstraintLayout)bindings[2], (CoordinatorLayout)bindings[31], (Group)bindings[11], (Guideline)bindings[29], (CustomHeaderView)bindings[19], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[16], (RecyclerView)bindings[18], (RecyclerView)bindings[24], (SwipeRefreshLayout)bindings[38], (AppCompatTextView)bindings[32], (AppCompatTextView)bindings[13], (ScrollableTextView)bindings[5], (ScrollableTextView)bindings[10], (ScrollableTextView)bindings[3], (View)bindings[34]);
    // Clearing the tags removes the markers the library used to find these views, now that they
    // are held in fields.
    this.mLeaveButton.setTag(null);
    this.mReleaseButton.setTag(null);
    this.mCarInformationButton.setTag(null);
    this.mInfoContainer.setTag(null);
    this.mScrollContent.setTag(null);
    this.mLabelTwo.setTag(null);
    this.mLabelOne.setTag(null);
    this.mFooterContainer.setTag(null);
    this.mContentGroup.setTag(null);
    this.mHeaderView.setTag(null);
    this.mTipHide.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.locationStatusText = (AppCompatTextView)bindings[17];
    this.locationStatusText.setTag(null);
    this.containerCarInfo = (ConstraintLayout)bindings[8];
    this.containerCarInfo.setTag(null);
    this.mLocationStatusIcon.setTag(null);
    this.mRecyclerList.setTag(null);
    this.mStatusText.setTag(null);
    this.mLocationMessageText.setTag(null);
    this.mSecondaryText.setTag(null);
    this.mFooterText.setTag(null);
    // Storing this binding on the root view under R.id.dataBinding lets the library find it again
    // from the view.
    view.setTag(R.id.dataBinding, this);
    // The first argument of each listener matches a case in onClick; ids 1 and 2 share one case,
    // so the location and car colour listeners do the same thing.
    this.mLocationClickListener = new DateNavigationClickListener(1, 0, this);
    this.mCarColorClickListener = new DateNavigationClickListener(2, 0, this);
    this.mReleaseClickListener = new DateNavigationClickListener(5, 0, this);
    this.mTipHideClickListener = new DateNavigationClickListener(3, 0, this);
    this.mLeaveClickListener = new DateNavigationClickListener(4, 0, this);
    // Every mask in executeBindings includes 0x40000, so this first pass runs every block,
    // including the one-time listener setup.
    synchronized (this) {
      // 0x40000 marks the initial binding (click listeners are attached once)
      mDirtyFlags = 0x40000L;
    }
    // requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  /**
   * A fieldId of 0 means the whole observable changed; the method sets its bit (0x8 for local id
   * 3) and returns true so the library schedules a rebind. Any other fieldId leaves the flags
   * alone and returns false.
   */
  public final boolean onChangeLocationMessageLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 8; bit 0x100 feeds only the mLabelOne visibility block.
   */
  public final boolean onChangeRedFooterVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 7; bit 0x80 drives both the footer text and the footer container visibility.
   */
  public final boolean onChangeFooterTextLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 1; bit 0x2 drives mLabelTwo visibility.
   */
  public final boolean onChangeIsBusy(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsInfoContainerVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeShowPickupButton(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsBusEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeAlternateStateRef(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int callbackId) {
    switch(callbackId) {
      case 5: {
        HomeViewModel uiState = mUiState;
        // With no model set, the tap is dropped without logging.
        boolean uiStateNotNull = (uiState) != (null);
        if (uiStateNotNull) {
          // Log release_manually_pressed
          AnalyticsLogger.logEvent("release_manually_pressed");
          // Trigger event
          uiState.busNotifyEvent.trigger();
        }
        break;
      }
      case 3: {
        HomeViewModel uiState1 = mUiState;
        boolean uiStateNotNull1 = (uiState1) != (null);
        if (uiStateNotNull1) {
          // Remember the dismissal and hide the background location tip
          uiState1.preferences.putBoolean("hide_tip_background_location", true);
          uiState1.isBusy.setValue(Boolean.FALSE);
        }
        break;
      }
      case 4: {
        HomeViewModel uiState2 = mUiState;
        boolean uiStateNotNull2 = (uiState2) != (null);
        if (uiStateNotNull2) {
          // Trigger event
          uiState2.dismissalEvent.trigger();
        }
        break;
      }
      case 1:
      case 2: {
        HomeViewModel uiState3 = mUiState;
        boolean uiStateNotNull3 = (uiState3) != (null);
        if (uiStateNotNull3) {
          // Copies the model's current locationAction into locationActionEvent so that observers
          // of the event receive it.
          uiState3.locationActionEvent.setValue(uiState3.locationAction);
        }
        break;
      }
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking the flags and zeroing them in one locked step means a change that arrives mid-pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HomeViewModel uiState = mUiState;
    String title = mTitle;
    String subtitle = mSubtitle;
    Drawable icon = mIcon;
    boolean isRefreshing;
    int containerCarInfoVisibility;
    Integer locationMessage;
    HomeViewModel carInformationButtonListener;
    String status;
    boolean releaseEnabled;
    Boolean queueSize;
    boolean footerTextNotNull;
    int infoContainerVisibility;
    int recyclerListVisibility;
    String locationStatusString;
    CarColorType carColor;
    HomeViewModel headerViewListener;
    int scrollContentVisibility;
    Integer alternateState;
    int releaseButtonVisibility;
    int secondaryTextVisibility;
    int contentGroupVisibility;
    String footerText;
    int labelOneVisibility;
    int labelTwoVisibility;
    Drawable locationStatusDrawable;
    // 0x47fff covers field bits 0 to 13, the model bit and the initial bit; if none are set, no
    // model-derived value is read and every local keeps its default.
    if ((0x47fffL & dirtyFlags) != 0L) {
      // Worked mask: 0x44001 is 0x40000 (initial) plus 0x4000 (model) plus 0x1 (local id 0).
      long busEnabledFlags = dirtyFlags & 0x44001L;
      if (busEnabledFlags != 0L) {
        ObservableBoolean busEnabledField = uiState != null ? uiState.isBusEnabled : null;
        // Registering under local id 0 links this observable to onChangeIsBusEnabled; passing null
        // when the model is absent drops any earlier link.
        updateRegistration(0, busEnabledField);
        boolean busEnabled = busEnabledField != null ? busEnabledField.get() : false;
        if (busEnabledFlags != 0L) {
          dirtyFlags |= busEnabled ? 0x100000000L : 0x80000000L;
        }
        // A null model gives false here, so the release button turns INVISIBLE rather than GONE
        // and keeps its space in the layout.
        releaseButtonVisibility = busEnabled ? View.VISIBLE : View.INVISIBLE;
      } else {
        releaseButtonVisibility = 0;
      }
      long busyFlags = dirtyFlags & 0x44002L;
      if (busyFlags != 0L) {
        MutableLiveData isBusy = uiState != null ? uiState.isBusy : null;
        updateLiveDataRegistration(1, isBusy);
        // safeUnbox turns a missing or null LiveData value into false, so labelTwo becomes GONE.
        boolean busy = ViewDataBinding.safeUnbox(isBusy != null ? (Boolean) isBusy.getValue() : null);
        if (busyFlags != 0L) {
          dirtyFlags |= busy ? 0x100000000000L : 0x80000000000L;
        }
        labelTwoVisibility = busy ? View.VISIBLE : View.GONE;
      } else {
        labelTwoVisibility = 0;
      }
      // The car colour is read only here; a null value later selects the "without color" header
      // text.
      if ((dirtyFlags & 0x44004L) != 0L) {
        MutableLiveData carInfoRef = uiState != null ? uiState.carInfoRef : null;
        updateLiveDataRegistration(2, carInfoRef);
        carColor = carInfoRef != null ? (CarColorType) carInfoRef.getValue() : null;
      } else {
        carColor = null;
      }
      if ((dirtyFlags & 0x44008L) != 0L) {
        MutableLiveData locationMessageLive = uiState != null ? uiState.locationMessageLive : null;
        updateLiveDataRegistration(3, locationMessageLive);
        locationMessage = locationMessageLive != null ? (Integer) locationMessageLive.getValue() : null;
      } else {
        locationMessage = null;
      }
      // The two listeners are plain fields with no change callback, so they are read again only on
      // the model or initial bit.
      if ((dirtyFlags & 0x44000L) != 0L && uiState != null) {
        carInformationButtonListener = uiState.carInformationButtonListener;
        headerViewListener = uiState.headerViewListener;
      } else {
        headerViewListener = null;
        carInformationButtonListener = null;
      }
      if ((dirtyFlags & 0x44010L) != 0L) {
        MutableLiveData alternateStateRef = uiState != null ? uiState.alternateStateRef : null;
        updateLiveDataRegistration(4, alternateStateRef);
        alternateState = alternateStateRef != null ? (Integer) alternateStateRef.getValue() : null;
      } else {
        alternateState = null;
      }
      long infoContainerFlags = dirtyFlags & 0x44020L;
      if (infoContainerFlags != 0L) {
        // The observable registered at local id 5 drives only mInfoContainer's visibility.
        ObservableBoolean infoContainerField = uiState != null ? uiState.isSchoolSelectionEnabled : null;
        updateRegistration(5, infoContainerField);
        boolean infoContainerVisible = infoContainerField != null ? infoContainerField.get() : false;
        if (infoContainerFlags != 0L) {
          dirtyFlags |= infoContainerVisible ? 0x4000000000L : 0x2000000000L;
        }
        infoContainerVisibility = infoContainerVisible ? View.VISIBLE : View.GONE;
      } else {
        infoContainerVisibility = 0;
      }
      if ((dirtyFlags & 0x44040L) != 0L) {
        MutableLiveData statusLive = uiState != null ? uiState.statusLive : null;
        updateLiveDataRegistration(6, statusLive);
        status = statusLive != null ? (String) statusLive.getValue() : null;
      } else {
        status = null;
      }
      long footerTextFlags = dirtyFlags & 0x44080L;
      if (footerTextFlags != 0L) {
        MutableLiveData footerTextLive = uiState != null ? uiState.footerTextLive : null;
        updateLiveDataRegistration(7, footerTextLive);
        footerText = footerTextLive != null ? (String) footerTextLive.getValue() : null;
        // Whether the footer text is non-null is recorded here, and the emptiness test further
        // down depends on it.
        footerTextNotNull = footerText != null;
        if (footerTextFlags != 0L) {
          if (footerTextNotNull) {
            dirtyFlags |= 0x400000000L;
          } else {
            dirtyFlags |= 0x200000000L;
          }
        }
      } else {
        footerText = null;
        footerTextNotNull = false;
      }
      long redFooterFlags = dirtyFlags & 0x44100L;
      if (redFooterFlags != 0L) {
        MutableLiveData redFooterVisible = uiState != null ? uiState.redFooterVisible : null;
        updateLiveDataRegistration(8, redFooterVisible);
        boolean redFooter = ViewDataBinding.safeUnbox(redFooterVisible != null ? (Boolean) redFooterVisible.getValue() : null);
        if (redFooterFlags != 0L) {
          dirtyFlags |= redFooter ? 0x40000000000L : 0x20000000000L;
        }
        labelOneVisibility = redFooter ? View.VISIBLE : View.GONE;
      } else {
        labelOneVisibility = 0;
      }
      if ((dirtyFlags & 0x44200L) != 0L) {
        ObservableBoolean showAddButton = uiState != null ? uiState.showAddButton : null;
        updateRegistration(9, showAddButton);
        releaseEnabled = showAddButton != null ? showAddButton.get() : false;
      } else {
        releaseEnabled = false;
      }
      long queueSizeFlags = dirtyFlags & 0x44400L;
      if (queueSizeFlags != 0L) {
        MutableLiveData queueSizeLive = uiState != null ? uiState.queueSizeLive : null;
        updateLiveDataRegistration(10, queueSizeLive);
        queueSize = queueSizeLive != null ? (Boolean) queueSizeLive.getValue() : null;
        // Example: a LiveData holding TRUE shows containerCarInfo and hides mRecyclerList; null or
        // FALSE does the reverse.
        boolean queue = ViewDataBinding.safeUnbox(queueSize);
        if (queueSizeFlags != 0L) {
          dirtyFlags |= queue ? 0x10001000000L : 0x8000800000L;
        }
        containerCarInfoVisibility = queue ? View.VISIBLE : View.GONE;
        recyclerListVisibility = queue ? View.GONE : View.VISIBLE;
      } else {
        queueSize = null;
        recyclerListVisibility = 0;
        containerCarInfoVisibility = 0;
      }
      long pickupFlags = dirtyFlags & 0x44800L;
      if (pickupFlags != 0L) {
        ObservableBoolean showPickupButton = uiState != null ? uiState.showPickupButton : null;
        updateRegistration(11, showPickupButton);
        // When true, the status icon shows a loading drawable and the text says location is
        // loading; when false, a check drawable and the loaded text are shown.
        boolean loadingLocation = showPickupButton != null ? showPickupButton.get() : false;
        if (pickupFlags != 0L) {
          dirtyFlags |= loadingLocation ? 0x10100000L : 0x8080000L;
        }
        if (loadingLocation) {
          // The drawable is resolved with the icon view's context, so it follows that view's
          // theme.
          locationStatusDrawable = AppCompatResources.getDrawable(mRightIcon.getContext(), R.drawable.progress_loading_location);
        } else {
          locationStatusDrawable = AppCompatResources.getDrawable(mRightIcon.getContext(), R.drawable.ic_check_dark_blue_outline);
        }
        locationStatusString = this.locationStatusText.getResources()
            .getString(loadingLocation ? R.string.home_fragment_loading_location : R.string.home_fragment_location_loaded);
      } else {
        locationStatusString = null;
        locationStatusDrawable = null;
      }
      long studentCountFlags = dirtyFlags & 0x45000L;
      if (studentCountFlags != 0L) {
        MutableLiveData studentCountLive = uiState != null ? uiState.studentCountLive : null;
        updateLiveDataRegistration(12, studentCountLive);
        // A true value hides mContentGroup and shows mSecondaryText; the two always take opposite
        // states.
        boolean studentCount = ViewDataBinding.safeUnbox(studentCountLive != null ? (Boolean) studentCountLive.getValue() : null);
        if (studentCountFlags != 0L) {
          dirtyFlags |= studentCount ? 0x40400000L : 0x20200000L;
        }
        contentGroupVisibility = studentCount ? View.GONE : View.VISIBLE;
        secondaryTextVisibility = studentCount ? View.VISIBLE : View.GONE;
      } else {
        secondaryTextVisibility = 0;
        contentGroupVisibility = 0;
      }
      long refreshingFlags = dirtyFlags & 0x46000L;
      if (refreshingFlags != 0L) {
        ObservableBoolean isRefreshingField = uiState != null ? uiState.isRefreshing : null;
        updateRegistration(13, isRefreshingField);
        // While refreshing, mScrollContent is shown, and further down the header's indicator and
        // info text are hidden.
        isRefreshing = isRefreshingField != null ? isRefreshingField.get() : false;
        if (refreshingFlags != 0L) {
          dirtyFlags |= isRefreshing ? 0x4000000L : 0x2000000L;
        }
        scrollContentVisibility = isRefreshing ? View.VISIBLE : View.GONE;
      } else {
        isRefreshing = false;
        scrollContentVisibility = 0;
      }
    } else {
      // In this branch no model-derived block below matches its mask either, so these defaults are
      // never written to a view.
      isRefreshing = false;
      footerText = null;
      infoContainerVisibility = 0;
      headerViewListener = null;
      releaseEnabled = false;
      releaseButtonVisibility = 0;
      scrollContentVisibility = 0;
      labelOneVisibility = 0;
      secondaryTextVisibility = 0;
      carColor = null;
      carInformationButtonListener = null;
      labelTwoVisibility = 0;
      contentGroupVisibility = 0;
      locationStatusString = null;
      recyclerListVisibility = 0;
      queueSize = null;
      alternateState = null;
      footerTextNotNull = false;
      locationStatusDrawable = null;
      status = null;
      containerCarInfoVisibility = 0;
      locationMessage = null;
    }
    boolean footerTextNotEmpty;
    // That bit is set above only when the footer text was non-null, so the isEmpty call is reached
    // only with a real string.
    if ((dirtyFlags & 0x400000000L) != 0L) {
      footerTextNotEmpty = !(footerText != null ? footerText.isEmpty() : false);
    } else {
      footerTextNotEmpty = false;
    }
    long footerFlags = dirtyFlags & 0x44080L;
    int footerContainerVisibility;
    if (footerFlags != 0L) {
      // Example: null text gives GONE; "" is non-null but empty, giving GONE; "Late" gives
      // VISIBLE.
      if (!footerTextNotNull) {
        footerTextNotEmpty = false;
      }
      if (footerFlags != 0L) {
        dirtyFlags |= footerTextNotEmpty ? 0x1000000000L : 0x800000000L;
      }
      footerContainerVisibility = footerTextNotEmpty ? View.VISIBLE : View.GONE;
    } else {
      footerContainerVisibility = 0;
    }
    // Only the initial pass sets 0x40000, so the five listeners are attached once and never
    // replaced.
    if ((dirtyFlags & 0x40000L) != 0L) {
      this.mLeaveButton.setOnClickListener(mLeaveClickListener);
      this.mReleaseButton.setOnClickListener(mReleaseClickListener);
      this.mLabelTwo.setOnClickListener(mCarColorClickListener);
      this.mLabelOne.setOnClickListener(mLocationClickListener);
      this.mTipHide.setOnClickListener(mTipHideClickListener);
    }
    if ((dirtyFlags & 0x44200L) != 0L) {
      this.mReleaseButton.setEnabled(releaseEnabled);
    }
    if ((dirtyFlags & 0x44001L) != 0L) {
      this.mReleaseButton.setVisibility(releaseButtonVisibility);
    }
    // Rebuilds the header info text on each colour change, with a bold headline on its own line
    // followed by a regular description.
    if ((dirtyFlags & 0x44004L) != 0L) {
      CustomCarInformationButtonView.setCarColor(this.mCarInformationButton, carColor);
      CustomHeaderView headerView = mHeaderView;
      TypefaceSpan boldSpan = new TypefaceSpan(ResourcesCompat.getFont(headerView.getContext(), R.font.asap_bold));
      TypefaceSpan regularSpan = new TypefaceSpan(ResourcesCompat.getFont(headerView.getContext(), R.font.asap_regular));
      SpannableStringBuilder builder = new SpannableStringBuilder();
      String description;
      String headline;
      // A null colour, which includes a null model, picks the two "without color" strings.
      if (carColor == null) {
        headline = headerView.getContext()
            .getString(R.string.home_fragment_car_information_driving_without_color_selected);
        description = headerView.getContext()
            .getString(R.string.home_fragment_car_information_description_without_color_selected);
      } else {
        String colorName = headerView.getContext().getString(carColor.getColorNameStringRes());
        // The colour name is lower-cased with Locale.ROOT so the result does not depend on the
        // device locale.
        String lowerColorName = colorName.toLowerCase(Locale.ROOT);
        headline = headerView.getContext()
            .getString(R.string.home_fragment_car_information_driving_with_color_selected, lowerColorName);
        description = headerView.getContext()
            .getString(R.string.home_fragment_car_information_description_with_color_selected);
      }
      // Bold headline on its own line, followed by the regular description
      builder.append(headline.concat("\n"), boldSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      // SPAN_INCLUSIVE_EXCLUSIVE keeps each span from spreading onto text appended after it.
      builder.append(description, regularSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      NotificationCountBinding headerBinding = headerView.binding;
      AppCompatTextView infoText = headerBinding.infoText;
      // SPANNABLE buffer type keeps the two typeface spans on the text.
      infoText.setText(builder, TextView.BufferType.SPANNABLE);
      infoText.setVisibility(View.VISIBLE);
    }
    if ((dirtyFlags & 0x44000L) != 0L) {
      this.mCarInformationButton.setCustomCarInformationButtonViewListener(carInformationButtonListener);
      mHeaderView.setCustomHeaderViewListener(headerViewListener);
    }
    if ((dirtyFlags & 0x44020L) != 0L) {
      mInfoContainer.setVisibility(infoContainerVisibility);
    }
    // infoText visibility is written by three blocks in this order: car colour (VISIBLE),
    // refreshing, then queue size. When several are dirty in one pass, the last one that runs
    // decides.
    if ((0x46000L & dirtyFlags) != 0L) {
      mScrollContent.setVisibility(scrollContentVisibility);
      NotificationCountBinding headerBinding = mHeaderView.binding;
      int headerInfoVisibility = isRefreshing ? View.GONE : View.VISIBLE;
      headerBinding.infoIndicator.setVisibility(headerInfoVisibility);
      headerBinding.infoText.setVisibility(headerInfoVisibility);
    }
    if ((dirtyFlags & 0x44002L) != 0L) {
      mLabelTwo.setVisibility(labelTwoVisibility);
    }
    if ((dirtyFlags & 0x44100L) != 0L) {
      mLabelOne.setVisibility(labelOneVisibility);
    }
    if ((dirtyFlags & 0x44080L) != 0L) {
      mFooterContainer.setVisibility(footerContainerVisibility);
      TextViewBindingAdapter.setText(mTextThree, footerText);
    }
    if ((0x45000L & dirtyFlags) != 0L) {
      mContentGroup.setVisibility(contentGroupVisibility);
      mSecondaryText.setVisibility(secondaryTextVisibility);
    }
    // Subtitle, title and icon are plain properties, so their blocks depend only on their own bit
    // and the initial bit, not on the model.
    if ((0x50000L & dirtyFlags) != 0L) {
      CustomHeaderView.setSubtitle(mHeaderView, subtitle);
    }
    if ((0x48000L & dirtyFlags) != 0L) {
      CustomHeaderView.setTitle(mHeaderView, title);
    }
    if ((dirtyFlags & 0x44010L) != 0L) {
      CustomHeaderView.setAlternateState(mHeaderView, alternateState);
    }
    if ((dirtyFlags & 0x44400L) != 0L) {
      NotificationCountBinding headerBinding = mHeaderView.binding;
      // Boolean.TRUE.equals treats null as not true, so a missing queue value leaves the header
      // info text VISIBLE.
      int headerInfoVisibility = Boolean.TRUE.equals(queueSize) ? View.GONE : View.VISIBLE;
      headerBinding.infoText.setVisibility(headerInfoVisibility);
      containerCarInfo.setVisibility(containerCarInfoVisibility);
      mRecyclerList.setVisibility(recyclerListVisibility);
    }
    if ((0x60000L & dirtyFlags) != 0L) {
      rootLayout.setBackground(icon);
    }
    if ((0x44800L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.locationStatusText, locationStatusString);
      AppCompatImageView statusIcon = mLocationStatusIcon;
      // The drawable is null only when this block's mask did not match, so the image is set only
      // with a resolved drawable.
      if (locationStatusDrawable != null) {
        statusIcon.setImageDrawable(locationStatusDrawable);
      }
    }
    if ((dirtyFlags & 0x44040L) != 0L) {
      TextViewBindingAdapter.setText(mTextOne, status);
    }
    if ((dirtyFlags & 0x44008L) != 0L) {
      // The location message is an Integer passed as is, null included, to CountBindingAdapter.
      CountBindingAdapter.setText(mLocationMessageText, locationMessage);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        return onChangeIsBusEnabled(fieldId);
      case 1:
        return onChangeIsBusy(fieldId);
      case 2:
        return onChangeCarInfoRef(fieldId);
      case 3:
        return onChangeLocationMessageLive(fieldId);
      case 4:
        return onChangeAlternateStateRef(fieldId);
      case 5:
        return onChangeIsInfoContainerVisible(fieldId);
      case 6:
        return onChangeStatusLive(fieldId);
      case 7:
        return onChangeFooterTextLive(fieldId);
      case 8:
        return onChangeRedFooterVisible(fieldId);
      case 9:
        return onChangeShowAddButton(fieldId);
      case 10:
        return onChangeQueueSizeLive(fieldId);
      case 11:
        return onChangeShowPickupButton(fieldId);
      case 12:
        return onChangeStudentCountLive(fieldId);
      case 13:
        // Local id 13 (isRefreshing) is handled inline with the same rule as the other onChange
        // methods, setting 0x2000.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2000L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  @Override
  public final void setIcon(final Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  /** Bit 0x4000 recomputes everything derived from the view model. */
  public final void setViewModel(final HomeViewModel viewModel) {
    this.mUiState = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(54);
    requestRebind();
  }

  /** Bit 0x10000 gates the subtitle. */
  public final void setSubTitle(final String subtitle) {
    // Unlike the title, icon and model setters, this one calls no notifyPropertyChanged and only
    // schedules a rebind.
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    requestRebind();
  }

  public final void setImage(final Drawable image) {
    // Shares setIcon's bit and background target, so setImage and setIcon overwrite each other.
    setIcon(image);
  }

  @Override
  public final void setTitle(final String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  /**
   * Local id 2; bit 0x4 rebuilds the car colour button and the header text.
   */
  public final boolean onChangeCarInfoRef(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 6; bit 0x40 rewrites mTextOne.
   */
  public final boolean onChangeStatusLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 10; bit 0x400 drives the car info container, the recycler list and the header info
   * text together.
   */
  public final boolean onChangeQueueSizeLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 12; bit 0x1000 drives mContentGroup and mSecondaryText together.
   */
  public final boolean onChangeStudentCountLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local id 9; bit 0x200 toggles only whether the release button is enabled.
   */
  public final boolean onChangeShowAddButton(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  /**
   * Inflates R.layout.fragment_home through the library, which builds the binding for that layout.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
  }
}
