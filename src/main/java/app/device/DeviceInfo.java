/*
 * Collects the device's Android ID and a formatted version label when it is built from a Context.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import com.valsavel.mobileapp.R;

import java.util.Locale;

public final class DeviceInfo {
   public String androidId = "";
   public String versionLabel = "";
   public String label = "";

   public DeviceInfo(Context context) {
      String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
      this.androidId = id;
      // Fills the version_format string resource with fixed arguments; versionLabel and label end
      // up holding the same text.
      String label = context.getString(R.string.version_format, "3.3.3", "64", "p".toUpperCase(Locale.getDefault()));
      this.versionLabel = label;
      this.label = label;
   }

   // The names the sign-up and logout requests read the device id under
   public String getClientId() {
      return androidId;
   }

   /**
    * Returns the same Android ID as getClientId.
    */
   public String getDeviceToken() {
      return androidId;
   }
}
