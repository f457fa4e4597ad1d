/*
 * Binds the account settings screen to a SettingsViewModel. Five LiveData values each take a local
 * slot: errorMessageView, emailEnabledView, userLiveData, darkModeEnabledView and
 * passwordEnabledView. A change to one reaches onFieldChange, which sets that slot's dirty bit.
 * executeBindings takes and clears the bits, reads only the values whose masks are hit, and pushes
 * them into the header, items, buttons and version text. Seven click listeners carrying ids 1–7
 * are attached once and routed through onClick to events on the view model; one of them launches
 * the logout coroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.screens.setting.widget.CustomItemSettingAccountView;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.profile.LogoutCoroutineKt;
import app.profile.SettingsViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingAccountBinding extends AbstractSettingsBinding implements ClickHandler {

    /**
     * Ids of views that have no binding expression map to slots 13–21. Slots 0–12 are the tagged
     * views given to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Id 1, set on btnLogout; it fires termsEvent.
     */
    public final DateNavigationClickListener mCallback1;

    /**
     * Id 2, set on custonItemSplashView6; it fires logoutEvent.
     */
    public final DateNavigationClickListener mCallback2;

    /**
     * Id 3, set on btnChangePassword; it fires deleteEvent.
     */
    public final DateNavigationClickListener mCallback3;

    /**
     * Id 4, set on custonItemSplashView7; it fires changePasswordEvent.
     */
    public final DateNavigationClickListener mCallback4;

    /**
     * Id 5, set on custonItemSplashView4; it fires notificationsEvent.
     */
    public final DateNavigationClickListener mCallback5;

    /**
     * Id 6, set on custonItemSplashView8; it launches the logout coroutine.
     */
    public final DateNavigationClickListener mCallback6;

    /**
     * Id 7, set on custonItemSplashView3; it fires privacyEvent.
     */
    public final DateNavigationClickListener mCallback7;

    /**
     * Dirty bits are 1 errorMessageView, 2 emailEnabledView, 4 userLiveData, 8
     * darkModeEnabledView, 16 passwordEnabledView and 64 initial pass. Bit 32 sits with 64 in
     * every mask. Access happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivWarning, 13);
        sViewsWithIds.put(R.id.ivArrowRight, 14);
        sViewsWithIds.put(R.id.tvNotificationPermissionDisabled, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.containerAccount, 17);
        sViewsWithIds.put(R.id.separator1, 18);
        sViewsWithIds.put(R.id.containerApp, 19);
        sViewsWithIds.put(R.id.guideLineVertical93percent, 20);
        sViewsWithIds.put(R.id.guideLineVertical07percent, 21);
    }

    public SettingAccountBinding(View view) {
        // 22 slots: thirteen tagged views plus the nine ids listed above.
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private SettingAccountBinding(View view, Object[] objArr) {
        // Each index picks one tagged view by its layout position; changing an index or the
        // argument order hands a different widget to the superclass field.
        super(view, (CustomItemSettingAccountView) objArr[7], (ConstraintLayout) objArr[2], (CustomHeaderView) objArr[1], (CustomItemSettingAccountView) objArr[12], (CustomItemSettingAccountView) objArr[6], (CustomItemSettingAccountView) objArr[5], (CustomItemSettingAccountView) objArr[9], (CustomItemSettingAccountView) objArr[11], (View) objArr[4], (View) objArr[8], (CustomItemSettingAccountView) objArr[10], (AppCompatTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout containerAccount = (ConstraintLayout) objArr[17];
        ConstraintLayout containerApp = (ConstraintLayout) objArr[19];
        Guideline guideline = (Guideline) objArr[21];
        Guideline guideline2 = (Guideline) objArr[20];
        AppCompatImageView ivArrowRight = (AppCompatImageView) objArr[14];
        AppCompatImageView ivWarning = (AppCompatImageView) objArr[13];
        View separator1 = (View) objArr[18];
        AppCompatTextView tvNotificationPermissionDisabled = (AppCompatTextView) objArr[15];
        AppCompatTextView tvTitle = (AppCompatTextView) objArr[16];
        // Clears the layout tags that mapBindings used to locate each view.
        this.btnChangePassword.setTag(null);
        this.btnLogout.setTag(null);
        this.containerBody.setTag(null);
        this.custonItemSplashView3.setTag(null);
        this.custonItemSplashView5.setTag(null);
        this.custonItemSplashView6.setTag(null);
        this.custonItemSplashView7.setTag(null);
        this.custonItemSplashView8.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.separator2.setTag(null);
        this.separator3.setTag(null);
        this.custonItemSplashView4.setTag(null);
        this.version.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the framework can find it
        // from the view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback3 = new DateNavigationClickListener(3, 0, this);
        this.mCallback6 = new DateNavigationClickListener(6, 0, this);
        this.mCallback4 = new DateNavigationClickListener(4, 0, this);
        this.mCallback7 = new DateNavigationClickListener(7, 0, this);
        this.mCallback5 = new DateNavigationClickListener(5, 0, this);
        this.mCallback1 = new DateNavigationClickListener(1, 0, this);
        this.mCallback2 = new DateNavigationClickListener(2, 0, this);
        // Flag 64 requests the first full binding pass.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // Schedules the first pass with bit 64 set, which attaches every listener and reads every
        // value.
        requestRebind();
    }

    /**
     * Each id fires one event on the view model and returns; only id 6 breaks out of the switch to
     * reach the coroutine launch below. A null viewModel makes every id a no-op, and so does any
     * id outside 1–7.
     */
    @Override
    public final void onClick(int i) {
        SettingsViewModel settingsViewModel;
        switch (i) {
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                if (settingsViewModel2 != null) {
                    settingsViewModel2.termsEvent.call();
                    return;
                }
                return;
            case 2:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                if (settingsViewModel3 != null) {
                    settingsViewModel3.logoutEvent.call();
                    return;
                }
                return;
            case 3:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                if (settingsViewModel4 != null) {
                    settingsViewModel4.deleteEvent.call();
                    return;
                }
                return;
            case 4:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                if (settingsViewModel5 != null) {
                    settingsViewModel5.changePasswordEvent.call();
                    return;
                }
                return;
            case 5:
                SettingsViewModel settingsViewModel6 = this.viewModel;
                if (settingsViewModel6 != null) {
                    settingsViewModel6.notificationsEvent.call();
                    return;
                }
                return;
            case 6:
                SettingsViewModel settingsViewModel7 = this.viewModel;
                if (settingsViewModel7 != null) {
                    settingsViewModel = settingsViewModel7;
                } else {
                    return;
                }
                break;
            case 7:
                SettingsViewModel settingsViewModel8 = this.viewModel;
                if (settingsViewModel8 != null) {
                    settingsViewModel8.privacyEvent.call();
                    return;
                }
                return;
            default:
                return;
        }
        // The logout coroutine runs in viewModelScope, so it is cancelled if the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LogoutCoroutineKt.logout(settingsViewModel, continuation));
    }

    /**
     * Maps slot to bit: 0 → 1 errorMessageView, 1 → 2 emailEnabledView, 2 → 4 userLiveData, 3 → 8
     * darkModeEnabledView, 4 → 16 passwordEnabledView. A field id other than 0 returns false, so
     * no pass is scheduled; true lets the framework request one.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                LiveData h0Var = (LiveData) obj;
                return onChangeViewModelErrorMessageView(i2);
            case 1:
                LiveData h0Var2 = (LiveData) obj;
                return onChangeViewModelEmailEnabledView(i2);
            case 2:
                LiveData h0Var3 = (LiveData) obj;
                return onChangeViewModelUserLiveData(i2);
            case 3:
                LiveData h0Var4 = (LiveData) obj;
                return onChangeViewModelDarkModeEnabledView(i2);
            case 4:
                LiveData h0Var5 = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 4, which refreshes versionText from userLiveData, but only for field id 0.
     */
    public final boolean onChangeViewModelUserLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 8, which refreshes the logout button and item visibility, but only for field id 0.
     */
    public final boolean onChangeViewModelDarkModeEnabledView(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 2, which refreshes the switch state, but only for field id 0.
     */
    public final boolean onChangeViewModelEmailEnabledView(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1, which refreshes the header notification count, but only for field id 0.
     */
    public final boolean onChangeViewModelErrorMessageView(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so bits set during the pass schedule another
     * pass. Each mask adds 96 (bits 32 and 64) to one value bit; for example, 104 = 96|8 for dark
     * mode. 127 covers all seven bits, and when none is set every local keeps its default.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingsViewModel headerViewListener;
        SettingsViewModel itemViewListener;
        Integer num;
        String str;
        int i5;
        int i7;
        boolean z;
        int i6;

        if ((127 & j) != 0) {
            // Both listeners are read from view-model fields; with no view model they are null and
            // are passed on as null to the header and the item.
            if ((96 & j) != 0 && settingsViewModel != null) {
                headerViewListener = settingsViewModel.headerViewListener;
                itemViewListener = settingsViewModel.itemViewListener;
            } else {
                headerViewListener = null;
                itemViewListener = null;
            }
            if ((97 & j) != 0) {
                MutableLiveData j0Var = settingsViewModel != null ? settingsViewModel.errorMessageView : null;
                // Registers slot 0. num stays null while the LiveData has no value, and that null
                // is passed on to setNotificationCount.
                updateLiveDataRegistration(0, j0Var);
                num = j0Var != null ? (Integer) j0Var.getValue() : null;
            } else {
                num = null;
            }
            if ((98 & j) != 0) {
                MutableLiveData j0Var2 = settingsViewModel != null ? settingsViewModel.emailEnabledView : null;
                updateLiveDataRegistration(1, j0Var2);
                // safeUnbox turns a null Boolean into false, so the switch shows unchecked until
                // emailEnabledView has a value.
                z = ViewDataBinding.safeUnbox(j0Var2 != null ? (Boolean) j0Var2.getValue() : null);
            } else {
                z = false;
            }
            if ((100 & j) != 0) {
                MutableLiveData j0Var3 = settingsViewModel != null ? settingsViewModel.userLiveData : null;
                updateLiveDataRegistration(2, j0Var3);
                str = j0Var3 != null ? (String) j0Var3.getValue() : null;
            } else {
                str = null;
            }
            long j2 = j & 104;
            if (j2 != 0) {
                MutableLiveData j0Var4 = settingsViewModel != null ? settingsViewModel.darkModeEnabledView : null;
                updateLiveDataRegistration(3, j0Var4);
                boolean y = ViewDataBinding.safeUnbox(j0Var4 != null ? (Boolean) j0Var4.getValue() : null);
                if (j2 != 0) {
                    if (y) {
                        j |= 1280;
                    } else {
                        j |= 640;
                    }
                }
                // With darkModeEnabledView true, i5 = 8 and i7 = 0, which hides btnLogout and
                // shows custonItemSplashView5. False or null reverses that.
                i5 = y ? 8 : 0;
                i7 = y ? 0 : 8;
            } else {
                i7 = 0;
                i5 = 0;
            }
            long j3 = j & 112;
            if (j3 != 0) {
                MutableLiveData j0Var5 = settingsViewModel != null ? settingsViewModel.passwordEnabledView : null;
                updateLiveDataRegistration(4, j0Var5);
                boolean y2 = ViewDataBinding.safeUnbox(j0Var5 != null ? (Boolean) j0Var5.getValue() : null);
                if (j3 != 0) {
                    j |= y2 ? 4096L : 2048L;
                }
                // With passwordEnabledView true, btnChangePassword and both separators are shown
                // (0); false or null hides them (8).
                i6 = y2 ? 0 : 8;
            } else {
                i6 = 0;
            }
        } else {
            z = false;
            headerViewListener = null;
            i6 = 0;
            itemViewListener = null;
            num = null;
            i7 = 0;
            i5 = 0;
            str = null;
        }
        // Listeners are attached only on the initial pass (bit 64).
        if ((64 & j) != 0) {
            this.btnChangePassword.setOnClickListener(this.mCallback3);
            this.btnLogout.setOnClickListener(this.mCallback1);
            this.custonItemSplashView3.setOnClickListener(this.mCallback7);
            this.custonItemSplashView6.setOnClickListener(this.mCallback2);
            this.custonItemSplashView7.setOnClickListener(this.mCallback4);
            this.custonItemSplashView8.setOnClickListener(this.mCallback6);
            this.custonItemSplashView4.setOnClickListener(this.mCallback5);
        }
        if ((j & 112) != 0) {
            this.btnChangePassword.setVisibility(i6);
            this.separator2.setVisibility(i6);
            this.separator3.setVisibility(i6);
        }
        if ((j & 104) != 0) {
            this.btnLogout.setVisibility(i5);
            this.custonItemSplashView5.setVisibility(i7);
        }
        // The header and item listeners are applied only when bit 32 or 64 is set, because they
        // come from view-model fields rather than from an observed value.
        if ((j & 96) != 0) {
            this.containerBody.setCustomHeaderViewListener(headerViewListener);
            this.custonItemSplashView5.setCustomItemSettingAccountViewListener(itemViewListener);
        }
        if ((j & 97) != 0) {
            // The header's notification count follows errorMessageView.
            CustomHeaderView.setNotificationCount(this.containerBody, num);
        }
        if ((j & 98) != 0) {
            // The switch is reached through the item's own binding, and its checked state is set
            // directly from emailEnabledView.
            CustomItemSettingAccountView customItemSettingAccountView2 = this.custonItemSplashView5;
            int defaultValue = CustomItemSettingAccountView.DEFAULT_VALUE;
            AbstractSettingSwitchBinding customItemSettingAccountBinding2 = customItemSettingAccountView2.binding;
            customItemSettingAccountBinding2.switchView.setChecked(z);
        }
        if ((j & 100) != 0) {
            // versionText shows the userLiveData string; a null value is passed on as null text.
            TextViewBindingAdapter.setText(this.versionText, str);
        }
    }
}
