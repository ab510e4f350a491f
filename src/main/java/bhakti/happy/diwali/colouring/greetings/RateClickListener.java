/*
 * Holds a PipMainActivity1 but handles clicks with an empty body, so clicks have no effect.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final PipMainActivity1 activity;

    RateClickListener(PipMainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
