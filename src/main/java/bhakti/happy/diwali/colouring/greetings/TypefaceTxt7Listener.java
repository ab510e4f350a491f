/*
 * On click, loads txt7.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt7Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt7Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text7 = Typeface.createFromAsset(activity.getAssets(), "txt7.ttf");
        activity.outputView.setTypeface(text7);
        activity.customTypeface = text7;
    }
}
