package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that closes the given dialog, then sets the static GlowActivity.brushStyle
 * to 6.
 */
class BrushSize6Listener implements View.OnClickListener {
    final AlertDialog dialog;
    final BrushDialogClickListener parentListener;

    BrushSize6Listener(BrushDialogClickListener brushdialogclicklistener, AlertDialog alertdialog) {
        parentListener = brushdialogclicklistener;
        this.dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        GlowActivity.brushStyle = 6;
    }
}
