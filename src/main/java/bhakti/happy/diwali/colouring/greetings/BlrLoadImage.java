/*
 * Lists the pictures the app has saved and shows them as a grid of captioned thumbnails. onCreate
 * starts loading an interstitial, reads the folder listing and sorts it. It then decodes every
 * listed file into the pictures list and gives that list to ImageGridAdapter. filePath and
 * fileName stay in fields so that ImageGridClickListener, which receives this activity, can reach
 * them.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the pictures saved in <external storage>/<app_name>/. filePath is that folder and
 * fileName the sorted file names; a missing folder gives an empty grid.
 */
public class BlrLoadImage extends Activity {

	String filePath;
	String[] fileName;
	InterstitialAd interstitialAd;
	int adPending = 0;
	int dialogState = 0;
	ArrayList<ImageCaption> pictures = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blr_grid);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adPending = 1;
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
		filePath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
		// File.list returns null when the folder is missing or cannot be read, so the fallback
		// below turns that case into an empty grid.
		fileName = new File(filePath).list();
		if (fileName == null) {
			fileName = new String[0];
		}
		// The sort is in place, so grid position i matches fileName[i]. Names compare as strings,
		// so "ga10.jpg" comes before "ga2.jpg".
		Arrays.sort(fileName);
		// Thumbnails are decoded at a quarter of the saved size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		for (String name : fileName) {
			// The caption is the file name. decodeFile returns null for a file it cannot decode,
			// and the adapter then receives that null bitmap.
			pictures.add(new ImageCaption(BitmapFactory.decodeFile(filePath + "/" + name, options), name));
		}
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ImageGridAdapter(this, R.layout.grid_single2, pictures));
		grid.setOnItemClickListener(new ImageGridClickListener(this));
	}
}
