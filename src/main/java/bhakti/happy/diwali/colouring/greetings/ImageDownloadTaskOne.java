/*
 * Downloads one image off the UI thread while a progress dialog shows, then stores it in the
 * activity's exitBitmapFour. onPreExecute creates and shows loadingDialog1, doInBackground fetches
 * and decodes the image, and onPostExecute stores the bitmap and dismisses that same dialog. The
 * dismiss therefore depends on onPreExecute of this task having set the field.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class ImageDownloadTaskOne extends AsyncTask<String, Integer, Bitmap> {
    final PipMainActivity1 activity;

    ImageDownloadTaskOne(PipMainActivity1 activity) {
        this.activity = activity;
    }

    // before the background execution starts
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.loadingDialog1 = new ProgressDialog(activity);
        activity.loadingDialog1.setMessage("Loading...");
        activity.loadingDialog1.setIndeterminate(false);
        activity.loadingDialog1.show();
    }

    // downloads image from the provided URL
    protected Bitmap downloadImage(String... params) {
        Bitmap returnBmp = null;
        // Only the first argument passed to execute is used, and at least one must be given.
        String urlText = params[0];

        try (InputStream is = new URL(urlText).openStream()) {
            returnBmp = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is null when the connection or decoding fails, and applyBitmap stores that null as
        // well.
        return returnBmp;
    }

    // stores the downloaded bitmap and closes the loading dialog
    protected void applyBitmap(Bitmap bmp) {
        activity.exitBitmapFour = bmp;
        activity.loadingDialog1.dismiss();
    }

    // AsyncTask methods
    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadImage(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        applyBitmap(result);
    }
}
