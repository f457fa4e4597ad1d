/*
 * Binds a web view screen whose only bound value is the toolbar listener, which is passed to the
 * toolbar view when it changes or on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import listener.ToolbarListener;

public final class WebViewBinding2 extends WebViewBinding {

    // View id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.webView, 2);
    }

    public long mDirtyFlags = -1;

    public WebViewBinding2(View view) {
        // Three slots: the tagged root at 0, the tagged toolbar at 1 and the web view at 2 from
        // the id map.
        this(view, mapBindings(null, view, 3, null, VIEW_ID_MAP));
    }

    private WebViewBinding2(View view, Object[] bindings) {
        super(view, (CustomToolbarBlueView) bindings[1], (WebView) bindings[2] );

        ((ConstraintLayout) bindings[0]).setTag( null);
        this.toolbarView.setTag( null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 forces the first pass; 0x1 is the listener bit that the 0x3 mask also
            // checks.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized( this){
            if( (this.mDirtyFlags) != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        ToolbarListener eventListener;

        synchronized( this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        eventListener = this.listener;

        if ( (j & 0x3) != 0) {
            // The listener is read from the inherited field after the lock is released and is
            // passed on even when null.
            this.toolbarView.setCustomToolbarBlueViewListener( eventListener);
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int value) {
        // Returns false because no observables are registered.
        return false;
    }
}
