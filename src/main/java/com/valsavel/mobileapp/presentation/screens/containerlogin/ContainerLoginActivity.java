package com.valsavel.mobileapp.presentation.screens.containerlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.core.DialogUtils;
import app.databinding.ViewPagerBinding;
import app.events.CallbackObserver;
import app.login2.LoginFragment;
import app.login3.GuardianOrDriverLoginFragment;
import app.preview.ViewPagerAdapter;
import app.signup.SignUpFragment;
import app.viewmodel.ClearDataViewModel;
import app.viewmodel.ContainerLoginResultHandler;
import app.viewmodel.ViewModelCreator;

import com.valsavel.mobileapp.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The screen of a user who is not signed in: a pager with the login-type choice (page 0), the
 * guardian or driver login (page 1) and the sign-up form (page 2). The pages move it through the
 * shared ClearDataViewModel: state carries a page number, event the e-mail of a new account and
 * loading the driver-login flag.
 */
public final class ContainerLoginActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_MESSAGE = "message";

    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 0));
    public ViewPagerBinding binding;
    public ViewPagerAdapter viewPagerAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_container_login);
        this.viewPagerAdapter = new ViewPagerAdapter(this, Arrays.<Fragment>asList(new LoginFragment(), new GuardianOrDriverLoginFragment(), new SignUpFragment()));
        // The pages change only through the buttons on them, never by swiping.
        this.binding.viewPager.setUserInputEnabled(false);
        this.binding.viewPager.setAdapter(this.viewPagerAdapter);
        ClearDataViewModel shared = (ClearDataViewModel) this.viewModel.getValue();
        shared.state.observe(this, new CallbackObserver(0, new ContainerLoginResultHandler(this, 0)));
        shared.event.observe(this, new CallbackObserver(0, new ContainerLoginResultHandler(this, 1)));
        shared.loading.observe(this, new CallbackObserver(0, new ContainerLoginResultHandler(this, 2)));
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (message != null) {
            DialogUtils.showInfoDialog(this, message, null, 12);
        }
    }

    public static void selectPage(ContainerLoginActivity activity, int page) {
        activity.binding.viewPager.setCurrentItem(page, true);
    }

    public static final class Companion {
        /** Opens the login screens; a message, when given, is shown over them (a failed sign-in link). */
        public final void open(Context context, String message) {
            Intent intent = new Intent(context, ContainerLoginActivity.class);
            intent.putExtra(EXTRA_MESSAGE, message);
            context.startActivity(intent);
        }

        public final void openLogin(Context context, String message) {
            open(context, message);
        }
    }
}
