package bhakti.happy.diwali.colouring.greetings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

class ShadowColorPickListener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public ShadowColorPickListener(HindiFrbgSimpleActivity hindiFrbgSimpleActivity) {
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        // shadowMode 1 tells this picker apart from the text picker, which sets 0. The dialog
        // starts from the stored "color" preference, or black.
        activity.shadowMode=1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int intColor = prefs.getInt("color", Color.BLACK);
        ColorPickerDialog colorPickerDialog =
                new ColorPickerDialog(activity, activity, intColor);
        colorPickerDialog.show();
    }
}
