/*
 * Adapts a list of ImageCaption items to a GridView, one item layout per cell. getView reuses
 * convertView when the grid passes in a recycled cell and inflates itemLayout otherwise. It then
 * fills the grid_image and grid_text views, so any layout passed in must contain both ids.
 */
package bhakti.happy.diwali.colouring.greetings;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows each ImageCaption's bitmap and text in the given item layout.
 */
public class ImageGridAdapter extends ArrayAdapter<ImageCaption> {
	Activity activity;
	int itemLayout;

	public ImageGridAdapter(Activity activity, int itemLayout, ArrayList<ImageCaption> items) {
		super(activity, itemLayout, items);
		this.activity = activity;
		this.itemLayout = itemLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		if (item == null) {
			// Inflating with the parent but without attaching gives the cell the grid's layout
			// params; the grid adds the cell itself.
			item = activity.getLayoutInflater().inflate(itemLayout, parent, false);
		}
		ImageCaption caption = getItem(position);
		((ImageView) item.findViewById(R.id.grid_image)).setImageBitmap(caption.getBitmap());
		((TextView) item.findViewById(R.id.grid_text)).setText(caption.getText());
		return item;
	}
}
