/*
 * Binds an account-editing screen to an AccountViewModel: six text inputs, a phone field, two
 * buttons, three layouts whose visibility follows state, a verification icon and subtitle, and a
 * toolbar. Each of fourteen observable values in the view model is registered under a local id
 * from 0 to 13. A change to one of them reaches onFieldChange, which sets the matching bit in
 * dirtyFlags and returns true so the framework schedules executeBindings. executeBindings takes
 * and clears dirtyFlags under the lock, re-reads only the values whose bits are set, and pushes
 * them into the views. Text typed into three inputs flows back into LiveData through the
 * InverseBindingListeners, and the buttons' listeners carry source ids 1 and 2, which onClick
 * turns into a profile save or a phone verification.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.account.AccountViewModel;
import app.account.SaveProfileBlockKt;
import app.analytics.AnalyticsLogger;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.InverseBindingListener;
import app.binding.frames.FrameListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import core.Checks;
import kotlin.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The view fields and the viewModel field come from the InputFormBinding superclass. This class
 * adds the dirty-bit bookkeeping and, as a ClickHandler, receives the button callbacks.
 */
public final class EditProfileBindingImpl extends InputFormBinding implements ClickHandler {

    /**
     * Maps the ids of layout views that carry no binding expression to slots 17–22 of the array
     * that mapBindings fills. Slot 0 holds the root and slots 1–16 hold the bound views.
     */
    public static final SparseIntArray sViewIdsToIndex;
    // The bound views under the names this class uses; the base class holds them under its own names.
    private final androidx.appcompat.widget.AppCompatButton mboundView1 = confirmButton;
    /**
     * Instance initializers run after super(...) returns, so each alias captures the view that the
     * base constructor already stored.
     */
    private final CustomInputView phoneStatusLabel = secondInput;
    private final CustomInputView emailLayout = thirdInput;
    private final CustomInputView nameChangeTagListener = fourthInput;
    private final CustomInputView is_changing_name = fifthInput;
    private final CustomInputView is_changing_password = sixthInput;
    /**
     * This is the phone EditText: executeBindings writes the phone text and its hint here, and
     * updateListener watches it.
     */
    private final androidx.appcompat.widget.AppCompatEditText mboundView7 = editText;
    private final CustomToolbarBlueView toolbarTitle = toolbar;
    /**
     * Receives the email LiveData value in executeBindings; it has no change listener of its own.
     */
    private final CustomInputView otpDescription = firstInput;
    /**
     * nameLayout and saveLayout switch on the loading flag in opposite directions, while
     * passwordLayout follows the has-user flag.
     */
    private final ConstraintLayout nameLayout = firstLayout;
    private final ConstraintLayout saveLayout = secondLayout;
    private final ConstraintLayout passwordLayout = thirdLayout;
    /**
     * otpIcon and phoneVerifiedText always share one visibility: shown when the phone-verified
     * flag is true and GONE otherwise.
     */
    private final androidx.appcompat.widget.AppCompatImageView otpIcon = iconView;
    private final androidx.appcompat.widget.AppCompatTextView phoneStatusText = titleText;
    private final androidx.appcompat.widget.AppCompatTextView phoneVerifiedText = subtitleText;

