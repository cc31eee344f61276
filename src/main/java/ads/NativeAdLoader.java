package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.yodo1.mas.banner.Yodo1MasBannerAdView;

/**
 * Puts the native ad view for the ad id into its container.
 */
public class NativeAdLoader {

    public NativeAdLoader(Activity activity, ViewGroup container, String adId) {
        container.addView(new Yodo1MasBannerAdView(activity, adId));
    }
}
