/*
 * Item click handler for levels that uses the activity's lockStates array to choose between
 * opening Main and showing a ContinueDialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;

class LevelSelectItemClickListener implements AdapterView.OnItemClickListener {
    final BlrLoadIMain activity;

    LevelSelectItemClickListener(BlrLoadIMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Main.class);
        // A lock state of 0 opens the level. Position 0 starts Main with stateId 1, and position 4
        // starts it with stateId 5.
        if (activity.levelData.lockStates[position] == 0) {
            intent.putExtra("stateId", (position + 1));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);
            try {
                // When an ad is pending, the interstitial is shown only while adShownCount is 0.
                // Either way a fresh ad is requested, and any exception here is ignored.
                if (activity.adPending == 1) {
                    if (activity.adShownCount == 0) {
                        activity.interstitialAd.show();
                    }
                    activity.adPending = 0;
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e1) {
            }
            // Finishing this activity means going back from Main does not return to it.
            activity.finish();
        } else {
            // For a locked item, the position is stored in a static field before the dialog opens.
            BlrLoadIMain.selectedPosition = position;
            new ContinueDialog(activity, activity).show();
        }
    }
}
