/*
 * An ad listener shared by MainActivityT's parent MainActivityTT and by GlowActivity. Each
 * constructor copies the activity's interstitialAd field, so that field must already hold the ad
 * when the listener is built.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Neither screen calls show() itself, so the interstitial is shown as soon as it has loaded.
 */
class InterstitialAdListener extends AdListener {
	final InterstitialAd interstitialAd;

	InterstitialAdListener(MainActivityTT activity, MainActivityTT context) {
		interstitialAd = activity.interstitialAd;
	}

	InterstitialAdListener(GlowActivity activity, GlowActivity context) {
		interstitialAd = activity.interstitialAd;
	}

	@Override
	public void onAdLoaded() {
		// show is called on every load callback, once per ad that loads.
		interstitialAd.show();
	}
}
