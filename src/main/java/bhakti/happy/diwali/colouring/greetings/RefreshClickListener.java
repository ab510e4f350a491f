/*
 * Clears GlowActivity's drawing on each click by calling clearDrawing on its glowView.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    GlowActivity activity;
    public RefreshClickListener (GlowActivity glowActivity){
        activity=glowActivity;
    }

    @Override
    public void onClick(View view) {
        activity.glowView.clearDrawing();
    }
}
