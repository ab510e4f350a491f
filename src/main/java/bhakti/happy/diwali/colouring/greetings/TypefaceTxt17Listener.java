/*
 * On click, loads txt17.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt17Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt17Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text17 = Typeface.createFromAsset(activity.getAssets(), "txt17.ttf");
        activity.outputView.setTypeface(text17);
        activity.customTypeface = text17;
    }
}