    static {
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.ivLogo, 17);
        sViewIdsToIndex.put(R.id.guideLineVertical93percentOutside, 18);
        sViewIdsToIndex.put(R.id.containerInput, 19);
        sViewIdsToIndex.put(R.id.guideLineHorizontal80percent, 20);
        sViewIdsToIndex.put(R.id.guideLineVertical07percent, 21);
        sViewIdsToIndex.put(R.id.guideLineVertical93percent, 22);
    }

    /**
     * Attached to the second input on the first pass. The same InputChangeListener class, built
     * with index 1 instead of 0, backs updateListener.
     */
    public final InputChangeListener phoneChangeListener = new InputChangeListener(this, 0);
    /**
     * Copies the third input's text into getLastNameLive(), the same LiveData that executeBindings
     * shows in that input, so typing and rebinding form a two-way link. A null view model or a
     * null LiveData drops the edit.
     */
    public final InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CustomInputView.getText(thirdInput);
            AccountViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData inputText = viewModel.getLastNameLive();
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the fourth input's text into getNewPasswordLive(), which mask 0xc100 pushes back into
     * the same input.
     */
    public final InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CustomInputView.getText(fourthInput);
            AccountViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData inputText = viewModel.getNewPasswordLive();
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the fifth input's text into getOldPasswordLive(), which mask 0xc200 shows back in the
     * same input.
     */
    public final InverseBindingListener addressChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CustomInputView.getText(fifthInput);
            AccountViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData inputText = viewModel.getOldPasswordLive();
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to the sixth input, whose displayed text comes from getConfirmPasswordLive().
     */
    public final FrameListener birthDateChangeListener = new FrameListener(22, this);
    /**
     * Passed to setTextWatcher as the inverse-binding listener, so it is told about every text
     * change in the phone field.
     */
    public final InputChangeListener updateListener = new InputChangeListener(this, 1);
    /**
     * Dirty bits, guarded by this object's lock: bit 1 << id marks local field id 0–13 as changed,
     * and 0x8000 marks the first pass. The -1 start value is overwritten with 0x8000 in the
     * constructor before requestRebind.
     */
    public long dirtyFlags = -1L;
    /**
     * The two click listeners are built with source ids 1 and 2, the two cases onClick switches
     * on. sendCodeClickListener goes on the confirm button and verifyClickListener on the cancel
     * button.
     */
    public final DateNavigationClickListener sendCodeClickListener;
    public final DateNavigationClickListener verifyClickListener;

    public EditProfileBindingImpl(View root) {
        // mapBindings walks the inflated tree into 23 slots: tagged bound views go to their tag
        // index, and the views in sViewIdsToIndex go to the index that map gives.
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, sViewIdsToIndex));
    }

    private EditProfileBindingImpl(View root, Object[] objects) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(root, ((androidx.appcompat.widget.AppCompatButton) objects[1])
                , ((androidx.appcompat.widget.AppCompatButton) objects[10])
                , ((CustomInputView) objects[5])
                , ((CustomInputView) objects[3])
                , ((CustomInputView) objects[4])
                , ((CustomInputView) objects[14])
                , ((CustomInputView) objects[13])
                , ((CustomInputView) objects[15])
                , ((androidx.constraintlayout.widget.ConstraintLayout) objects[12])
                , ((androidx.constraintlayout.widget.ConstraintLayout) objects[2])
                , ((androidx.constraintlayout.widget.ConstraintLayout) objects[6])
                , ((androidx.appcompat.widget.AppCompatEditText) objects[7])
                , ((androidx.appcompat.widget.AppCompatImageView) objects[9])
                , ((CustomToolbarBlueView) objects[16])
                , ((androidx.appcompat.widget.AppCompatTextView) objects[11])
                , ((androidx.appcompat.widget.AppCompatTextView) objects[8])
        );
        // The tags on bound views only served mapBindings in placing them into slots, so they are
        // reset to null once the views are placed.
        this.mboundView1.setTag(null);
        this.cancelButton.setTag(null);
        this.otpDescription.setTag(null);
        this.phoneStatusLabel.setTag(null);
        this.emailLayout.setTag(null);
        this.nameChangeTagListener.setTag(null);
        this.is_changing_name.setTag(null);
        this.is_changing_password.setTag(null);
        this.nameLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.mboundView7.setTag(null);
        this.otpIcon.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.toolbarTitle.setTag(null);
        this.phoneStatusText.setTag(null);
        this.phoneVerifiedText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the binding be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        this.sendCodeClickListener = new DateNavigationClickListener(1, 0, this);
        this.verifyClickListener = new DateNavigationClickListener(2, 0, this);
        // bit 0x8000 requests the one-time listener setup on the first pass
        synchronized (this) {
            dirtyFlags = 32768L;
        }
        // Schedules the first executeBindings instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the initial 0x8000, means a binding pass is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits as one locked step means a change reported while the views
        // are being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // viewModel may be null. Every read below then falls back to null, false or 0, and
        // registering null drops any earlier observer for that id.
        AccountViewModel viewModel = this.viewModel;
        boolean isPhoneValid;
        boolean hasPhoneHint;
        String phoneStatusString;
        String emailValue;
        String lastNameValue;
        Integer toolbarTitleRes;
        AccountViewModel toolbarListener;
        String oldPasswordValue;
        int saveLayoutVisibility;
        boolean isSaveAllowed;
        String newPasswordValue;
        String firstNameValue;
        String confirmPasswordValue;
        int passwordLayoutVisibility;
        int nameLayoutVisibility;
        String phoneValue;
        String phoneHint;
        int phoneVerifiedVisibility;
        // Values are computed only when one of the sixteen low bits is set. Otherwise the else
        // branch supplies defaults and every view update below is skipped, because no mask
        // matches.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Each mask pairs one field bit with 0x4000 and 0x8000, so a field is re-read when it
            // changed or on a pass that carries either shared bit. For example, on the first pass
            // dirtyFlags is 0x8000, so every mask matches and all values load.
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableBoolean saveAllowed = viewModel != null ? viewModel.getSavingState() : null;
                // Observing this ObservableBoolean under local id 0 makes its later changes arrive
                // at onFieldChange with localFieldId 0, which sets bit 0x1.
                updateRegistration(0, saveAllowed);
                isSaveAllowed = saveAllowed != null ? saveAllowed.get() : false;
            } else {
                isSaveAllowed = false;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                MutableLiveData emailField = viewModel != null ? viewModel.getEmailLive() : null;
                updateLiveDataRegistration(1, emailField);
                emailValue = emailField != null ? (String) emailField.getValue() : null;
            } else {
                emailValue = null;
            }
            long hasUserFlags = dirtyFlags & 0xc004L;
            if (hasUserFlags != 0L) {
                ObservableBoolean hasUserState = viewModel != null ? viewModel.getHasUserState() : null;
                updateRegistration(2, hasUserState);
                boolean hasUser = hasUserState != null ? hasUserState.get() : false;
                if (hasUserFlags != 0L) {
                    dirtyFlags |= hasUser ? 131072L : 65536L;
                }
                // The password layout is 0 (VISIBLE) when a user exists and 8 (GONE) otherwise.
                if (!hasUser) {
                    passwordLayoutVisibility = 8;
                } else {
                    passwordLayoutVisibility = 0;
                }
            } else {
                passwordLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                MutableLiveData lastNameField = viewModel != null ? viewModel.getLastNameLive() : null;
                updateLiveDataRegistration(3, lastNameField);
                lastNameValue = lastNameField != null ? (String) lastNameField.getValue() : null;
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                MutableLiveData confirmPasswordField = viewModel != null ? viewModel.getConfirmPasswordLive() : null;
                updateLiveDataRegistration(4, confirmPasswordField);
                confirmPasswordValue = confirmPasswordField != null ? (String) confirmPasswordField.getValue() : null;
            } else {
                confirmPasswordValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                MutableLiveData toolbarTitleField = viewModel != null ? viewModel.getTitleResLive() : null;
                updateLiveDataRegistration(5, toolbarTitleField);
                toolbarTitleRes = toolbarTitleField != null ? (Integer) toolbarTitleField.getValue() : null;
            } else {
                toolbarTitleRes = null;
            }
            // The toolbar listener is whatever getSelf() returns. It depends only on the shared
            // bits, not on any field bit.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                toolbarListener = viewModel.getSelf();
            } else {
                toolbarListener = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                ObservableBoolean phoneValidState = viewModel != null ? viewModel.getPhoneValidState() : null;
                updateRegistration(6, phoneValidState);
                isPhoneValid = phoneValidState != null ? phoneValidState.get() : false;
            } else {
                isPhoneValid = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                MutableLiveData phoneField = viewModel != null ? viewModel.getPhoneLive() : null;
                updateLiveDataRegistration(7, phoneField);
                phoneValue = phoneField != null ? (String) phoneField.getValue() : null;
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                MutableLiveData newPasswordField = viewModel != null ? viewModel.getNewPasswordLive() : null;
                updateLiveDataRegistration(8, newPasswordField);
                newPasswordValue = newPasswordField != null ? (String) newPasswordField.getValue() : null;
            } else {
                newPasswordValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                MutableLiveData oldPasswordField = viewModel != null ? viewModel.getOldPasswordLive() : null;
                updateLiveDataRegistration(9, oldPasswordField);
                oldPasswordValue = oldPasswordField != null ? (String) oldPasswordField.getValue() : null;
            } else {
                oldPasswordValue = null;
            }
            long loadingFlags = dirtyFlags & 0xc400L;
            if (loadingFlags != 0L) {
                MutableLiveData loadingState = viewModel != null ? viewModel.getLoadingLive() : null;
                updateLiveDataRegistration(10, loadingState);
                // safeUnbox turns a null Boolean into false, so an unset loading value counts as
                // not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= isLoading ? 41943040L : 20971520L;
                }
                // The visibilities are opposite. Loading true gives nameLayout 0 (VISIBLE) and
                // saveLayout 8 (GONE); loading false gives nameLayout GONE and saveLayout VISIBLE.
                if (isLoading) {
                    saveLayoutVisibility = 8;
                } else {
                    saveLayoutVisibility = 0;
                }
                nameLayoutVisibility = isLoading ? 0 : 8;
            } else {
                nameLayoutVisibility = 0;
                saveLayoutVisibility = 0;
            }
            long extraFlags = dirtyFlags & 0xc800L;
            if (extraFlags != 0L) {
                MutableLiveData extraField = viewModel != null ? viewModel.getExtraLive() : null;
                updateLiveDataRegistration(11, extraField);
                // The extra LiveData supplies the phone field's hint. hasPhoneHint records whether
                // that hint was non-null, so the default can be filled in after this branch.
                phoneHint = extraField != null ? (String) extraField.getValue() : null;
                hasPhoneHint = phoneHint != null;
                if (extraFlags != 0L) {
                    dirtyFlags |= hasPhoneHint ? 524288L : 262144L;
                }
            } else {
                phoneHint = null;
                hasPhoneHint = false;
            }
            // The first-name mask is 0xd000 because bit 0x1000 (id 12) shares its hex digit with
            // the two shared bits. Likewise the verified mask is 0xe000 for bit 0x2000.
            if ((dirtyFlags & 0xd000L) != 0L) {
                MutableLiveData firstNameField = viewModel != null ? viewModel.getFirstNameLive() : null;
                updateLiveDataRegistration(12, firstNameField);
                firstNameValue = firstNameField != null ? (String) firstNameField.getValue() : null;
            } else {
                firstNameValue = null;
            }
            long verifiedFlags = dirtyFlags & 0xe000L;
            if (verifiedFlags != 0L) {
                ObservableBoolean phoneVerified = viewModel != null ? viewModel.getPhoneVerified() : null;
                updateRegistration(13, phoneVerified);
                boolean isVerified = phoneVerified != null ? phoneVerified.get() : false;
                if (verifiedFlags != 0L) {
                    dirtyFlags |= isVerified ? 136314880L : 68157440L;
                }
                // The verified flag picks the status text. True selects the already-verified
                // string and makes the icon and subtitle VISIBLE; false selects the not-verified
                // string and hides both (8).
                phoneStatusString = phoneStatusText.getResources()
                        .getString(isVerified ? R.string.edit_profile_activity_phone_already_verified_information
                        : R.string.edit_profile_activity_phone_no_verified_information);
                phoneVerifiedVisibility = isVerified ? 0 : 8;
            } else {
                phoneVerifiedVisibility = 0;
                phoneStatusString = null;
            }
        } else {
            oldPasswordValue = null;
            lastNameValue = null;
            confirmPasswordValue = null;
            firstNameValue = null;
            newPasswordValue = null;
            isSaveAllowed = false;
            nameLayoutVisibility = 0;
            saveLayoutVisibility = 0;
            passwordLayoutVisibility = 0;
            phoneValue = null;
            phoneVerifiedVisibility = 0;
            isPhoneValid = false;
            emailValue = null;
            hasPhoneHint = false;
            phoneHint = null;
            phoneStatusString = null;
            toolbarTitleRes = null;
            toolbarListener = null;
        }
        // Only bits 0x800, 0x4000 and 0x8000 of the snapshot count here. When the extra LiveData
        // holds a string, that string becomes the phone field's hint as it is; when it holds null,
        // the default phone-number string resource is used.
        long phoneHintFlags = dirtyFlags & 0xc800L;
        if (phoneHintFlags != 0L) {
            // fall back to the default hint when the view model provides none
            if (!hasPhoneHint) {
                phoneHint = mboundView7.getResources().getString(R.string.edit_profile_activity_phone_number);
            }
        } else {
            phoneHint = null;
        }

        // The confirm button is enabled only while the save-allowed flag is true, so a missing
        // view model leaves it disabled.
        if ((dirtyFlags & 0xc001L) != 0L) {
            this.mboundView1.setEnabled(isSaveAllowed);
        }
        // Listener setup runs on passes that carry 0x8000, which the constructor sets and field
        // changes never set. The listeners are therefore attached once and stay in place.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.mboundView1.setOnClickListener(this.sendCodeClickListener);
            this.cancelButton.setOnClickListener(this.verifyClickListener);
            CustomInputView.setOnTextChangedListener(this.phoneStatusLabel, this.phoneChangeListener);
            CustomInputView.setOnTextChangedListener(this.emailLayout, this.emailChangeListener);
            CustomInputView.setOnTextChangedListener(this.nameChangeTagListener, this.nameChangeListener);
            CustomInputView.setOnTextChangedListener(this.is_changing_name, this.addressChangeListener);
            CustomInputView.setOnTextChangedListener(this.is_changing_password, this.birthDateChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.updateListener);
        }
        // The cancel button, whose click goes to verification, is enabled only while the
        // phone-valid flag is true.
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.cancelButton.setEnabled(isPhoneValid);
        }
        // Each input shows the value its mask tracks: the first input shows email, the second
        // first name, the third last name, the fourth new password, the fifth old password and the
        // sixth confirm password.
        if ((dirtyFlags & 0xc002L) != 0L) {
            CustomInputView.setText(this.otpDescription, emailValue);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            CustomInputView.setText(this.phoneStatusLabel, firstNameValue);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            CustomInputView.setText(this.emailLayout, lastNameValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            CustomInputView.setText(this.nameChangeTagListener, newPasswordValue);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            CustomInputView.setText(this.is_changing_name, oldPasswordValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            CustomInputView.setText(this.is_changing_password, confirmPasswordValue);
        }
        // Both layouts are set from the same loading flag, so exactly one of the two is visible
        // after this step.
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.nameLayout.setVisibility(nameLayoutVisibility);
            this.saveLayout.setVisibility(saveLayoutVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        if (phoneHintFlags != 0L) {
            this.mboundView7.setHint(phoneHint);
        }
        // TextViewBindingAdapter.setText skips the update when the content is unchanged, so the
        // cursor does not jump while the user types.
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, phoneValue);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.otpIcon.setVisibility(phoneVerifiedVisibility);
            TextViewBindingAdapter.setText(this.titleText, phoneStatusString);
            this.phoneVerifiedText.setVisibility(phoneVerifiedVisibility);
        }
        // The toolbar listener is refreshed only on passes that carry a shared bit.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.toolbarTitle.setCustomToolbarBlueViewListener(toolbarListener);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            CustomToolbarBlueView toolbar = this.toolbarTitle;
            // A null title resource leaves the toolbar title as it is.
            if (toolbarTitleRes != null) {
                toolbarTitleRes.intValue();
                // The title string is resolved through the toolbar's own context.
                String title = toolbar.getContext().getString(toolbarTitleRes.intValue());
                IconTextBinding binding = toolbar.binding;
                // A null toolbar binding aborts the pass with an exception.
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // only touch the title view when the text actually changes
                if (!Checks.areEqual(title, binding.labelView.getText().toString())) {
                    IconTextBinding currentBinding = toolbar.binding;
                    if (currentBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    currentBinding.labelView.setText(title);
                }
            }
        }
    }

    /**
     * Routes a change from a registered observable to its dirty bit, where local id n sets bit 1
     * << n. For example, id 7 (the phone LiveData) sets 0x80, and id 13 (the phone-verified flag)
     * sets 0x2000. Only fieldId 0, the whole-object change, counts, and a true result tells the
     * framework to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeSendingState(fieldId);
            case 1:
                return onChangeOtpDescription(fieldId);
            case 2:
                return onChangeVerificationState(fieldId);
            case 3:
                return onChangeEmailLayout(fieldId);
            case 4:
                return onChangeIsChangingPassword(fieldId);
            case 5:
                return onChangeMLeftOnClickVerify(fieldId);
            case 6:
                return onChangeSoundPlayer(fieldId);
            case 7:
                return onChangeMultiClickListener(fieldId);
            case 8:
                return onChangeOtpField(fieldId);
            case 9:
                return onChangeMReturnSave(fieldId);
            case 10:
                return onChangeMRightOnClickVerify(fieldId);
            case 11:
                return onChangeOtpInstruction(fieldId);
            case 12:
                return onChangeNameLayout(fieldId);
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }
    /**
     * Every helper below has the same shape: for fieldId 0 it ORs one bit in under the lock and
     * returns true, and it ignores any other fieldId.
     */
    public final boolean onChangeSendingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeOtpDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeVerificationState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeEmailLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIsChangingPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMLeftOnClickVerify(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSoundPlayer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMultiClickListener(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeOtpField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMReturnSave(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMRightOnClickVerify(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeOtpInstruction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeNameLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only source ids 1 (confirm button) and 2 (cancel button) are handled. Other ids do nothing,
     * and so does a null view model.
     */
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1:
                {
                    AccountViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // Saving runs as a coroutine in the view model's scope, so it is cancelled
                        // when that view model is cleared and is not tied to this binding.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SaveProfileBlockKt.saveProfile(viewModel, continuation));
                    }
                    break;
                }
            case 2:
                {
                    AccountViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        String phone = (String) viewModel.getPhoneLive().getValue();
                        // Verification needs a non-null, non-empty phone and a true phone-valid
                        // flag. For example, an empty string or a phone marked invalid does
                        // nothing.
                        if (phone != null && phone.length() != 0 && viewModel.getPhoneValidState().get()) {
                            // Clearing the verified flag notifies id 13, which marks 0x2000. The
                            // next pass then hides the icon and subtitle and shows the
                            // not-verified text.
                            viewModel.getPhoneVerified().set(false);
                            AnalyticsLogger.logEvent("edit_profile_phone_number_verify",
                                    new Pair("phone_number", phone));
                            viewModel.getCloseEventLive().postEvent(phone);
                        }
                    }
                    break;
                }
        }
    }
}
