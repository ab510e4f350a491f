/*
 * Handles a tap on the first promoted image. It chooses a package name, passes it to
 * openMarketApp, and then dismisses the dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ImageOneClickListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ImageOneClickListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The value comes from FireworksLoadTask. Six characters or fewer picks the fixed
            // fallback, a value equal to this app's own package is swapped for fifthPackage, and
            // null throws into the catch, so only the dismiss runs.
            if (activity.firstPackage.length() > 6) {
                if (activity.firstPackage.equals(activity.getPackageName())) {
                    activity.openMarketApp(activity.fifthPackage);
                } else {
                    activity.openMarketApp(activity.firstPackage);
                }
            } else {
                activity.openMarketApp("examplestudio.Transparent");
            }
        } catch (Exception e) {
        }
        dialog.dismiss();
    }
}
