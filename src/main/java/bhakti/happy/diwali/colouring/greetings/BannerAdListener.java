/*
 * An AdListener subclass that overrides no callbacks, so every ad event keeps the behaviour
 * inherited from AdListener.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The banner listener the screens pass themselves to. No screen needs a callback.
 */
class BannerAdListener extends AdListener {

	BannerAdListener(Activity activity) {
	}
}
