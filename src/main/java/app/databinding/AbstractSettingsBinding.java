/*
 * Holds the views of the settings screen and its SettingsViewModel. Each view is kept under two
 * names, a descriptive one and one matching its layout id, and both names point to the same
 * object. mRoot gives the screens the layout root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.SettingsViewModel;
import com.valsavel.mobileapp.presentation.screens.setting.widget.CustomItemSettingAccountView;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final CustomItemSettingAccountView languageItem;
    public final CustomHeaderView headerView;
    public final ConstraintLayout rootContainer;
    public final CustomItemSettingAccountView logoutItem;
    public final CustomItemSettingAccountView notificationsItem;
    public final CustomItemSettingAccountView privacyItem;
    public final CustomItemSettingAccountView profileItem;
    public final CustomItemSettingAccountView securityItem;
    /**
     * These two dividers are the same views as separator2 and separator3.
     */
    public final View topDivider, bottomDivider;
    public final CustomItemSettingAccountView versionItem;
    public final AppCompatTextView versionText;
    // The settings screen binding names the views by their layout ids.
    public final CustomItemSettingAccountView btnChangePassword;
    public final ConstraintLayout btnLogout;
    public final CustomHeaderView containerBody;
    /**
     * The numbered names alias the items in constructor order: 3 is languageItem, 4
     * notificationsItem, 5 privacyItem, 6 securityItem, 7 logoutItem and 8 versionItem.
     */
    public final CustomItemSettingAccountView custonItemSplashView3;
    public final CustomItemSettingAccountView custonItemSplashView4;
    public final CustomItemSettingAccountView custonItemSplashView5;
    public final CustomItemSettingAccountView custonItemSplashView6;
    public final CustomItemSettingAccountView custonItemSplashView7;
    public final CustomItemSettingAccountView custonItemSplashView8;
    public final View separator2;
    public final View separator3;
    public final AppCompatTextView version;
    // The screens read the root view under this name.
    public final View mRoot;
    /**
     * Not final and not set here, so it stays null until a caller assigns it.
     */
    public SettingsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSettingsBinding(View view, CustomItemSettingAccountView customItemSettingAccountView, ConstraintLayout constraintLayout, CustomHeaderView customHeaderView, CustomItemSettingAccountView customItemSettingAccountView2, CustomItemSettingAccountView customItemSettingAccountView3, CustomItemSettingAccountView customItemSettingAccountView4, CustomItemSettingAccountView customItemSettingAccountView5, CustomItemSettingAccountView customItemSettingAccountView6, View view2, View view3, CustomItemSettingAccountView customItemSettingAccountView7, AppCompatTextView appCompatTextView) {
        // Reserves five observed local field slots in the base binding.
        super(null, view, 5);
        // The arguments arrive in a fixed order, so reordering them would pair names with the
        // wrong views. Each argument is assigned to both of its names.
        this.mRoot = view;
        this.profileItem = customItemSettingAccountView;
        this.btnChangePassword = customItemSettingAccountView;
        this.rootContainer = constraintLayout;
        // rootContainer and btnLogout are one ConstraintLayout, so anything set through btnLogout
        // changes the view that rootContainer names.
        this.btnLogout = constraintLayout;
        this.headerView = customHeaderView;
        // headerView and containerBody are one CustomHeaderView.
        this.containerBody = customHeaderView;
        this.languageItem = customItemSettingAccountView2;
        this.custonItemSplashView3 = customItemSettingAccountView2;
        this.notificationsItem = customItemSettingAccountView3;
        this.custonItemSplashView4 = customItemSettingAccountView3;
        this.privacyItem = customItemSettingAccountView4;
        this.custonItemSplashView5 = customItemSettingAccountView4;
        this.securityItem = customItemSettingAccountView5;
        this.custonItemSplashView6 = customItemSettingAccountView5;
        this.logoutItem = customItemSettingAccountView6;
        this.custonItemSplashView7 = customItemSettingAccountView6;
        this.topDivider = view2;
        this.separator2 = view2;
        this.bottomDivider = view3;
        this.separator3 = view3;
        this.versionItem = customItemSettingAccountView7;
        this.custonItemSplashView8 = customItemSettingAccountView7;
        this.versionText = appCompatTextView;
        this.version = appCompatTextView;
    }
}
