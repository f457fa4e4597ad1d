/*
 * Abstract holder for a swipeable list row: a swipe layout, a back view, a container, three icons
 * and two lists, plus three Boolean state fields. Several views are published under two names that
 * point at the same object, so code using either name sees one view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final RecyclerView list1;
    public final RecyclerView list2;
    public final SwipeLayout swipeLayout;
    public final View backView;
    // The student row binding names the views by their layout ids.
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView lockIcon;
    public final View viewMain;
    // The row adapter reads the lists under these names.
    public final RecyclerView statusList;
    public final RecyclerView daysList;
    // The adapters read the root view under this name.
    public final View root;
    public Boolean isOpen;
    public Boolean isLocked;
    public Boolean isPinned;

    /**
     * Implemented by the concrete row binding; this class does not store the expanded state it
     * receives.
     */
    public abstract void setExpanded(Boolean isExpanded);

    public SwipeItemBindingBase(View view, ConstraintLayout container, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, RecyclerView list1, RecyclerView list2, SwipeLayout swipeLayout, View backView) {
        super(null, view, 0);
        // root is the whole row view; each alias below gets the same reference as its partner:
        // container and rootLayout, icon1 and lockIcon, list1 and daysList, list2 and statusList,
        // backView and viewMain.
        this.root = view;
        this.container = container;
        this.rootLayout = container;
        this.icon1 = icon1;
        this.lockIcon = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.list1 = list1;
        this.daysList = list1;
        this.list2 = list2;
        this.statusList = list2;
        this.swipeLayout = swipeLayout;
        this.backView = backView;
        this.viewMain = backView;
    }
}
