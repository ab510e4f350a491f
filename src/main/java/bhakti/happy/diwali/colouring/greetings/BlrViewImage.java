/*
 * Builds an ImageView in code, with no layout file, and decodes the picture at full size on the UI
 * thread while the screen is created. A missing "position" extra falls back to the first entry of
 * the array.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the saved picture named by the "filename" array at "position" in the "filepath" folder.
 */
public class BlrViewImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView picture = new ImageView(this);
		picture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filepath") + "/"
				+ getIntent().getStringArrayExtra("filename")[getIntent().getIntExtra("position", 0)]));
		setContentView(picture);
	}
}
