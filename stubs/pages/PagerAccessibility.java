// Stand-in for viewpager2's private PageAwareAccessibilityProvider: its pager.
package pages;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibility {
    public ViewPager2 pager;
}
