/*
 * On click, loads txt2.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt2Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt2Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text2 = Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
        activity.outputView.setTypeface(text2);
        activity.customTypeface = text2;
    }
}
