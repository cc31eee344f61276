package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.yodo1.mas.banner.Yodo1MasBannerAdView;

import mas.sdk.Yodo1MasManager;

/**
 * Puts the banner for the ad id into its container and hands it to the ad SDK, so that
 * Yodo1MasManager.disposeBanner destroys the banner that shows.
 */
public class BannerAdLoader {

    public BannerAdLoader(Activity activity, ViewGroup container, String adId) {
        Yodo1MasBannerAdView bannerAdView = new Yodo1MasBannerAdView(activity, adId);
        container.addView(bannerAdView);
        Yodo1MasManager.getInstance().bannerAdView = bannerAdView;
    }
}
