/*
 * Click handler for the exit confirmation. It finishes the PipMainActivity1 first and then
 * dismisses the dialog it was built with.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ExitYesListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ExitYesListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
