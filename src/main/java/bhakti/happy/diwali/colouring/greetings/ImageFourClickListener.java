/*
 * Handles a tap on the fourth promoted image. It chooses a package name, passes it to
 * openMarketApp, and then dismisses the dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ImageFourClickListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ImageFourClickListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The value comes from GreetingLoadTask. Six characters or fewer picks the fixed
            // fallback, a value equal to this app's own package is swapped for fifthPackage, and
            // null throws into the catch, so only the dismiss runs.
            if (activity.fourthPackage.length() > 6) {
                if (activity.fourthPackage.equals(activity.getPackageName())) {
                    activity.openMarketApp(activity.fifthPackage);
                } else {
                    activity.openMarketApp(activity.fourthPackage);
                }
            } else {
                activity.openMarketApp("sampleapps.my.aquarium.photo.frames");
            }
        } catch (Exception e) {
        }
        dialog.dismiss();
    }
}
