/*
 * Click handler that closes the AlertDialog it was built with and nothing else, leaving
 * PipMainActivity3 open.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final PipMainActivity3 activity;
    final AlertDialog dialog;


    DismissDialogClickListener2(PipMainActivity3 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
