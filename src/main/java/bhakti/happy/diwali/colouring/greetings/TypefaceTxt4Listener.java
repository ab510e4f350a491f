/*
 * On click, loads txt4.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt4Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt4Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text4 = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
        activity.outputView.setTypeface(text4);
        activity.customTypeface = text4;
    }
}
