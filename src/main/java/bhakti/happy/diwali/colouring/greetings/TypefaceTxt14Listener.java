/*
 * On click, loads txt14.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt14Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt14Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text14 = Typeface.createFromAsset(activity.getAssets(), "txt14.ttf");
        activity.outputView.setTypeface(text14);
        activity.customTypeface = text14;
    }
}
