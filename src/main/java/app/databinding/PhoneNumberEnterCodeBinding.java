/*
 * Binds the phone-code entry screen's views to an EnterCodeViewModel. Six digit fields are kept in
 * two-way sync with the view model's digit LiveData, observable booleans drive text colours,
 * visibility and enabled states, and four click listeners route taps into onClick. Each observed
 * object is registered under a local field id from 0 to 12. When one changes, onFieldChange sets
 * bit 1 shifted by that id in mDirtyFlags, and executeBindings later takes and clears the whole
 * mask, re-reading and applying only the groups whose bits are set. The constructor sets bit
 * 0x4000, so the first pass evaluates every group and attaches the watchers and click listeners
 * once; all reads and writes of the mask go through synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import app.analytics.AnalyticsLogger;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.InverseBindingListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.phonenumber.viewmodel.EnterCodeViewModel;
import app.phonenumber.viewmodel.ResendPhoneCodeJob;
import app.phonenumber.viewmodel.VerifyPhoneCodeJob;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Acts as its own ClickHandler, so all four click listeners funnel into the single onClick switch
 * below.
 */
public final class PhoneNumberEnterCodeBinding extends EditFormBinding implements ClickHandler {
  // views without a binding expression, mapped to their index in the bindings array
  public static final SparseIntArray sIdsToViews = new SparseIntArray();
  /**
   * Passed as the textAttrChanged listener of codeDigit5 in the first binding pass; it is built
   * with this binding and the integer 0, while digit2Watcher uses 1.
   */
  public final TextUpdateAction digit5Watcher = new TextUpdateAction(this, 0);
  /**
   * Inverse half of the two-way binding for codeDigit4: when the user edits the field, the current
   * text is copied into viewModel.digit4.
   */
  public final InverseBindingListener digit4Watcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The text is read from the view at change time, so the LiveData always receives what the
      // field shows now, not a cached value.
      String text = TextViewBindingAdapter.getTextString(codeDigit4);
      EnterCodeViewModel viewModel = PhoneNumberEnterCodeBinding.this.mViewModel;
      // With no view model bound, or with a null digit LiveData, the edit stays only in the view
      // and nothing is written back.
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.digit4;
        if (inputText != null) {
          // Setting the LiveData notifies the registration made in executeBindings, which marks
          // bit 0x100 and rebinds; TextViewBindingAdapter.setText returns early when the text is
          // unchanged, so this round trip does not loop.
          inputText.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back as digit4Watcher, but from codeDigit1 into viewModel.digit1.
   */
  public final InverseBindingListener digit1Watcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(codeDigit1);
      EnterCodeViewModel viewModel = PhoneNumberEnterCodeBinding.this.mViewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.digit1;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back as digit4Watcher, from codeDigit6 into viewModel.digit6, whose registration
   * marks bit 4.
   */
  public final InverseBindingListener digit6Watcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(codeDigit6);
      EnterCodeViewModel viewModel = PhoneNumberEnterCodeBinding.this.mViewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.digit6;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back as digit4Watcher, from codeDigit3 into viewModel.digit3, whose registration
   * marks bit 0x200.
   */
  public final InverseBindingListener digit3Watcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(codeDigit3);
      EnterCodeViewModel viewModel = PhoneNumberEnterCodeBinding.this.mViewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.digit3;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };
  /**
   * Used as the textAttrChanged listener of codeDigit2, set up like digit5Watcher but with the
   * integer 1.
   */
  public final TextUpdateAction digit2Watcher = new TextUpdateAction(this, 1);
  /**
   * Bits 0 to 12 mark observed fields by local field id, 0x4000 requests a full first bind, and
   * 0x2000 is part of every group mask; the -1 start value is replaced by the constructor before
   * any binding pass runs.
   */
  public long mDirtyFlags = -1L;
  /**
   * Each listener is built with the source id that onClick's switch handles for its view: 1 close,
   * 2 submit, 4 resend, 3 change number.
   */
  public final DateNavigationClickListener closeClickListener;
  public final DateNavigationClickListener submitClickListener;
  public final DateNavigationClickListener resendClickListener;
  public final DateNavigationClickListener changeNumberClickListener;

