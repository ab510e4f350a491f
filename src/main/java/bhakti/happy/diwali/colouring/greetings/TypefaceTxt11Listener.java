/*
 * On click, loads txt11.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt11Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt11Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text11 = Typeface.createFromAsset(activity.getAssets(), "txt11.ttf");
        activity.outputView.setTypeface(text11);
        activity.customTypeface = text11;
    }
}
