package bhakti.happy.diwali.colouring.greetings;

import com.example.glowpaint.yuku.ambilwarna.a;
import com.example.glowpaint.yuku.ambilwarna.h;

class BackgroundColorPickerListener implements h {
    BackgroundChoiceListener activityListener;

    public BackgroundColorPickerListener(BackgroundChoiceListener backgroundchoicelistener) {
        this.activityListener = backgroundchoicelistener;
    }

    @Override
    public void a(a aColorPickerDialog) {
    }

    @Override
    public void a(a aColorPickerDialog, int newColor) {
        // The static field is written first, so the next background picker starts from this color.
        // Then it is applied to glowView.
        GlowActivity.backgroundColor = newColor;
        activityListener.activityListener.activity.glowView.setBgColor(newColor);
    }
}
