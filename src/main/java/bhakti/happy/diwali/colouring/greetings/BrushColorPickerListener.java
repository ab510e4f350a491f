/*
 * Ends the brush colour chain begun by BrushColorClickListener. BrushColorChoiceListener clears
 * GlowActivity.randomColors before showing the dialog, so a cancelled pick still leaves random
 * colours off.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.example.glowpaint.yuku.ambilwarna.AmbilWarnaDialog;
import com.example.glowpaint.yuku.ambilwarna.OnAmbilWarnaListener;

/**
 * onCancel does nothing, and onOk passes newColor to the
 * activity's setBrushColor.
 */
class BrushColorPickerListener implements OnAmbilWarnaListener {
    /**
     * Used only to walk back to the GlowActivity through its activityListener.
     */
    BrushColorChoiceListener dialogListener;

    public BrushColorPickerListener(BrushColorChoiceListener brushcolorchoicelistener) {
        this.dialogListener = brushcolorchoicelistener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPickerDialog, int newColor) {
        dialogListener.activityListener.activity.setBrushColor(newColor);
    }
}
