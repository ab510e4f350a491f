/*
 * Keeps the PipMainActivity2 it was built with. Each load callback sets adPending to 1, which
 * GridItemClickListenerTwo checks before it calls show.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.google.android.gms.ads.AdListener;

/**
 * Marks a loaded interstitial as waiting; the grid and dialog clicks show it and reset adPending.
 */
class InterstitialAdListenerTwo extends AdListener {
	final PipMainActivity2 activity;

	InterstitialAdListenerTwo(PipMainActivity2 activity, PipMainActivity2 context) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adPending = 1;
	}
}
