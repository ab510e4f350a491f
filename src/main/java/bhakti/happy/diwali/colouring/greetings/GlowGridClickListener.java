/*
 * Grid item handler for PipMainActivity3 that opens GlowActivity for the tapped cell. It passes
 * the cell's 1-based position as "stateId" and the activity's glowExtra as "glow", then plays the
 * slide transition.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GlowGridClickListener implements AdapterView.OnItemClickListener{

    final PipMainActivity3 activity;


    GlowGridClickListener(PipMainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        try {

            Intent intent = new Intent(this.activity,
                    GlowActivity.class);
            // Grid positions start at 0, so the first cell sends a stateId of 1.
            intent.putExtra("stateId", index+1);
            intent.putExtra("glow", activity.glowExtra);
            this.activity.startActivity(intent);


        } catch (Exception exception) {
        }
        // This sits outside the try, so the transition is requested even if starting GlowActivity
        // threw.
        activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);

    }
}
