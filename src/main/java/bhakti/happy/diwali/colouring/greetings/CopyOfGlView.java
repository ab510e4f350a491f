/*
 * Loads one drawable and, on the first touch that lands inside it, repaints in purple every pixel
 * of the whole image whose red, green and blue each lie within colorTolerance of the touched
 * pixel, whether or not those pixels are connected. Each touch also drives a glow stroke:
 * ACTION_DOWN sets up the two shared paints from GlowActivity's static settings, moves extend the
 * path, and ACTION_UP burns it into overlayBitmap. onDraw stacks fillBitmap, the live path and
 * overlayBitmap. onSizeChanged must run before any touch or draw, because it creates overlayCanvas
 * and scales both images to the view size.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class CopyOfGlView extends View implements View.OnTouchListener {
	private Bitmap sourceBitmap;
	private Bitmap sourceBitmapCopy;
	private Bitmap fillBitmap;
	private Canvas backgroundCanvas;
	private Paint strokePaint, glowPaint;
	private int targetRed;
	private int targetGreen;
	private int targetBlue;
	private int pixelRed;
	private int pixelGreen;
	private int pixelBlue;
	Bitmap displayBitmap, overlayBitmap, screenBitmap;
	private Canvas overlayCanvas;
	private Path currentPath;
	private float lastX;
	private float lastY;
	/**
	 * Allowed difference per channel, tested with a strict less-than, so a difference of exactly
	 * 70 does not match.
	 */
	int colorTolerance = 70;
	/**
	 * Stays 0 until a touch samples a pixel successfully, then 1; it gates both the colour fill
	 * and the rescaling in onSizeChanged.
	 */
	int fillDone = 0;
	private ArrayList<Path> paths = new ArrayList<Path>();
	private ArrayList<Path> undoPaths = new ArrayList<Path>();

	BrushMode2 brushMode = BrushMode2.PEN;

	public PorterDuffXfermode clearMode = new PorterDuffXfermode(
			PorterDuff.Mode.CLEAR);

	// colours picked at random for the glow stroke
	int[] glowColors = new int[] { Color.CYAN, Color.BLUE, Color.RED,
			Color.YELLOW, Color.GREEN, Color.MAGENTA };

	public CopyOfGlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Commits the stroke. It adds the last point, draws the path onto overlayBitmap with both
	 * paints, then clears it; the entry already in paths is that same object, so paths holds empty
	 * Path objects and the stroke survives only in overlayBitmap.
	 */
	private void finishStroke() {
		currentPath.lineTo(lastX, lastY);
		overlayCanvas.drawPath(currentPath, strokePaint);
		overlayCanvas.drawPath(currentPath, glowPaint);
		currentPath.reset();
		currentPath = new Path();
		paths.add(currentPath);
	}

	/**
	 * Called on ACTION_DOWN; lastX and lastY seed the smoothing done by extendStroke.
	 */
	private void startStroke(float x, float y) {
		currentPath.reset();
		currentPath.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	private void initView(Context context) {
		sourceBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ga2);
		sourceBitmapCopy = BitmapFactory.decodeResource(getResources(),
				R.drawable.ga2);
		fillBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		backgroundCanvas = new Canvas(fillBitmap);
		// fillBitmap starts as a copy of the drawable; the colour fill later writes onto it, while
		// sourceBitmap stays unchanged for sampling.
		backgroundCanvas.drawBitmap(sourceBitmapCopy, 0, 0, null);

		// Color.alpha(0) is 0, which gives a fully transparent background.
		setBackgroundColor(Color.alpha(0));
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setOnTouchListener(this);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(0xFFFFFFFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(5);
		glowPaint = new Paint();
		glowPaint.set(strokePaint);
		glowPaint.setColor(0xFFFFFF00);
		glowPaint.setStrokeWidth(10);
		glowPaint.setAntiAlias(true);
		glowPaint.setDither(true);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		currentPath = new Path();
		paths.add(currentPath);
		// The context must be an Activity, or this cast throws and the view cannot be built.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int iWidth = display.getWidth();
		int iHeight = display.getHeight();
		screenBitmap = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		displayBitmap = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
	}

	/**
	 * Ignores moves under 4 px on both axes, and otherwise curves through the previous point to
	 * the midpoint. Example: last (10,10), touch (16,11): dx is 6, so quadTo(10,10,13,10.5) and
	 * last becomes (16,11); a touch at (12,12) from (10,10) has dx and dy of 2 and is dropped.
	 */
	private void extendStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if (dx >= 4 || dy >= 4) {
			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	public int getColor() {
		return glowPaint.getColor();
	}

	/**
	 * Called when the view should render its content.
	 * 
	 */
	@Override
	protected void onDraw(Canvas c) {
		try {
			c.drawBitmap(fillBitmap, 0, 0, null);
		} catch (Exception e) {
		}

		// The stroke in progress is drawn straight to the screen each frame until finishStroke
		// copies it into overlayBitmap, which is painted last so committed strokes sit on top.
		c.drawPath(currentPath, strokePaint);
		c.drawPath(currentPath, glowPaint);
		c.drawBitmap(overlayBitmap, 0, 0, null);
	}

	/**
	 * Called when the size of the view changes.
	 * 
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new overlay replaces the old one on every size change, so strokes already committed
		// are lost.
		overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		overlayCanvas = new Canvas(overlayBitmap);
		try {
			// Scaling to the view size lets touch coordinates index the bitmaps pixel for pixel;
			// once fillDone is 1 the bitmaps are left alone so the filled pixels are not
			// resampled.
			if (fillDone == 0)
				fillBitmap = Bitmap.createScaledBitmap(fillBitmap, getWidth(),
						getHeight(), true);
		} catch (Exception e) {
		}

		try {
			if (fillDone == 0)
				sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,
						getWidth(), getHeight(), true);
		} catch (Exception e) {
		}

	}

	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (fillDone == 0) {
				// Samples at the touch point. If getPixel throws, the catch below swallows it and
				// fillDone stays 0, so the next touch tries again.
				int holdPixel = sourceBitmap.getPixel((int) event.getX(),
						(int) event.getY());
				fillDone = 1;
				// Channels come out of the ARGB int by mask and shift. Example: 0xFFC86432 gives
				// red 200, green 100, blue 50.
				targetGreen = (holdPixel & 0xff00) >> 8;
				targetRed = (holdPixel & 0xff0000) >> 16;
				targetBlue = (holdPixel & 0xff);
				System.out.println("SG :"
						+ ((holdPixel & 0xff00) >> 8));
				System.out.println("SR :"
						+ ((holdPixel & 0xff0000) >> 16));
				System.out.println("SB :"
						+ (holdPixel & 0xff));
				// Scans every pixel, not just a region around the touch. With target (200,100,50),
				// a pixel (250,60,110) differs by 50, 40 and 60, all under 70, so it turns purple;
				// a red of 271 would not qualify.
				for (int i = 0; i < sourceBitmap.getWidth(); i++) {
					for (int j = 0; j < sourceBitmap.getHeight(); j++) {
						pixelGreen = (sourceBitmap.getPixel(i, j) & 0xff00) >> 8;
						pixelRed = (sourceBitmap.getPixel(i, j) & 0xff0000) >> 16;
						pixelBlue = (sourceBitmap.getPixel(i, j) & 0xff);
						if (Math.abs(targetRed - pixelRed) < colorTolerance
								&& Math.abs(targetGreen - pixelGreen) < colorTolerance
								&& Math.abs(targetBlue - pixelBlue) < colorTolerance) {
							fillBitmap.setPixel(i, j, getResources().getColor(
									android.R.color.holo_purple));
						}
					}
				}
				this.invalidate();
			}

		} catch (Exception e) {

		}
		float x = event.getX();
		float y = event.getY();

		// Brush style 6 picks a new random glow colour on every event while randomColors is set.
		if (GlowActivity.brushStyle == 6) {
			if (GlowActivity.randomColors) {
				Random rand = new Random();
				int index = rand.nextInt(glowColors.length);
				glowPaint.setColor(glowColors[index]);
			}
		}
		// Other actions, such as a cancel, do nothing here, so the path is neither committed nor
		// cleared until the next ACTION_DOWN resets it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// Outside style 6 this chooses one random colour per stroke, here at its start; a
			// colour set through setColor is then overwritten.
			if (GlowActivity.randomColors) {
				Random rand = new Random();
				int index = rand.nextInt(glowColors.length);
				glowPaint.setColor(glowColors[index]);
			}

			// Both paints are shared by every stroke, so each ACTION_DOWN must set or undo the
			// CLEAR transfer mode; skipping the else branch would leave pen strokes erasing after
			// one eraser stroke.
			if (brushMode == BrushMode2.ERASER) {
				strokePaint.setXfermode(clearMode);
				glowPaint.setXfermode(clearMode);
				strokePaint.setAlpha(0x00);
				glowPaint.setAlpha(0x00);
				glowPaint.setStrokeWidth(GlowActivity.maxEraseSize);
			}

			else {
				strokePaint.setXfermode(null);
				glowPaint.setXfermode(null);
				strokePaint.setAlpha(0xFF);
				glowPaint.setAlpha(0xFF);
				glowPaint.setStrokeWidth(GlowActivity.maxBrushSize);
			}

			// The blur style is read at each ACTION_DOWN and keeps for the whole stroke. The split
			// tests half of maxBrushSize: for example 16 gives 8, below 10, so style 4 then uses a
			// 2 px stroke with a fixed 5 px outer blur. A style outside 1 to 6 keeps whatever
			// filters the previous stroke left.
			if (GlowActivity.brushStyle == 1) {
				if ((GlowActivity.maxBrushSize / 2) < 10) {
					strokePaint.setStrokeWidth(5);

					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.INNER));
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.INNER));
				} else {
					strokePaint.setStrokeWidth(5);

					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.INNER));
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.INNER));
				}
			} else if (GlowActivity.brushStyle == 2) {

				Log.v("bhsffffvcvvcvcvcv", "");

				if ((GlowActivity.maxBrushSize / 2) < 10) {
					strokePaint.setStrokeWidth(5);

					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.SOLID));
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.SOLID));
				} else {
					strokePaint.setStrokeWidth(5);

					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.SOLID));
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.SOLID));
				}
			} else if (GlowActivity.brushStyle == 4) {
				if ((GlowActivity.maxBrushSize / 2) < 10) {
					strokePaint.setStrokeWidth(2);
					glowPaint.setMaskFilter(new BlurMaskFilter(5,
							Blur.OUTER));
				} else {
					strokePaint.setStrokeWidth(GlowActivity.maxBrushSize / 2);
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.OUTER));
				}
			} else if (GlowActivity.brushStyle == 3) {
				if ((GlowActivity.maxBrushSize / 2) < 10) {
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.NORMAL));

					glowPaint.setMaskFilter(new BlurMaskFilter(15,
							Blur.NORMAL));
				} else {
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1,
							Blur.NORMAL));

					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.NORMAL));
				}
			} else if (GlowActivity.brushStyle == 5) {
				if ((GlowActivity.maxBrushSize / 2) < 10) {
					strokePaint.setMaskFilter(new BlurMaskFilter(15,
							Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter(15,
							Blur.NORMAL));
				} else {
					strokePaint.setStrokeWidth(GlowActivity.maxBrushSize);
					strokePaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter(
							GlowActivity.maxBrushSize / 2, Blur.NORMAL));
				}
			} else if (GlowActivity.brushStyle == 6) {
				// Setting the shared flag makes later events, here and in the earlier style-6
				// block, keep choosing random colours.
				GlowActivity.randomColors = true;
				Log.v("bhsffffvcvvcvcvcv", "");
			}

			startStroke(x, y);
			this.invalidate();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			extendStroke(x, y);

			// An eraser stroke is cleared from overlayBitmap on every move, so the erasure shows
			// at once; the path then restarts at the touch point so each segment is drawn only
			// once.
			if (brushMode == BrushMode2.ERASER) {

				glowPaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));
				currentPath.lineTo(lastX, lastY);
				overlayCanvas.drawPath(currentPath, strokePaint);
				overlayCanvas.drawPath(currentPath, glowPaint);

				currentPath.reset();
				currentPath.moveTo(x, y);

			}
			this.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
			finishStroke();
			this.invalidate();
			break;
		}
		// Returning true claims the gesture, which is what brings the later move and up events to
		// this listener.
		return true;
	}

	/**
	 * Sets only the glow colour; the white core of strokePaint stays white.
	 */
	public void setColor(int color) {
		glowPaint.setColor(color);
	}

	public void setBgColor(int color) {
		this.setBackgroundColor(color);
	}

	public void setBgImage(Drawable d) {
		this.setBackgroundDrawable(d);
	}
}
