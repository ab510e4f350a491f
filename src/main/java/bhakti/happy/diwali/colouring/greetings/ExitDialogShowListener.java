/*
 * Runs when the exit dialog is shown, once its views exist, and makes the platform's title divider
 * transparent if the dialog has one.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class ExitDialogShowListener implements DialogInterface.OnShowListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ExitDialogShowListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Hide the system title divider of the dialog
        int titleDividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
        // The id is resolved by name at run time. The null check covers dialog layouts with no
        // view of that id, where nothing is changed.
        View titleDivider = dialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
