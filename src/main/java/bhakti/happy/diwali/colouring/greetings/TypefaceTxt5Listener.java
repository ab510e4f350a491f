/*
 * On click, loads txt5.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt5Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt5Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text5 = Typeface.createFromAsset(activity.getAssets(), "txt5.ttf");
        activity.outputView.setTypeface(text5);
        activity.customTypeface = text5;
    }
}
