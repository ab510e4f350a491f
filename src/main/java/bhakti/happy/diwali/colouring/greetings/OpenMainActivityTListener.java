/*
 * On click, hides the sticker, main and text panels, starts MainActivityT for a result with
 * request code 12, and sets mode to 1.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;

class OpenMainActivityTListener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public OpenMainActivityTListener(HindiFrbgSimpleActivity hindiFrbgSimpleActivity) {
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.mainScroll.setVisibility(View.INVISIBLE);
        activity.textPanel.setVisibility(View.INVISIBLE);
        Intent textScreenIntent = new Intent(activity, MainActivityT.class);
        activity.startActivityForResult(textScreenIntent, 12);
        // The result arrives only after this handler ends, so mode already reads 1 when it comes
        // back.
        activity.mode = 1;
    }
}
