/*
 * Click handler for a PipMainActivity2 dialog. It picks a package name from the activity's
 * firstPackage or fifthPackage field, or a fixed fallback, passes it to openMarketApp, and then
 * dismisses the dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class TransparentAppClickListener  implements View.OnClickListener {
    final PipMainActivity2 activity;
    final AlertDialog dialog;


    TransparentAppClickListener(PipMainActivity2 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            // A value of six characters or fewer, such as "abc.de", sends the fixed fallback
            // package instead.
            if (activity.firstPackage.length() > 6) {
                // When firstPackage is this app's own package name, fifthPackage is passed
                // instead.
                if (activity.firstPackage.equals(this.activity.getPackageName())) {
                    this.activity.openMarketApp(activity.fifthPackage);
                } else {
                    this.activity.openMarketApp(activity.firstPackage);
                }
            } else {
                this.activity.openMarketApp("example.Transparent");
            }
        } catch (Exception exception) {
        }
        // This runs after the try, so the dialog closes even if openMarketApp throws.
        dialog.dismiss();

    }
}
