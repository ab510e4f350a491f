/*
 * Click handler that dismisses the AlertDialog given to its constructor; the stored Main reference
 * plays no part in the click.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class MainDialogDismissListenerD implements View.OnClickListener {
    final Main main;
    final AlertDialog dialog;
    
    MainDialogDismissListenerD(Main main, AlertDialog dialog) {
        this.main = main;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
