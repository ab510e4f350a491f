/*
 * Click handler that ends the exit flow. It finishes the PipMainActivity1 first and then dismisses
 * the dialog it was built with.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ExitCloseListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ExitCloseListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
