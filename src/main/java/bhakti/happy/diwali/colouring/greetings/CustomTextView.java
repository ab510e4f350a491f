/*
 * A TextView that outlines its glyphs when built from XML: onDraw first draws the text as a 3 px
 * black stroke, then restores the fill style and the saved text colours and draws it again on top.
 * The single-argument constructor skips initOutline, so views built in code draw plain text.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
	private boolean outlineEnabled = false;
	private float outlineWidth = 0;
	private int outlineColor;

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOutline(context, attrs);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initOutline(context, attrs);
	}

	/**
	 * The attributes are ignored; width and colour are fixed.
	 */
	private void initOutline(Context context, AttributeSet attrs) {
		outlineEnabled = true;
		outlineWidth = 3.0f;
		outlineColor = 0xff000000;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (outlineEnabled) {
			// The colour list is saved before setTextColor replaces it, so the real colours can be
			// restored after the outline pass.
			ColorStateList textColorStateList = getTextColors();

			getPaint().setStyle(Paint.Style.STROKE);
			getPaint().setStrokeWidth(outlineWidth);
			setTextColor(outlineColor);
			super.onDraw(canvas);

			getPaint().setStyle(Paint.Style.FILL);
			setTextColor(textColorStateList);
		}
		super.onDraw(canvas);
	}
}
