/*
 * Keeps the PipMainActivity1 it was built with and, on each load callback, sets that activity's
 * adPending to 1.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.google.android.gms.ads.AdListener;

/**
 * Marks a loaded interstitial as waiting; the next navigation shows it.
 */
class InterstitialAdListener2 extends AdListener {
	final PipMainActivity1 activity;

	InterstitialAdListener2(PipMainActivity1 activity, PipMainActivity1 context) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adPending = 1;
	}
}
