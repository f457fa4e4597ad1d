/*
 * Plays an intro video full-screen and then opens either MainActivity or ContainerLoginActivity.
 * The OnBoardingViewModel's events carry a Boolean: true opens the main screen, false opens login,
 * and either way this screen finishes. On API 24 and above the ExoPlayer is created in onStart and
 * released in onStop; on API 23 and below it is created in onResume and released in onPause.
 * onResume also hides the system bars each time it runs. Low-RAM devices get no player; the view
 * model's onCheckFailed is called instead.
 */
package com.valsavel.mobileapp.presentation.screens.onboarding;

import kotlin.jvm.functions.Function1;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.databinding.AbstractVideoBinding;

import onboarding.OnBoardingViewModel;
import onboarding.PlayerListener;

import com.valsavel.mobileapp.R;

import common.Language;

import app.events.CallbackObserver;
import app.events.Event;

import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import app.viewmodel.ViewModelCreator;

import app.base.BaseActivity;

import java.util.Iterator;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingActivity extends BaseActivity {
    public AbstractVideoBinding binding;
    public ExoPlayer player;
    public final Lazy viewModel;
    /**
     * Created once, so the same instance can be added to and later removed from each new player.
     */
    public final PlayerListener playerListener;

    public OnBoardingActivity() {
        super();
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelCreator(this, 6));
        this.playerListener = new PlayerListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding view = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);
        Intrinsics.checkNotNullExpressionValue(view, "setContentView(...)");
        AbstractVideoBinding binding = this.binding = (AbstractVideoBinding) view;

        Function1 onEvent = event -> {
            if (event != null) {
                Object content = ((Event) event).getContentIfNotHandled();
                // When getContentIfNotHandled returns null, the event is ignored and the screen
                // stays open.
                if (content != null) {
                    if ((Boolean) content) {
                        MainActivity.Companion.start(this, null);
                    } else {
                        ContainerLoginActivity.Companion.open(this, null);
                    }
                    finish();
                }
            }
            return Unit.INSTANCE;
        };
        ((OnBoardingViewModel) viewModel.getValue()).events.observe(this, new CallbackObserver(0,
            onEvent));

        OnBoardingViewModel onViewModel = (OnBoardingViewModel) viewModel.getValue();
        binding.setLifecycleOwner(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        // Lets content draw behind the system bars: API 30 and later use the platform call, older
        // versions the compat helper.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        Window window1 = getWindow();
        AbstractVideoBinding videoBinding = binding;
        if (videoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat controller;
        // API 30 and later wrap the window's platform insets controller; older versions build a
        // compat controller from the window and the player view.
        if (sdk >= 30) {
            controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(window1.getInsetsController());
        } else {
            controller = new WindowInsetsControllerCompat(window1, videoBinding.playerView);
        }
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Bars stay hidden; a swipe shows them only for a moment.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // On API 23 and below onPause releases the player, so one is created on every resume; on
        // newer versions this runs only when onStart left no player.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
    }

    public final void initPlayer() {
        // A low-RAM device skips the intro video.
        if (((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice()) {
            ((OnBoardingViewModel) viewModel.getValue()).onCheckFailed();
            return;
        }

        ExoPlayer playerImpl = new ExoPlayer.Builder(this).build();

        AbstractVideoBinding player1 = binding;
        if (player1 != null) {
            player1.playerView.setPlayer(playerImpl);
            OnBoardingViewModel viewModel1 = (OnBoardingViewModel) viewModel.getValue();

            // A language code such as "de"; it is compared with each Language entry's code.
            String code = Locale.getDefault().getLanguage();

            // Pick the video language matching the device, English otherwise.
            Object lang = null;
            // Linear search in entry order, so the first matching entry wins; a code that matches
            // no entry falls back to ENGLISH below.
            Iterator iterator = Language.entries.iterator();
            while (true) {
                Iterator iter0 = iterator;
                if (!iter0.hasNext()) {
                    break;
                }
                Object data = iter0.next();
                Language language = (Language) data;

                if (Intrinsics.areEqual(language.code, code)) {
                    lang = data;
                    break;
                }
            }

            Language language = (Language) lang;
            if (language == null) {
                language = Language.ENGLISH;
            }

            // The media URI is built from the chosen language's suffix.
            playerImpl.setMediaItem(MediaItem.fromUri(
                    "https://onboarding-videos.example/" +
                    "videos/Intro-App-" + language.suffix + "-VideoREF.mov"
                ));

            playerImpl.setPlayWhenReady(true);
            // The listener is added before prepare() so it sees every state change from
            // preparation on; the player is stored only once it is fully set up.
            playerImpl.addListener(playerListener);
            playerImpl.prepare();
            player = playerImpl;
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void releasePlayer() {
        ExoPlayer player0 = player;

        if (player0 != null) {
            // The listener is removed before release so the discarded player sends no more
            // callbacks to it.
            player0.removeListener(playerListener);
            player0.release();
        }
        // Clearing the field lets onResume, which checks for null, build a new player; with no
        // player, this call only clears the field.
        player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On API 24 and above an activity can stay visible while paused in multi-window mode, so
        // only older versions release the player on pause.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT > 23) {
            // On API 24 and above the player exists from onStart to onStop, matching the time the
            // activity is visible.
            initPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer();
        }
    }

}
