/*
 * Runs on a worker thread. doInBackground builds all thirty captions into its own pages list.
 * onPostExecute, back on the UI thread, copies them into the activity's imageList and tells
 * imageAdapter to redraw.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads pages ga1 to ga30 for PipMainActivity2's grid off the UI thread. A page saved as
 * <external storage>/<app_name>/gaN.jpg shows that file and gets a non-zero pageIndexes entry.
 */
class ImageLoadTaskTwo extends AsyncTask<String, String, String> {
	final PipMainActivity2 activity;
	final ArrayList<ImageCaption> pages = new ArrayList<>();

	ImageLoadTaskTwo(PipMainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		// i runs from 1 to 30, so the flag index is i - 1 and the caption is i; for example, ga7
		// sets pageIndexes[6] and has caption "7".
		for (int i = 1; i <= 30; i++) {
			File saved = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + "/ga" + i + ".jpg");
			if (saved.exists()) {
				// This flag is written on the worker thread, before onPostExecute runs.
				activity.pageIndexes[i - 1] = 1;
				pages.add(new ImageCaption(activity.decodeSampledBitmap(saved.getPath(), 100, 100), "" + i));
			} else {
				pages.add(new ImageCaption(BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier("ga" + i, "drawable", activity.getPackageName())), "" + i));
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// The adapter's list is changed here on the UI thread rather than in doInBackground, since
		// adapter data must only change on the UI thread.
		activity.imageList.addAll(pages);
		activity.imageAdapter.notifyDataSetChanged();
	}
}
