/*
 * A small preview view that draws one circle with a single shared Paint. Each get method switches
 * one effect on and returns the same view, so a caller can put the result straight into a layout.
 * Effects build up on the paint: a mask filter call replaces any earlier mask filter, and a shader
 * call replaces any earlier shader. One of each can still be combined with the shadow and with
 * anti-aliasing.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

/**
 * Preview of a circle of radius 60 at (120, 90); each getter sets one effect on its paint and
 * returns this view.
 */
class BlurEffectBuilder extends View {
	Paint paint = new Paint();
	/**
	 * The circle spans x 60 to 180 and y 30 to 150, so the view needs at least 180 by 150 pixels
	 * to show it whole.
	 */
	final float centerX = 120;
	final float centerY = 90;
	final float radius = 60;
	Context context;

	public BlurEffectBuilder(Context activity, Context context) {
		super(context);
		this.context = context;
		paint.setColor(Color.RED);
		// Newer Android paints anti-aliased by default; the plain circle stays without it.
		paint.setAntiAlias(false);
		// Mask filters and shadows on shapes need software drawing.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public View getAntiAlias() {
		paint.setAntiAlias(true);
		return this;
	}

	public View getShadowEffect() {
		// The grey shadow has blur radius 10 and is offset 10 pixels right and 10 down.
		paint.setShadowLayer(10, 10, 10, Color.GRAY);
		return this;
	}

	/** Levels 1 to 4 pick NORMAL, SOLID, OUTER, INNER. */
	public View getBlurEffect(int level) {
		// The level is 1-based against Blur.values(), so level 2 gives SOLID; level 0 or 5 indexes
		// outside the array and throws ArrayIndexOutOfBoundsException.
		paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.values()[level - 1]));
		return this;
	}

	public View getEmbossMaskFilter() {
		// The light comes from direction (1, 1, 1), with ambient 0.4, specular 6 and blur radius
		// 3.5.
		paint.setMaskFilter(new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f));
		return this;
	}

	public View getSweepShaderEffect() {
		paint.setShader(new SweepGradient(centerX, centerY, Color.RED, Color.BLUE));
		return this;
	}

	public View getLinearShaderEffect() {
		// The gradient runs across the circle's horizontal diameter, from x 60 to x 180 at y 90;
		// CLAMP keeps the end colours beyond those points.
		paint.setShader(new LinearGradient(centerX - radius, centerY, centerX + radius, centerY, Color.RED, Color.BLUE, Shader.TileMode.CLAMP));
		return this;
	}

	public View getRadialShaderEffect() {
		// The colour goes from red at the centre to blue at the rim, 60 pixels out.
		paint.setShader(new RadialGradient(centerX, centerY, radius, Color.RED, Color.BLUE, Shader.TileMode.CLAMP));
		return this;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Redrawn with whichever effects the paint holds at draw time.
		canvas.drawCircle(centerX, centerY, radius, paint);
	}
}
