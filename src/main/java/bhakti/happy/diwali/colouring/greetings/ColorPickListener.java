package bhakti.happy.diwali.colouring.greetings;

import com.yskang.colorpicker.OnColorSelectedListener;

class ColorPickListener implements OnColorSelectedListener {
    final Main main;

    ColorPickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onColorSelected(int color) {
        // Gradient listeners set shaderFill; choosing a plain colour clears it.
        main.shaderFill = false;
        main.paintView.setPaintColor(color);
    }
}
