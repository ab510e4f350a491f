/*
 * Click handler that switches to linear-gradient painting. It sets paintMode to 1 and gradientFlag
 * to 3, refreshes the two gradient-colour buttons, gives shaderPaint a mirrored gradient from
 * (8,100) to (30,70), and redraws shaderView.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

class LinearGradientListener implements View.OnClickListener {
    final Main main;

    LinearGradientListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.paintMode = 1;
        main.gradientFlag = 3;
        main.embossButton.setBackgroundColor(main.secondGradientColor);
        main.blur4Button.setBackgroundColor(main.firstGradientColor);
        main.shaderFill = true;
        main.shaderPaint.setShader(null);
        main.shaderPaint.setAntiAlias(true);
        main.shaderPaint.setShader(new LinearGradient(8, 100, 30, 70, main.firstGradientColor, main.secondGradientColor, Shader.TileMode.MIRROR));
        main.shaderView.invalidate();
    }
}
