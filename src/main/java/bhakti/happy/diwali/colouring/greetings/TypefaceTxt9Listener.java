/*
 * On click, loads txt9.ttf from the app assets, applies it to the activity's outputView and stores
 * it in customTypeface; each click creates a new Typeface.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

class TypefaceTxt9Listener implements View.OnClickListener {
    final MainActivityTT activity;

    TypefaceTxt9Listener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface text9 = Typeface.createFromAsset(activity.getAssets(), "txt9.ttf");
        activity.outputView.setTypeface(text9);
        activity.customTypeface = text9;
    }
}
