package com.valsavel.mobileapp.presentation.screens.onboarding;

import app.coroutines.CallbackLambda;

import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.Window;

import app.databinding.AbstractVideoBinding;

import onboarding.OnBoardingViewModel;
import onboarding.PlayerListener;

import collect.Descriptor;
import collect.RawDescriptor;

import com.valsavel.mobileapp.R;

import app.binding.callback.Dispatcher;

import bandwidth.ClockImpl;
import bandwidth.Clock;
import source.PlaybackSource;
import source.ShuffleOrderImpl;
import mediaitem.IllegalSeekPositionException;
import mediaitem.MediaItem;
import mediaitem.SessionRegistry;
import playback.MediaItemHolder;
import playback.MediaItemData;
import playback.PlaybackState;
import playback.PlaylistTimeline;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import playback.PrepareMessage;
import playback.AudioFocusManager;
import viewcompat.ValueIterator;
import analytics.AnalyticsListener;
import analytics.AnalyticsCollector;
import events.ReleaseEvent;
import video.VideoSize;
import handlers.EventConsumer;

import common.Language;
import common.LanguageRegistry;

import checks.Assertions;
import media.BuildInfo;
import device.DeviceChecks;
import media.EventRegistry;
import media.PlaybackLog;

import viewcompat.LegacyWindowHelper;
import viewcompat.ModernWindowHelper;
import viewcompat.LegacyInsetsController;
import viewcompat.InsetsController26;
import viewcompat.InsetsController30;
import insets.InsetsControllerImpl;

import app.events.CallbackObserver;
import runtime.Intrinsics;

import app.analytics.EventLogger;
import app.analytics.LazyFactory;

import app.viewmodel.ViewModelCreator;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Plays the intro video in the device language. Above API 23 the player lives from onStart to
 * onStop; on API 23 and lower it lives from onResume to onPause.
 */
public final class OnBoardingActivity extends BaseActivity {
    public AbstractVideoBinding binding;
    public PlayerImpl player;
    public final Lazy viewModel;
    public final PlayerListener playerListener;

