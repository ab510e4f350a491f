/*
 * Robolectric tests of the screens that choose a page to colour, and of the gallery of saved
 * pictures. save() writes small JPEGs into the app's folder on external storage, and a file
 * ga<n>.jpg marks page n as saved. A tap on zero-based position p of a chooser opens Main with
 * stateId p + 1 when no such file exists. Otherwise it shows a dialog: yes sends the file path as
 * "state", and no sends stateId alone. click and answer return the next started intent, which is
 * null while a dialog waits; creationsWithoutSavedPicturesIsEmpty needs an empty folder, so files
 * must not outlive a test.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PageChoosersTest {

	private static String folder() {
		// The external storage root plus the app_name string, the same path the tests expect back
		// in the "state" extra.
		return Environment.getExternalStorageDirectory() + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name);
	}

	private static void save(String name, int size) throws Exception {
		new File(folder()).mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
			// Only the size matters: the gallery test tells two pictures apart by their width.
			Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	private static BlrLoadIMain landingTile() {
		// type 1 is the extra the landing tile sends, and with it the grid lists 30 pages.
		return Robolectric.buildActivity(BlrLoadIMain.class, new Intent().putExtra("type", 1)).setup().get();
	}

	private static PipMainActivity2 pageList() {
		// Tasks run inline and the looper is idled so the page grid is filled before the test
		// reads it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PipMainActivity2 activity = Robolectric.buildActivity(PipMainActivity2.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Intent click(Activity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		// No item view is passed; the position also serves as the id.
		grid.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent answer(Activity activity, int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails at once if the tap did not leave a dialog open.
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void landingTileListsPages1To30() {
		GridView grid = (GridView) landingTile().findViewById(R.id.grid);
		assertEquals(30, grid.getAdapter().getCount());
		assertEquals("1", ((ImageCaption) grid.getAdapter().getItem(0)).getText());
		assertEquals("30", ((ImageCaption) grid.getAdapter().getItem(29)).getText());
		assertNotNull(((ImageCaption) grid.getAdapter().getItem(29)).getBitmap());
	}

	@Test
	public void pageWithoutSavedFileOpensMainOnThatPage() {
		BlrLoadIMain activity = landingTile();
		Intent started = click(activity, 4);
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		// Position 4 is page 5: positions count from 0, pages from 1.
		assertEquals(5, started.getIntExtra("stateId", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedPageAsksAndYesReopensSavedPicture() throws Exception {
		save("ga3.jpg", 8);
		BlrLoadIMain activity = landingTile();
		// ga3.jpg belongs to page 3 at position 2; the tap starts nothing and waits on the dialog.
		assertEquals(null, click(activity, 2));
		Intent started = answer(activity, R.id.btn_yes);
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals(folder() + "/ga3.jpg", started.getStringExtra("state"));
	}

	@Test
	public void savedPageStartNewOpensPlainPage() throws Exception {
		save("ga3.jpg", 8);
		BlrLoadIMain activity = landingTile();
		click(activity, 2);
		Intent started = answer(activity, R.id.btn_no);
		assertEquals(3, started.getIntExtra("stateId", 0));
		// No keeps the page number but drops the saved path.
		assertEquals(null, started.getStringExtra("state"));
	}

	@Test
	public void pageListListsPagesAndYesReopensSavedPicture() throws Exception {
		save("ga2.jpg", 8);
		PipMainActivity2 activity = pageList();
		assertEquals(30, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
		assertEquals(null, click(activity, 1));
		Intent started = answer(activity, R.id.btn_yes);
		assertEquals(folder() + "/ga2.jpg", started.getStringExtra("state"));
	}

	@Test
	public void pageListFreePageOpensMainOnThatPage() {
		Intent started = click(pageList(), 0);
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("stateId", 0));
	}

	@Test
	public void creationsWithoutSavedPicturesIsEmpty() {
		BlrLoadImage activity = Robolectric.buildActivity(BlrLoadImage.class).setup().get();
		assertEquals(0, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
	}

	@Test
	public void creationsListsSavedPicturesAndTapShowsOne() throws Exception {
		save("ga1.jpg", 8);
		save("glow.jpg", 12);
		BlrLoadImage activity = Robolectric.buildActivity(BlrLoadImage.class).setup().get();
		assertEquals(2, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
		// Position 1 must be the 12-pixel glow.jpg, which the width check on the decoded bitmap
		// below confirms.
		Intent started = click(activity, 1);
		assertEquals(BlrViewImage.class.getName(), started.getComponent().getClassName());
		BlrViewImage view = Robolectric.buildActivity(BlrViewImage.class, started).setup().get();
		// The picture is read as the first child of the content view.
		ImageView picture = (ImageView) ((android.view.ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(12, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
	}
}
