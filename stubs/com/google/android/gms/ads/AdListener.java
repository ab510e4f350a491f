// Stand-in for the outside ad service's listener (no ad network here): the base class of the app's ad listeners.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the real class also has onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
