/*
 * Grid item handler for BlrLoadImage. It opens BlrViewImage with the activity's filePath, fileName
 * and the tapped 0-based position, then runs the interstitial step: show an ad only when adPending
 * is 1 and dialogState is 0, clear adPending, and request the next ad.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;

class ImageGridClickListener implements AdapterView.OnItemClickListener{

    final BlrLoadImage activity;


    ImageGridClickListener(BlrLoadImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

        Intent intent = new Intent(activity, BlrViewImage.class);
        intent.putExtra("filepath", activity.filePath);
        intent.putExtra("filename", activity.fileName);
        intent.putExtra("position", index);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);
        // The viewer is started before this step, so it opens whether or not an ad is shown. A
        // fresh ad is requested on both paths.
        if(activity.adPending == 1) {
            if (activity.dialogState == 0) {
                activity.interstitialAd.show();
            }
            activity.adPending = 0;
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());

        } else {
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }
}
