/*
 * On click, loads txt13.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt13Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt13Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text13 = Typeface.createFromAsset(activity.getAssets(), "txt13.ttf");
        activity.outputView.setTypeface(text13);
        activity.customTypeface = text13;
    }
}
