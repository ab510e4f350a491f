/*
 * Click handler that switches to radial-gradient painting. It sets paintMode to 1 and gradientFlag
 * to 4, refreshes the two gradient-colour buttons, gives shaderPaint a mirrored gradient centred
 * at (40,30) with radius 90, and redraws shaderView.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

class RadialGradientListener implements View.OnClickListener {
    final Main main;

    RadialGradientListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.paintMode = 1;
        main.gradientFlag = 4;
        main.embossButton.setBackgroundColor(main.secondGradientColor);
        main.blur4Button.setBackgroundColor(main.firstGradientColor);
        main.shaderFill = true;
        main.shaderPaint.setShader(null);
        main.shaderPaint.setAntiAlias(true);
        main.shaderPaint.setShader(new RadialGradient(40, 30, 90, main.firstGradientColor, main.secondGradientColor, Shader.TileMode.MIRROR));
        main.shaderView.invalidate();
    }
}
