package bhakti.happy.diwali.colouring.greetings;

import com.example.glowpaint.yuku.ambilwarna.a;
import com.example.glowpaint.yuku.ambilwarna.h;

/**
 * Implements h. The one-argument a() does nothing, and the two-argument a() passes newColor to the
 * activity's setBrushColor.
 */
class BrushColorPickerListener implements h {
    BrushColorChoiceListener dialogListener;

    public BrushColorPickerListener(BrushColorChoiceListener brushcolorchoicelistener) {
        this.dialogListener = brushcolorchoicelistener;
    }

    @Override
    public void a(a aColorPickerDialog) {
    }

    @Override
    public void a(a aColorPickerDialog, int newColor) {
        dialogListener.activityListener.activity.setBrushColor(newColor);
    }
}
