/*
 * Holds a bitmap and a text string together, both set by the constructor and read back through two
 * getters.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;

public class ImageCaption {
	Bitmap bitmap;
	String text;
	
	public ImageCaption(Bitmap bitmap, String text) {
		this.bitmap = bitmap;
		this.text = text;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public String getText() {
		return text;
	}
}
