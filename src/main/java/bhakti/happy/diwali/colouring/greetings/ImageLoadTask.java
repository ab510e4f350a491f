/*
 * Loads the picture to colour from a file path and puts a new PaintView on the board. The
 * background step decodes the file at stateName twice, giving resultBitmap (painted on) and
 * baseBitmap (read for target colours) as separate bitmaps. The UI-thread step then scales both to
 * the board size, adds the view, and resets the current image to the base. Any exception ends a
 * step silently.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

class ImageLoadTask extends AsyncTask<String, String, String> {
	final Main mainActivity;

	ImageLoadTask(Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	protected String loadImage(String... urls) {
		try {
			// Paths of three characters or fewer are skipped, which leaves both bitmaps and the
			// tags as they were.
			if (mainActivity.stateName.length() > 3) {
				mainActivity.resultBitmap = BitmapFactory.decodeFile(mainActivity.stateName);
				mainActivity.baseBitmap = BitmapFactory.decodeFile(mainActivity.stateName);
				// This "yes" makes SaveDialog write back over the loaded file instead of creating
				// a new one.
				mainActivity.shadeTag = "yes";
				mainActivity.stateTag = mainActivity.stateName;
			}
		}
		catch (Exception e) {
		}
		return null;
	}

	protected void applyImage(String param) {
		try {
			// If decoding failed the bitmaps are null, the scaling throws, and no PaintView gets
			// added.
			mainActivity.resultBitmap = Bitmap.createScaledBitmap(mainActivity.resultBitmap, mainActivity.boardWidth, mainActivity.boardHeight, true);
			mainActivity.baseBitmap = Bitmap.createScaledBitmap(mainActivity.baseBitmap, mainActivity.boardWidth, mainActivity.boardHeight, true);
			// The PaintView constructor seeds the undo history from the freshly scaled baseBitmap,
			// so scaling has to come first.
			mainActivity.paintView = new PaintView(mainActivity, mainActivity);
			mainActivity.dashBoard.addView(mainActivity.paintView);
			mainActivity.paintView.invalidate();
			mainActivity.paintView.setPaintColor(Color.RED);
			mainActivity.shaderFill = false;
			// With only the seed entry in history, canUndo is false, so this sets resultBitmap to
			// a fresh copy of baseBitmap.
			mainActivity.paintView.undo();
		}
		catch (Exception e) {
		}
	}

	protected void logProgress(String... text) {
		Log.d("ANDRO_ASYNC", text[0]);
	}

	@Override
	protected String doInBackground(String... urls) {
		return loadImage(urls);
	}

	@Override
	protected void onPostExecute(String param) {
		applyImage(param);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... text) {
		logProgress(text);
	}
}
