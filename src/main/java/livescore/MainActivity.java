/*
 * On create it adds the live score fragment, then gives the ad manager the privacy settings and
 * starts the SDK through its age check, logging whether start succeeded.
 */
package livescore;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cricketscore.livecricket.livescoreforcricketall.R;

import api.MasSdk;
import config.PrivacyConfig;
import error.MasError;
import mas.sdk.Yodo1MasManager;

/**
 * The app's start: shows the live score screen and starts the ad SDK behind its age check.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // savedInstanceState is null only on a fresh start; after a recreate the fragment manager
        // restores the fragment itself, so adding it again would stack a second card.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("key", "live");
            LiveScoreFragment fragment = new LiveScoreFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }

        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        // The privacy settings are set before the start call, with the age dialog enabled and the
        // GDPR and CCPA texts taken from string resources.
        manager.setConsentProvider(new PrivacyConfig(true, getString(R.string.gdpr_text), getString(R.string.ccpa_text)));
        manager.startWithAgeCheck(this, getString(R.string.mas_app_key), new MasSdk.InitListener() {
            @Override
            public void onInitSuccessful() {
                Log.i("MainActivity", "ad SDK ready");
            }

            @Override
            public void onInitFailed(MasError error) {
                Log.w("MainActivity", "ad SDK init failed: " + error.code + " " + error.message);
            }
        });
    }
}
