// Stand-in for the ad SDK (com.google.android.gms:play-services-ads), which no registry here serves:
// only what the app calls, no network and no ad screen; callbacks come later on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An ad shows once: a second show() reports that it failed to show. */
public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shownTo = callback;
        if (shown) {
            post(() -> shownTo.onAdFailedToShowFullScreenContent(new AdError()));
            return;
        }
        shown = true;
        post(shownTo::onAdShowedFullScreenContent);
        post(shownTo::onAdDismissedFullScreenContent);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
