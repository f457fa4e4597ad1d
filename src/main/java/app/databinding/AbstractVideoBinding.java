/*
 * Gives typed access to the media3 PlayerView of a video layout. No variables are bound, which is
 * why there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class AbstractVideoBinding extends ViewDataBinding {
    public final PlayerView playerView;

    public AbstractVideoBinding(View view, PlayerView playerView) {
        super(null, view, 0);
        this.playerView = playerView;
    }
}
