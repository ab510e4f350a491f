/*
 * Reads a remote text file off the UI thread into the activity's thirdPackage and logs each line
 * on the UI thread. It then compares that value with ownPackageName. On a match, onPostExecute
 * calls fetchDiwaliImages and starts a DownloadBitmapTask3 for imageUrlTwo; otherwise nothing more
 * happens.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

class RangoliLoadTask extends AsyncTask<String, String, String> {
    final PipMainActivity1 activity;

    RangoliLoadTask(PipMainActivity1 activity) {
        this.activity = activity;
    }

    protected String readFromUrl(String... params) {
        // Get the data from URL
        try {
            URL url = new URL("http://apps-host.example/link3.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // The last line read wins. ImageThreeClickListener also reads this field.
                    activity.thirdPackage = line;
                    publishProgress("msg msg: " + line);
                }
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return null;
    }

    protected void handleResult(String result) {
        // The result argument is always null, so the decision rests on the field written in
        // readFromUrl. Separate try blocks let the bitmap download start even if the first call
        // fails.
        if (activity.thirdPackage.equals(activity.ownPackageName)) {
            try {
                activity.fetchDiwaliImages();
            } catch (Exception e) {
            }
            try {
                new DownloadBitmapTask3(activity).execute(new String[]{activity.imageUrlTwo});
            } catch (Exception e) {
            }
        }
    }

    protected void publishLog(String... logs) {
        Log.d("ANDRO_ASYNC", logs[0]);
    }

    @Override
    protected String doInBackground(String... params) {
        return readFromUrl(params);
    }

    @Override
    protected void onPostExecute(String o) {
        handleResult(o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        publishLog(values);
    }
}