  static {
    // Indices 14 to 18 follow the 14 bound slots (0 to 13), giving the 19 slots passed to
    // mapBindings; these views are only located, never updated.
    sIdsToViews.put(R.id.content, 14);
    sIdsToViews.put(R.id.header, 15);
    sIdsToViews.put(R.id.containerCode, 16);
    sIdsToViews.put(R.id.barrier, 17);
    sIdsToViews.put(R.id.containerCodeSent, 18);
  }

  /**
   * Public entry point; the private constructor does the casting and wiring once the views are
   * collected.
   */
  public PhoneNumberEnterCodeBinding(View root) {
    // mapBindings walks the view tree under root and fills a 19-element array, placing each view
    // at its layout index or at the index given by sIdsToViews.
    this(root, ViewDataBinding.mapBindings(null, root, 19, null, sIdsToViews));
  }

  private PhoneNumberEnterCodeBinding(View root, Object[] bindings) {
    // The casts must match the view types in the layout at each index, or construction fails with
    // a ClassCastException.
    super(root, (AppCompatButton) bindings[11], (AppCompatEditText) bindings[7]
      , (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[3]
      , (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[5]
      , (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[1]
      , (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[13]);
    // Clearing the tags the layout used to mark bound views leaves the views with no stale tag;
    // the root ConstraintLayout at index 0 is not passed to the parent constructor, so it is
    // cleared through the array.
    this.submitButton.setTag(null);
    this.codeDigit5.setTag(null);
    this.codeDigit4.setTag(null);
    this.codeDigit1.setTag(null);
    this.codeDigit6.setTag(null);
    this.codeDigit3.setTag(null);
    this.codeDigit2.setTag(null);
    this.closeButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingContainer.setTag(null);
    this.timerText.setTag(null);
    this.changeNumberText.setTag(null);
    this.errorText.setTag(null);
    this.resendText.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can later be found again
    // from that view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.closeClickListener = new DateNavigationClickListener(1, 0, this);
    this.submitClickListener = new DateNavigationClickListener(2, 0, this);
    this.resendClickListener = new DateNavigationClickListener(4, 0, this);
    this.changeNumberClickListener = new DateNavigationClickListener(3, 0, this);
    synchronized (this) {
      // Only the initial-bind bit is set: every group mask includes 0x4000, so the first pass
      // reads and applies everything at once.
      mDirtyFlags = 16384L;
    }
    // Schedules executeBindings instead of running it inline, so a view model set right after
    // construction is picked up in the same pass.
    requestRebind();
  }

  /**
   * Handles local field id 8 (viewModel.digit1); only field id 0 counts as a change, which sets
   * bit 0x100 and tells the caller a rebind is needed.
   */
  public final boolean onChangeDigit1(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 0 (viewModel.errorShown) maps to bit 1, which drives the digit colours and the
   * error text visibility.
   */
  public final boolean onChangeErrorShown(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 2 (viewModel.digit6) maps to bit 4, which refreshes codeDigit6's text.
   */
  public final boolean onChangeDigit6(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 9 (viewModel.digit3) maps to bit 0x200.
   */
  public final boolean onChangeDigit3(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 4 (viewModel.timerExpired) maps to bit 0x10, which controls timerText
   * visibility.
   */
  public final boolean onChangeTimerExpired(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    EnterCodeViewModel viewModel = mViewModel;

    switch (sourceId) {
      case 1: {
        if (viewModel != null) {
          // Close: logs the close event and then fires viewModel.resendEvent.
          AnalyticsLogger.logEvent("phone_number_enter_code_close");
          viewModel.resendEvent.call();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          // Submit: starts a VerifyPhoneCodeJob in the view model's coroutine scope, so the work
          // is cancelled with the view model rather than tied to this binding.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VerifyPhoneCodeJob(viewModel).invoke(continuation));
        }
        break;
      }
      case 3: {
        // Change number: acts only while errorVisible is true; otherwise the tap is ignored with
        // no event logged.
        if (viewModel != null && viewModel.errorVisible.get()) {
          AnalyticsLogger.logEvent("phone_number_enter_code_edit_phone");
          viewModel.phoneNumberEvent.call();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          PhoneNumberValidationFlow viewModelValidationFlow = viewModel.validationFlow;
          String phoneNumber;
          // A missing validation flow yields a null phone number, which blocks the resend below.
          if (viewModelValidationFlow != null) {
            phoneNumber = viewModelValidationFlow.getPhoneNumber();
          } else {
            phoneNumber = null;
          }
          // Resend runs only when a phone number exists and resendEnabled is true; for example, a
          // flow with a number but resendEnabled false launches nothing.
          if (phoneNumber != null && viewModel.resendEnabled.get()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResendPhoneCodeJob(viewModel, phoneNumber).invoke(continuation));
          }
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The mask is copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    EnterCodeViewModel viewModel = mViewModel;
    int codeDigit3Color;
    int codeDigit1Color;
    int codeDigit5Color;
    int codeDigit4Color;
    int codeDigit2Color;
    int resendTextColor;
    boolean viewModelTimerVisibleGetBoolean;
    String viewModelDigit2GetValue;
    int codeDigit6Color;
    String viewModelDigit5GetValue;
    String viewModelDigit3GetValue;
    String viewModelDigit4GetValue;
    int timerVisibility;
    int changeNumberTextColor;
    boolean viewModelSubmitEnabledGetBoolean;
    String viewModelDigit1GetValue;
    int errorVisibility;
    int loadingVisibility;
    String viewModelDigit6GetValue;

    // 0x7fff covers bits 0 to 14; when none are set, every value takes its default and no setter
    // runs, because each apply step below is guarded by the same group mask.
    if ((dirtyFlags & 0x7fffL) != 0L) {
      // Each group mask is its own bit plus 0x2000 and 0x4000; for example, 0x6001 is errorShown's
      // bit 1 together with those two shared bits.
      long errorShownFlags = dirtyFlags & 0x6001L;
      if (errorShownFlags != 0L) {
        ObservableBoolean viewModelErrorShown;
        if (viewModel != null) {
          viewModelErrorShown = viewModel.errorShown;
        } else {
          viewModelErrorShown = null;
        }
        // Registration is refreshed on each evaluation, so if the view model changes, listening
        // moves to the new observable; a null observable leaves nothing registered under id 0.
        this.updateRegistration(0, viewModelErrorShown);
        boolean viewModelErrorShownGetBoolean;
        if (viewModelErrorShown != null) {
          viewModelErrorShownGetBoolean = viewModelErrorShown.get();
        } else {
          // A missing view model or observable reads as false, so the fields show normal colours
          // and errorText is GONE.
          viewModelErrorShownGetBoolean = false;
        }
        if (errorShownFlags != 0L) {
          dirtyFlags |= viewModelErrorShownGetBoolean ? 21547515904L : 10773757952L;
        }
        // Worked case: errorShown true gives all six digits the error colour and makes errorText
        // VISIBLE; false gives the normal colour and GONE.
        codeDigit6Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit6, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit6, R.color.text_phone_validation);
        codeDigit3Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit3, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit3, R.color.text_phone_validation);
        codeDigit1Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit1, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit1, R.color.text_phone_validation);
        errorVisibility = viewModelErrorShownGetBoolean ? View.VISIBLE : View.GONE;
        codeDigit5Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit5, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit5, R.color.text_phone_validation);
        codeDigit4Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit4, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit4, R.color.text_phone_validation);
        codeDigit2Color = viewModelErrorShownGetBoolean ? ViewDataBinding.getColorFromResource(codeDigit2, R.color.text_error_phone_validation_code)
            : ViewDataBinding.getColorFromResource(codeDigit2, R.color.text_phone_validation);
      } else {
        // These zeros are never applied, since the colour and visibility setters run only under
        // the same 0x6001 mask.
        codeDigit2Color = 0;
        codeDigit6Color = 0;
        codeDigit3Color = 0;
        codeDigit1Color = 0;
        codeDigit5Color = 0;
        codeDigit4Color = 0;
        errorVisibility = 0;
      }

      long loadingVisibleFlags = dirtyFlags & 0x6002L;
      if (loadingVisibleFlags != 0L) {
        ObservableBoolean viewModelLoadingVisible;
        if (viewModel != null) {
          viewModelLoadingVisible = viewModel.loadingVisible;
        } else {
          viewModelLoadingVisible = null;
        }
        // Registered under id 1, so a change reaches onChangeLoadingVisible and sets bit 2.
        this.updateRegistration(1, viewModelLoadingVisible);
        boolean viewModelLoadingVisibleGetBoolean;
        if (viewModelLoadingVisible != null) {
          viewModelLoadingVisibleGetBoolean = viewModelLoadingVisible.get();
        } else {
          viewModelLoadingVisibleGetBoolean = false;
        }
        if (loadingVisibleFlags != 0L) {
          dirtyFlags |= viewModelLoadingVisibleGetBoolean ? 16777216L : 8388608L;
        }
        // Loading true shows loadingContainer; false, or no view model, hides it with GONE.
        loadingVisibility = viewModelLoadingVisibleGetBoolean ? View.VISIBLE : View.GONE;
      } else {
        loadingVisibility = 0;
      }

      if ((dirtyFlags & 0x6004L) != 0L) {
        MutableLiveData viewModelDigit6;
        if (viewModel != null) {
          viewModelDigit6 = viewModel.digit6;
        } else {
          viewModelDigit6 = null;
        }
        // Registers the LiveData under id 2, so a new value reaches onChangeDigit6 and rebinds
        // codeDigit6.
        this.updateLiveDataRegistration(2, viewModelDigit6);
        if (viewModelDigit6 != null) {
          // The LiveData is raw-typed, so the value is cast to String; a null value clears the
          // field through setText.
          viewModelDigit6GetValue = (String) viewModelDigit6.getValue();
        } else {
          viewModelDigit6GetValue = null;
        }
      } else {
        viewModelDigit6GetValue = null;
      }

      if ((dirtyFlags & 0x6008L) != 0L) {
        MutableLiveData viewModelDigit5;
        if (viewModel != null) {
          viewModelDigit5 = viewModel.digit5;
        } else {
          viewModelDigit5 = null;
        }
        // Registered under id 3, so a digit5 change reaches onChangeDigit5 and bit 8.
        this.updateLiveDataRegistration(3, viewModelDigit5);
        if (viewModelDigit5 != null) {
          viewModelDigit5GetValue = (String) viewModelDigit5.getValue();
        } else {
          viewModelDigit5GetValue = null;
        }
      } else {
        viewModelDigit5GetValue = null;
      }

      long timerExpiredFlags = dirtyFlags & 0x6010L;
      if (timerExpiredFlags != 0L) {
        ObservableBoolean viewModelTimerExpired;
        if (viewModel != null) {
          viewModelTimerExpired = viewModel.timerExpired;
        } else {
          viewModelTimerExpired = null;
        }
        this.updateRegistration(4, viewModelTimerExpired);
        boolean viewModelTimerExpiredGetBoolean;
        if (viewModelTimerExpired != null) {
          viewModelTimerExpiredGetBoolean = viewModelTimerExpired.get();
        } else {
          viewModelTimerExpiredGetBoolean = false;
        }
        if (timerExpiredFlags != 0L) {
          dirtyFlags |= viewModelTimerExpiredGetBoolean ? 1073741824L : 536870912L;
        }
        // The timer text shows while timerExpired is false and is hidden with GONE once it turns
        // true; with no view model it stays VISIBLE.
        timerVisibility = viewModelTimerExpiredGetBoolean ? View.GONE : View.VISIBLE;
      } else {
        timerVisibility = 0;
      }

      long changeNumberEnabledFlags = dirtyFlags & 0x6020L;
      if (changeNumberEnabledFlags != 0L) {
        ObservableBoolean viewModelChangeNumberEnabled;
        if (viewModel != null) {
          // viewModel.errorVisible is registered here under id 5, the same flag onClick checks
          // before handling the change-number tap.
          viewModelChangeNumberEnabled = viewModel.errorVisible;
        } else {
          viewModelChangeNumberEnabled = null;
        }
        this.updateRegistration(5, viewModelChangeNumberEnabled);
        boolean viewModelChangeNumberEnabledGetBoolean;
        if (viewModelChangeNumberEnabled != null) {
          viewModelChangeNumberEnabledGetBoolean = viewModelChangeNumberEnabled.get();
        } else {
          viewModelChangeNumberEnabledGetBoolean = false;
        }
        if (changeNumberEnabledFlags != 0L) {
          dirtyFlags |= viewModelChangeNumberEnabledGetBoolean ? 268435456L : 134217728L;
        }
        // errorVisible true gives changeNumberText the dark gray colour; false gives the enabled
        // colour.
        changeNumberTextColor = viewModelChangeNumberEnabledGetBoolean ? ViewDataBinding.getColorFromResource(changeNumberText, R.color.text_dark_gray_color)
            : ViewDataBinding.getColorFromResource(changeNumberText, R.color.text_phone_validation_enabled);
      } else {
        changeNumberTextColor = 0;
      }

      if ((dirtyFlags & 0x6040L) != 0L) {
        ObservableBoolean viewModelSubmitEnabled;
        if (viewModel != null) {
          viewModelSubmitEnabled = viewModel.submitEnabled;
        } else {
          viewModelSubmitEnabled = null;
        }
        // Registered under id 6; submitEnabled alone sets submitButton's enabled state.
        this.updateRegistration(6, viewModelSubmitEnabled);
        if (viewModelSubmitEnabled != null) {
          viewModelSubmitEnabledGetBoolean = viewModelSubmitEnabled.get();
        } else {
          viewModelSubmitEnabledGetBoolean = false;
        }
      } else {
        viewModelSubmitEnabledGetBoolean = false;
      }

      long resendEnabledFlags = dirtyFlags & 0x6080L;
      if (resendEnabledFlags != 0L) {
        ObservableBoolean viewModelResendEnabled;
        if (viewModel != null) {
          viewModelResendEnabled = viewModel.resendEnabled;
        } else {
          viewModelResendEnabled = null;
        }
        // Registered under id 7; resendEnabled sets resendText's colour here and also gates the
        // resend tap in onClick.
        this.updateRegistration(7, viewModelResendEnabled);
        boolean viewModelResendEnabledGetBoolean;
        if (viewModelResendEnabled != null) {
          viewModelResendEnabledGetBoolean = viewModelResendEnabled.get();
        } else {
          viewModelResendEnabledGetBoolean = false;
        }
        if (resendEnabledFlags != 0L) {
          dirtyFlags |= viewModelResendEnabledGetBoolean ? 68719476736L : 34359738368L;
        }
        // resendEnabled true gives resendText the dark gray colour; false gives the enabled
        // colour.
        resendTextColor = viewModelResendEnabledGetBoolean ? ViewDataBinding.getColorFromResource(resendText, R.color.text_dark_gray_color)
            : ViewDataBinding.getColorFromResource(resendText, R.color.text_phone_validation_enabled);
      } else {
        resendTextColor = 0;
      }

      if ((dirtyFlags & 0x6100L) != 0L) {
        MutableLiveData viewModelDigit1;
        if (viewModel != null) {
          viewModelDigit1 = viewModel.digit1;
        } else {
          viewModelDigit1 = null;
        }
        // Registered under id 8 for viewModel.digit1, the same LiveData digit1Watcher writes into.
        this.updateLiveDataRegistration(8, viewModelDigit1);
        if (viewModelDigit1 != null) {
          viewModelDigit1GetValue = (String) viewModelDigit1.getValue();
        } else {
          viewModelDigit1GetValue = null;
        }
      } else {
        viewModelDigit1GetValue = null;
      }

      if ((dirtyFlags & 0x6200L) != 0L) {
        MutableLiveData viewModelDigit3;
        if (viewModel != null) {
          viewModelDigit3 = viewModel.digit3;
        } else {
          viewModelDigit3 = null;
        }
        // Registered under id 9 for viewModel.digit3.
        this.updateLiveDataRegistration(9, viewModelDigit3);
        if (viewModelDigit3 != null) {
          viewModelDigit3GetValue = (String) viewModelDigit3.getValue();
        } else {
          viewModelDigit3GetValue = null;
        }
      } else {
        viewModelDigit3GetValue = null;
      }

      if ((dirtyFlags & 0x6400L) != 0L) {
        MutableLiveData viewModelDigit4;
        if (viewModel != null) {
          viewModelDigit4 = viewModel.digit4;
        } else {
          viewModelDigit4 = null;
        }
        // Registered under id 10 for viewModel.digit4.
        this.updateLiveDataRegistration(10, viewModelDigit4);
        if (viewModelDigit4 != null) {
          viewModelDigit4GetValue = (String) viewModelDigit4.getValue();
        } else {
          viewModelDigit4GetValue = null;
        }
      } else {
        viewModelDigit4GetValue = null;
      }

      if ((dirtyFlags & 0x6800L) != 0L) {
        ObservableBoolean viewModelTimerVisible;
        if (viewModel != null) {
          viewModelTimerVisible = viewModel.timerVisible;
        } else {
          viewModelTimerVisible = null;
        }
        // Registered under id 11; timerVisible sets the enabled state of all six digit fields
        // together, so a false value or a missing view model locks code entry.
        this.updateRegistration(11, viewModelTimerVisible);
        if (viewModelTimerVisible != null) {
          viewModelTimerVisibleGetBoolean = viewModelTimerVisible.get();
        } else {
          viewModelTimerVisibleGetBoolean = false;
        }
      } else {
        viewModelTimerVisibleGetBoolean = false;
      }

      if ((dirtyFlags & 0x7000L) != 0L) {
        MutableLiveData viewModelDigit2;
        if (viewModel != null) {
          viewModelDigit2 = viewModel.digit2;
        } else {
          viewModelDigit2 = null;
        }
        // Id 12 is handled inline in onFieldChange, which sets bit 0x1000 for this group.
        this.updateLiveDataRegistration(12, viewModelDigit2);
        if (viewModelDigit2 != null) {
          viewModelDigit2GetValue = (String) viewModelDigit2.getValue();
        } else {
          viewModelDigit2GetValue = null;
        }
      } else {
        viewModelDigit2GetValue = null;
      }
    } else {
      // Reached when no bit from 0 to 14 is set; none of these defaults reach a view, because
      // every apply step below is skipped.
      codeDigit6Color = 0;
      viewModelTimerVisibleGetBoolean = false;
      errorVisibility = 0;
      codeDigit2Color = 0;
      viewModelSubmitEnabledGetBoolean = false;
      viewModelDigit6GetValue = null;
      viewModelDigit1GetValue = null;
      viewModelDigit4GetValue = null;
      codeDigit3Color = 0;
      codeDigit1Color = 0;
      codeDigit5Color = 0;
      codeDigit4Color = 0;
      viewModelDigit5GetValue = null;
      resendTextColor = 0;
      changeNumberTextColor = 0;
      timerVisibility = 0;
      loadingVisibility = 0;
      viewModelDigit3GetValue = null;
      viewModelDigit2GetValue = null;
    }

    if ((dirtyFlags & 0x6040L) != 0L) {
      // Applied only for bit 0x40 or the shared bits, so a change to another field leaves the
      // button untouched.
      this.submitButton.setEnabled(viewModelSubmitEnabledGetBoolean);
    }
    // Bit 0x4000 is set only by the constructor in this class, so listeners and text watchers are
    // attached once rather than on every change.
    if ((dirtyFlags & 0x4000L) != 0L) {
      this.submitButton.setOnClickListener(this.submitClickListener);
      // Only the textAttrChanged slot is filled; the before, on and after callbacks stay null.
      TextViewBindingAdapter.setTextWatcher(this.codeDigit5, null, null, null, this.digit5Watcher);
      TextViewBindingAdapter.setTextWatcher(this.codeDigit4, null, null, null, this.digit4Watcher);
      TextViewBindingAdapter.setTextWatcher(this.codeDigit1, null, null, null, this.digit1Watcher);
      TextViewBindingAdapter.setTextWatcher(this.codeDigit6, null, null, null, this.digit6Watcher);
      TextViewBindingAdapter.setTextWatcher(this.codeDigit3, null, null, null, this.digit3Watcher);
      TextViewBindingAdapter.setTextWatcher(this.codeDigit2, null, null, null, this.digit2Watcher);
      this.closeButton.setOnClickListener(this.closeClickListener);
      this.changeNumberText.setOnClickListener(this.changeNumberClickListener);
      this.resendText.setOnClickListener(this.resendClickListener);
    }
    // Text is pushed only when digit5 or a shared bit is dirty, which keeps the user's cursor in
    // place while other fields change.
    if ((dirtyFlags & 0x6008L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit5, viewModelDigit5GetValue);
    }
    if ((dirtyFlags & 0x6800L) != 0L) {
      // All six fields share one flag, so code entry is enabled or locked for the whole code at
      // once.
      this.codeDigit5.setEnabled(viewModelTimerVisibleGetBoolean);
      this.codeDigit4.setEnabled(viewModelTimerVisibleGetBoolean);
      this.codeDigit1.setEnabled(viewModelTimerVisibleGetBoolean);
      this.codeDigit6.setEnabled(viewModelTimerVisibleGetBoolean);
      this.codeDigit3.setEnabled(viewModelTimerVisibleGetBoolean);
      this.codeDigit2.setEnabled(viewModelTimerVisibleGetBoolean);
    }
    // Colours and error visibility are applied as one unit, matching the errorShown group that
    // computed them.
    if ((dirtyFlags & 0x6001L) != 0L) {
      this.codeDigit5.setTextColor(codeDigit5Color);
      this.codeDigit4.setTextColor(codeDigit4Color);
      this.codeDigit1.setTextColor(codeDigit1Color);
      this.codeDigit6.setTextColor(codeDigit6Color);
      this.codeDigit3.setTextColor(codeDigit3Color);
      this.codeDigit2.setTextColor(codeDigit2Color);
      this.errorText.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x6400L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit4, viewModelDigit4GetValue);
    }
    if ((dirtyFlags & 0x6100L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit1, viewModelDigit1GetValue);
    }
    if ((dirtyFlags & 0x6004L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit6, viewModelDigit6GetValue);
    }
    if ((dirtyFlags & 0x6200L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit3, viewModelDigit3GetValue);
    }
    // 0x7000 is digit2's bit 0x1000 plus the shared bits 0x2000 and 0x4000.
    if ((dirtyFlags & 0x7000L) != 0L) {
      TextViewBindingAdapter.setText(this.codeDigit2, viewModelDigit2GetValue);
    }
    if ((dirtyFlags & 0x6002L) != 0L) {
      // A fresh value is applied only when loadingVisible or a shared bit is dirty.
      this.loadingContainer.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x6010L) != 0L) {
      // timerText follows the timerExpired group; timerVisible affects only the enabled state of
      // the digit fields.
      this.timerText.setVisibility(timerVisibility);
    }
    if ((dirtyFlags & 0x6020L) != 0L) {
      // Applied only for errorVisible's bit 0x20 or the shared bits.
      this.changeNumberText.setTextColor(changeNumberTextColor);
    }
    if ((dirtyFlags & 0x6080L) != 0L) {
      // Applied only for resendEnabled's bit 0x80 or the shared bits.
      this.resendText.setTextColor(resendTextColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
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
        return onChangeErrorShown(fieldId);
      case 1:
        return onChangeLoadingVisible(fieldId);
      case 2:
        return onChangeDigit6(fieldId);
      case 3:
        return onChangeDigit5(fieldId);
      case 4:
        return onChangeTimerExpired(fieldId);
      case 5:
        return onChangeChangeNumberEnabled(fieldId);
      case 6:
        return onChangeSubmitEnabled(fieldId);
      case 7:
        return onChangeResendEnabled(fieldId);
      case 8:
        return onChangeDigit1(fieldId);
      case 9:
        return onChangeDigit3(fieldId);
      case 10:
        return onChangeDigit4(fieldId);
      case 11:
        return onChangeTimerVisible(fieldId);
      case 12:
        // As in the other handlers, only field id 0 counts as a change; any other id returns
        // false.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1000L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  /**
   * Local field id 6 (viewModel.submitEnabled) maps to bit 0x40.
   */
  public final boolean onChangeSubmitEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 5 (viewModel.errorVisible) maps to bit 0x20, which recolours changeNumberText.
   */
  public final boolean onChangeChangeNumberEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 11 (viewModel.timerVisible) maps to bit 0x800, which sets the enabled state of
   * all six digit fields.
   */
  public final boolean onChangeTimerVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 7 (viewModel.resendEnabled) maps to bit 0x80.
   */
  public final boolean onChangeResendEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 3 (viewModel.digit5) maps to bit 8.
   */
  public final boolean onChangeDigit5(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 10 (viewModel.digit4) maps to bit 0x400.
   */
  public final boolean onChangeDigit4(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field id 1 (viewModel.loadingVisible) maps to bit 2, which toggles loadingContainer.
   */
  public final boolean onChangeLoadingVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
}
