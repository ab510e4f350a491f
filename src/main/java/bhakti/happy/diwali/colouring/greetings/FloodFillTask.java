package bhakti.happy.diwali.colouring.greetings;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Background pass that marks canvasBitmap pixels close in color to imageBitmap's pixel at (4, 4),
 * then masks the result.
 */
class FloodFillTask extends AsyncTask<String, String, String> {
    GlowActivity activity;
    public FloodFillTask (GlowActivity glowActivity){
        activity=glowActivity;
    }
    protected String fillPixels(String... string) {
        // The reference pixel is (4, 4), so imageBitmap must be at least 5x5. Its G, R and B are
        // kept in targetGreen, targetRed and targetBlue.
        int targetPixel = activity.imageBitmap.getPixel(4, 4);
        int newG = (targetPixel & 0xff00) >> 8;
        int newR = (targetPixel & 0xff0000) >> 16;
        int newB = (targetPixel & 0xff);

        activity.targetGreen = newG;
        activity.targetRed =newR;
        activity.targetBlue = newB;

        System.out.println("SG :" + ((targetPixel & 0xff00) >> 8));
        System.out.println("SR :" + ((targetPixel & 0xff0000) >> 16));
        System.out.println("SB :" + (targetPixel & 0xff));

        for (int x = 0; x < activity.imageBitmap.getWidth(); x++) {
            for (int y = 0; y < activity.imageBitmap.getHeight(); y++) {
                activity.pixelGreen = (activity.imageBitmap.getPixel(x, y) & 0xff00) >> 8;
                activity.pixelRed = (activity.imageBitmap.getPixel(x, y) & 0xff0000) >> 16;
                activity.pixelBlue = (activity.imageBitmap.getPixel(x, y) & 0xff);
                // A pixel matches only when each channel differs from the reference by less than
                // colorTolerance. With colorTolerance 10 and reference R 200, R 191 to 209 passes.
                if ((Math.abs(activity.targetRed - activity.pixelRed) < activity.colorTolerance)
                        && (Math.abs(activity.targetGreen - activity.pixelGreen) < activity.colorTolerance)
                        && (Math.abs(activity.targetBlue - activity.pixelBlue) < activity.colorTolerance)) {
                    // The value written has alpha 1, so a matched pixel turns see-through and
                    // maskBitmap below leaves it out of the silhouette.
                    activity.canvasBitmap.setPixel(x, y, android.R.color.holo_purple);
                }
            }
        }

        // glowMode "out" masks with white and raises maxBrushSize to 40; any other mode uses
        // magenta. Exceptions are swallowed, so the task still finishes.
        try {
            if (activity.glowMode.equals("out")) {
                activity.maskBitmap(activity.canvasBitmap, 10, Color.WHITE);
                GlowActivity.maxBrushSize = 40;
            } else {
                activity.maskBitmap(activity.canvasBitmap, 10, Color.MAGENTA);
            }
        } catch (Exception e) {
        }
        return null;
    }

    protected void onFillFinished(String result) {
        try {
            activity.progressDialog.dismiss();
            activity.glowView.invalidate();
        } catch (Exception e) {

        }
    }

    protected void logProgress(String... string) {
        Log.d("ANDRO_ASYNC", string[0]);
    }

    @Override
    protected String doInBackground(String... objs) {
        return  fillPixels(objs);
    }

    @Override
    protected void onPostExecute(String o) {
        onFillFinished(o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored on the activity so onFillFinished can dismiss it. It cannot be
        // cancelled while the pass runs.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }

    @Override
    protected void onProgressUpdate(String... objs) {
        logProgress(objs);
    }
}
