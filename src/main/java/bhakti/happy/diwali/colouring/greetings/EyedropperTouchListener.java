/*
 * Touch handler that reads the colour under the finger from a snapshot of the touched view and
 * makes it the paint colour, after turning off gradient fill. It consumes every touch by returning
 * true. A failure, such as a touch outside the bitmap, leaves the paint colour unchanged.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

class EyedropperTouchListener implements View.OnTouchListener {
    final Main main;

    EyedropperTouchListener(Main main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            main.shaderFill = false;
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            // The copy is taken before the cache is disabled, because disabling the cache discards
            // the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            int x = (int) event.getX();
            int y = (int) event.getY();
            bitmap.getPixel(x, y);
            int rgbValue = bitmap.getPixel(x, y);
            main.paintView.setPaintColor(rgbValue);
            bitmap.recycle();
        } catch (Exception e) {
        }
        return true;
    }
}
