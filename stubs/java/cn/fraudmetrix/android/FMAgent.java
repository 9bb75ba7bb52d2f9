package cn.fraudmetrix.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the fraud-check SDK (a service, not rebuilt): the device's "black box" is a hash
 * of what identifies the device and this install.
 */
public class FMAgent {

    static boolean started;

    public static void a(Context context, boolean sandbox) {
        started = true;
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        long installTime = 0;
        try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String source = androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + installTime;
        try {
            StringBuilder box = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8))) {
                box.append(String.format("%02x", b));
            }
            return box.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
