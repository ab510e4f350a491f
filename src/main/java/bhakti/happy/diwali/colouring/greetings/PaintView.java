/*
 * The colouring surface: it draws resultBitmap zoomed and panned, turns taps into flood fills, and
 * keeps the undo history. Drag and pinch move translateX/translateY and Main's zoomX, and a tap
 * that did not pan starts a FillThread. That fill reads its target colour from baseBitmap and
 * pushes a copy of the result into Main's undoStack when it finishes. historyIndex points just
 * past the current entry, and every push drops the entries above it. setColor and setShadeColor
 * prepare either the stroke paint or Main's shared shaderPaint for the next fill.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class PaintView extends View {
	private static final int INK = 1;
	final Main mainActivity;
	public Canvas canvas;
	private Path path;
	public ProgressDialog progressDialog;

	/**
	 * One Point object is reused for every tap and handed to FillThread, which reads it when the
	 * fill starts.
	 */
	final Point touchPoint = new Point();
	/**
	 * The current image is a copy of undoStack[historyIndex - 1]. Entries at historyIndex and
	 * above can be redone.
	 */
	int historyIndex = 0;
	private int redoIndex = 0;
	Paint paint;
	/**
	 * Finger position minus the pan already applied, so a new drag continues from the last pan
	 * instead of jumping.
	 */
	float dragStartX = 0, dragStartY = 0;
	/**
	 * translate is the live pan in screen pixels, and previousTranslate is the pan saved at the
	 * end of the last gesture.
	 */
	float translateX = 0, translateY = 0, pendingX = 0, pendingY = 0, previousTranslateX = 0, previousTranslateY = 0;
	Boolean moved = false;
	/**
	 * Filled by onDraw and read in onTouchEvent when mapping touches to image coordinates.
	 */
	Rect clipBounds;

	public PaintView(Main mainActivity, Context context) {
		super(context);
		this.mainActivity = mainActivity;
		mainActivity.shaderPaint = new Paint(Paint.DITHER_FLAG);
		paint = new Paint();
		paint.setAntiAlias(true);
		progressDialog = new ProgressDialog(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(5f);
		paint.setColor(Color.RED);
		path = new Path();

		this.clipBounds = new Rect();
		// Only onTouchEvent feeds this detector, and only while initState is 0.
		mainActivity.scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener(this));
		// Because historyIndex starts at 0, this copy either becomes the first entry or replaces
		// entry 0 while pushHistory drops every later one, so a new view always starts with one
		// history entry.
		try {
			Bitmap definedBitmap = Bitmap.createBitmap(mainActivity.baseBitmap.getWidth(), mainActivity.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas newCanvas = new Canvas(definedBitmap);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			newCanvas.drawBitmap(mainActivity.baseBitmap, 0, 0, paint);

			this.pushHistory(definedBitmap);
		}
		catch (Exception e) {
		}

		// Pushes a transparent bitmap of the base image's size onto redoStack.
		try {
			Bitmap definedBitmap = Bitmap.createBitmap(mainActivity.baseBitmap.getWidth(), mainActivity.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas newCanvas = new Canvas(definedBitmap);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			this.pushRedo(definedBitmap);
		}
		catch (Exception e) {
		}
	}

	/**
	 * Adds a snapshot after the current one. Example: size 4 and historyIndex 2 replace entry 2,
	 * raise the index to 3 and remove entry 3 once, leaving size 3.
	 */
	void pushHistory(Bitmap definedBitmap) {
		if (this.historyIndex == this.mainActivity.undoStack.size()) {
			this.mainActivity.undoStack.add(definedBitmap);
			this.historyIndex++;
		}
		else {
			this.mainActivity.undoStack.set(historyIndex, definedBitmap);
			this.historyIndex++;
			// Each pass removes the element at the fixed historyIndex; n is taken before removing,
			// so the pass count equals the surplus.
			for (int i = this.historyIndex, n = this.mainActivity.undoStack.size(); i < n; i++) {
				this.mainActivity.undoStack.remove(this.historyIndex);
			}
		}
	}

	/**
	 * Same push-and-truncate rule as pushHistory, applied to redoStack and redoIndex.
	 */
	private void pushRedo(Bitmap definedBitmap) {

		if (this.redoIndex == this.mainActivity.redoStack.size()) {
			this.mainActivity.redoStack.add(definedBitmap);

			this.redoIndex++;
		}
		else {
			this.mainActivity.redoStack.set(this.redoIndex, definedBitmap);
			this.redoIndex++;
			for (int i = this.redoIndex, n = this.mainActivity.redoStack.size(); i < n; i++) {
				this.mainActivity.redoStack.remove(this.redoIndex);
			}
		}
	}

	public void setPaintColor(final int paintColor) {
		this.paint.setColor(paintColor);
	}

	/**
	 * Entry 0 is the untouched base image, so at least two entries are needed to step back.
	 */
	public boolean canUndo() {
		return historyIndex > 1;

	}

	public boolean canRedo() {
		return historyIndex < this.mainActivity.undoStack.size();
	}

	/**
	 * Returns false when nothing can be undone, and in that case still resets the picture to the
	 * base image.
	 */
	public boolean undo() {
		boolean success = false;
		if (canUndo()) {
			this.historyIndex -= 1;
			// After the decrement the previous entry becomes current. Example: index 3 → 2 shows a
			// copy of undoStack[1], so the next fill leaves the stored entry intact.
			this.mainActivity.resultBitmap = this.mainActivity.undoStack.get(this.historyIndex - 1).copy(Bitmap.Config.ARGB_8888, true);

			invalidate();
			success = true;
		}
		else {
			// Redrawing baseBitmap onto a new ARGB bitmap gives a mutable copy, so later fills do
			// not paint into baseBitmap.
			try {
				Bitmap definedBitmap = Bitmap.createBitmap(mainActivity.baseBitmap.getWidth(), mainActivity.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas newCanvas = new Canvas(definedBitmap);

				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				newCanvas.drawBitmap(mainActivity.baseBitmap, 0, 0, paint);
				this.mainActivity.resultBitmap = definedBitmap;
			}
			catch (Exception e) {
			}
			invalidate();
		}
		return success;

	}

	/**
	 * Redo one operation.
	 * 
	 * @return false if there was nothing to redo. true if an
	 *         operation was redone.
	 */
	public boolean redo() {
		boolean success = false;
		if (canRedo()) {
			this.historyIndex += 1;
			// Example: index 2 → 3 shows a copy of undoStack[2].
			this.mainActivity.resultBitmap = this.mainActivity.undoStack.get(this.historyIndex - 1).copy(Bitmap.Config.ARGB_8888, true);

			invalidate();
			success = true;
		}

		return success;
	}

	/**
	 * Records the current resultBitmap object, not a copy, in the undo history, with the same
	 * truncation as pushHistory.
	 */
	public void commitSelection() {
		Path selection = new Path();
		selection.moveTo(0, 0);
		selection.addRect(0, 0, 1000, 1000, Path.Direction.CCW);
		selection.close();
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		if (this.historyIndex == mainActivity.undoStack.size()) {
			mainActivity.undoStack.add(mainActivity.resultBitmap);
			historyIndex++;

		}
		else {
			this.mainActivity.undoStack.set(historyIndex, mainActivity.resultBitmap);

			// pointer to the next (now non-existant) item
			historyIndex++;

			for (int i = historyIndex, n = mainActivity.undoStack.size(); i < n; i++) {
				this.mainActivity.undoStack.remove(historyIndex);
			}
		}

		invalidate();
	}

	public void clearPath() {
		path.reset();

		invalidate();
	}

	/**
	 * createBitmap copies the cache before the cache is switched off, so the returned bitmap
	 * outlives it; it holds what is on screen, zoom and pan included.
	 */
	public Bitmap getBitmap() {
		setDrawingCacheEnabled(true);
		buildDrawingCache();
		Bitmap bmp = Bitmap.createBitmap(getDrawingCache());
		setDrawingCacheEnabled(false);
		return bmp;
	}

	public int getCurrentPaintColor() {
		return this.paint.getColor();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bounds are read before any scaling, so they are in view coordinates.
		canvas.getClipBounds(clipBounds);
		
		// The same zoomX scales both axes.
		canvas.scale(mainActivity.zoomX, mainActivity.zoomX);
		// Keeps the pan between (1 - zoom) times the canvas size and 0. Example: zoom 2 and width
		// 500 allow translateX from -500 to 0, so an edge of the image never moves inside the
		// view.
		if (translateX * -1 < 0) {
			translateX = 0;
		}
		else if (translateX * -1 > (mainActivity.zoomX - 1) * mainActivity.canvasWidth) {
			translateX = (1 - mainActivity.zoomX) * mainActivity.canvasWidth;
		}
		if (translateY * -1 < 0) {
			translateY = 0;
		}
		else if (translateY * -1 > (mainActivity.zoomX - 1) * mainActivity.canvasHeight) {
			translateY = (1 - mainActivity.zoomX) * mainActivity.canvasHeight;
		}

		// We need to divide by the scale factor here, otherwise we end up with
		// excessive panning based on our zoom level
		// because the translation amount also gets scaled according to how
		// much we've zoomed into the canvas.
		canvas.translate(translateX / mainActivity.zoomX, translateY / mainActivity.zoomX);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(5f);
		paint.setColor(Color.BLACK);
		
		// Only resultBitmap is drawn; baseBitmap stays off screen and only supplies target
		// colours.
		canvas.drawBitmap(mainActivity.resultBitmap, 0, 0, paint);

		if (historyIndex >= 2) {
			if (mainActivity.tempBitmap != null) {
			}
		}
		// Keeps the last canvas passed to onDraw in the public field.
		this.canvas = canvas;
		this.canvas.save();

		canvas.restore();

	}

	/**
	 * Zoom, pan and fill all react only while Main's initState is 0; otherwise a touch only
	 * extends path.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean inBounds = true;
		int color = 0;

		// Combine these both for accurate touch points on translated and zoomed
		// images

		float x = event.getX() / mainActivity.zoomX + (this.clipBounds.left * mainActivity.zoomX);
		float y = event.getY() / mainActivity.zoomX + (this.clipBounds.top * mainActivity.zoomX);

		// Example with zoom 2, a zero clip offset and translateX -200: a touch at x = 300 maps to
		// 150 + 100 = 250 in image pixels.
		x = x - this.translateX / mainActivity.zoomX;
		y = y - this.translateY / mainActivity.zoomX;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if (mainActivity.initState == 0) {
					mainActivity.touchMode = mainActivity.MODE_DRAG;

					// For ACTION_DOWN the touch mode switches to drag; ACTION_UP decides later
					// whether the gesture was a tap.
					dragStartX = event.getX() - previousTranslateX;
					dragStartY = event.getY() - previousTranslateY;

				}
				path.moveTo(x, y);

				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(x, y);
				if (mainActivity.initState == 0) {
					// This pan is applied by onDraw, where it is clamped.
					translateX = event.getX() - dragStartX;
					translateY = event.getY() - dragStartY;

					// This measures the distance from the down point, since dragStartX plus
					// previousTranslateX is the x of ACTION_DOWN, so any movement at all counts as
					// a drag.
					double distance = Math.sqrt(Math.pow(event.getX() - (previousTranslateX + dragStartX), 2) + Math.pow(event.getY() - (dragStartY + previousTranslateY), 2));
					if (distance > 0) {
						moved = true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mainActivity.initState == 0) {
					// A gesture that did not move, or any gesture at zoom 1 where panning is
					// clamped away, is a tap and sets MODE_NONE.
					if (!moved || mainActivity.zoomX == 1) {
						mainActivity.touchMode = mainActivity.MODE_NONE;
					}
					moved = false;
				}

				if (mainActivity.initState == 0) {
					// Only MODE_NONE fills, so a pinch or a real drag never fills.
					if (mainActivity.touchMode == mainActivity.MODE_NONE) {
						float x1 = event.getX() / mainActivity.zoomX + (this.clipBounds.left * mainActivity.zoomX);
						float y1 = event.getY() / mainActivity.zoomX + (this.clipBounds.top * mainActivity.zoomX);
						x1 = x1 - (this.translateX / mainActivity.zoomX);
						y1 = y1 - (this.translateY / mainActivity.zoomX);

						this.touchPoint.x = (int)x1;
						this.touchPoint.y = (int)y1;

						try {
							// Coordinates outside the bitmap make getPixel throw, and the catch
							// then skips the fill.
							color = this.mainActivity.baseBitmap.getPixel((int)x1, (int)y1);
							int fillColor = this.paint.getColor();

							// After the fill, a copy of the filled picture goes into the history,
							// since FloodFill paints into resultBitmap in place.
							Runnable afterFill = new Runnable() {
								@Override
								public void run() {
									pushHistory(mainActivity.resultBitmap.copy(Bitmap.Config.ARGB_8888, true));
								}
							};

							// FillThread is given baseBitmap as its bitmap and the colour under
							// the tap as the target colour.
							FillThread fillThread = new FillThread(mainActivity, progressDialog, afterFill, mainActivity.baseBitmap, touchPoint, color, fillColor);
							// start() runs the fill on its own thread, so the screen keeps
							// responding; FillHandler then runs afterFill on the UI thread.
							fillThread.start();
						}
						catch (Exception e) {
						}
					}
					// Saved on every ACTION_UP so the next drag starts from the current pan.
					previousTranslateX = this.translateX;
					previousTranslateY = this.translateY;

				}
				break;
			// A second finger switches to zoom mode; the scale itself comes from ScaleListener
			// through scaleDetector.
			case MotionEvent.ACTION_POINTER_DOWN:
				if (mainActivity.initState == 0) {
					mainActivity.touchMode = mainActivity.MODE_ZOOM;
				}
				break;
			// Lifting one finger of a pinch falls back to drag mode and saves the pan, so the
			// remaining finger keeps panning without a jump.
			case MotionEvent.ACTION_POINTER_UP:
				if (mainActivity.initState == 0) {
					mainActivity.touchMode = mainActivity.MODE_DRAG;
					previousTranslateX = this.translateX;
					previousTranslateY = this.translateY;
				}
				break;
			default:
				break;
		}
		if (mainActivity.initState == 0) {

			mainActivity.scaleDetector.onTouchEvent(event);
		}
		if (mainActivity.initState == 0 && ((mainActivity.touchMode == mainActivity.MODE_DRAG && mainActivity.zoomX != 1 && moved) || mainActivity.touchMode == mainActivity.MODE_ZOOM)) {
			invalidate();
		}
		if (mainActivity.initState == 0) {
			invalidate();
		}
		// inBounds is always true, so this view takes every touch and keeps getting MOVE and UP
		// events.
		return inBounds;
	}

	/**
	 * A code starting with "#" sets a solid stroke colour. Any other string names a drawable,
	 * which becomes a mirrored pattern shader on shaderPaint and sets shaderFill.
	 */
	public void setColor(String colorCode) {

		// Every call sets paintMode 0 and a random colour first; only a "#" code replaces that
		// colour.
		this.mainActivity.paintMode = 0;
		paint.setColor(mainActivity.randomColor());
		paint.setShader(null);
		if (colorCode.startsWith("#")) {
			this.mainActivity.shaderFill = false;
			// Color.parseColor throws for a string it cannot parse, and this method does not catch
			// it.
			this.mainActivity.shadowColor = Color.parseColor(colorCode);
			paint.setColor(mainActivity.shadowColor);
			paint.setShader(null);
		}
		else {
			// The pattern goes on shaderPaint, not the stroke paint, so it only affects the next
			// fill while shaderFill is true.
			int id = getResources().getIdentifier(colorCode, "drawable", mainActivity.getPackageName().toString());
			Bitmap photo = BitmapFactory.decodeResource(getResources(), id);

			BitmapShader fillBMPshader = new BitmapShader(photo, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
			this.mainActivity.shaderPaint.setColor(Color.WHITE);
			this.mainActivity.shaderPaint.setShader(fillBMPshader);
			this.mainActivity.shaderFill = true;

		}
	}

	/**
	 * Sets paintMode 1 and builds a gradient on shaderPaint chosen by gradientFlag; any other flag
	 * value leaves the shader and shaderFill as they were.
	 */
	public void setShadeColor(String colorCode) {
		this.mainActivity.paintMode = 1;
		try {
			paint.setColor(mainActivity.randomColor());
			paint.setShader(null);
		}
		catch (Exception e) {
		}
		// Flag 1: five random colours around the last shader tap point, radius 150, mirrored
		// beyond that.
		if (this.mainActivity.gradientFlag == this.INK) {
			this.mainActivity.shaderPaint.setShader(null);
			RadialGradient radialGradient = new RadialGradient(
			// Center coordinates (x,y)
			this.mainActivity.gradientCenterX, this.mainActivity.gradientCenterY,
			// Gradient Radius
			150,
			// Color Array
			new int[]{mainActivity.randomColor(), mainActivity.randomColor(), mainActivity.randomColor(), mainActivity.randomColor(), mainActivity.randomColor()},
			// Position Array
			null,
			// Tile Mode
			Shader.TileMode.MIRROR);
			this.mainActivity.shaderPaint.setColor(Color.WHITE);
			this.mainActivity.shaderPaint.setShader(radialGradient);
			this.mainActivity.shaderFill = true;
		}
		else if (this.mainActivity.gradientFlag == 2) {
			// Flag 2: the same sweep GradientPreview shows, but centred on the last shader tap
			// point.
			this.mainActivity.shaderFill = true;
			this.mainActivity.shaderPaint.setShader(null);
			this.mainActivity.shaderPaint.setAntiAlias(true);
			this.mainActivity.shaderPaint.setShader(new SweepGradient(this.mainActivity.gradientCenterX, this.mainActivity.gradientCenterY, this.mainActivity.firstGradientColor, this.mainActivity.secondGradientColor));

		}
		else if (this.mainActivity.gradientFlag == 3) {
			this.mainActivity.shaderFill = true;
			this.mainActivity.shaderPaint.setShader(null);
			this.mainActivity.shaderPaint.setAntiAlias(true);
			// Flag 3 does not use the tap point; it is centred on the view.
			float w = getWidth();
			float h = getHeight();

			float cx = w / 2;
			float cy = h / 2;

			float radius;

			// The gradient length comes from the shorter side. Example: 1000 by 800 gives 200, so
			// the ramp runs from (500, 400) to (700, 600).
			if (w > h) {
				radius = h / 4;
			} else {
				radius = w / 4;
			}

			Shader linearGradient = new LinearGradient(cx, cy, cx + radius, cy + radius, this.mainActivity.firstGradientColor, this.mainActivity.secondGradientColor, Shader.TileMode.MIRROR);
			this.mainActivity.shaderPaint.setShader(linearGradient);

		}
		else if (this.mainActivity.gradientFlag == 4) {
			// Flag 4: a two-colour radial gradient, radius 150, around the last shader tap point.
			this.mainActivity.shaderFill = true;
			this.mainActivity.shaderPaint.setShader(null);
			this.mainActivity.shaderPaint.setAntiAlias(true);

			RadialGradient rgradient = new RadialGradient(this.mainActivity.gradientCenterX, this.mainActivity.gradientCenterY, 150, this.mainActivity.firstGradientColor, this.mainActivity.secondGradientColor, Shader.TileMode.MIRROR);
			this.mainActivity.shaderPaint.setShader(rgradient);

		}
	}

}
