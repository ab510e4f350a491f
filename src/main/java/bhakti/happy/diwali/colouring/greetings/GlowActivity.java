/*
 * Shows one of thirty drawable pictures, picked by the "stateId" intent extra, in a GlView so the
 * user can paint glow strokes on it, and lets them save the result. onCreate decodes the picture
 * twice, paints one copy into the offscreen canvasBitmap, starts a FloodFillTask on the activity,
 * and only then wires each toolbar button to a listener object that receives this activity. Brush
 * colour, background colour and brush sizes live in static fields, so they are shared by every
 * instance and by other classes. maskBitmap gives glowView a tinted, view-sized base image;
 * captureView snapshots the view; saveImage writes a JPEG to external storage and adds it to the
 * gallery. Banner and interstitial ads are loaded during onCreate.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class GlowActivity extends Activity {
	/**
	 * Sized to imageBitmap in onCreate and painted through drawCanvas, which first copies
	 * overlayBitmap into it at the origin.
	 */
	Bitmap canvasBitmap;
	/**
	 * Static, so its value outlives the activity and is shared with other classes; saveImage
	 * appends ".jpg" to it to form the file name.
	 */
	static String fileBaseName = "";
	int pixelRed, pixelGreen, pixelBlue, targetGreen, targetRed, targetBlue;
	GlView glowView;
	private LinearLayout colorLayout;
	private Button colorButton, brushButton, bgButton, refreshButton, doneButton;

	ToggleButton eraseToggle;
	/**
	 * Static, so the brush colour carries over to the next GlowActivity; setBrushColor keeps it
	 * and glowView in step.
	 */
	public static int brushColor = Color.RED;
	public static int backgroundColor = Color.BLACK;
	public static boolean randomColors = true;
	/**
	 * Static defaults shared by every instance: the brush style, the largest brush size and the
	 * largest eraser size.
	 */
	public static int brushStyle = 3, maxBrushSize = 7, maxEraseSize = 30;
	SeekBar brushSizeBar, eraseSizeBar;
	Button button1, button2, button3, button4, button5, button6, button7,
			button8;
	/**
	 * A second, separate decode of the same picture as imageBitmap; it is the copy painted into
	 * canvasBitmap.
	 */
	private Bitmap overlayBitmap;
	private Canvas drawCanvas;
	InterstitialAd interstitialAd = null;

	ProgressDialog progressDialog;
	AdView bannerAd;
	/**
	 * Stays 0 until the back key sets it to 11 just before finish.
	 */
	int exitCode = 0;
	/**
	 * Defaults to "out" and is replaced by the "glow" intent extra; onCreate copies it into
	 * glowView.drawOrder.
	 */
	String glowMode = "out";
	Bitmap imageBitmap;
	int colorTolerance = 70;

	/**
	 * Returns a bitmap the size of bitmap2 that is solid colour j wherever bitmap2 is opaque and
	 * clear elsewhere. As a side effect it sets glowView.baseBitmap to a copy of that bitmap
	 * scaled to the view's size.
	 */
	final Bitmap maskBitmap(Bitmap bitmap2, int i, int j) {

		Bitmap mutable = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mutable);
		Paint paint = new Paint();
		Paint mPaint = new Paint();

		mPaint.setStrokeWidth(2F);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.RED);
		mPaint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
		RectF rectf = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);

		// Clearing to transparent and then drawing j turns mutable into a sheet of colour j that
		// covers the whole bitmap.
		canvas.drawColor(j);
		Bitmap bitmap = Bitmap.createBitmap(bitmap2.getWidth(),
				bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bitmap);
		Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the destination (the sheet of j) scaled by the source alpha. A pixel of
		// bitmap2 with alpha 255 keeps j unchanged, a pixel with alpha 128 keeps j at about half
		// opacity, and a pixel with alpha 0 clears it.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas2.drawBitmap(mutable, 0, 0, null);

		canvas2.drawBitmap(bitmap2, 0, 0, paint);
		paint.setXfermode(null);
		// glowView must already be laid out: a scaled bitmap with zero width or height cannot be
		// created, so calling this before layout throws. The caller still gets the unscaled bitmap
		// back.
		glowView.baseBitmap = Bitmap.createScaledBitmap(bitmap,
				glowView.getWidth(), glowView.getHeight(), true);

		return bitmap;
	}

	/**
	 * onCreate calls this only after imageBitmap, overlayBitmap, canvasBitmap and drawCanvas are
	 * set, so the task it starts sees them filled in.
	 */
	private void startLoadTask() {
		new FloodFillTask(this).execute(" ");
	}

	/**
	 * Returns a bitmap created from the view's drawing cache, so it shows exactly what the view
	 * last drew, background included.
	 */
	protected Bitmap captureView(GlView paramView) {
		Bitmap drawBitmap = null;
		paramView.buildDrawingCache();
		paramView.setDrawingCacheEnabled(true);
		// The bitmap is created before caching is turned off, because turning the cache off
		// releases the cached bitmap.
		drawBitmap = Bitmap.createBitmap(paramView.getDrawingCache());
		paramView.setDrawingCacheEnabled(false);
		return drawBitmap;
	}

	/**
	 * Updates the static colour first so that anything reading brushColor later agrees with the
	 * view.
	 */
	public void setBrushColor(int color) {
		brushColor = color;
		this.glowView.setColor(brushColor);
	}

	/**
	 * Writes the bitmap as <external storage>/<app_name>/<fileBaseName>.jpg, so a second save with
	 * the same base name overwrites the first. Only after the write succeeds does it clear the
	 * drawing and register the file with the gallery.
	 */
	public void saveImage(Bitmap paramBitmap) {
		FileOutputStream localFileOutputStream;
		File fileDir;
		File file;
		try {

			fileDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.app_name) + "/");
			String str = fileBaseName + ".jpg";
			try {
				// The toast appears before the write; a failed write is told by a second toast below.
				Toast.makeText(getApplicationContext(), "Snap"
						+ fileDir + str, Toast.LENGTH_SHORT).show();
				// A failed mkdirs is ignored here. The FileOutputStream below then throws, and the
				// method tells the user and returns.
				fileDir.mkdirs();

			} catch (Exception localException) {
			}

			file = new File(fileDir, str);
			localFileOutputStream = new FileOutputStream(file);
			try {
				// JPEG at quality 100, the highest setting; JPEG keeps no alpha, so any
				// transparent areas are saved without their transparency.
				paramBitmap
						.compress(Bitmap.CompressFormat.JPEG, 100,
								localFileOutputStream);
				localFileOutputStream.flush();
			} finally {
				// Closing in finally releases the file even when compress or flush throws; that
				// exception still reaches the outer catch.
				localFileOutputStream.close();
			}

		} catch (Exception localIOException) {
			// Any failure while creating, writing or closing the file ends the method here, so the
			// drawing stays on screen and nothing is added to the gallery.
			Toast.makeText(getApplicationContext(), "Image not saved",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Clearing and gallery insertion each sit in their own try, so a failure in one does not
		// stop the other. The file is already complete before the drawing is cleared.
		try {
			this.glowView.clearDrawing();
		} catch (Exception localException1) {
		}
		try {
			MediaStore.Images.Media.insertImage(getContentResolver(),
					file.getAbsolutePath(), file.getName(), file.getName());

		} catch (Exception localFileNotFoundException) {
		}

	}

	/**
	 * Turns a picked image into glowView's background by looking up its file path in the content
	 * provider and decoding that file.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 12 with RESULT_OK and a non-null Intent is handled; cancelled or
		// unrelated results are only passed to super.
		if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
			Uri localUri = data.getData();
			// "_data" is the media provider column that holds a file's path on disk.
			String[] arrayOfString = { "_data" };
			Cursor localCursor = getContentResolver().query(localUri,
					arrayOfString, null, null, null);
			// A provider may give no cursor, no row or no "_data" column; the background then stays.
			if (localCursor == null)
				return;
			try {
				if (!localCursor.moveToFirst() || localCursor.getColumnIndex(arrayOfString[0]) < 0)
					return;
				String str = localCursor.getString(localCursor.getColumnIndex(arrayOfString[0]));

				// The path from the cursor is decoded straight from disk at full size, with no
				// scaling.
				Bitmap localBitmap = BitmapFactory.decodeFile(str);
				BitmapDrawable localBitmapDrawable = new BitmapDrawable(
						getResources(), localBitmap);
				this.glowView.setBgImage(localBitmapDrawable);
			} finally {
				localCursor.close();
			}
			return;
		}
	}

	/**
	 * Builds the screen in a fixed order: view and ads, then the chosen picture and its offscreen
	 * canvas, then the fill task, and last the button listeners.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_glow);

		this.glowView = ((GlView) findViewById(R.id.glowView));
		// The view's initial background is black, matching the default of backgroundColor.
		this.glowView.setBackgroundColor(Color.BLACK);
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));

		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new BannerAdListener(this));
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.rootViewGroup);
		final RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner is appended to rootViewGroup, so it sits after the views already in that
		// layout.
		layout2.addView(bannerAd, bannerParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);

		// The interstitial starts loading at once; its listener receives this activity twice, once
		// as each of its two constructor arguments.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		interstitialAd.loadAd(new AdRequest.Builder().build());

		interstitialAd.setAdListener(new InterstitialAdListener(this, this));

		// These ga3 decodes are only fallbacks: any stateId from 1 to 30 replaces both with
		// mutable copies below.
		this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga3);
		this.overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);

		// Stays 1 when the intent has no extras, because the null extras throw and the catch skips
		// the assignment. If extras exist but lack "stateId", getInt returns 0, no branch below
		// matches, and the ga3 fallback stays.
		int stateId = 1;
		try {
			stateId = getIntent().getExtras().getInt("stateId");
		} catch (Exception localException) {
		}
		try {
			// With no extras this throws before either assignment, so glowMode keeps "out" and
			// glowView.drawOrder keeps whatever value it already had.
			this.glowMode = getIntent().getExtras().getString("glow", "out");
			this.glowView.drawOrder = this.glowMode;
		} catch (Exception localException) {
		}
		// Each number picks the drawable with the same suffix; for example stateId 7 loads ga7
		// into both imageBitmap and overlayBitmap.
		if (stateId == 1) {
			// Decoding twice gives two separate mutable ARGB_8888 bitmaps, so painting into one
			// leaves the other unchanged.
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 2) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga2).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga2).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 3) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga3).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga3).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 4) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga4).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga4).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 5) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga5).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga5).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 6) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga6).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga6).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 7) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga7).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga7).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 8) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga8).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga8).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 9) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga9).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga9).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 10) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga10).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga10).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 11) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga11).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga11).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 12) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga12).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga12).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 13) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga13).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga13).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 14) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga14).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga14).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 15) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga15).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga15).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 16) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga16).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga16).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 17) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga17).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga17).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 18) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga18).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga18).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 19) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga19).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga19).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 20) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga20).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga20).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 21) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga21).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga21).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 22) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga22).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga22).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 23) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga23).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga23).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 24) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga24).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga24).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 25) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga25).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga25).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 26) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga26).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga26).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 27) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga27).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga27).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 28) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga28).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga28).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 29) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga29).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga29).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 30) {
			this.imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga30).copy(Bitmap.Config.ARGB_8888, true);
			this.overlayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ga30).copy(Bitmap.Config.ARGB_8888, true);
		}
		// canvasBitmap takes its size from imageBitmap but its pixels from overlayBitmap; both are
		// decoded from the same drawable, so their sizes match.
		this.canvasBitmap = Bitmap.createBitmap(this.imageBitmap.getWidth(), this.imageBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		this.drawCanvas = new Canvas(this.canvasBitmap);
		this.drawCanvas.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, null);
		// The fill task is started before the buttons are found and wired, so it runs without
		// waiting for the toolbar setup.
		startLoadTask();

		this.eraseToggle = ((ToggleButton) findViewById(R.id.erase));
		this.colorButton = ((Button) findViewById(R.id.color));
		this.brushButton = ((Button) findViewById(R.id.brush));
		this.refreshButton = ((Button) findViewById(R.id.refresh));
		this.doneButton = ((Button) findViewById(R.id.done1));
		// Each listener receives this activity, which is how the buttons reach glowView and the
		// shared fields.
		this.refreshButton.setOnClickListener(new RefreshClickListener(this));
		this.doneButton.setOnClickListener(new GlowMenuClickListener(this));
		this.bgButton = ((Button) findViewById(R.id.bg));
		this.brushButton.setOnClickListener(new BrushDialogClickListener(this));
		this.colorButton
				.setOnClickListener(new BrushColorClickListener(this));
		this.bgButton
				.setOnClickListener(new BackgroundChoiceClickListener(this));
		this.eraseToggle
				.setOnCheckedChangeListener(new EraserToggleListener(this));
		this.colorLayout = ((LinearLayout) findViewById(R.id.color_layout));
	}

	/**
	 * For the back key it sets exitCode to 11 and finishes the activity. Every key, back included,
	 * returns false, and super.onKeyDown is never called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.exitCode = 11;
			finish();
		}

		return false;
	}

}
