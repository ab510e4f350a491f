/*
 * Shows a 60-pixel circle at (120, 90) painted with Main's shared shaderPaint. The constructor
 * sets that paint to a sweep gradient between the two chosen gradient colours and sets
 * gradientFlag to 2, so a later setShadeColor also builds a sweep gradient.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

class GradientPreview extends View {
	Paint paint = new Paint();
	final float centerX = 120;
	final float centerY = 90;
	final float radius = 60;
	Context context;
	final Main mainActivity;

	public GradientPreview(Main mainActivity, Context context) {
		super(context);
		this.mainActivity = mainActivity;
		this.context = context;
		paint.setColor(Color.WHITE);
		this.mainActivity.shaderPaint.setColor(Color.WHITE);
		this.mainActivity.shaderPaint.setShader(null);
		this.mainActivity.shaderPaint.setAntiAlias(true);
		// The sweep is centred on this preview's circle rather than on a tap point, so the whole
		// colour turn shows inside it.
		this.mainActivity.shaderPaint.setShader(new SweepGradient(centerX, centerY, mainActivity.firstGradientColor, this.mainActivity.secondGradientColor));
		this.mainActivity.gradientFlag = 2;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The paint is read at draw time, so other changes to shaderPaint show up here on the next
		// redraw.
		canvas.drawCircle(centerX, centerY, radius, mainActivity.shaderPaint);
	}
}
