/*
 * init loads the id from the app's private preferences and makes and saves a random UUID only when
 * none is stored; apply writes it in the background.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps one anonymous user id per install, made on the first init.
 */
public final class SensorsTracker {

    private static String userId;

    public static void init(Activity activity, String appKey) {
        SharedPreferences preferences = activity.getSharedPreferences("SensorsTracker", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).apply();
        }
    }

    /**
     * Returns null until init has run in this process, since the id is held only in the static
     * field.
     */
    public static String getUserId() {
        return userId;
    }
}
