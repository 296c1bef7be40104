/*
 * Builds an AdMob interstitial ad, attaches a listener that shows it as soon as loading finishes,
 * and starts loading it with a default request. The caller gets the ad object straight back while
 * loading continues.
 */
package com.RalveNix.socialvideodownloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {


    // Admob
    public static InterstitialAd loadAdMobInterstitial( final Context context){


        final InterstitialAd iAd = new InterstitialAd(context);
        iAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        iAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show the interstitial as soon as it has finished loading
                if (iAd.isLoaded()) {
                    iAd.show();
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        iAd.loadAd(adRequest);

        // This returns before the ad has loaded, so the ad is shown later from onAdLoaded and not
        // by the caller.
        return iAd;
    }

}
