// Stand-in for appcompat's package-private CascadingMenuPopup.CascadingMenuInfo: the menu it shows.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class NestedMenuInfo {
    public MenuBuilder menu;
}
