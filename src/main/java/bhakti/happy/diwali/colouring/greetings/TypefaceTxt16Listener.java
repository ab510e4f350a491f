/*
 * On click, loads txt16.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt16Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt16Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text16 = Typeface.createFromAsset(activity.getAssets(), "txt16.ttf");
        activity.outputView.setTypeface(text16);
        activity.customTypeface = text16;
    }
}
