package metadata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from its manifest.
 */
public final class MetaDataReader {

    /**
     * The application's meta-data, or an empty bundle when it has none.
     */
    public static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : Bundle.EMPTY;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    /**
     * The value for the key as a string, or null when it is absent.
     */
    public static String read(Context context, String key) {
        Object value = metaData(context).get(key);
        return value != null ? value.toString() : null;
    }
}
