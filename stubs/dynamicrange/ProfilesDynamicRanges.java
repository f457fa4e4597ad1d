// Stand-in for CameraX's DynamicRangeProfilesCompat API 33 impl (camera-camera2 is not served): the platform profiles.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfilesDynamicRanges {
    public final DynamicRangeProfiles profiles;

    public ProfilesDynamicRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
