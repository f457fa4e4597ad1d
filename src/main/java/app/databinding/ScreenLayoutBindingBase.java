/*
 * Abstract binding base for a home screen layout that holds its inflated views for subclasses and
 * adds title, subtitle, icon and view model fields for their setters. The constructor stores each
 * view once under a neutral name and many of them again under a role name, so both fields point at
 * the same view object. One role field is looked up by id instead of being taken from the
 * arguments. It reserves 14 observed local fields for subclass registrations.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavel.mobileapp.presentation.widgets.CustomCarInformationButtonView;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;
import com.valsavel.mobileapp.presentation.widgets.ScrollableTextView;

import androidx.databinding.ViewDataBinding;
import app.home.HomeViewModel;
import com.valsavel.mobileapp.R;

public abstract class ScreenLayoutBindingBase extends ViewDataBinding  {

    /**
     * The neutral names cover every constructor argument, in argument order.
     */
    public final ConstraintLayout mRootLayout;

    public final AppCompatButton mPrimaryButton;

    public final AppCompatButton mSecondaryButton;

    public final CustomCarInformationButtonView mCarInfoButton;

    public final ConstraintLayout mContentLayout;

    public final ScrollView mScrollView;

    public final ConstraintLayout mFooterLayout;

    public final ConstraintLayout mHeaderLayout;

    public final ConstraintLayout mBodyLayout;

    public final ConstraintLayout mBottomLayout;

    public final CoordinatorLayout mCoordinator;

    public final Group mGroup;

    public final Guideline mGuideline;

    public final CustomHeaderView mHeaderView;

    public final AppCompatImageView mLeftIcon;

    public final AppCompatImageView mRightIcon;

    public final RecyclerView mList;

    public final RecyclerView mSecondList;

    public final SwipeRefreshLayout mRefreshLayout;

    public final AppCompatTextView mLabelOne;

    public final AppCompatTextView mLabelTwo;

    public final ScrollableTextView mTextOne;

    public final ScrollableTextView mTextTwo;

    public final ScrollableTextView mTextThree;

    public final View mDivider;

    // The home screen binding names these views by their role.
    public final AppCompatButton mLeaveButton;
    public final AppCompatButton mReleaseButton;
    public final CustomCarInformationButtonView mCarInformationButton;
    public final ConstraintLayout mInfoContainer;
    public final ScrollView mScrollContent;
    public final ConstraintLayout mFooterContainer;
    public final Group mContentGroup;
    public final AppCompatImageView mTipHide;
    public final AppCompatImageView mLocationStatusIcon;
    public final RecyclerView mRecyclerList;
    public final ScrollableTextView mStatusText;
    public final ScrollableTextView mLocationMessageText;
    public final View mSecondaryText;
    public final ScrollableTextView mFooterText;
    // The home screen reads the bottom sheet under this name.
    public final ConstraintLayout bottomSheet;

    /**
     * Values for the abstract setters below and for the view model; this class only declares them.
     */
    public String mTitle;

    public String mSubtitle;

    public Drawable mIcon;

    public HomeViewModel mUiState;

    public final static int sDefaultIndex = 0;


    public ScreenLayoutBindingBase(View _root
        , ConstraintLayout rootLayout
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , CustomCarInformationButtonView carInfoButton
        , ConstraintLayout contentLayout
        , ScrollView scrollView
        , ConstraintLayout footerLayout
        , ConstraintLayout headerLayout
        , ConstraintLayout bodyLayout
        , ConstraintLayout bottomLayout
        , CoordinatorLayout coordinator
        , Group group
        , Guideline guideline
        , CustomHeaderView headerView
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , RecyclerView list
        , RecyclerView secondList
        , SwipeRefreshLayout refreshLayout
        , AppCompatTextView labelOne
        , AppCompatTextView labelTwo
        , ScrollableTextView textOne
        , ScrollableTextView textTwo
        , ScrollableTextView textThree
        , View view) {
        // No binding component; 14 is the number of observed local fields a subclass can register.
        super(null, _root, 14);
        this.mRootLayout = rootLayout;
        // bottomSheet is the root layout argument itself, so the same view is also reachable as
        // mRootLayout.
        this.bottomSheet = rootLayout;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mCarInfoButton = carInfoButton;
        this.mContentLayout = contentLayout;
        this.mScrollView = scrollView;
        this.mFooterLayout = footerLayout;
        this.mHeaderLayout = headerLayout;
        this.mBodyLayout = bodyLayout;
        this.mBottomLayout = bottomLayout;
        this.mCoordinator = coordinator;
        this.mGroup = group;
        this.mGuideline = guideline;
        this.mHeaderView = headerView;
        this.mLeftIcon = leftIcon;
        this.mRightIcon = rightIcon;
        this.mList = list;
        this.mSecondList = secondList;
        this.mRefreshLayout = refreshLayout;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
        this.mTextThree = textThree;
        this.mDivider = view;
        // Each role name below is the same object as a neutral field assigned above, so a change
        // made through either name shows on one view; for example, mLeaveButton and mPrimaryButton
        // are one button.
        this.mLeaveButton = primaryButton;
        this.mReleaseButton = secondaryButton;
        this.mCarInformationButton = carInfoButton;
        this.mInfoContainer = contentLayout;
        this.mScrollContent = scrollView;
        this.mFooterContainer = footerLayout;
        this.mContentGroup = group;
        this.mTipHide = leftIcon;
        this.mLocationStatusIcon = rightIcon;
        this.mRecyclerList = list;
        // mStatusText and mFooterText take textOne and textThree, and textTwo goes to
        // mSecondaryText below.
        this.mStatusText = textOne;
        // textTwo is the no-students line, shown in place of the list; the location message has its own view in the
        // red footer
        this.mLocationMessageText = (ScrollableTextView) _root.findViewById(R.id.homeLocationMessage);
        // Typed as a plain View, so callers need a cast to use ScrollableTextView methods.
        this.mSecondaryText = textTwo;
        this.mFooterText = textThree;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);
}
