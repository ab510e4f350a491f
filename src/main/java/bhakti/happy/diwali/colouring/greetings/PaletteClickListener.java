/*
 * Opens the palette dialog given at construction each time the attached view is clicked, reusing
 * that one dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Dialog;
import android.view.View;

public class PaletteClickListener implements View.OnClickListener {

    private Dialog dialog;

    public PaletteClickListener(Dialog paletteDialog) {
        dialog = paletteDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
