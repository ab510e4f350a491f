/*
 * Turns pinch gestures into Main's zoomX, which PaintView reads to scale its drawing and to map
 * touches.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final PaintView paintView;

	ScaleListener(PaintView paintView) {
		this.paintView = paintView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Example: zoom 1.5 and a factor of 1.1 give 1.65, which is then kept between minZoom and
		// maxZoom.
		this.paintView.mainActivity.zoomX *= detector.getScaleFactor();
		// Don't let the object get too small or too large.
		this.paintView.mainActivity.zoomX = Math.max(this.paintView.mainActivity.minZoom, Math.min(this.paintView.mainActivity.zoomX, this.paintView.mainActivity.maxZoom));

		// Returning true marks the event as handled, so the detector measures the next factor from
		// this point.
		return true;
	}
}
