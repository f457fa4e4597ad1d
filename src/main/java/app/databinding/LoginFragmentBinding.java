/*
 * Binds a sign-up form to SignUpViewModel in both directions. executeBindings reads the view
 * model's LiveData and ObservableBoolean values, registers each under a slot index and writes them
 * to the inputs, checkbox, submit button and footer. When one of those values changes,
 * onFieldChange maps its slot to a dirty bit, so the next pass rewrites only that view. Text typed
 * into three of the inputs flows back through inverse listeners into the view model, and clicks
 * reach onClick with an id that picks the view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import app.binding.frames.FrameListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.signup.SignUpViewModel;
import app.signup.SignUpContinuationKt;
import androidx.databinding.ObservableBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class LoginFragmentBinding extends FormBinding implements ClickHandler {
  /**
   * These views have an id but no expression and take slots 12 to 17 of the 18-slot bindings
   * array; of these, the constructor passes only slot 15, the scroll view, to the base.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // The bound views under the names this class uses; the base class holds them under its own names.
  private final AppCompatButton loginButton = submitButton;
  /**
   * Field initializers run after the base constructor returns, so these copies already hold
   * whatever the base stored by the time the constructor body calls setTag on them.
   */
  private final CustomInputView firstInput = emailInput;
  private final CustomInputView fourthInput = passwordInput;
  private final CustomInputView fifthInput = nameInput;
  private final CustomInputView secondInput = phoneInput;
  private final CustomInputView thirdInput = addressInput;
  private final ConstraintLayout backLayout = rootLayout;
  private final AppCompatTextView firstLinkText = titleText;
  private final AppCompatTextView secondLinkText = messageText;
  private final AppCompatTextView infoTextView = footerText;

  public final ClickDispatcher checkedChangeListener = new ClickDispatcher(this, 0);

  /**
   * Inverse direction for the first input: it reads the view's current text and stores it in
   * firstInputText, and with no view model or no LiveData the edit is dropped. If slot 0 is
   * registered to that LiveData, the store comes back through onFieldChange as bit 0x1, and the
   * next pass writes the text to the view again.
   */
  public final InverseBindingListener firstInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = CustomInputView.getText(emailInput);
      SignUpViewModel viewModel = LoginFragmentBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.firstInputText;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };

  /**
   * Same round trip for the fourth input, into fourthInputText and back through slot 7 and bit
   * 0x80.
   */
  public final InverseBindingListener fourthInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = CustomInputView.getText(passwordInput);
      SignUpViewModel viewModel = LoginFragmentBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.fourthInputText;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };

  /**
   * Same for the fifth input, through fifthInputText, slot 3 and bit 0x8.
   */
  public final InverseBindingListener fifthInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = CustomInputView.getText(nameInput);
      SignUpViewModel viewModel = LoginFragmentBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData inputText = viewModel.fifthInputText;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };

  /**
   * Unlike the first, fourth and fifth inputs, the second and third get a FrameListener and a
   * ClickDispatcher rather than an InverseBindingListener.
   */
  public final FrameListener secondInputListener = new FrameListener(24, this);

  public final ClickDispatcher thirdInputListener = new ClickDispatcher(this, 1);

  /**
   * Bits 0x1 to 0x80 mark the eight observable values (slot n is bit 1<<n). Because every mask
   * includes 0x100, that bit re-reads all of them. 0x200 is the first-pass bit, and the
   * constructor replaces the -1.
   */
  public long dirtyFlags = -1L;

  /**
   * The constructor creates these four listeners with ids 4, 2, 3 and 1, the same ids onClick
   * switches on.
   */
  public final DateNavigationClickListener secondLinkClickListener;

  public final DateNavigationClickListener submitClickListener;

  public final DateNavigationClickListener firstLinkClickListener;

  public final DateNavigationClickListener backClickListener;

  static {
    sViewsWithIds.put(R.id.ivBack, 12);
    sViewsWithIds.put(R.id.tvBack, 13);
    sViewsWithIds.put(R.id.ivLogo, 14);
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.tvLoginInformation, 16);
    sViewsWithIds.put(R.id.tvTitle, 17);
  }

  public LoginFragmentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
  }

  /**
   * Slot 0, the outer ConstraintLayout, is not passed to the base, and its tag is only cleared.
   * Clearing the tags removes the binding markers mapBindings used to find each view, and the root
   * tag lets the library find this binding from the view.
   */
  private LoginFragmentBinding(View root, Object[] bindings) {
    super(root, (AppCompatButton) bindings[3], (AppCompatCheckBox) bindings[4], (CustomInputView) bindings[7],
        (CustomInputView) bindings[10], (CustomInputView) bindings[11], (CustomInputView) bindings[8],
        (CustomInputView) bindings[9], (ConstraintLayout) bindings[2], (NestedScrollView) bindings[15],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1]);
    this.loginButton.setTag(null);
    this.checkBox.setTag(null);
    this.firstInput.setTag(null);
    this.fourthInput.setTag(null);
    this.fifthInput.setTag(null);
    this.secondInput.setTag(null);
    this.thirdInput.setTag(null);
    this.backLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstLinkText.setTag(null);
    this.secondLinkText.setTag(null);
    this.infoTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    secondLinkClickListener = new DateNavigationClickListener(4, 0, this);
    submitClickListener = new DateNavigationClickListener(2, 0, this);
    firstLinkClickListener = new DateNavigationClickListener(3, 0, this);
    backClickListener = new DateNavigationClickListener(1, 0, this);
    // Bit 0x200 alone makes the first executeBindings pass read every value, because each mask
    // includes 0x200.
    synchronized (this) {
      dirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int switchVar) {
    switch (switchVar) {
      case 1: {
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.reset();
          viewModel.closeEvent.call();
        }
        break;
      }
      case 2: {
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // launch returns at once and signUp runs in viewModelScope, so it is cancelled with the
          // view model rather than with this binding.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> SignUpContinuationKt.signUp(viewModel, continuation));
        }
        break;
      }
      case 3: {
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.reset();
          viewModel.closeEvent.call();
        }
        break;
      }
      case 4: {
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.linkEvent.call();
        }
        break;
      }
    }
  }

  @Override
  public final void requestRebind() {
    // Only forwards to ViewDataBinding, which schedules executeBindings instead of running it
    // here.
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets a fresh bit and gets its own later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SignUpViewModel viewModel = this.viewModel;
    String firstInputText;
    boolean submitEnabled;
    boolean checked;
    String fifthInputText;
    String infoText;
    String secondInputText;
    String thirdInputText;
    String fourthInputText;
    // Values are read only when some bit in 0x3ff is set. Otherwise every local falls to null or
    // false, and none of the writes below fire, because each one uses a mask inside 0x3ff.
    if ((0x3ffL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        MutableLiveData firstInputData = viewModel != null ? viewModel.firstInputText : null;
        // The slot index passed here must match the case in onFieldChange and the bit it sets,
        // from slot 0 with bit 0x1 up to slot 7 with bit 0x80. Passing null drops the old
        // registration when the view model or its LiveData is gone.
        updateLiveDataRegistration(0, firstInputData);
        firstInputText = firstInputData != null ? (String) firstInputData.getValue() : null;
      } else {
        firstInputText = null;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        ObservableBoolean submitEnabledFlag = viewModel != null ? viewModel.submitEnabled : null;
        // ObservableBoolean uses updateRegistration rather than the LiveData variant, and a null
        // flag leaves the button disabled.
        updateRegistration(1, submitEnabledFlag);
        submitEnabled = submitEnabledFlag != null ? submitEnabledFlag.get() : false;
      } else {
        submitEnabled = false;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        MutableLiveData checkedData = viewModel != null ? viewModel.checked : null;
        updateLiveDataRegistration(2, checkedData);
        // safeUnbox turns a null Boolean into false, so an unset LiveData unchecks the box.
        checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
      } else {
        checked = false;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        MutableLiveData fifthInputData = viewModel != null ? viewModel.fifthInputText : null;
        updateLiveDataRegistration(3, fifthInputData);
        fifthInputText = fifthInputData != null ? (String) fifthInputData.getValue() : null;
      } else {
        fifthInputText = null;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        MutableLiveData infoTextData = viewModel != null ? viewModel.infoText : null;
        updateLiveDataRegistration(4, infoTextData);
        infoText = infoTextData != null ? (String) infoTextData.getValue() : null;
      } else {
        infoText = null;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
        MutableLiveData secondInputData = viewModel != null ? viewModel.secondInputText : null;
        updateLiveDataRegistration(5, secondInputData);
        secondInputText = secondInputData != null ? (String) secondInputData.getValue() : null;
      } else {
        secondInputText = null;
      }
      if ((dirtyFlags & 0x340L) != 0L) {
        MutableLiveData thirdInputData = viewModel != null ? viewModel.thirdInputText : null;
        updateLiveDataRegistration(6, thirdInputData);
        thirdInputText = thirdInputData != null ? (String) thirdInputData.getValue() : null;
      } else {
        thirdInputText = null;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        MutableLiveData fourthInputData = viewModel != null ? viewModel.fourthInputText : null;
        updateLiveDataRegistration(7, fourthInputData);
        fourthInputText = fourthInputData != null ? (String) fourthInputData.getValue() : null;
      } else {
        fourthInputText = null;
      }
    } else {
      fourthInputText = null;
      firstInputText = null;
      submitEnabled = false;
      checked = false;
      fifthInputText = null;
      infoText = null;
      thirdInputText = null;
      secondInputText = null;
    }
    // Example: if only submitEnabled changes, onFieldChange sets 0x2. That bit matches 0x302 here
    // and no other mask below, so only the button's enabled state is written.
    if ((dirtyFlags & 0x302L) != 0L) {
      this.loginButton.setEnabled(submitEnabled);
    }
    // 0x200 is only set by the constructor, so listeners are attached once
    if ((dirtyFlags & 0x200L) != 0L) {
      this.loginButton.setOnClickListener(this.submitClickListener);
      CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedChangeListener);
      CustomInputView.setOnTextChangedListener(this.firstInput, this.firstInputListener);
      CustomInputView.setOnTextChangedListener(this.fourthInput, this.fourthInputListener);
      CustomInputView.setOnTextChangedListener(this.fifthInput, this.fifthInputListener);
      CustomInputView.setOnTextChangedListener(this.secondInput, this.secondInputListener);
      CustomInputView.setOnTextChangedListener(this.thirdInput, this.thirdInputListener);
      this.backLayout.setOnClickListener(this.backClickListener);
      this.firstLinkText.setOnClickListener(this.firstLinkClickListener);
      this.secondLinkText.setOnClickListener(this.secondLinkClickListener);
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      CompoundButton checkBox = this.checkBox;
      // The comparison leaves the box alone when a tap has already put it in the state the view
      // model now reports.
      if (checkBox.isChecked() != checked) {
        checkBox.setChecked(checked);
      }
    }
    // An input gets its text written back even when the change came from that same input through
    // its inverse listener.
    if ((dirtyFlags & 0x301L) != 0L) {
      CustomInputView.setText(this.firstInput, firstInputText);
    }
    if ((0x380L & dirtyFlags) != 0L) {
      CustomInputView.setText(this.fourthInput, fourthInputText);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      CustomInputView.setText(this.fifthInput, fifthInputText);
    }
    if ((0x320L & dirtyFlags) != 0L) {
      CustomInputView.setText(this.secondInput, secondInputText);
    }
    if ((0x340L & dirtyFlags) != 0L) {
      CustomInputView.setText(this.thirdInput, thirdInputText);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      // The footer is written through footerText, the base field that infoTextView also refers to.
      TextViewBindingAdapter.setText(this.footerText, infoText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Returns true while any bit is set, including the first-pass bit before the first
    // executeBindings.
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n maps to dirty bit 1<<n, and only fieldId 0, a change to the whole value, counts. Any
    // other slot or fieldId returns false and marks nothing.
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        return onChangeFirstInputText(fieldId);
      case 1:
        return onChangeSubmitEnabled(fieldId);
      case 2:
        return onChangeChecked(fieldId);
      case 3:
        return onChangeFifthInputText(fieldId);
      case 4:
        return onChangeInfoText(fieldId);
      case 5:
        return onChangeSecondInputText(fieldId);
      case 6:
        return onChangeThirdInputText(fieldId);
      case 7:
        // Slot 7, the fourth input's text, is handled inline but in the same way as the helpers
        // below, with bit 0x80.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x80L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  /**
   * Each helper sets one bit under the lock and returns true so the library schedules a rebind.
   * For example, a new checked value sets 0x4, which executeBindings matches with 0x304.
   */
  public final boolean onChangeChecked(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeInfoText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeFirstInputText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSubmitEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeFifthInputText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSecondInputText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeThirdInputText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
}
