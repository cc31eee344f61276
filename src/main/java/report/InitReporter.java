/*
 * Turns privacy and init results into one info log line each under the tag Yodo1MasReport; nothing
 * is stored or sent.
 */
package report;

import android.util.Log;

/**
 * Writes the SDK's privacy and init reports to the Android log.
 */
public final class InitReporter {
    private static final String TAG = "Yodo1MasReport";

    /**
     * The privacy values are strings printed as given, so a null prints as "null".
     */
    public static void reportPrivacy(boolean privacyDialog, String gdprConsent, String coppaRestricted, String doNotSell) {
        Log.i(TAG, "privacy: dialog " + privacyDialog + ", gdpr consent " + gdprConsent
                + ", coppa restricted " + coppaRestricted + ", do not sell " + doNotSell);
    }

    public static void reportInit(boolean success, int status, String message, long seconds) {
        Log.i(TAG, "init: success " + success + ", status " + status + ", message " + message
                + ", took " + seconds + " s");
    }
}
