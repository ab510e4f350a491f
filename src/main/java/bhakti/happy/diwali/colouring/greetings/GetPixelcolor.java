/*
 * An activity showing an image and a large rotated caption, which hands touches on the image to a
 * PixelPickListener given this activity.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class GetPixelcolor extends Activity {

	ImageView pictureView;
	CustomTextView captionView;

	View.OnTouchListener pixelTouchListener;

	public GetPixelcolor() {
		// The listener is built with the activity object, before onCreate has loaded any views.
		pixelTouchListener = new PixelPickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getpixelfromimage);

		pictureView = (ImageView) findViewById(R.id.imageView);
		// The layout's textView must be a CustomTextView, or this cast throws.
		captionView = (CustomTextView) findViewById(R.id.textView);
		captionView.setTextSize(60);
		// Typeface.createFromAsset throws if the font file is absent from the assets.
		Typeface myFont = Typeface.createFromAsset(getAssets(),
				"LittleLordFontleroyNF.ttf");
		captionView.setTypeface(myFont);

		// Turns the caption 30 degrees about its vertical axis.
		captionView.setRotationY(30);
		pictureView.setOnTouchListener(pixelTouchListener);
	}

}
