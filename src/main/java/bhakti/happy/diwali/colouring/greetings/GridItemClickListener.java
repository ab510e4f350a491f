/*
 * Handles taps on the main grid. The first three positions each open a screen, and every tap, at
 * any position, then drives the activity's interstitial ad state.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final PipMainActivity1 activity;

    GridItemClickListener(PipMainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(activity, BlrLoadIMain.class);
            // The extra is position + 1, so the first cell sends type 1.
            intent.putExtra("type", position + 1);
            activity.startActivity(intent);
        }
        if (position == 1) {
            // Positions 1 and 2 open the same screen and differ only in the "glow" extra: "out"
            // for position 1, "in" for position 2.
            Intent intent = new Intent(activity, PipMainActivity3.class);
            intent.putExtra("glow", "out");
            activity.startActivity(intent);
        }
        if (position == 2) {
            Intent intent = new Intent(activity, PipMainActivity3.class);
            intent.putExtra("glow", "in");
            activity.startActivity(intent);
        }
        try {
            // An adPending of 1 means an ad is due. It is shown only while dialogState is 0, but
            // the flag is cleared either way and a fresh ad is requested. Otherwise a new load is
            // simply requested.
            if (activity.adPending == 1) {
                if (activity.dialogState == 0) {
                    activity.interstitialAd.show();
                }
                activity.adPending = 0;
                activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            } else {
                activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {}
    }
}
