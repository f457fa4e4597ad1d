/*
 * Binds a new-version prompt, made of two buttons and an image, to a NewVersionViewModel. The
 * constructor maps the layout into seven slots, builds three click listeners with source ids 1–3,
 * and marks bit 0x2 so that the first executeBindings attaches them. No observable is registered,
 * so onFieldChange never adds dirty bits. Clicks reach onClickCallback, which logs an analytics
 * event and triggers either the view model's resultState (ids 1 and 3) or its progressState (id
 * 2).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.valsavel.mobileapp.R;

import app.analytics.AnalyticsLogger;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.version.NewVersionViewModel;
import androidx.databinding.ViewDataBinding;

public final class UpdateVersionBindingImpl extends ButtonsImageBinding implements ClickHandler {

    /**
     * Layout views without binding expressions go to slots 4–6 of the mapBindings array. Slot 0 is
     * the root layout, and slots 1–3 hold the two buttons and the image.
     */
    public static final SparseIntArray sViewIdsToIndex;

    static {
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.imageVersion, 4);
        sViewIdsToIndex.put(R.id.tvTitle, 5);
        sViewIdsToIndex.put(R.id.tvDescription, 6);
    }

    /**
     * The -1 start value is overwritten with 0x2 in the constructor, and 0x2 is the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;
    public final DateNavigationClickListener openListenerRef;
    public final DateNavigationClickListener updateClickListener;
    public final DateNavigationClickListener cancelClickListener;

    public UpdateVersionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIdsToIndex));
    }

    private UpdateVersionBindingImpl(View root, Object[] objects) {
        super(root, ((androidx.appcompat.widget.AppCompatButton) objects[1])
                , ((androidx.appcompat.widget.AppCompatButton) objects[2])
                , ((androidx.appcompat.widget.AppCompatImageView) objects[3])
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1, 2 and 3 match the cases in onClickCallback: primaryButton gets id 1,
        // secondaryButton id 2 and imageView id 3.
        this.openListenerRef = new DateNavigationClickListener(1, 0, this);
        this.updateClickListener = new DateNavigationClickListener(2, 0, this);
        this.cancelClickListener = new DateNavigationClickListener(3, 0, this);
        // bit 0x2 requests the one-time listener setup on the first pass
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules the first pass, which is the one that attaches the listeners.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a rebind requested during the pass is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // onFieldChange never adds bits, so the listeners are attached on the first pass only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.openListenerRef);
            this.secondaryButton.setOnClickListener(this.updateClickListener);
            this.imageView.setOnClickListener(this.cancelClickListener);
        }
    }

    /**
     * No observable is registered, so there is no change to map to a dirty bit, and this never
     * requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // onClick only forwards the source id to onClickCallback, which does the work.
        onClickCallback(sourceId);
    }

    /**
     * Ids 1 (primaryButton) and 3 (imageView) take the same path: log update_new_version_canceled,
     * then trigger resultState. Id 2 (secondaryButton) triggers progressState first and logs
     * update_new_version afterwards. Other ids and a null view model do nothing.
     */
    public final void onClickCallback(int sourceId) {
        switch(sourceId) {
            case 1:
                {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    NewVersionViewModel viewModel = this.viewModel;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        AnalyticsLogger.logEvent("update_new_version_canceled");
                        viewModel.resultState.trigger();
                    }
                    break;
                }
            case 2:
                {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    NewVersionViewModel viewModel = this.viewModel;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // Here the state is triggered before the event is logged, the reverse of the
                    // order in the other two cases.
                    if (viewModelJavaLangObjectNull) {
                        viewModel.progressState.trigger();
                        AnalyticsLogger.logEvent("update_new_version");
                    }
                    break;
                }
            case 3:
                {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    NewVersionViewModel viewModel = this.viewModel;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        AnalyticsLogger.logEvent("update_new_version_canceled");
                        viewModel.resultState.trigger();
                    }
                    break;
                }
        }
    }
}
