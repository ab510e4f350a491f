/*
 * Click handler that dismisses the dialog given to its constructor each time the clicked view is
 * tapped, and changes no other state.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final HindiFrbgSimpleActivity activity;
    final Dialog dialog;
    
    DismissDialogListener(HindiFrbgSimpleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
