/*
 * Abstract holder for the tab bar, root layout and pager of the tabbed screen, filled once by the
 * subclass constructor from the mapped views; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBinding extends ViewDataBinding {

    public MainTabsBinding(View view, TabLayout tabLayout,
            ConstraintLayout rootLayout, ViewPager2 viewPager) {
        super(null, view, 0);
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
    public final TabLayout tabLayout;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;
}
