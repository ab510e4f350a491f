/*
 * Reads the colour under a touch on GetPixelcolor's pictureView and applies it to the text of
 * captionView. Each event builds the view's drawing cache, copies it into a new bitmap, turns the
 * cache off again and samples the pixel at the touch point.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

class PixelPickListener implements View.OnTouchListener {
    final GetPixelcolor getPixelcolor;

    PixelPickListener(GetPixelcolor getPixelcolor) {
        this.getPixelcolor = getPixelcolor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            getPixelcolor.pictureView.setDrawingCacheEnabled(true);
            getPixelcolor.pictureView.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(getPixelcolor.pictureView.getDrawingCache());
            getPixelcolor.pictureView.setDrawingCacheEnabled(false);

            // A touch outside the bitmap, such as a negative x, makes getPixel throw, and the
            // empty catch ignores it.
            int rgbValue = bitmap.getPixel((int) event.getX(), (int) event.getY());
            getPixelcolor.captionView.setTextColor(rgbValue);
            // The copy is only needed for this one pixel, so it is freed right away.
            bitmap.recycle();
        } catch (Exception e) {
        }
        // Returning true keeps later move events coming, so dragging keeps sampling.
        return true;
    }
}
