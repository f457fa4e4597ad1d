package app.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The login container's pages in order. The fragments are built once by the activity and kept, so
 * the activity can hand arguments to a page before showing it.
 */
public final class ViewPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
