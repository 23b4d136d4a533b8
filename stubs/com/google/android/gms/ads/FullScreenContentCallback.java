// Stand-in for the ad SDK (com.google.android.gms:play-services-ads), which no registry here serves:
// only what the app calls, no network and no ad screen; callbacks come later on the main thread.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
