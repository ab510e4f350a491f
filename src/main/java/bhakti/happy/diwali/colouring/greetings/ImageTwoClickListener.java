/*
 * Handles a tap on the second promoted image. It chooses a package name, passes it to
 * openMarketApp, and then dismisses the dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ImageTwoClickListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ImageTwoClickListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The value comes from LampLoadTask. Six characters or fewer picks the fixed fallback,
            // a value equal to this app's own package is swapped for fifthPackage, and null throws
            // into the catch, so only the dismiss runs.
            if (activity.secondPackage.length() > 6) {
                if (activity.secondPackage.equals(activity.getPackageName())) {
                    activity.openMarketApp(activity.fifthPackage);
                } else {
                    activity.openMarketApp(activity.secondPackage);
                }
            } else {
                activity.openMarketApp("examplestudio.mycomputerthemefilemanager");
            }
        } catch (Exception e) {
        }
        dialog.dismiss();
    }
}
