/*
 * Handles the background colour dialog's result. Cancel changes nothing. OK applies the colour to
 * glowView, reaching the activity back through the listener chain.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.example.glowpaint.yuku.ambilwarna.AmbilWarnaDialog;
import com.example.glowpaint.yuku.ambilwarna.OnAmbilWarnaListener;

class BackgroundColorPickerListener implements OnAmbilWarnaListener {
    BackgroundChoiceListener dialogListener;

    public BackgroundColorPickerListener(BackgroundChoiceListener backgroundchoicelistener) {
        this.dialogListener = backgroundchoicelistener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPickerDialog, int newColor) {
        // Stored statically so that the next background colour dialog opens on this colour.
        GlowActivity.backgroundColor = newColor;
        dialogListener.activityListener.activity.glowView.setBgColor(newColor);
    }
}
