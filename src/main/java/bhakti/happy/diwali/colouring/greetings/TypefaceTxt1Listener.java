/*
 * On click, loads txt1.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt1Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt1Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text1 = Typeface.createFromAsset(activity.getAssets(), "txt1.ttf");
        activity.outputView.setTypeface(text1);
        activity.customTypeface = text1;
    }
}
