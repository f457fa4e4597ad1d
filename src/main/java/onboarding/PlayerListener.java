package onboarding;

import androidx.media3.common.Player;

import com.valsavel.mobileapp.presentation.screens.onboarding.OnBoardingActivity;

/** Moves the intro on when its video has played to the end. */
public final class PlayerListener implements Player.Listener {
    public final OnBoardingActivity activity;

    public PlayerListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            ((OnBoardingViewModel) activity.viewModel.getValue()).onVideoEnded();
        }
    }
}
