/*
 * Downloads one image from the first URL passed to execute and stores it in
 * PipMainActivity1.exitBitmapOne. onPreExecute creates and shows loadingDialog4 on the UI thread.
 * doInBackground fetches and decodes the stream off the UI thread. onPostExecute stores the bitmap
 * and dismisses whatever dialog loadingDialog4 then holds.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class DownloadBitmapTask2 extends AsyncTask<String, Integer, Bitmap> {

    final PipMainActivity1 activity;

    DownloadBitmapTask2(PipMainActivity1 activity) {
        this.activity = activity;
    }

    protected Bitmap downloadBitmap(String... urls) {
        // Only the first URL is used. With no arguments, this index access throws before the try.
        String url = urls[0];


        try (InputStream in = new URL(url).openStream()) {

            return BitmapFactory.decodeStream(in);

        } catch (Exception exception) {
            exception.printStackTrace();

            return null;

        }
    }

    protected void showBitmap(Bitmap bitmap) {
        this.activity.exitBitmapOne = bitmap;
        this.activity.loadingDialog4.dismiss();

    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.loadingDialog4 = new ProgressDialog(this.activity);
        this.activity.loadingDialog4.setMessage("Loading...");
        this.activity.loadingDialog4.setIndeterminate(false);
        this.activity.loadingDialog4.show();

    }

}
