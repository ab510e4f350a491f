/*
 * Touch handler that picks gradient colours from the touched view. It snapshots the view and reads
 * the pixel under the finger, then stores it as the first or second gradient colour according to
 * pickSlot. It repaints the two buttons that show those colours, rebuilds shaderPaint's shader for
 * the gradient type held in gradientFlag, and redraws shaderView.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

class GradientColorPickTouchListener implements View.OnTouchListener {
    final Main main;

    GradientColorPickTouchListener(Main main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // The copy is taken before the cache is disabled, because disabling the cache discards the
        // cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        // A finger dragged past the picture picks the colour at its nearest edge.
        int x = Math.min(Math.max((int) event.getX(), 0), bitmap.getWidth() - 1);
        // For a bitmap 200 pixels wide, an x of -5 becomes 0 and an x of 250 becomes 199. The y
        // value is clamped against the height in the same way.
        int y = Math.min(Math.max((int) event.getY(), 0), bitmap.getHeight() - 1);
        int rgbValue = bitmap.getPixel(x, y);
        // pickSlot 0 sends the pick to firstGradientColor and any other value to secondGradientColor.
        if (main.pickSlot == 0) {
            main.firstGradientColor = rgbValue;
        } else {
            main.secondGradientColor = rgbValue;
        }
        main.embossButton.setBackgroundColor(main.secondGradientColor);
        main.blur4Button.setBackgroundColor(main.firstGradientColor);

        try {
            // gradientFlag 2, 3 and 4 rebuild the sweep, linear and radial shaders with the same
            // fixed geometry as the matching gradient listeners. Any other value leaves shaderFill
            // and the shader as they were.
            if (main.gradientFlag == 2) {
                main.shaderFill = true;
                main.shaderPaint.setShader(null);
                main.shaderPaint.setAntiAlias(true);
                main.shaderPaint.setShader(new SweepGradient(120, 90, main.firstGradientColor, main.secondGradientColor));
            } else if (main.gradientFlag == 3) {
                main.shaderFill = true;
                main.shaderPaint.setShader(null);
                main.shaderPaint.setAntiAlias(true);
                main.shaderPaint.setShader(new LinearGradient(8, 100, 30, 70, main.firstGradientColor, main.secondGradientColor, Shader.TileMode.MIRROR));
            } else if (main.gradientFlag == 4) {
                main.shaderFill = true;
                main.shaderPaint.setShader(null);
                main.shaderPaint.setAntiAlias(true);
                main.shaderPaint.setShader(new RadialGradient(40, 30, 90, main.firstGradientColor, main.secondGradientColor, Shader.TileMode.MIRROR));
            }
        } catch (Exception e) {
        }
        main.shaderView.invalidate();
        bitmap.recycle();
        return true;
    }
}
