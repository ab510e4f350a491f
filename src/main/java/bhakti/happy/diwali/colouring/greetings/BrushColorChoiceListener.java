package bhakti.happy.diwali.colouring.greetings;

import android.content.DialogInterface;

import com.example.glowpaint.yuku.ambilwarna.AmbilWarnaDialog;

class BrushColorChoiceListener implements DialogInterface.OnClickListener {
    BrushColorClickListener activityListener;

    public BrushColorChoiceListener(BrushColorClickListener brushcolorclicklistener) {
        this.activityListener = brushcolorclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Index 0 clears randomColors, then shows the colour dialog, which starts from the current brushColor.
        // Any other index sets randomColors to true.
        if (index == 0) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(activityListener.activity, GlowActivity.brushColor,
                    new BrushColorPickerListener(this));
            GlowActivity.randomColors = false;
            colorPickerDialog.show();
        } else {
            GlowActivity.randomColors = true;
        }
    }
}
