/*
 * Handles drawing with one finger. DOWN starts currentPath, each MOVE extends it with a smoothed
 * curve, and UP finishes it and moves it into completedPaths. Every stroke is drawn twice: once on
 * screen from the path list in onDraw, and once into mainBitmap through mainCanvas, so
 * getMainBitmap returns a raster copy of the drawing. mainBitmap is created white the first time
 * the view gets a size, unless setMainBitmap supplied one earlier.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Freehand drawing view. Strokes are kept as paths for display and also drawn into mainBitmap.
 */
public class ColoringView extends View{

	/**
	 * The previous touch point, used as the control point of the next curve segment.
	 */
	float lastX, lastY;

	private Canvas mainCanvas;
	private Bitmap mainBitmap;

	/**
	 * Finished strokes in drawing order. They all share strokePaint, so changing that paint
	 * restyles every stroke on screen.
	 */
	private ArrayList<Path> completedPaths;
	private ArrayList<Path> redoPaths;

	private Path currentPath;

	private Paint strokePaint;
	private Paint auxPaint;

	public Bitmap getMainBitmap() {
		return mainBitmap;
	}

	public ColoringView(Context context) {
		// Passes null attributes on to the two-argument constructor.
		this(context, null);
	}

	public ColoringView(Context context, AttributeSet attrs) {
		super(context, attrs);
		completedPaths = new ArrayList<Path>();
		redoPaths = new ArrayList<Path>();
		initPaints();
	}

	/**
	 * Repeats the list and paint setup because it calls a different super constructor.
	 */
	public ColoringView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		completedPaths = new ArrayList<Path>();
		redoPaths = new ArrayList<Path>();
		initPaints();
	}

	private void initPaints() {
		currentPath = new Path();

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLACK);
		// Strokes are 10 pixels wide, with round joins and caps so curves and line ends look
		// smooth.
		strokePaint.setStrokeWidth(10);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setAntiAlias(true);

		auxPaint = new Paint();
	}

	/**
	 * Draws from the path list, not from mainBitmap, so the bitmap only serves getMainBitmap.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		for (Path path : completedPaths) {
			canvas.drawPath(path, strokePaint);
		}
		canvas.drawPath(currentPath, strokePaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The bitmap is created only once. A resize keeps the drawing and any bitmap given through
		// setMainBitmap.
		if (mainBitmap == null) {
			mainBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mainCanvas = new Canvas(mainBitmap);
			mainCanvas.drawColor(Color.WHITE);
		}
	}

	@Override
	public boolean onTouchEvent (MotionEvent e) {
		// getAction is not masked, so the down and up events of a second finger match none of the
		// cases and are ignored.
		int action = e.getAction();
		float x = e.getX();
		float y = e.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A new stroke drops the redo history.
			redoPaths.clear();
			currentPath.moveTo(x, y);
			lastX = x;
			lastY = y;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			// Curves to the midpoint of the last and current points to smooth the line.
			currentPath.quadTo(lastX, lastY, (lastX + x)/2, (lastY + y)/2);
			// The whole path so far is drawn into the bitmap again on every move.
			mainCanvas.drawPath(currentPath, strokePaint);
			lastX = x;
			lastY = y;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Curves end at midpoints, so a final straight line reaches the point where the finger
			// lifted.
			currentPath.lineTo(x, y);
			mainCanvas.drawPath(currentPath, strokePaint);
			// The finished path is kept. A fresh Path replaces it, so later strokes never change
			// stored ones.
			completedPaths.add(currentPath);
			currentPath= new Path();
			currentPath.rewind();
			invalidate();
			break;
		}
		// Returning true for every event keeps the MOVE and UP events of a gesture coming to this
		// view after DOWN.
		return true;
	}

	/**
	 * Changes where strokes are rasterised. A Canvas needs a mutable bitmap.
	 */
	public void setMainBitmap(Bitmap mainBitmap) {
		this.mainBitmap = mainBitmap;
		mainCanvas = new Canvas(this.mainBitmap);
		// postInvalidate may be called from any thread, unlike invalidate.
		postInvalidate();
	}
}
