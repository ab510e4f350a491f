/*
 * On click, loads txt3.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt3Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt3Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text3 = Typeface.createFromAsset(activity.getAssets(), "txt3.ttf");
        activity.outputView.setTypeface(text3);
        activity.customTypeface = text3;
    }
}
