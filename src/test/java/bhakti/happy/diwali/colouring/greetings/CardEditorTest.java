/*
 * Robolectric tests that drive HindiFrbgSimpleActivity through its real views. They press buttons
 * found by their text, feed touch events to the DraggableImageView and check what it selected, and
 * read the dialogs, files and intents the activity produces. NATIVE graphics mode gives real
 * bitmap pixels, which the flip and save tests compare. Each test starts from a fresh activity
 * built in openEditor, with cx, cy at the editor's centre, where new stickers appear.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.overlay.BitmapOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The greeting-card editor: backgrounds, stickers, text overlay, flip, delete, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorTest {
    HindiFrbgSimpleActivity activity;
    DraggableImageView editor;
    float cx, cy;

    @Before
    public void openEditor() {
        activity = Robolectric.buildActivity(HindiFrbgSimpleActivity.class).setup().get();
        // Idling the main looper runs posted work such as layout, so the editor has its size
        // before cx and cy are read.
        shadowOf(Looper.getMainLooper()).idle();
        editor = activity.editImageView;
        cx = editor.getWidth() / 2f;
        cy = editor.getHeight() / 2f;
    }

    @Test
    public void editorOpensOnTheBackgroundStripWithTheTransparentBasePicture() {
        // A positive cx shows that the editor was laid out.
        assertTrue(cx > 0);
        assertEquals(480, ((BitmapDrawable) editor.getDrawable()).getBitmap().getWidth());
        // Editing is off until a background is picked.
        assertFalse(editor.isEnabled());
        assertEquals(View.VISIBLE, activity.mainScroll.getVisibility());
        assertEquals(View.INVISIBLE, activity.stickerScroll.getVisibility());
        assertEquals(View.INVISIBLE, activity.textPanel.getVisibility());
    }

    @Test
    public void pickingABackgroundPutsItBehindTheCardAndTurnsEditingOn() {
        // fm8 is one of the background buttons on the main strip.
        activity.findViewById(R.id.fm8).performClick();
        Bitmap shown = ((BitmapDrawable) activity.previewImage.getBackground()).getBitmap();
        assertEquals(240, shown.getWidth());
        assertTrue(editor.isEnabled());
        assertEquals(View.INVISIBLE, activity.mainScroll.getVisibility());
    }

    @Test
    public void stickerIsAddedInTheMiddleAndMovesAndScalesOnlyWhileEditing() {
        addSticker(3);
        assertEquals(View.INVISIBLE, activity.stickerScroll.getVisibility());
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        // A hit at the centre shows that new stickers are placed there.
        assertNotNull(editor.selected);
        assertEquals(96, editor.selected.bitmap.getWidth());
        float left = editor.selected.left;
        touch(MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        // Moving the finger by (30, 20) moves the sticker's left edge by the same 30.
        assertEquals(left + 30, editor.selected.left, 0.01);
        // The second finger goes down 50 pixels below the first and then moves to 100, so the
        // spread doubles and scale becomes 100 / 50 = 2.
        pinch(MotionEvent.ACTION_POINTER_DOWN, 50);
        pinch(MotionEvent.ACTION_MOVE, 100);
        assertEquals(2f, editor.selected.scale, 0.01);

        // Bringing the background strip back also turns touch handling off.
        click("Backgrounds");
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        assertNotNull("a touch does nothing while the background strip is shown", editor.selected);
    }

    @Test
    public void flipsTheTouchedStickerSidewaysThenUpsideDown() {
        addSticker(2);
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        // Kept so that the doubly flipped copy can be compared with it.
        Bitmap original = editor.selected.bitmap;
        click("Flip");
        assertNull("the flipped copy replaces the original", editor.selected);
        // Touching again selects the flipped copy, which stays in the same place.
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        click("Flip V");
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        Bitmap turned = editor.selected.bitmap;
        int w = original.getWidth(), h = original.getHeight();
        // Flipping sideways and then upside down turns the sticker by 180 degrees, so turned(x, y)
        // equals original(w - 1 - x, h - 1 - y); for example, turned(0, 0) is the original's
        // bottom-right pixel. Every 7th pixel in each direction is checked.
        for (int y = 0; y < h; y += 7) {
            for (int x = 0; x < w; x += 7) {
                assertEquals(original.getPixel(w - 1 - x, h - 1 - y), turned.getPixel(x, y));
            }
        }
    }

    @Test
    public void deleteRemovesTheTouchedSticker() {
        addSticker(1);
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        click("Delete");
        // The deleted sticker no longer answers a touch where it used to be.
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        assertNull(editor.selected);
    }

    @Test
    public void textFromTheTextScreenGetsAFontColoursAndIsPlacedOnTheCard() {
        // Text shows the text panel, whose facebook button asks MainActivityT for text.
        click("Text");
        activity.findViewById(R.id.facebook).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivityT.class.getName(), asked.getComponent().getClassName());
        // The text screen's answer is faked as an OK result with a "hindi" extra; the overlay then
        // shows that text with one trailing space.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("hindi", "शुभ दीपावली"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        assertEquals("शुभ दीपावली ", activity.overlayText.getText().toString());

        // Both checks read the static fontTypeface after the click, so they confirm the overlay
        // uses whatever that field holds at that point.
        textDialog.findViewById(R.id.txt3).performClick();
        assertSame(HindiFrbgSimpleActivity.fontTypeface, activity.overlayText.getTypeface());
        textDialog.findViewById(R.id.txt12).performClick();
        assertSame(HindiFrbgSimpleActivity.fontTypeface, activity.overlayText.getTypeface());

        // button1 of the text dialog sets the text colour and button2 the shadow colour, each
        // through a colour picker dialog.
        textDialog.findViewById(R.id.button1).performClick();
        // In ColorPickerDialog's row, index 0 is the starting colour and index i is COLORS[i - 1],
        // so swatch 3 is red and swatch 7 is blue.
        pickColour(3);
        textDialog.findViewById(R.id.button2).performClick();
        pickColour(7);
        assertEquals(Color.RED, activity.overlayText.getCurrentTextColor());
        assertEquals(Color.BLUE, activity.overlayText.getShadowColor());

        // OK closes the dialog and puts the text on the card as a BitmapOverlay as wide as
        // overlayText.
        textDialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(textDialog.isShowing());
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        assertTrue(editor.selected instanceof BitmapOverlay);
        assertEquals(activity.overlayText.getWidth(), editor.selected.bitmap.getWidth());
    }

    @Test
    public void saveWritesTheCardAsJpegAndOpensItInMainThenShareSendsIt() throws Exception {
        addSticker(1);
        // This is the activity's own button1, not the text dialog's button of the same id.
        activity.findViewById(R.id.button1).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        File saved = new File(folder, activity.fileName);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // A JPEG file starts with the bytes FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap card = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The card is as wide as the editor, so the editor's centre is also the card's centre,
        // where sticker 1 sits.
        assertEquals(editor.getWidth(), card.getWidth());
        int middle = card.getPixel((int) cx, (int) cy);
        assertTrue("the red sticker is on the card", Color.red(middle) > 150 && Color.green(middle) < 150);
        // After saving, the activity starts Main with the file path as "state" and finishes.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertEquals(saved.toString(), main.getStringExtra("state"));
        assertTrue(activity.isFinishing());

        // Share still works while the activity is finishing: it wraps an ACTION_SEND carrying the
        // saved file's URI in a chooser.
        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull("one tap opens one chooser", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedSaveGivesBackTheStripAndEditingAndSaysSo() throws Exception {
        // The sticker strip is shown first so the test can check that it comes back after the
        // failure.
        click("Stickers");
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        folder.getParentFile().mkdirs();
        // A plain file with the folder's name stops the folder from being created, so the save
        // fails.
        assertTrue("a plain file where the folder should be", folder.createNewFile());
        activity.findViewById(R.id.button1).performClick();
        // The failed save puts things back: the sticker strip is visible, the editor is enabled
        // and gestureFrame2's drawing cache is off.
        assertEquals(View.VISIBLE, activity.stickerScroll.getVisibility());
        assertEquals(View.INVISIBLE, activity.mainScroll.getVisibility());
        assertTrue(editor.isEnabled());
        assertFalse(activity.gestureFrame2.isDrawingCacheEnabled());
        assertFalse(activity.isFinishing());
        assertEquals("File could not be saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * n is 1-based: sticker n is child n - 1 of the strip's single content child.
     */
    private void addSticker(int n) {
        click("Stickers");
        ((ViewGroup) activity.stickerScroll.getChildAt(0)).getChildAt(n - 1).performClick();
    }

    /**
     * swatch is the child index within the row, which is the first child of the dialog's content.
     */
    private void pickColour(int swatch) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(swatch).performClick();
    }

    /**
     * findViewsWithText matches every view whose text contains the word, ignoring case, so the
     * exact comparison is what picks "Flip" over "Flip V".
     */
    private void click(String word) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
                return;
            }
        }
        fail("no view says " + word);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) in editor coordinates, with down time and event time
        // both set to now.
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // Second finger at distance from the first, which stays at (cx + 30, cy + 20).
    private void pinch(int action, float distance) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer 1 gets id 1; pointer 0 keeps the default id 0.
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = coords[1].x = cx + 30;
        coords[0].y = cy + 20;
        coords[1].y = cy + 20 + distance;
        // A second finger going down needs its pointer index, 1, packed into the action bits.
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        long now = SystemClock.uptimeMillis();
        // The event has two pointers, no meta or button state, precision 1 on both axes, and
        // default device, edge flags, source and flags.
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
