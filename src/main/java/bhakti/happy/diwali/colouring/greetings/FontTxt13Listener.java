/*
 * Click handler that loads txt13.ttf from the app's assets and sets it on the overlay text view.
 * It also stores it in the activity's static fontTypeface field, creating a new Typeface on every
 * click.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class FontTxt13Listener implements View.OnClickListener {
    final HindiFrbgSimpleActivity activity;

    FontTxt13Listener(HindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "txt13.ttf");
        activity.overlayText.setTypeface(tf);
        HindiFrbgSimpleActivity.fontTypeface = tf;
    }
}
