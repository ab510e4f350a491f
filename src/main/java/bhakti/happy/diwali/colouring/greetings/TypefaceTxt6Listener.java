/*
 * On click, loads txt6.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt6Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt6Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text6 = Typeface.createFromAsset(activity.getAssets(), "txt6.ttf");
        activity.outputView.setTypeface(text6);
        activity.customTypeface = text6;
    }
}
