/*
 * Handles a tap on PipMainActivity2's page grid, using the flags that ImageLoadTaskTwo writes into
 * pageIndexes. A fresh page starts Main with its stateId, may show the pending interstitial, and
 * finishes the grid screen. A saved page is passed to ContinueDialog2 through the static
 * sharedCounter instead.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;

/**
 * A page whose pageIndexes entry is 0 opens Main fresh; any other page asks whether to continue.
 */
class GridItemClickListenerTwo implements AdapterView.OnItemClickListener{

    final PipMainActivity2 activity;


    GridItemClickListenerTwo(PipMainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {


        Intent intent = new Intent(activity, Main.class);
        if (activity.pageIndexes[index] == 0) {
            // stateId is 1-based: grid index 0 opens stateId 1.
            intent.putExtra("stateId", index+1);
            activity.startActivity(intent);
            // The slide animation has to be set right after startActivity to apply to that
            // transition.
            activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);

            // Any exception from showing or loading the ad is caught and ignored, so the grid
            // still finishes.
            try {
                if (activity.adPending == 1) {
                    // The ad is shown only when one is pending and dialogState is 0. A new ad is
                    // requested either way.
                    if (activity.dialogState == 0) {
                        activity.interstitialAd.show();
                    }
                    activity.adPending = 0;
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());

                } else {
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception exception) {}

            // Finishing here means pressing back in Main does not return to this grid.
            activity.finish();
        } else {
            // Kept in a static field so ContinueDialog2 can rebuild the page number from it.
            PipMainActivity2.sharedCounter = index;
            new ContinueDialog2(activity, activity).show();
        }
    }
}
