package event;

import api.MasSdk;
import error.MasError;

/**
 * An ad event: its code (-1 error, 1001 opened, 1002 closed, 2001 rewarded), ad type and error.
 */
public class AdEvent {
    private final int code;
    private final MasSdk.AdType type;
    private final MasError error;

    public AdEvent(int code, MasSdk.AdType type, MasError error) {
        this.code = code;
        this.type = type;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public MasSdk.AdType getType() {
        return type;
    }

    public MasError getError() {
        return error;
    }
}
