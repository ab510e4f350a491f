/*
 * Drives the colouring screen Main end to end under Robolectric with native graphics. Each test
 * opens page 7 through an Intent and sends taps, clicks and pinches to its views. It then waits in
 * idle() for the fill thread and the main looper, and reads pixels from m.resultBitmap or checks
 * the Intents, dialogs and files the screen produced. open() stores the activity in the field m,
 * which click(), px() and the pixel checks all read, so every test must call open() or openPage7()
 * first. Exact colour checks are used where a fill should copy a colour unchanged, and assertNear
 * where scaling, JPEG or blending shifts values.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The colouring screen Main on page ga7 (a black square outline on white). The board is 320 x 161
 * here, so the square's inside spans about x 37..282, y 19..141, and (160, 80) is inside.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColouringScreenTest {
    /**
     * Opaque ARGB colours that board pixels are compared against; WHITE is the page background.
     */
    static final int WHITE = Color.WHITE, BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00;
    /**
     * The screen under test, set by open() and read by every helper, so a test keeps working on
     * the same activity across steps.
     */
    Main m;

    @Before
    public void runTasksInline() {
        // Any AsyncTask the screen starts runs to completion inside the call that starts it, not
        // on a separate thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    Main open(Intent in) {
        ActivityController<Main> c = Robolectric.buildActivity(Main.class, in).setup();
        // setup() does not give the window focus, so it is sent here, and idle() then runs
        // whatever the screen posts in response.
        c.windowFocusChanged(true);
        idle();
        return m = c.get();
    }

    Main openPage7() {
        return open(new Intent().putExtra("stateId", 7));
    }

    /** Waits for a tap's FillThread, then runs what it and the screen posted. */
    static void idle() {
        // Thread.getAllStackTraces() takes a snapshot of the live threads, and the loop yields on
        // each FillThread in it until that thread ends, so the next looper idle sees what the fill
        // posted. Threads started after the snapshot are not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            while (t instanceof FillThread && t.isAlive()) Thread.yield();
        }
        // Runs every message now queued on the paused main looper, including the result the
        // finished fill posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap with no movement, and idle() then lets
        // the fill finish.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    void click(int id) {
        m.findViewById(id).performClick();
        idle();
    }

    int px(int x, int y) {
        return m.resultBitmap.getPixel(x, y);
    }

    static void assertNear(int expected, int actual) {
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each colour channel may differ by at most 13 levels, and alpha is ignored. For example
        // 0xFFFF0000 against 0xFFF20505 passes, being 13 off in red and 5 off in green and blue.
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) < 14
                && Math.abs(Color.green(expected) - Color.green(actual)) < 14
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 14);
    }

    static void assertSamePixels(Bitmap expected, Bitmap actual) {
        // Both arrays take their size from expected, and actual is read with expected's width and
        // height, so actual must be at least that large or getPixels throws. The check is exact
        // equality of every ARGB value.
        int[] a = new int[expected.getWidth() * expected.getHeight()], b = new int[a.length];
        expected.getPixels(a, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
        actual.getPixels(b, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
        assertTrue(java.util.Arrays.equals(a, b));
    }

    static View viewWithColour(View v, int colour) {
        // Depth-first search for the first view whose background is a ColorDrawable of exactly
        // this colour, alpha included; returns null when nothing matches.
        if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == colour) {
            return v;
        }
        // The loop condition also checks the ViewGroup type, so a plain view ends the search with
        // no children visited.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = viewWithColour(((ViewGroup) v).getChildAt(i), colour);
            if (found != null) return found;
        }
        return null;
    }

    void pickFromPalette(int colour) {
        // The b_orange button opens the palette dialog. The swatch is found by its background
        // colour, not by an id, so a colour with no swatch makes the next line throw
        // NullPointerException.
        click(R.id.b_orange);
        Dialog palette = ShadowDialog.getLatestDialog();
        viewWithColour(palette.getWindow().getDecorView(), colour).performClick();
        idle();
    }

    @Test
    public void opensPageNScaledToTheBoard() {
        openPage7();
        // The painting view must be a direct child of the dash board layout.
        assertSame(m.dashBoard, m.paintView.getParent());
        Bitmap page = BitmapFactory.decodeResource(m.getResources(), R.drawable.ga7);
        // The page resource is copied to ARGB_8888 and scaled with filtering to the board size,
        // and the result bitmap must match it pixel for pixel.
        Bitmap expected = Bitmap.createScaledBitmap(page.copy(Bitmap.Config.ARGB_8888, true), m.boardWidth, m.boardHeight, true);
        assertSamePixels(expected, m.resultBitmap);
    }

    @Test
    public void tapFillsTheRegionAndTheBorderStopsIt() {
        openPage7();
        touch(m.paintView, 160, 80);
        // Nothing was picked before the tap, so the fill is red.
        assertEquals(Color.RED, px(160, 80));
        // (40, 130) lies near the square's lower-left inner corner, so the fill reached the whole
        // inside. (5, 5) and (300, 150) are outside the outline and stay white, and (34, 80) on
        // the left border stays near black.
        assertEquals(Color.RED, px(40, 130));
        assertEquals(WHITE, px(5, 5));
        assertEquals(WHITE, px(300, 150));
        assertNear(Color.BLACK, px(34, 80));
    }

    @Test
    public void swatchColourReplacesAPatternChosenBefore() {
        openPage7();
        // A pattern is chosen first and then a swatch, and the fill must be plain blue at two
        // points, so the later choice replaces the pattern.
        click(R.id.pattern);
        click(R.id.swatch_blue);
        touch(m.paintView, 160, 80);
        assertEquals(BLUE, px(160, 80));
        assertEquals(BLUE, px(60, 40));
    }

    @Test
    public void touchingAColourPictureChoosesItsColour() {
        openPage7();
        // Three quarters across the top of the first tool picture lies on its blue.
        touch(m.toolView1, m.toolView1.getWidth() * 0.75f, 10);
        touch(m.paintView, 160, 80);
        assertEquals(BLUE, px(160, 80));
    }

    @Test
    public void paletteDialogChoosesAColour() {
        openPage7();
        // A fully opaque palette colour, which the fill must reproduce exactly.
        pickFromPalette(Color.argb(0xFF, 0xDE, 0x64, 0x12));
        touch(m.paintView, 160, 80);
        assertEquals(Color.argb(0xFF, 0xDE, 0x64, 0x12), px(160, 80));
    }

    @Test
    public void translucentPaletteColourDoesNotFadeThePicture() {
        openPage7();
        // Alpha 128: picking this colour must leave the picture alone, so a point outside the
        // square stays opaque white.
        pickFromPalette(Color.argb(128, 0xDE, 0x64, 0x12));
        assertEquals(WHITE, m.paintView.getBitmap().getPixel(5, 5));
    }

    @Test
    public void patternFillsTheRegionWithThePicture() {
        openPage7();
        click(R.id.pattern);
        touch(m.paintView, 160, 80);
        Bitmap pattern = BitmapFactory.decodeResource(m.getResources(), R.drawable.colours);
        // The fill copies the colours picture at the same board coordinates. The two sample points
        // must also differ, so a single flat colour cannot pass.
        assertEquals(pattern.getPixel(60, 40), px(60, 40));
        assertEquals(pattern.getPixel(130, 40), px(130, 40));
        assertNotEquals(px(60, 40), px(130, 40));
    }

    @Test
    public void paintGradientFillsWithSeveralColours() {
        openPage7();
        click(R.id.gradient);
        touch(m.paintView, 160, 80);
        int a = px(160, 80), b = px(197, 80), c = px(235, 80);
        // The samples at x 160, 197 and 235 are 37 to 38 pixels apart, and at least two of them
        // must differ. Both ends must also be coloured.
        assertTrue(a != b || b != c);
        assertNotEquals(WHITE, a);
        assertNotEquals(WHITE, c);
    }

    void shaderDialogGradient(int buttonId) {
        // In the shader dialog, blur4 plus a touch three quarters across and emboss plus a touch
        // 0.42 across set the two gradient colours, which the checks below expect to be blue and
        // yellow.
        click(R.id.shade);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View picture = dialog.findViewById(R.id.imageViews);
        dialog.findViewById(R.id.blur4).performClick();
        touch(picture, picture.getWidth() * 0.75f, 10);
        dialog.findViewById(R.id.emboss).performClick();
        touch(picture, picture.getWidth() * 0.42f, 10);
        // The gradient kind is clicked, then circle, which must close the dialog before the board
        // is tapped at the centre.
        dialog.findViewById(buttonId).performClick();
        dialog.findViewById(R.id.circle).performClick();
        idle();
        assertFalse(dialog.isShowing());
        touch(m.paintView, 160, 80);
    }

    @Test
    public void shaderDialogGradientsUseTheTwoPickedColours() {
        openPage7();
        shaderDialogGradient(R.id.sweep);
        // Just below the rightward ray from the tap is near blue and just above it is near yellow,
        // so the sweep's two ends meet on that ray.
        assertNear(BLUE, px(180, 81));
        assertNear(YELLOW, px(180, 79));
        shaderDialogGradient(R.id.linear);
        // The linear gradient is blue at the tap and has reached yellow by (200, 120).
        assertNear(BLUE, px(160, 80));
        assertNear(YELLOW, px(200, 120));
        shaderDialogGradient(R.id.radial);
        assertNear(BLUE, px(160, 80));
        // The radial gradient is blue at the centre. At (235, 80), 75 pixels out, it is halfway to
        // yellow, with each channel near 128: (0+255)/2 for red and green, (255+0)/2 for blue.
        assertNear(Color.rgb(128, 128, 128), px(235, 80));
    }

    @Test
    public void draggingPastTheGradientPictureKeepsItsEdgeColour() {
        openPage7();
        click(R.id.shade);
        View picture = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imageViews);
        long t = SystemClock.uptimeMillis();
        // The touch at the picture's last column records that edge colour. The move 40 pixels past
        // the right edge must then leave the first gradient colour unchanged.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picture.getWidth() - 1, 10, 0));
        int edge = m.firstGradientColor;
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, picture.getWidth() + 40, 10, 0));
        assertEquals(edge, m.firstGradientColor);
    }

    static MotionEvent twoFingers(long down, int action, float span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // The two pointers are spread horizontally, centred on (160, 80); a span of 180 puts
            // them at x 70 and 250.
            coords[i].x = 160 + (i == 0 ? -span : span) / 2;
            coords[i].y = 80;
        }
        // Every event of a pinch shares the same down time, so the events form one gesture.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    void pinch(float from, float to) {
        long t = SystemClock.uptimeMillis();
        View v = m.paintView;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160 - from / 2, 80, 0));
        // Pointer index 1 goes down as the second finger, its index shifted into the action's
        // index bits.
        v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        // Six equal steps from the start span to the end span; a pinch from 180 to 300 passes
        // through 200, 220 and so on up to 300.
        for (int i = 1; i <= 6; i++) {
            v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, from + (to - from) * i / 6));
        }
        v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160 - to / 2, 80, 0));
        idle();
    }

    @Test
    public void twoFingerZoomStaysWithinOneToFive() {
        openPage7();
        pinch(180, 300);
        // One spread from 180 to 300 (ratio about 1.67) zooms by more than 1.2. Further spreads
        // stop at exactly 5, and pinches back stop at exactly 1.
        assertTrue(m.zoomX > 1.2f && m.zoomX < 5);
        for (int i = 0; i < 6; i++) pinch(180, 300);
        assertEquals(5f, m.zoomX, 0);
        for (int i = 0; i < 8; i++) pinch(300, 180);
        assertEquals(1f, m.zoomX, 0);
    }

    @Test
    public void undoTakesBackTheLastFillAndRedoPutsItBack() {
        openPage7();
        touch(m.paintView, 160, 80);
        touch(m.paintView, 5, 5);
        // b_blue undoes and b_green redoes: the first undo removes the fill at (5, 5), and the
        // second removes the one at (160, 80).
        click(R.id.b_blue);
        assertNear(Color.RED, px(160, 80));
        assertEquals(WHITE, px(5, 5));
        click(R.id.b_blue);
        assertEquals(WHITE, px(160, 80));
        click(R.id.b_green);
        assertNear(Color.RED, px(160, 80));
        assertEquals(WHITE, px(5, 5));
        // A new fill after an undo empties the redo history.
        touch(m.paintView, 5, 5);
        assertFalse(m.paintView.canRedo());
        click(R.id.b_blue);
        assertEquals(WHITE, px(5, 5));
        // This second undo removes the redone centre fill. Filling the centre again and undoing
        // once more must also leave it white.
        click(R.id.b_blue);
        touch(m.paintView, 160, 80);
        click(R.id.b_blue);
        assertEquals(WHITE, px(160, 80));
    }

    @Test
    public void clearGoesBackToThePlainDrawing() {
        openPage7();
        touch(m.paintView, 160, 80);
        click(R.id.clear);
        // Clear puts the result bitmap back exactly to the base bitmap.
        assertSamePixels(m.baseBitmap, m.resultBitmap);
    }

    @Test
    public void shareSendsThePicture() {
        openPage7();
        click(R.id.b_red);
        // b_red shares the picture: it starts a chooser wrapping a SEND intent of type image/jpg.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
    }

    Dialog pressBack() {
        // onKeyDown is called directly, not dispatched through the window, and the confirmation is
        // taken as the latest dialog shown.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backThenYesSavesThePageAndFinishes() {
        openPage7();
        touch(m.paintView, 160, 80);
        pressBack().findViewById(R.id.btn_yes).performClick();
        // The page is saved as ga7.jpg in a folder named after the app on external storage. JPEG
        // loses detail, so the colour is compared with a tolerance.
        File saved = new File(Environment.getExternalStorageDirectory(), m.getString(R.string.app_name) + "/ga7.jpg");
        assertNear(Color.RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(160, 80));
        assertTrue(m.isFinishing());
    }

    @Test
    public void backThenYesWhenThePictureCannotBeWrittenKeepsThePageOpen() throws Exception {
        openPage7();
        touch(m.paintView, 160, 80);
        // A plain file where the app's picture folder should be, so the picture cannot be created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), m.getString(R.string.app_name)).createNewFile());
        Dialog dialog = pressBack();
        dialog.findViewById(R.id.btn_yes).performClick();
        // A failed write shows a toast, leaves the dialog showing and does not finish the screen.
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(m.isFinishing());
    }

    @Test
    public void backThenNoOnlyClosesTheDialog() {
        openPage7();
        Dialog dialog = pressBack();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(m.isFinishing());
    }

    @Test
    public void savedPictureOpensThroughStateAndIsSavedOverItself() throws Exception {
        // A plain blue 320 x 161 JPEG, the same size as the board here, written outside the app's
        // folder.
        Bitmap picture = Bitmap.createBitmap(320, 161, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BLUE);
        File file = new File(Environment.getExternalStorageDirectory(), "mine.jpg");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // The state extra gives a file path instead of a page number. The picture is opened from
        // that path and, after a cyan fill, saved back over the same file.
        open(new Intent().putExtra("state", file.getPath()));
        assertNear(BLUE, px(160, 80));
        pickFromPalette(Color.CYAN);
        touch(m.paintView, 160, 80);
        pressBack().findViewById(R.id.btn_yes).performClick();
        assertNear(Color.CYAN, BitmapFactory.decodeFile(file.getPath()).getPixel(160, 80));
    }

    @Test
    public void rateOpensTheStorePage() {
        openPage7();
        click(R.id.rate);
        Intent rate = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link uses the market scheme with this package's name.
        assertEquals("market://details?id=" + m.getPackageName(), rate.getDataString());
    }
}
