// Stand-in for appcompat's CascadingMenuPopup hover runnable (anonymous): performs the hovered item on the next menu.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class HoverRunnable implements Runnable {
    public final Object owner;
    public final NestedMenuInfo nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(Object owner, NestedMenuInfo nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
