package com.valsavel.mobileapp.presentation.screens.onboarding;

import app.coroutines.CallbackLambda;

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

import app.viewmodel.ViewModelCreator;

import app.base.BaseActivity;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the intro video in the device language. Above API 23 the player lives from onStart to
 * onStop; on API 23 and lower it lives from onResume to onPause.
 */
public final class OnBoardingActivity extends BaseActivity {
    public AbstractVideoBinding binding;
    public ExoPlayer player;
    public final Lazy viewModel;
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

        ((OnBoardingViewModel) viewModel.getValue()).events.observe(this, new CallbackObserver(0,
            new CallbackLambda(6, this)));

        OnBoardingViewModel onViewModel = (OnBoardingViewModel) viewModel.getValue();
        binding.setLifecycleOwner(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        // Content is drawn behind the system bars, which are then hidden and can be revealed by a
        // swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        AbstractVideoBinding videoBinding = binding;
        if (videoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, videoBinding.playerView);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // On API 23 and lower onResume always builds the player. Above that onStart builds it, and
        // onResume only covers the case where no player exists.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
    }

    public final void initPlayer() {
        // A low-RAM device skips the intro video.
        if (((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice()) {
            ((OnBoardingViewModel) viewModel.getValue()).onCheckFailed();
        }

        ExoPlayer playerImpl = new ExoPlayer.Builder(this).build();

        AbstractVideoBinding player1 = binding;
        if (player1 != null) {
            player1.playerView.setPlayer(playerImpl);

            String code = Locale.getDefault().getLanguage();

            // Pick the video language matching the device, English otherwise.
            Object lang = null;
            for (Language language : Language.values()) {
                // Matching compares the bare language code from the default Locale, so regions are
                // ignored. The first matching entry wins.
                if (Intrinsics.areEqual(language.code, code)) {
                    lang = language;
                    break;
                }
            }

            Language language = (Language) lang;
            if (language == null) {
                language = Language.ENGLISH;
            }

            // The video address differs only by the language suffix.
            playerImpl.setMediaItem(MediaItem.fromUri(
                    "https://onboarding-videos.example/" +
                    "videos/Intro-App-" + language.suffix + "-VideoREF.mov"
                ));

            // Playback starts as soon as the player is ready. The listener is added before
            // prepare() so it sees the resulting state changes.
            playerImpl.setPlayWhenReady(true);
            playerImpl.addListener(playerListener);
            playerImpl.prepare();
            // The field is assigned last, so if any step above throws, no half-built player is
            // stored.
            player = playerImpl;
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Releases the current player if there is one and always clears the field.
     */
    public final void releasePlayer() {
        ExoPlayer player0 = player;

        if (player0 != null) {
            // The listener is removed first, so events raised during release do not reach this
            // activity.
            player0.removeListener(playerListener);
            player0.release();
        }
        // Cleared in every case, so the next initPlayer builds a fresh player.
        player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On API 23 and lower the player ends in onPause. Above that, onStop ends it.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above API 23 the player is built in onStart, so it stays alive while the activity is
        // visible but paused.
        if (Build.VERSION.SDK_INT > 23) {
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
