/*
 * Click handler that finishes PipMainActivity3 and then dismisses the dialog, so one tap closes
 * both the prompt and the screen behind it.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class FinishActivityClickListener3 implements View.OnClickListener {
    final PipMainActivity3 activity;
    final AlertDialog dialog;


    FinishActivityClickListener3(PipMainActivity3 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.finish();
        dialog.dismiss();
    }
}
