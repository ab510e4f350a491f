// Stand-in for the outside ad service's banner (no ad network here): an empty view of banner height
// whose loadAd tells its listener onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdLoader loader = new AdLoader();
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real AdView needs an ad unit ID before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }
}
