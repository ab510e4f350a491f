/*
 * On click, loads txt8.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt8Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt8Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text8 = Typeface.createFromAsset(activity.getAssets(), "txt8.ttf");
        activity.outputView.setTypeface(text8);
        activity.customTypeface = text8;
    }
}
