/*
 * Show listener that looks up the platform's titleDivider id at runtime and makes that view in the
 * stored AlertDialog transparent. getIdentifier returns 0 when no such id exists, and the null
 * check skips dialogs without that view.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class HideTitleDividerListener implements DialogInterface.OnShowListener {
    final Main main;
    final AlertDialog dialog;
    
    HideTitleDividerListener(Main main, AlertDialog dialog) {
        this.main = main;
        this.dialog = dialog;
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        // Find the platform's title divider
        int dividerId = main.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = this.dialog.findViewById(dividerId);

        // Make the divider transparent
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
