/*
 * Click handler for PipMainActivity3 whose onClick does nothing, so a click on its view has no
 * effect.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

    final PipMainActivity3 activity;

    NoOpClickListener2(PipMainActivity3 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
