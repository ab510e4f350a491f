/*
 * Opens a grid of the thirty built-in colouring pages and records which of them already have a
 * saved copy. onCreate first starts loading an interstitial, whose listener sets adPending to 1
 * once it arrives. It then checks each saved file and fills lockStates and pages in a single pass.
 * It gives pages to ImageGridAdapter with the grid_single1 item layout and hands taps to
 * LevelSelectItemClickListener, which receives this activity and so sees these fields.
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

/**
 * Grid of colouring pages ga1 to ga30. lockStates[i] is 1 when page i+1 has a saved
 * <external storage>/<app_name>/ga(i+1).jpg, so a tap asks whether to continue it.
 */
public class BlrLoadIMain extends Activity {

	static class LevelData {
		int[] lockStates = new int[30];
	}

	// The grid index of the saved page that ContinueDialog reopens or restarts.
	static int selectedPosition = 0;
	LevelData levelData = new LevelData();
	InterstitialAd interstitialAd;
	int adPending = 0;
	int adShownCount = 0;
	int adBlocked = 0;
	ArrayList<ImageCaption> pages = new ArrayList<>();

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
		// The request starts as soon as the screen is created, so an ad can be ready before the
		// first tap.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		for (int i = 0; i < 30; i++) {
			// Page numbers are 1-based: index 0 checks ga1.jpg and index 29 checks ga30.jpg.
			if (new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/ga" + (i + 1) + ".jpg").exists()) {
				levelData.lockStates[i] = 1;
			}
			// The drawable is looked up by the name ga1 to ga30, and the caption is the page
			// number as text; for example, index 4 gives drawable ga5 and caption "5".
			pages.add(new ImageCaption(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ga" + (i + 1), "drawable", getPackageName())), "" + (i + 1)));
		}
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ImageGridAdapter(this, R.layout.grid_single1, pages));
		grid.setOnItemClickListener(new LevelSelectItemClickListener(this));
	}
}
