/*
 * Starts each of the four effect screens with Robolectric and drives it through its own buttons
 * and touch events. What the screens draw is checked by rendering a view into a fresh bitmap with
 * render(). The tests read fields the screens expose, such as previewContainer, pictureView,
 * captionView and gradientImage, so these must be set by the time setup() returns.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The four effect screens: each is started as Android would and driven through its own views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectScreensTest {

    /**
     * White is painted first, so the transparent parts of the view read as white rather than zero.
     * The view is drawn at its current layout, at a size the caller chooses.
     */
    private static Bitmap render(View view, int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return picture;
    }

    private static void touch(View view, int action, float x, float y) {
        // Zero down and event times are enough here, and each call sends a single action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void eachEffectButtonShowsItsOwnPreview() {
        EmboseActivity activity = Robolectric.buildActivity(EmboseActivity.class).setup().get();
        int[] buttons = { R.id.circle, R.id.antialias, R.id.shadow, R.id.blur1, R.id.blur2, R.id.blur3,
                R.id.blur4, R.id.emboss, R.id.sweep, R.id.linear, R.id.radial };
        ArrayList<Bitmap> previews = new ArrayList<Bitmap>();
        // An empty white picture first, so every preview must also show something.
        previews.add(render(new View(activity), 240, 180));
        for (int id : buttons) {
            activity.findViewById(id).performClick();
            // Each button replaces the single preview child rather than adding another.
            assertEquals(1, activity.previewContainer.getChildCount());
            Bitmap preview = render(activity.previewContainer.getChildAt(0), 240, 180);
            // Each new preview is compared with the blank picture and every earlier preview.
            // Eleven buttons give 1 + 2 + ... + 11 = 66 comparisons, and any match fails with the
            // button's resource name.
            for (Bitmap earlier : previews) {
                assertFalse("same preview again for button " + activity.getResources().getResourceEntryName(id),
                        earlier.sameAs(preview));
            }
            previews.add(preview);
        }
    }

    @Test
    public void touchingThePictureTakesTheColourUnderTheFinger() {
        GetPixelcolor activity = Robolectric.buildActivity(GetPixelcolor.class).setup().get();
        // Runs the work queued on the main looper, so the picture has its size before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        View picture = activity.pictureView;
        // Seven twelfths across is in the middle of the fourth of the six colour stripes.
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() * 7 / 12f, picture.getHeight() / 2f);
        Bitmap source = ((BitmapDrawable) activity.pictureView.getDrawable()).getBitmap();
        // The caption's text colour must equal the source pixel at the same 7/12 and 1/2
        // fractions, so the touch point is scaled from the view's size to the bitmap's.
        assertEquals(source.getPixel(source.getWidth() * 7 / 12, source.getHeight() / 2),
                activity.captionView.getCurrentTextColor());
    }

    @Test
    public void drawingWithAFingerLeavesAPath() {
        DrawonPathMainActivity activity = Robolectric.buildActivity(DrawonPathMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's only content is the drawing view, taken as the first child of the content
        // frame.
        View canvasView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Before any touch the stroke's midpoint is blank.
        assertEquals(Color.WHITE, render(canvasView, 200, 200).getPixel(55, 55));
        touch(canvasView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(canvasView, MotionEvent.ACTION_MOVE, 100, 100);
        touch(canvasView, MotionEvent.ACTION_UP, 150, 120);
        // The stroke runs from (10, 10) through the midpoint (55, 55) to (150, 120).
        assertEquals(Color.BLACK, render(canvasView, 200, 200).getPixel(55, 55));
    }

    @Test
    public void gradientButtonDrawsTheTextIntoTheImage() {
        GradientTextview activity = Robolectric.buildActivity(GradientTextview.class).setup().get();
        // The image is empty until the button is pressed.
        assertNull(activity.gradientImage.getDrawable());
        activity.findViewById(R.id.btn).performClick();
        Bitmap drawn = ((BitmapDrawable) activity.gradientImage.getDrawable()).getBitmap();
        // The picture is 600 wide, and the pixel read below also needs a height of at least 300.
        assertEquals(600, drawn.getWidth());
        int[] pixels = new int[600 * 300];
        drawn.getPixels(pixels, 0, 600, 0, 0, 600, 300);
        int coloured = 0;
        for (int pixel : pixels) {
            if (pixel != Color.WHITE) {
                coloured++;
            }
        }
        // More than 1000 non-white pixels out of 180000 count as text having been drawn.
        assertTrue("text drawn", coloured > 1000);
    }
}
