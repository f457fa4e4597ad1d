// Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState (not public): a panel's feature id and menu.
package app.binding.callback;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public int featureId;
    public MenuBuilder menu;
}
