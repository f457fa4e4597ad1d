package settings;

/** Told when the switch of a CustomItemSettingAccountView is tapped. */
public interface AccountListener {
    void onItemSettingsViewClicked();
}
