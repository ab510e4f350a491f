/*
 * Runs one flood fill off the UI thread and reports back through a FillHandler. The handler is
 * built when this object is constructed, so it posts to the looper of the constructing thread,
 * which is the UI thread when PaintView starts a fill. After the fill, the message makes
 * FillHandler dismiss the dialog and run onFinished.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;

public class FillThread extends Thread {
	private Handler handler = new FillHandler(this);
	final Main mainActivity;

	public FillThread(Main mainActivity, ProgressDialog progressDialog, Runnable r, Bitmap bitmap, Point touchPoint, int targetColor, int fillColor) {
		this.mainActivity = mainActivity;
		this.bitmap = bitmap;
		this.touchPoint = touchPoint;
		this.targetColor = targetColor;
		this.fillColor = fillColor;
		this.progressDialog = progressDialog;
		this.onFinished = r;
		// With a shader fill active, the tap point becomes the centre used by the gradients that
		// setShadeColor builds later.
		if (mainActivity.shaderFill) {
			mainActivity.gradientCenterX = touchPoint.x;
			mainActivity.gradientCenterY = touchPoint.y;
		}
	}

	Bitmap bitmap;
	Point touchPoint;
	int targetColor;
	int fillColor;
	ProgressDialog progressDialog;
	Runnable onFinished;

	@Override
	public void run() {
		// A tolerance of 100 lets colours near targetColor be filled as well; the message is sent
		// only after fill returns.
		FloodFill floodFill = new FloodFill(mainActivity, bitmap, targetColor, fillColor);
		floodFill.setTolerance(100);
		floodFill.fill(touchPoint.x, touchPoint.y);
		handler.sendEmptyMessage(0);
	}
}
