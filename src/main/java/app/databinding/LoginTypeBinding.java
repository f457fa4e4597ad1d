/*
 * Binds a login choice layout with two tappable options and a title. The constructor hands the
 * tagged views to the base, builds two click callbacks carrying action ids 1 and 2 with this
 * binding as their handler, and marks bit 2. executeBindings attaches those callbacks when bit 2
 * is set and copies the view model's token into the title when bit 1 or bit 2 is set. onClick
 * routes an action id to onOptionClick, which posts TRUE for id 1 or FALSE for id 2 to the view
 * model's events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.login2.LoginViewModel;

import com.valsavel.mobileapp.R;
import androidx.databinding.ViewDataBinding;

public final class LoginTypeBinding extends CardBinding implements ClickHandler {

    /**
     * Lists the twelve views found by id rather than by binding tag, at slots 4 to 15. Slots 0 to
     * 3 hold the root and the three bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static final int unusedFlag = 0;

    /**
     * Starts with every bit set, and the constructor replaces it with 2. In this class it is read
     * and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public final DateNavigationClickListener mCallback6;
    public final DateNavigationClickListener mCallback7;

    static {
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.containerGuardianDriver, 6);
        sViewsWithIds.put(R.id.tvGuardian, 7);
        sViewsWithIds.put(R.id.tvGuardianDescription, 8);
        sViewsWithIds.put(R.id.ivLoginLikeToGuardian, 9);
        sViewsWithIds.put(R.id.tvLoginLikeToGuardian, 10);
        sViewsWithIds.put(R.id.containerCarpoolDriver, 11);
        sViewsWithIds.put(R.id.tvDriver, 12);
        sViewsWithIds.put(R.id.tvDriverDescription, 13);
        sViewsWithIds.put(R.id.ivLoginLikeToDriver, 14);
        sViewsWithIds.put(R.id.tvLoginLikeToDriver, 15);
    }

    public LoginTypeBinding(View view) {
        // 16 slots: the root, three bound views and twelve id-only views.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout so they can be passed on to the base binding.
    private LoginTypeBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[6];
        AppCompatImageView imageView = (AppCompatImageView) bindings[14];
        AppCompatImageView imageView2 = (AppCompatImageView) bindings[9];
        AppCompatImageView imageView3 = (AppCompatImageView) bindings[4];
        AppCompatTextView textView = (AppCompatTextView) bindings[12];
        AppCompatTextView textView2 = (AppCompatTextView) bindings[13];
        AppCompatTextView textView3 = (AppCompatTextView) bindings[7];
        AppCompatTextView textView4 = (AppCompatTextView) bindings[8];
        AppCompatTextView textView5 = (AppCompatTextView) bindings[15];
        AppCompatTextView textView6 = (AppCompatTextView) bindings[10];
        AppCompatTextView textView7 = (AppCompatTextView) bindings[5];
        // Clears the binding tags on the three bound views and the root once they are held.
        this.secondOptionLayout.setTag(null);
        this.firstOptionLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);

        // Stores the binding on the root under R.id.dataBinding, where the data binding library
        // looks it up for an existing view.
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the only actions onOptionClick acts on. The callbacks are final and
        // assigned here, so they exist before any executeBindings call attaches them.
        mCallback6 = new DateNavigationClickListener(1, 0, this);
        mCallback7 = new DateNavigationClickListener(2, 0, this);
        synchronized (this) {
            // Bit 2 is the first-pass bit: it gates attaching the click listeners, and mask 3 also
            // includes it, so the first pass sets the title too.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int fieldIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String token = null;

        // Example: on the first pass the flags are 2, so 2 & 3 = 2 and 2 & 2 = 2, and both the
        // listeners and the title are bound. A later pass with flags of 1 gives 1 & 2 = 0, so the
        // listeners are left as they are and only the title is refreshed.
        long dirty_flag1_viewModel = (dirtyFlags & 3L);
        long dirty_flag2_viewModel = (dirtyFlags & 2L);

        LoginViewModel viewModel = this.viewModel;

        if (dirty_flag1_viewModel != 0) {
            // With no view model, token stays null and the title is set to null text.
            if (viewModel != null) {
                token = viewModel.token;
            }
        }

        if (dirty_flag2_viewModel != 0) {
            this.secondOptionLayout.setOnClickListener(mCallback7);
            this.firstOptionLayout.setOnClickListener(mCallback6);
        }

        if (dirty_flag1_viewModel != 0) {

            TextViewBindingAdapter.setText(this.titleText, token);
        }
    }

    @Override
    public final void onClick(int actionId) {
        onOptionClick(actionId);
    }

    /**
     * Ids other than 1 and 2, or a null view model, do nothing. The view model is read from the
     * field at tap time, so whichever model is set when the user taps receives the event.
     */
    public final void onOptionClick(int actionId) {

        if (actionId == 1) {
            if (viewModel != null) {

                viewModel.events.postEvent(Boolean.TRUE);
            }
        } else if (actionId == 2) {
            if (viewModel != null) {

                viewModel.events.postEvent(Boolean.FALSE);
            }
        }
    }
}
