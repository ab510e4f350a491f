/*
 * Fills PipMainActivity3's grid with the thirty bundled pictures ga1 through ga30. onPreExecute
 * shows a progress dialog on the UI thread. doInBackground decodes each drawable off the UI thread
 * and appends it to the activity's gridItems with a blank caption. onPostExecute, back on the UI
 * thread, attaches gridAdapter to gridView and dismisses the dialog. The adapter is therefore
 * bound only after every item has been added.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

class LoadGalleryTask extends AsyncTask<String, String, String> {

    final PipMainActivity3 activity;


    LoadGalleryTask(PipMainActivity3 activity) {
        this.activity = activity;
    }

    /**
     * The params are ignored and the return value is always null; only the items added to
     * gridItems carry the result.
     */
    protected String loadGalleryImages(String... params) {
        try {
            // Every bitmap is decoded before any is added. An exception during decoding therefore
            // leaves gridItems with no new entries.
            Bitmap[] bitmaps = new Bitmap[30];
            bitmaps[0] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga1);
            bitmaps[1] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga2);
            bitmaps[2] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga3);
            bitmaps[3] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga4);
            bitmaps[4] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga5);
            bitmaps[5] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga6);
            bitmaps[6] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga7);
            bitmaps[7] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga8);
            bitmaps[8] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga9);
            bitmaps[9] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga10);
            bitmaps[10] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga11);
            bitmaps[11] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga12);
            bitmaps[12] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga13);
            bitmaps[13] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga14);
            bitmaps[14] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga15);
            bitmaps[15] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga16);
            bitmaps[16] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga17);
            bitmaps[17] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga18);
            bitmaps[18] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga19);
            bitmaps[19] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga20);
            bitmaps[20] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga21);
            bitmaps[21] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga22);
            bitmaps[22] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga23);
            bitmaps[23] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga24);
            bitmaps[24] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga25);
            bitmaps[25] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga26);
            bitmaps[26] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga27);
            bitmaps[27] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga28);
            bitmaps[28] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga29);
            bitmaps[29] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ga30);


            // Items go in drawable order, so grid position 0 holds ga1 and position 29 holds ga30.
            // Each caption is two spaces.
            for (int i = 0; i < 30; i++) {
                activity.gridItems.add(new ImageCaption(bitmaps[i], "  "));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The result argument carries nothing; this step only binds the adapter and closes the
     * progress dialog.
     */
    protected void onGalleryLoaded(String result) {
        try {
            // The adapter is bound before the dismiss, so the grid is filled even if the dismiss
            // throws.
            this.activity.gridView.setAdapter(this.activity.gridAdapter);
            this.activity.progressDialog.dismiss();
        } catch (Exception exception) {
        }

    }

    /**
     * Logs the first progress value under the tag "ANDRO_ASYNC". loadGalleryImages publishes no
     * progress itself.
     */
    protected void logProgress(String... values) {
        Log.d("ANDRO_ASYNC", values[0]);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadGalleryImages(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onGalleryLoaded(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // A new dialog is created on each run and stored on the activity, so onGalleryLoaded
            // can dismiss it.
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setMessage("Loading...");
            this.activity.progressDialog.setIndeterminate(false);
            this.activity.progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        logProgress(values);
    }

}
