/*
 * Makes the platform's title divider transparent when the dialog is shown. The lookup happens at
 * show time, once the dialog's views are built.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class HideTitleDividerListener2 implements DialogInterface.OnShowListener {

    final PipMainActivity2 activity;
    final AlertDialog dialog;


    HideTitleDividerListener2(PipMainActivity2 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public void onShow(DialogInterface dialogInterface) {
        // The framework's "titleDivider" id is found by name at runtime. The null check below
        // covers themes where no such view exists.
        int titleDividerId = this.activity.getResources().getIdentifier("titleDivider", "id", "android");
        View view = this.dialog.findViewById(titleDividerId);
        // A fully transparent colour hides the divider.
        if (view != null)
            view.setBackgroundColor(Color.TRANSPARENT);
    }
}
