// Stand-in for the ad SDK (com.google.android.gms:play-services-ads), which no registry here serves:
// only what the app calls, no network and no ad screen; callbacks come later on the main thread.
package com.google.android.gms.ads;

public class AdError {
}
