// Stand-in for the outside ad service's loading (no ad network here): a load ends at once, on the
// main thread as the real service reports it, by telling the listener set by then onAdLoaded.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoader {
    private AdListener listener;

    void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    void loadAd(AdRequest request) {
        // Every load succeeds here; the real service can call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
