package bhakti.happy.diwali.colouring.greetings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

class TextColorPickListener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public TextColorPickListener(HindiFrbgSimpleActivity hindiFrbgSimpleActivity) {
        activity=hindiFrbgSimpleActivity;
    }
    @Override
    public void onClick(View view) {
        // shadowMode 0 tells this picker apart from the shadow picker, which sets 1. The dialog
        // starts from the stored "color" preference, or black.
        activity.shadowMode=0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int intColor = prefs.getInt("color", Color.BLACK);
        ColorPickerDialog colorPickerDialog =
                new ColorPickerDialog(activity, activity, intColor);
        colorPickerDialog.show();
    }
}
