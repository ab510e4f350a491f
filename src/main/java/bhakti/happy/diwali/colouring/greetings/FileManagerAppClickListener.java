package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class FileManagerAppClickListener implements View.OnClickListener {
    final PipMainActivity2 activity;
    final AlertDialog dialog;


    FileManagerAppClickListener(PipMainActivity2 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * packageN is used only when longer than 6 characters. If it names this app, packageQ is
     * opened instead; otherwise a fixed package is the fallback.
     */
    public void onClick(View view) {
        try {
            if (activity.packageN.length() > 6) {
                if (activity.packageN.equals(this.activity.getPackageName())) {
                    this.activity.openMarketApp(activity.packageQ);
                } else {
                    this.activity.openMarketApp(activity.packageN);
                }
            } else {
                this.activity.openMarketApp("example.mycomputerthemefilemanager");
            }
        } catch (Exception exception) {
        }

        // Outside the try block, so the dialog closes even when opening the store fails.
        dialog.dismiss();
    }
}
