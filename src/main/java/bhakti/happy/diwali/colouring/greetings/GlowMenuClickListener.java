/*
 * Opens a NameInputDialog for GlowActivity on each click, passing the activity as both constructor
 * arguments.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class GlowMenuClickListener implements View.OnClickListener {
    GlowActivity activity;
    public GlowMenuClickListener (GlowActivity glowActivity){
        activity=glowActivity;
    }

    @Override
    public void onClick(View view) {
        new NameInputDialog(activity, activity).show();
    }
}
