/*
 * Click handler that switches to sweep-gradient painting. It sets paintMode to 1 and gradientFlag
 * to 2, refreshes the two gradient-colour buttons, gives shaderPaint a sweep gradient centred at
 * (120,90), and redraws shaderView.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.SweepGradient;
import android.view.View;

class SweepGradientListener implements View.OnClickListener {
    final Main main;

    SweepGradientListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.paintMode = 1;
        main.gradientFlag = 2;
        main.embossButton.setBackgroundColor(main.secondGradientColor);
        main.blur4Button.setBackgroundColor(main.firstGradientColor);
        main.shaderFill = true;
        main.shaderPaint.setShader(null);
        main.shaderPaint.setAntiAlias(true);
        main.shaderPaint.setShader(new SweepGradient(120, 90, main.firstGradientColor, main.secondGradientColor));
        main.shaderView.invalidate();
    }
}
