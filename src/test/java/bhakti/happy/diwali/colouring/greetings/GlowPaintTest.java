/*
 * Tests the glow page list PipMainActivity3 and the painting screen GlowActivity under
 * Robolectric. glow() opens the screen on page 1 and polls with waitFor() until its progress
 * dialog closes, because loading finishes asynchronously. Each stroke is the same horizontal drag
 * along y = 100, and row() with changed() measures its effect on the rendered view. GlowActivity
 * keeps brush style, colours and the random-colour switch in static fields that outlive a test, so
 * resetStatics() sets them back before each one.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Glow painting: the page list (PipMainActivity3) and the painting screen (GlowActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlowPaintTest {

    @Before
    public void resetStatics() {
        // Static fields survive from one test to the next in the same JVM, so every test starts
        // with style 3 and random colours on.
        GlowActivity.brushStyle = 3;
        GlowActivity.randomColors = true;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times with 20 ms sleeps, about 20 seconds in all, running the main
        // looper after each sleep so posted results land. The test fails if the condition is still
        // false at the end.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static GlowActivity glow() throws InterruptedException {
        Intent intent = new Intent().putExtra("stateId", 1).putExtra("glow", "out");
        GlowActivity a = Robolectric.buildActivity(GlowActivity.class, intent).setup().get();
        // The progress dialog closing marks the page as loaded.
        waitFor(() -> !a.progressDialog.isShowing());
        return a;
    }

    private static void stroke(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
        // A straight drag from (20, 100) to (200, 100) in 10-pixel steps, 18 moves in all.
        for (int x = 30; x <= 200; x += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 100, 0));
    }

    /** The view's row y=100 between x=40 and x=180, as drawn on screen. */
    private static int[] row(View v) {
        // The whole view is drawn, and 140 pixels of row 100 are read starting at x = 40. This
        // keeps the stroke's start at 20 and end at 200 outside the sample.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[140];
        b.getPixels(px, 0, 140, 40, 100, 140, 1);
        return px;
    }

    /** Pixels that differ by more than the few levels that the eraser's blurred edge leaves. */
    private static int changed(int[] before, int[] after) {
        int n = 0;
        for (int i = 0; i < before.length; i++) {
            int b = before[i], a = after[i];
            // The channel differences are summed, ignoring alpha, and a pixel counts only above 8;
            // 3 levels in each of three channels totals 9 and counts.
            if (Math.abs(Color.red(b) - Color.red(a)) + Math.abs(Color.green(b) - Color.green(a))
                    + Math.abs(Color.blue(b) - Color.blue(a)) > 8) n++;
        }
        return n;
    }

    private static void clickItem(int index) {
        // Clicks a list item in the latest alert dialog, then runs what the click posted.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickerOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsPagesAndTapOpensGlowOnThatPage() throws Exception {
        Intent intent = new Intent().putExtra("glow", "in");
        PipMainActivity3 a = Robolectric.buildActivity(PipMainActivity3.class, intent).setup().get();
        // Waits for the adapter and at least five laid-out children, because the item clicked
        // below is index 4.
        waitFor(() -> a.gridView.getAdapter() != null && a.gridView.getChildCount() > 4);
        GridView grid = a.findViewById(R.id.grid);
        assertEquals(30, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GlowActivity.class.getName(), next.getComponent().getClassName());
        // Position 4 opens page 5, so page numbers start at 1, and the glow extra is passed on
        // unchanged.
        assertEquals(5, next.getIntExtra("stateId", 0));
        assertEquals("in", next.getStringExtra("glow"));
    }

    @Test
    public void backOnListShowsExitDialogWhoseExitFinishes() {
        PipMainActivity3 a = Robolectric.buildActivity(PipMainActivity3.class).setup().get();
        // Back on the list opens an exit dialog instead of finishing straight away.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void strokePutsGlowingPixelsOnTheView() throws Exception {
        GlowActivity a = glow();
        int[] before = row(a.glowView);
        stroke(a.glowView);
        int[] after = row(a.glowView);
        // More than 100 of the 140 sampled pixels must change, and at least one must have a
        // channel sum over 200, so the stroke is bright rather than only darker.
        assertTrue(changed(before, after) > 100);
        int brightest = 0;
        for (int p : after) brightest = Math.max(brightest, Color.red(p) + Color.green(p) + Color.blue(p));
        assertTrue(brightest > 200);
    }

    @Test
    public void recolourPassesPaintTheSampledColourPurple() throws Exception {
        GlowActivity a = glow();
        int purple = a.getResources().getColor(android.R.color.holo_purple);
        // A CopyOfGlView built directly with no attributes and laid out at 240 x 240, outside the
        // screen's own layout.
        CopyOfGlView v = new CopyOfGlView(a, null);
        v.layout(0, 0, 240, 240);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 30, 0));
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // A touch down at (30, 30) turns that pixel purple while the centre stays white.
        assertEquals(purple, b.getPixel(30, 30));
        assertEquals(Color.WHITE, b.getPixel(120, 120));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 30, 0));

        // An eraser stroke comes first, then a pen stroke over the same row must change it again,
        // so painting still works after erasing.
        v.brushMode = BrushMode2.ERASER;
        stroke(v);
        int[] before = row(v);
        v.brushMode = BrushMode2.PEN;
        stroke(v);
        assertTrue(changed(before, row(v)) > 100);
    }

    @Test
    public void brushColourFromPickerOrRandom() throws Exception {
        GlowActivity a = glow();
        // The picker starts from the static brushColor. Item 0 opens it and OK applies it, so the
        // next stroke paints blue.
        GlowActivity.brushColor = Color.BLUE;
        a.findViewById(R.id.color).performClick();
        clickItem(0);
        pickerOk();
        stroke(a.glowView);
        assertEquals(Color.BLUE, a.glowView.getColor());

        a.findViewById(R.id.color).performClick();
        // Item 1 turns random colours on, so 20 strokes must produce more than one colour.
        clickItem(1);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            stroke(a.glowView);
            colours.add(a.glowView.getColor());
        }
        assertTrue(colours.size() > 1);
    }

    @Test
    public void brushDialogChoosesStyle() throws Exception {
        GlowActivity a = glow();
        a.findViewById(R.id.brush).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.brush6).performClick();
        // Picking brush6 sets the static style to 6 and closes the dialog.
        assertEquals(6, GlowActivity.brushStyle);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eraserRemovesStrokes() throws Exception {
        GlowActivity a = glow();
        int[] before = row(a.glowView);
        stroke(a.glowView);
        a.findViewById(R.id.erase).performClick();
        stroke(a.glowView);
        // Erasing along the same path brings every sampled pixel back to within 8 levels of the
        // unpainted row.
        assertEquals(0, changed(before, row(a.glowView)));
    }

    @Test
    public void clearRemovesStrokes() throws Exception {
        GlowActivity a = glow();
        int[] before = row(a.glowView);
        stroke(a.glowView);
        // refresh clears the painting back to the unpainted row.
        a.findViewById(R.id.refresh).performClick();
        assertEquals(0, changed(before, row(a.glowView)));
    }

    @Test
    public void backgroundColourFromPicker() throws Exception {
        GlowActivity a = glow();
        // As with the brush, the picker starts from the static background colour, and OK applies
        // it to the view's background.
        GlowActivity.backgroundColor = Color.GREEN;
        a.findViewById(R.id.bg).performClick();
        clickItem(0);
        pickerOk();
        assertEquals(Color.GREEN, ((ColorDrawable) a.glowView.getBackground()).getColor());
    }

    /**
     * Test provider that answers every query with one row holding path in a _data column, or with
     * an empty cursor when path is null.
     */
    public static class PictureProvider extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // An empty cursor with no columns stands for a picture the provider cannot find.
            if (path == null) return new MatrixCursor(new String[0]);
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void backgroundPictureFromGallery() throws Exception {
        // A 7 x 5 PNG in a temp file, served through the glowtest authority.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureProvider.path = png.getPath();
        Robolectric.setupContentProvider(PictureProvider.class, "glowtest");
        GlowActivity a = glow();
        a.findViewById(R.id.bg).performClick();
        clickItem(1);
        // peek leaves the request queued, so the next call can still read it and check its request
        // code, 12.
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(12, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result is a content URI, which the screen resolves through the provider to
        // the file and sets as the view's background.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://glowtest/1")));
        assertEquals(7, ((BitmapDrawable) a.glowView.getBackground()).getBitmap().getWidth());

        // With no path the provider returns an empty cursor, and the background must stay the
        // 7-pixel-wide picture from before.
        PictureProvider.path = null;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://glowtest/2")));
        assertEquals(7, ((BitmapDrawable) a.glowView.getBackground()).getBitmap().getWidth());
    }

    private static Dialog saveDialog(GlowActivity a, String name) {
        // done1 opens the save dialog, and the name typed into edit becomes the file name.
        a.findViewById(R.id.done1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit)).setText(name);
        d.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void saveWritesJpegUnderTheName() throws Exception {
        GlowActivity a = glow();
        stroke(a.glowView);
        Dialog d = saveDialog(a, "card");
        // The file is saved as the name plus .jpg in a folder named after the app on external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                a.getString(R.string.app_name) + "/card.jpg");
        assertTrue(file.length() > 0);
        assertFalse(d.isShowing());
    }

    @Test
    public void emptyNameOnlyAsksForOne() throws Exception {
        GlowActivity a = glow();
        Dialog d = saveDialog(a, "");
        // An empty name only shows a toast: the dialog stays open and no .jpg file is written.
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(),
                a.getString(R.string.app_name) + "/.jpg").exists());
    }
}