    public OnBoardingActivity() {
        super();
        this.viewModel = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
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
        if (Build.VERSION.SDK_INT >= 30) {
            ModernWindowHelper.setDecorFitsSystemWindows(window, false);
        } else {
            LegacyWindowHelper.setDecorFitsSystemWindows(window, false);
        }
        Window window1 = getWindow();
        AbstractVideoBinding videoBinding = binding;
        if (videoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Dispatcher keyboardController = new Dispatcher(videoBinding.playerView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsControllerImpl controller;
        if (sdk >= 30) {
            InsetsController30 controller30 = new InsetsController30(window1.getInsetsController(), keyboardController);
            controller = controller30;
            controller30.window = window1;
        } else if (sdk >= 26) {
            controller = new InsetsController26(window1, keyboardController);
        } else {
            controller = new LegacyInsetsController(window1, keyboardController);
        }
        controller.hideSystemBars();
        controller.showBarsBySwipe();
        // On API 23 and lower onResume always builds the player. Above that onStart builds it, and
        // onResume only covers the case where no player exists.
        if (BuildInfo.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
    }

    public final void initPlayer() {
        if (!DeviceChecks.isLowRamDevice(this)) {
            ((OnBoardingViewModel) viewModel.getValue()).onCheckFailed();
        }

        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // A builder may build only once, so the flag is checked and set before the player is
        // constructed.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerImpl playerImpl = new PlayerImpl(playerBuilder);

        AbstractVideoBinding player1 = binding;
        if (player1 != null) {
            player1.playerView.setPlayer(playerImpl);
            OnBoardingViewModel viewModel1 = (OnBoardingViewModel) viewModel.getValue();

            LanguageRegistry.INSTANCE.getClass();
            String code = Locale.getDefault().getLanguage();

            // Pick the video language matching the device, English otherwise.
            Object lang = null;
            Iterator iterator = Language.entries.iterator();
            while (true) {
                ValueIterator iter0 = (ValueIterator) iterator;
                if (!iter0.hasNext()) {
                    break;
                }
                Object data = iter0.next();
                Language language = (Language) data;

                // Matching compares the bare language code from the default Locale, so regions are
                // ignored. The first matching entry wins.
                if (Intrinsics.areEqual(language.code, code)) {
                    lang = data;
                    break;
                }
            }

            Language language = (Language) lang;
            if (language == null) {
                language = Language.ENGLISH;
            }

            // The video address differs only by the language suffix.
            Descriptor descriptor = RawDescriptor.of(MediaItem.fromUri(
                    "https://onboarding-videos.example/" +
                    "videos/Intro-App-" + language.suffix + "-VideoREF.mov"
                )
            );

            // Player methods must be called on the application thread.
            playerImpl.verifyApplicationThread();
            ArrayList items = new ArrayList();
            for (int index = 0; index < descriptor.count; ++index) {
                items.add(playerImpl.mediaSourceFactory.createMediaSource((MediaItem) descriptor.get(index)));
            }

            playerImpl.verifyApplicationThread();
            playerImpl.getCurrentWindowIndex(playerImpl.playbackInfo);
            playerImpl.getCurrentPosition();
            // Counts one pending operation, which the player later acknowledges.
            ++playerImpl.pendingOperationAcks;

            ArrayList holder = playerImpl.mediaSourceHolders;
            boolean flag = holder.isEmpty();

            // Drop the previous playlist and take its entries out of the shuffle order.
            if (!flag) {
                // The old playlist size is captured before removal because the shuffle rebuild
                // below needs it.
                int size = holder.size();

                // Removing from the end avoids shifting the remaining elements on each removal.
                for (int index = size - 1;
                     index >= 0; index--
                ) {
                    holder.remove(index);
                }
                ShuffleOrderImpl shuffleOrder = playerImpl.shuffleOrder;
                int[] indices = shuffleOrder.indices;
                int[] shuffled = new int[indices.length - size];

                int offset = 0;
                // Entries in [0, size) are dropped, and higher ones move down by size. For
                // example, size 2 and indices [3,0,2,1] give [1,0]. The new Random is seeded from
                // the old one.
                for (int index = 0; index < indices.length; ++index) {
                    int value = indices[index];

                    if (value >= 0 && value < size) {
                        ++offset;
                    } else {
                        shuffled[index - offset] = (value >= 0) ? value - size : value;
                    }
                }
                playerImpl.shuffleOrder = new ShuffleOrderImpl(shuffled, new Random(shuffleOrder.random.nextLong()));
            }

            ArrayList holder1 = new ArrayList();

            for (int index = 0; index < items.size(); ++index) {
                MediaItemHolder item = new MediaItemHolder(
                    (PlaybackSource) items.get(index), playerImpl.useLazyPreparation
                );

                holder1.add(item);
                holder.add(index, new MediaItemData(item.uid, item.mediaSource));
            }

            // New entries join the shuffle order only after the holder list already contains them.
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(holder1.size());

            PlaylistTimeline timeline = new PlaylistTimeline(holder, playerImpl.shuffleOrder);
            if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                throw new IllegalSeekPositionException();
            }

            int index = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
            PlaybackState playbackState = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo,
                timeline, playerImpl.getPeriodPositionOrNull(timeline, index, -9223372036854775807L)
            );

            int i;
            if (index != -1 && playbackState.state != 1) {
                if (!timeline.isEmpty() && index < timeline.windowCount) {
                    i = 2;
                } else {
                    i = 4;
                }
            } else {
                i = playbackState.state;
            }

            PlaybackState playbackState1 = playbackState.copyWithState(i);
            // The new holders, shuffle order and start index go to the internal player. The state
            // applied just below is computed here, so listeners see the new timeline before
            // playback catches up.
            playerImpl.internalPlayer.handler.obtainMessage(17, new PrepareMessage(holder1, playerImpl.shuffleOrder,
                index, BuildInfo.msToUs(-9223372036854775807L)
            )).sendToTarget();

            playerImpl.updatePlaybackInfo(playbackState1, 0, 1,
                !playerImpl.playbackInfo.periodId.periodUid.equals(playbackState1.periodId.periodUid)
                        && !playerImpl.playbackInfo.timeline.isEmpty(),
                    4, playerImpl.getCurrentPositionUs(playbackState1), -1, false
            );

            // Playback starts as soon as the player is ready. The listener is added before
            // prepare() so it sees the resulting state changes.
            playerImpl.setPlayWhenReady(true);
            playerImpl.listeners.add(playerListener);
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
        PlayerImpl player0 = player;

        if (player0 != null) {
            // The listener is removed first, so events raised during release do not reach this
            // activity.
            player0.removeListener(playerListener);
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player0))).append(" [AndroidXMedia3/1.3.0] [")
                    .append(BuildInfo.deviceInfo).append("] [");
            HashSet category = SessionRegistry.registeredModules;
            String modules;

            synchronized (SessionRegistry.class) {
                modules = SessionRegistry.registeredModulesString;
            }
            PlaybackLog.info("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player0.verifyApplicationThread();
            // Below API 21 the player's own AudioTrack is released here.
            if (BuildInfo.SDK_INT < 21) {
                AudioTrack audioTrack0 = player0.audioTrack;

                if (audioTrack0 != null) {
                    audioTrack0.release();
                    player0.audioTrack = null;
                }
            }

            // Dropping the wake and wifi locks lets the device sleep again.
            player0.noisyManager.setEnabled(false);
            player0.wakeLock.setStayAwake(false);
            player0.wifiLock.setStayAwake(false);

            AudioFocusManager audioFocusManager = player0.audioFocusManager;
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonFocus();

            // When internal release returns false, event 10 is sent while the listener set still
            // exists.
            if (!player0.internalPlayer.release()) {
                player0.listeners.sendEvent(10, new ReleaseEvent(12));
            }

            player0.listeners.release();
            // Removing pending update callbacks means none run after release.
            player0.updateHandler.handler.removeCallbacksAndMessages(null);

            Clock meter = player0.bandwidthMeter;
            AnalyticsListener analyticsListener
                = player0.analyticsCollector;
            ((ClockImpl) meter).eventDispatcher.removeListener(analyticsListener);

            PlaybackState current = player0.playbackInfo;

            if (current.sleeping) {
                player0.playbackInfo = current.copyWithEstimatedPosition();
            }

            // Leave the playback state idle with no buffered media.
            PlaybackState stopped = player0.playbackInfo.copyWithState(1);
            player0.playbackInfo = stopped;
            PlaybackState cleared = stopped.copyWithLoadingPeriodId(stopped.periodId);
            player0.playbackInfo = cleared;
            // Buffered position equals the current position, and nothing counts as buffered.
            cleared.bufferedPositionUs = cleared.positionUs;
            player0.playbackInfo.totalBufferedDurationUs = 0L;

            AnalyticsCollector collector = (AnalyticsCollector) player0.analyticsCollector;
            EventRegistry eventRegistry = collector.handler;
            Assertions.checkStateNotNull(eventRegistry);
            eventRegistry.post(new EventConsumer(24, collector));

            player0.trackSelector.release();

            // Only a surface the player owns is released here; any other surface is left alone.
            player0.removeSurfaceCallbacks();
            Surface surface = player0.ownedSurface;
            if (surface != null) {
                surface.release();
                player0.ownedSurface = null;
            }

            player0.videoSize = VideoSize.EMPTY;
        }
        // Cleared in every case, so the next initPlayer builds a fresh player.
        player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On API 23 and lower the player ends in onPause. Above that, onStop ends it.
        if (BuildInfo.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above API 23 the player is built in onStart, so it stays alive while the activity is
        // visible but paused.
        if (BuildInfo.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (BuildInfo.SDK_INT > 23) {
            releasePlayer();
        }
    }

    public static final EventLogger COMPANION = new EventLogger(25, 0);
}
