package com.garroria.utils.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system page where fingerprints (or, failing that, the screen lock) are set up.
 */
public class FingerprintUtil {

    public static void openFingerPrintSettingPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
    }
}
