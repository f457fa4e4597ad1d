/*
 * Decides whether the device can play audio, and wraps registration for audio device change
 * callbacks. hasAudioOutput treats every non-watch device, and any device below SDK 20, as able to
 * play. Only on a watch does it scan the supplied device array for an external or wired output
 * type. registerDeviceCallback just forwards to AudioManager.
 */
package app.playback;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import util.BuildInfo;

public abstract class AudioDeviceUtil {


    public static boolean hasAudioOutput(Context context, AudioDeviceInfo[] devices) {
        // The condition reads "below SDK 20, or not a watch"; either case returns true without
        // looking at devices, so an empty array still yields true on a phone.
        if(!(BuildInfo.sdkInt >= 20) || !context.getPackageManager()
                .hasSystemFeature("android.hardware.type.watch")){
            return true;
        }

        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || device.getType() == AudioDeviceInfo.TYPE_LINE_ANALOG
                    || device.getType() == AudioDeviceInfo.TYPE_LINE_DIGITAL
                    || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                    || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true;
            }

            // Newer output types are checked only at the SDK level where their constants exist;
            // e.g. on a watch at SDK 30, a device reporting TYPE_BLE_HEADSET fails the 31 check
            // and is not counted.
            if (BuildInfo.sdkInt >= 26
                    && device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
            if (BuildInfo.sdkInt >= 28
                    && device.getType() == AudioDeviceInfo.TYPE_HEARING_AID) {
                return true;
            }
            if (BuildInfo.sdkInt >= 31
                    && (device.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET
                    || device.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER)) {
                return true;
            }
            if (BuildInfo.sdkInt >= 33
                    && device.getType() == AudioDeviceInfo.TYPE_BLE_BROADCAST) {
                return true;
            }
        }
        // Reached only on a watch at SDK 20 or above when no device matched, including when the
        // array is empty.
        return false;
    }


    /**
     * Callbacks are delivered through the given handler.
     */
    public static void registerDeviceCallback(
        AudioManager audioManager, AudioDeviceCallback callback, Handler handler) {
        audioManager.registerAudioDeviceCallback(callback, handler);
    }
}
