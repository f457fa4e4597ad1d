/*
 * Abstract binding that holds one ViewPager2; it reserves no observable slots and passes no
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;

    public ViewPagerBinding(View view, ViewPager2 viewPager) {
        super(null, view, 0);
        this.viewPager = viewPager;
    }
}
