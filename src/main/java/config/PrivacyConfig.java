package config;

/**
 * The host app's privacy settings: whether the SDK asks the player's age, and the GDPR and CCPA
 * texts that the age dialog shows.
 */
public class PrivacyConfig {
    private final boolean privacyDialogEnabled;
    private final String gdprTcString;
    private final String ccpaString;

    public PrivacyConfig(boolean privacyDialogEnabled, String gdprTcString, String ccpaString) {
        this.privacyDialogEnabled = privacyDialogEnabled;
        this.gdprTcString = gdprTcString;
        this.ccpaString = ccpaString;
    }

    public boolean isPrivacyDialogEnabled() {
        return privacyDialogEnabled;
    }

    public String getGdprTcString() {
        return gdprTcString;
    }

    public String getCcpaString() {
        return ccpaString;
    }
}
