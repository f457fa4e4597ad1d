// Stand-in for emoji2's background font loader task (its FontRequest provider is not on the device): reports the failed load.
package camera;

import androidx.emoji2.text.EmojiCompat;

public final class LoaderTask implements Runnable {
    public final int kind;
    public final Object loader;
    public final Object callback;
    public final Object executor;

    public LoaderTask(int kind, Object loader, Object callback, Object executor) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        ((EmojiCompat.MetadataRepoLoaderCallback) callback).onFailed(new IllegalStateException("EmojiCompat font provider not available"));
    }
}
