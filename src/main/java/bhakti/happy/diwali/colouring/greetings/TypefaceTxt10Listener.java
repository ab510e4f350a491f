/*
 * On click, loads txt10.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt10Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt10Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text10 = Typeface.createFromAsset(activity.getAssets(), "txt10.ttf");
        activity.outputView.setTypeface(text10);
        activity.customTypeface = text10;
    }
}
