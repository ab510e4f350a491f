/*
 * Performs a scanline flood fill on an ARGB bitmap, then composites the filled region onto the
 * activity's resultBitmap and refreshes its paint view. setSource copies the bitmap into pixels.
 * fill(x, y) fixes the seed colour and calls fillLine, which grows a run left and right and queues
 * it as a FillSpan. The loop then scans the rows above and below each queued span until the queue
 * is empty. Each filled pixel is written to both pixels and filledPixels. filledPixels is zero
 * wherever nothing has been filled since setSource, and it becomes the overlay drawn onto
 * resultBitmap, optionally through activity.shaderPaint. The view update is posted with
 * runOnUiThread.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;

import java.util.LinkedList;
import java.util.Queue;

public class FloodFill {

    /**
     * Working copy of the source, row-major with index x + width * y; pixels that have been filled
     * are overwritten with fillColor.
     */
    protected int[] pixels;
    /**
     * Same layout as pixels, but holds fillColor only at filled pixels and 0, fully transparent,
     * elsewhere, so it can be drawn as an overlay.
     */
    protected int[] filledPixels;
    final Main activity;
    protected int width, height;
    /**
     * Allowed difference per channel, in the order red, green, blue, alpha; all zeros means an
     * exact match.
     */
    protected int[] tolerance;
    /**
     * Same channel order as tolerance: alpha comes from setSeedAlpha and red, green and blue are
     * sampled in fill.
     */
    protected int[] seedColor;
    protected int fillColor;
    protected Queue queue;
    /**
     * One flag per pixel. A pixel is filled or queued at most once per fill, and this is what lets
     * the queue run empty.
     */
    protected boolean[] visited;
    Bitmap cachedBitmap;
    protected Bitmap source;


    /**
     * setSource must run before the others, because it sizes the arrays that init and fill index;
     * targetColor contributes only its alpha.
     */
    public FloodFill(Main activity, Bitmap bitmap, int targetColor, int color)
    {

        this.activity = activity;
        source = null;

        cachedBitmap = null;


        width = 0;
        height = 0;

        pixels = null;
        filledPixels = null;

        fillColor = 0;
        tolerance = new int[]{0, 0, 0, 0};
        seedColor = new int[]{0, 0, 0, 0};

        setSource(bitmap);
        setFillColor(color);
        setSeedAlpha(targetColor);

    }

    /**
     * Called at the start of every fill, so each fill begins with no visited pixels and an empty
     * queue, while pixels keeps the colours of earlier fills.
     */
    protected void init() {
        this.visited = new boolean[this.pixels.length];
        this.queue = new LinkedList();
    }


    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void fill(int x, int y) {
        init();


        // Red, green and blue are sampled from the tapped pixel only while the stored red is 0, so
        // once a fill stores a non-zero red, later fills on this object compare against it; for
        // example, pixel 0xFF3366CC gives 51, 102, 204.
        if (this.seedColor[0] == 0) {
            int i = this.pixels[x + this.width * y];
            this.seedColor[0] = (i >> 16 & 0xFF);
            this.seedColor[1] = (i >> 8 & 0xFF);
            this.seedColor[2] = (i & 0xFF);
        }

        // The seed pixel is filled without a match test, and its run becomes the first span in the
        // queue.
        fillLine(x, y);

        // For each column of a span, an unvisited matching pixel above or below starts a new run
        // via fillLine; that run is marked visited as a whole, so the other columns in it are
        // skipped.
        while (this.queue.size() > 0) {


            FillSpan span = (FillSpan) this.queue.remove();

            // pixel indexes in the rows below and above the span
            int below = span.startX + this.width * (span.row + 1);
            // On row 0 this index is negative, but it is read only when span.row > 0; on the last
            // row, below is read only when span.row < height - 1.
            int above = span.startX + this.width * (span.row - 1);
            int rowAbove = span.row - 1;
            int rowBelow = span.row + 1;

            for (int n = span.startX; ; n++) {
                if (n > span.endX) {
                    break;
                }
                if ((span.row > 0) && (!this.visited[above]) && (matchesSeed(above))) {
                    fillLine(n, rowAbove);
                }
                if ((span.row < this.height - 1) && (!this.visited[below]) && (matchesSeed(below))) {
                    fillLine(n, rowBelow);
                }
                below++;
                above++;
            }
        }


        // The overlay is copied into a new ARGB_8888 bitmap and drawn over resultBitmap; zero
        // pixels are transparent, so only filled areas change. Exceptions are caught and ignored,
        // so the shader step and the view refresh still run.
        try {
            Bitmap doubleBuffered
                    = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            doubleBuffered.setPixels(filledPixels, 0, this.width, 1, 1, this.width - 1, this.height - 1);
            Canvas canvas = new Canvas(activity.resultBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(activity.resultBitmap, 0, 0, paint);
            canvas.drawBitmap(doubleBuffered, 0, 0, paint);

        } catch (Exception e) {

        }


        try {
            if (activity.shaderFill) {

                try {
                    if (activity.paintMode == 1) {
                        activity.paintView.setShadeColor("sf");
                    }
                } catch (Exception e) {
                }

                Bitmap doubleBuffered
                        = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

                doubleBuffered.setPixels(filledPixels, 0, this.width, 1, 1, this.width - 1, this.height - 1);
                // result receives the shader paint; the DST_IN draw below then keeps those pixels
                // only in proportion to the overlay's alpha, that is, inside the filled area.
                Bitmap result = Bitmap.createBitmap(doubleBuffered.getWidth(), doubleBuffered.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap bmOverlay = Bitmap.createBitmap(doubleBuffered.getWidth(), doubleBuffered.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                final Path shapePath = new Path();
                shapePath.moveTo(width * .27f, 0);
                shapePath.lineTo(width * .73f, 0);
                shapePath.lineTo(width * .92f, height);
                shapePath.lineTo(width * .08f, height);
                shapePath.lineTo(width * .27f, 0);
                activity.shaderPaint.setColor(0xff800000);
                canvas.drawPath(shapePath, activity.shaderPaint);
                canvas.drawCircle(200, 200, 200, activity.shaderPaint);
                canvas.drawRect(0, 0, width, height, activity.shaderPaint);
                canvas = new Canvas(result);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(bmOverlay, 0f, 0f, null);
                canvas.drawBitmap(doubleBuffered, 0f, 0f, paint);
                paint.setXfermode(null);

                // Only the first shaded fill stores its result in tempBitmap; later fills leave it
                // as it is. In both branches result is drawn over resultBitmap the same way.
                if (activity.tempBitmap != null){
                    Canvas canvas1 = new Canvas(activity.resultBitmap);
                    Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvas1.drawBitmap(activity.resultBitmap, 0, 0, paint1);
                    canvas1.drawBitmap(result, 0, 0, paint1);}
                else{
                activity.tempBitmap = result;
                Canvas canvas1 = new Canvas(activity.resultBitmap);
                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas1.drawBitmap(activity.resultBitmap, 0, 0, paint1);
                canvas1.drawBitmap(result, 0, 0, paint1);}


                // Only the two intermediate bitmaps are recycled; result stays alive, and after
                // the first shaded fill it is held by tempBitmap.
                doubleBuffered.recycle();

                bmOverlay.recycle();
            }
        } catch (Exception e) {

        }

        // The fill runs on a FillThread, and views may only be touched on their own thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    activity.paintView.invalidate();
                    // Zoom and translation are saved, set to 1 and 0 while the background is built
                    // from paintView.getBitmap(), then restored, so the view keeps its zoom and
                    // pan.
                    activity.savedZoom = activity.zoomX;
                    activity.paintView.pendingX = activity.paintView.translateX;
                    activity.paintView.pendingY = activity.paintView.translateY;
                    activity.zoomX = 1;
                    activity.paintView.translateX = 0;
                    activity.paintView.translateY = 0;
                    activity.paintView.setBackground(new BitmapDrawable(activity.getResources(), activity.paintView.getBitmap()));
                    activity.zoomX = activity.savedZoom;
                    activity.paintView.translateX = activity.paintView.pendingX;
                    activity.paintView.translateY = activity.paintView.pendingY;
                    activity.paintView.invalidate();

                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Replaces width, height and both arrays, so the state of earlier fills is dropped; a 100 x 50
     * bitmap gives two arrays of 5000 ints.
     */
    public void setSource(Bitmap bm) {
        width = bm.getWidth();
        height = bm.getHeight();
        source = bm;
        this.pixels = new int[width * height];
        source.getPixels(this.pixels, 0, this.width, 1, 1, this.width - 1, this.height - 1);
        this.filledPixels = new int[width * height];

    }


    /**
     * Sets only the alpha channel of the seed; red, green and blue are left for fill to sample.
     */
    public void setSeedAlpha(int color) {
        this.seedColor[3] = Color.alpha(color);
    }

    /**
     * Each of the four channels must lie within seed ± tolerance, bounds included; for example, a
     * seed red of 200 with tolerance 10 accepts red 190 to 210.
     */
    protected boolean matchesSeed(int index) {

        int red = this.pixels[index] >>> 16 & 0xFF;
        int green = this.pixels[index] >>> 8 & 0xFF;
        int blue = this.pixels[index] & 0xFF;
        int alpha = Color.alpha(this.pixels[index]);
        return (red >= this.seedColor[0] - this.tolerance[0]) && (red <= this.seedColor[0] + this.tolerance[0]) && (green >= this.seedColor[1] - this.tolerance[1]) && (green <= this.seedColor[1] + this.tolerance[1]) && (blue >= this.seedColor[2] - this.tolerance[2]) && (blue <= this.seedColor[2] + this.tolerance[2]) && (alpha >= this.seedColor[3] - this.tolerance[3]) && (alpha <= this.seedColor[3] + this.tolerance[3]);

    }


    /**
     * Worked example: x = 5, where columns 3 to 8 match and 2 and 9 do not. The left loop stops
     * with j = 2, so k = 3; the right loop stops with j = 9, so the span is 3 to 8.
     */
    protected void fillLine(int x, int y) {

        // extend to the left, then to the right, and queue the filled span
        int i = x + this.width * y;
        // In both loops j is checked before any index is read, so the scan never reads index -1,
        // the previous row's end or the next row's start.
        int j = x;
        do {
            this.pixels[i] = this.fillColor;
            this.filledPixels[i] = this.fillColor;
            this.visited[i] = true;
            j--;
            i--;
        } while ((j >= 0) && (!this.visited[i]) && (matchesSeed(i)));
        int k = j + 1;
        j = x;
        int m = x + this.width * y;
        do {
            this.pixels[m] = this.fillColor;
            this.filledPixels[m] = this.fillColor;
            this.visited[m] = true;
            j++;
            m++;
        } while ((j < this.width) && (!this.visited[m]) && (matchesSeed(m)));
        // Both bounds are inclusive: k is one past the column where the left scan stopped, and j -
        // 1 is one before the column where the right scan stopped.
        FillSpan span = new FillSpan(this, k, j - 1, y);
        this.queue.offer(span);

    }


    public void setTolerance(int value)
    {
        // The same value applies to all four channels, and a new array replaces the old one.
        this.tolerance = new int[]{value, value, value, value};
    }




}
