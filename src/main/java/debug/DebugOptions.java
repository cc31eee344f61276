package debug;

import android.content.Context;

import metadata.MetaDataReader;

/**
 * Debug settings from the application's meta-data, each with its default when absent.
 */
public final class DebugOptions {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return MetaDataReader.metaData(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return MetaDataReader.metaData(context).getString(key, defaultValue);
    }
}
