package com.yodo1.mas.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner view (no ad service runs here): a solid placeholder that
 * shows its ad unit id as text.
 */
public class Yodo1MasBannerAdView extends TextView {

    public Yodo1MasBannerAdView(Context context, String adUnitId) {
        super(context);
        setText(adUnitId);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Takes the banner off the screen.
     */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
