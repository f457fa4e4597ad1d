package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Base that only holds the ViewPager2 a subclass passes in, set once.
 */
public abstract class ViewPagerBinding extends y1.p_2 {

    public final ViewPager2 viewPager;

    public ViewPagerBinding(View view, ViewPager2 viewPager) {
        super(0, view, null);
        this.viewPager = viewPager;
    }
}
