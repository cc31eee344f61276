/*
 * Groups the SDK's ad types with the callbacks a host app passes in: the banner and interstitial
 * listeners hear errors, opens and closes, and the reward listener also hears when a reward is
 * earned.
 */
package api;

import error.MasError;
import event.AdEvent;

/**
 * The ad SDK's public types: the ad types and the listeners a host app hands in.
 */
public final class MasSdk {

    public enum AdType {
        Reward, Interstitial, Banner
    }

    public interface InitListener {
        void onInitSuccessful();

        void onInitFailed(MasError error);
    }

    public interface BannerListener {
        void onAdError(AdEvent event, MasError error);

        void onAdOpened(AdEvent event);

        void onAdClosed(AdEvent event);
    }

    public interface InterstitialListener {
        void onAdError(AdEvent event, MasError error);

        void onAdOpened(AdEvent event);

        void onAdClosed(AdEvent event);
    }

    public interface RewardListener {
        void onAdError(AdEvent event, MasError error);

        void onAdOpened(AdEvent event);

        void onAdClosed(AdEvent event);

        /**
         * Comes with an AdEvent whose code is 2001.
         */
        void onAdRewarded(AdEvent event);
    }
}
