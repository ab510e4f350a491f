package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class ImageThreeClickListener implements View.OnClickListener {
    final PipMainActivity1 activity;
    final AlertDialog dialog;

    ImageThreeClickListener(PipMainActivity1 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.packageJ.length() > 6) {
                if (activity.packageJ.equals(activity.getPackageName())) {
                    activity.openMarketApp(activity.packageL);
                } else {
                    activity.openMarketApp(activity.packageJ);
                }
            } else {
                activity.openMarketApp("examplestudio.mypdfscanner");
            }
        } catch (Exception e) {
        }
        dialog.dismiss();
    }
}
