/*
 * On click, loads txt18.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt18Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt18Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text18 = Typeface.createFromAsset(activity.getAssets(), "txt18.ttf");
        activity.outputView.setTypeface(text18);
        activity.customTypeface = text18;
    }
}
