/*
 * On click, loads txt12.ttf from the app assets, applies it to the activity's outputView and
 * stores it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt12Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt12Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text12 = Typeface.createFromAsset(activity.getAssets(), "txt12.ttf");
        activity.outputView.setTypeface(text12);
        activity.customTypeface = text12;
    }
}
