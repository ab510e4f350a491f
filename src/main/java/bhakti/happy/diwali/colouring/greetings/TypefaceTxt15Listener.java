/*
 * On click, loads txt15.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt15Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt15Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text15 = Typeface.createFromAsset(activity.getAssets(), "txt15.ttf");
        activity.outputView.setTypeface(text15);
        activity.customTypeface = text15;
    }
}
