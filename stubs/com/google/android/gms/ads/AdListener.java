// Stand-in for the Google Mobile Ads SDK: only what AdManager calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
