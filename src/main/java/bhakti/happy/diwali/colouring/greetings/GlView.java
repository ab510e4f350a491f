/*
 * Draws glowing finger strokes over an optional base picture. Each touch-down sets up the two
 * paints from the static brush settings in GlowActivity, and moves extend the live currentPath.
 * Touch-up commits the path onto drawingBitmap, the white core first and the coloured glow over
 * it. drawingBitmap and drawingCanvas are created in onSizeChanged, so committing or clearing
 * strokes needs the view to have been laid out. onDraw stacks baseBitmap under or over the strokes
 * according to drawOrder.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

public class GlView extends View implements View.OnTouchListener {

	Context context;
	int brushSize = 100;
	
	/**
	 * When 0, onSizeChanged rescales baseBitmap and bgBitmap to the view size; any other value
	 * leaves them at their own size.
	 */
	int scaleMode = 0;
	
	/**
	 * Only "in" (base picture under the strokes) and "out" (base picture over them) draw
	 * baseBitmap; any other value leaves it undrawn.
	 */
	public String drawOrder = "out";
	
	public Bitmap baseBitmap, bgBitmap;
	
	/**
	 * strokePaint draws a thin white core and glowPaint the wider coloured halo; setColor and
	 * getColor touch only glowPaint.
	 */
	private Paint strokePaint, glowPaint;

	/**
	 * Last accepted touch point, used as the quad control point and as the end point when a stroke
	 * is closed.
	 */
	private float lastX, lastY;
	private Path currentPath;

	private Canvas drawingCanvas;
	Bitmap drawingBitmap, layerBitmap, tempBitmap;

	private ArrayList paths = new ArrayList();
	private ArrayList redoPaths = new ArrayList();
	BrushMode2 brushMode = BrushMode2.PEN;
	
	public GlView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}
    
	public GlView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public void setColor(int color) {
		glowPaint.setColor(color);
	}

	public void setBgColor(int color) {
		this.setBackgroundColor(color);
	}

	public void setBgImage(Drawable bgImage) {
		this.setBackgroundDrawable(bgImage);
	}

	private void startStroke(float x, float y) {
		currentPath.reset();
		currentPath.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	@SuppressWarnings("deprecation")
	private void init(Context context) {
		// Color.alpha(0) is 0, so the view starts with a fully transparent background.
		setBackgroundColor(Color.alpha(0));
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnTouchListener(this);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(0xFFFFFFFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(5);

		glowPaint = new Paint();
		// The glow copies the core's settings, then switches to yellow at twice the width.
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

		// The cast needs the view to be built with an Activity context; any other context throws
		// ClassCastException here.
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		layerBitmap = Bitmap.createBitmap(d.getWidth(), d.getHeight(),
				Bitmap.Config.ARGB_8888);
		tempBitmap = Bitmap.createBitmap(d.getWidth(), d.getHeight(),
				Bitmap.Config.ARGB_8888);
	}

	private void endStroke() {
		
		// continueStroke's curves stop at the midpoint before the last point, so this line
		// finishes the stroke at the finger's last position.
		currentPath.lineTo(lastX, lastY);
		drawingCanvas.drawPath(currentPath, strokePaint);
		drawingCanvas.drawPath(currentPath, glowPaint);
		currentPath.reset();

		// The reset Path stays in paths; a new object is started and registered for the next
		// stroke.
		currentPath = new Path();
		paths.add(currentPath);
	}

	private void continueStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);

		// Moves under 4 px on both axes are ignored. Example: last (10,10), touch (20,14): dx is
		// 10, so quadTo(10,10,15,12) curves through the old point to the midpoint, and (20,14)
		// becomes the last point.
		if (dx >= 4 || dy >= 4) {
			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	public void clearDrawing() {
		paths.clear();
		redoPaths.clear();
		final Canvas c = new Canvas(drawingBitmap);
		// CLEAR sets every pixel of drawingBitmap to transparent, wiping all committed strokes.
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		invalidate();
	}

	public PorterDuffXfermode eraseXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.CLEAR);
	boolean applyBrushMode(BrushMode2 newMode) {

		// only apply the newMode when it is changed, so this function can be
		// used to control apply
		boolean changed = false;

		if (newMode != brushMode) {

			changed = true;
			brushMode = newMode;

			// PEN restores normal drawing; ERASER makes both paints cut transparent holes in
			// drawingBitmap through CLEAR, with a blurred glow for a soft edge.
			switch (brushMode) {
			case PEN:
				strokePaint.setXfermode(null);
				glowPaint.setXfermode(null);
				strokePaint.setAlpha(0xFF);
				glowPaint.setAlpha(0xFF);
				break;
			case ERASER:
				strokePaint.setXfermode(eraseXfermode);
				glowPaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));
				glowPaint.setXfermode(eraseXfermode);
				strokePaint.setAlpha(0);
				glowPaint.setAlpha(0);
				break;
			}
		}
		
		return changed;
	}

	//Get Paint Color
	public int getColor()
	{
		return glowPaint.getColor();
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		
		
		try {
			
			 // Any exception while drawing the base picture is swallowed, so strokes still draw.
			 if (drawOrder.equals("in")) {
				 canvas.drawBitmap(baseBitmap, 0, 0, null);
			}
			} catch (Exception e) {
			}
	 
		
		// The live path is painted before drawingBitmap, so committed strokes appear over the
		// stroke in progress.
		canvas.drawPath(currentPath, strokePaint);
		canvas.drawPath(currentPath, glowPaint);
		
		canvas.drawBitmap(drawingBitmap, 0, 0, null);
		
		try {
			 if (drawOrder.equals("out")) {
			     canvas.drawBitmap(baseBitmap, 0, 0, null);
			}
			 
			} catch (Exception e) {
			}
		
    	
}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new bitmap is made on each size change, so strokes committed before a resize are lost.
		drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawingCanvas = new Canvas(drawingBitmap);
		
    	 try {
	    	 if (scaleMode == 0) {
	    		 baseBitmap = Bitmap.createScaledBitmap(baseBitmap, getWidth(), getHeight(), true);
	    	 }
    	 } catch (Exception e) {}
    	
    	 try {
    		 if (scaleMode == 0) {
    			 bgBitmap = Bitmap.createScaledBitmap(bgBitmap, getWidth(), getHeight(), true);
    		 }
    	 } catch (Exception e) {}
    	
    	 
	}

	 int colors[] = {Color.CYAN,Color.BLUE,Color.RED,Color.YELLOW,Color.GREEN,Color.MAGENTA};
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		
		// With style 6 and randomColors on, every event, moves included, picks a new glow colour;
		// the live path redraws in the current colour and endStroke commits the whole stroke in
		// the last one picked.
		if(GlowActivity.brushStyle==6)
		{
			if(GlowActivity.randomColors)
			{
			Random rand = new Random();
			int ran = rand.nextInt(colors.length);
			
			glowPaint.setColor(colors[ran]);
			}
		}
		
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// This runs for every brush mode: while randomColors is true, each new stroke gets a
			// random colour from colors.
			if(GlowActivity.randomColors)
			{
			Random rand = new Random();
			int ran = rand.nextInt(colors.length);
			
			glowPaint.setColor(colors[ran]);
			}
			// Erase mode is reapplied on each touch-down; the glow width comes from maxEraseSize
			// here, otherwise from maxBrushSize.
			if(brushMode==BrushMode2.ERASER)
			{
				strokePaint.setXfermode(eraseXfermode);
				glowPaint.setXfermode(eraseXfermode);
				strokePaint.setAlpha(0);
				glowPaint.setAlpha(0);
				glowPaint.setStrokeWidth(GlowActivity.maxEraseSize);
			}
			else
			{
				glowPaint.setStrokeWidth(GlowActivity.maxBrushSize);
			}
			// Style 1 uses INNER blur: a 5 px core with a 1 px inner blur and a glow blurred
			// inward by half of maxBrushSize, so 30 gives radius 15.
			if(GlowActivity.brushStyle==1)
			{
				if((GlowActivity.maxBrushSize/2)<10)
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.INNER));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.INNER));	
				}
				else
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.INNER));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.INNER));
				}
				
			}
			else if(GlowActivity.brushStyle==2)
			{
				Log.v("bhsffffvcvvcvcvcv", "");
				// SOLID blur keeps the line solid and adds a blurred halo outside it.
				if((GlowActivity.maxBrushSize/2)<10)
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.SOLID));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.SOLID));	
				}
				else
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.SOLID));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.SOLID));
				}
				
			}
			else if(GlowActivity.brushStyle==4)
			{
				// OUTER blur leaves only a halo outside the line; below 10 the core is 2 px with
				// radius 5, otherwise core width and radius are both half the brush size, so 40
				// gives 20.
				if((GlowActivity.maxBrushSize/2)<10)
				{
					strokePaint.setStrokeWidth(2);
					glowPaint.setMaskFilter(new BlurMaskFilter(5, Blur.OUTER));	
				}
				else
				{
					strokePaint.setStrokeWidth((GlowActivity.maxBrushSize/2));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.OUTER));
				}
				
			}
			else if(GlowActivity.brushStyle==3)
			{
				if((GlowActivity.maxBrushSize/2)<10)
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));	
				}
				else
				{
					strokePaint.setStrokeWidth(5);
					strokePaint.setMaskFilter(new BlurMaskFilter(1, Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.NORMAL));
				}
				
			}
			else if(GlowActivity.brushStyle==5)
			{
				// NORMAL blur on both paints gives a soft stroke; from 10 up the core is as wide
				// as maxBrushSize, so 24 gives a 24 px core blurred by 12.
				if((GlowActivity.maxBrushSize/2)<10)
				{
					strokePaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));	
				}
				else
				{
					strokePaint.setStrokeWidth((GlowActivity.maxBrushSize));
					strokePaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.NORMAL));
					glowPaint.setMaskFilter(new BlurMaskFilter((GlowActivity.maxBrushSize/2), Blur.NORMAL));
				}
				
			}
			else if(GlowActivity.brushStyle==6)
			{
				// Turning randomColors on here means random colours start from the next touch
				// event, not this one.
				GlowActivity.randomColors=true;
				// Style 6 sets no mask filter, so the paints keep whatever blur the previous style
				// left on them.
				Log.v("bhsffffvcvvcvcvcv", "");
				
			}
			// startStroke resets the shared currentPath, so any stroke not yet committed is
			// dropped.
			startStroke(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			continueStroke(x, y);
			// The eraser commits each segment straight to drawingBitmap and restarts the path at
			// the touch point, so erased areas show while the finger moves, not only at lift-off.
			if(brushMode==BrushMode2.ERASER)
			{
				glowPaint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));
				currentPath.lineTo(lastX, lastY);
				drawingCanvas.drawPath(currentPath, strokePaint);
				drawingCanvas.drawPath(currentPath, glowPaint);
				currentPath.reset();
				currentPath.moveTo(x, y);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			endStroke();
			invalidate();
			break;
		}
		// Returning true consumes the event, so the move and up events of the same gesture keep
		// arriving.
		return true;
		
		
	}
}
