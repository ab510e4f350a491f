package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class ColorModeSecondListener implements View.OnClickListener {
    final Main main;

    ColorModeSecondListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Picked colours now go to the second gradient colour
        main.pickSlot = 1;
        // embossButton shows secondGradientColor, blur4Button firstGradientColor, like the colour-pick
        // touch listener.
        main.embossButton.setBackgroundColor(main.secondGradientColor);
        main.blur4Button.setBackgroundColor(main.firstGradientColor);
    }
}
