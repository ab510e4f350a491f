/*
 * Click handler for PipMainActivity2 whose onClick does nothing, so a click on its view has no
 * effect.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final PipMainActivity2 activity;

    NoOpClickListener(PipMainActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
