/*
 * Reads a remote text file off the UI thread and stores its text in the activity's firstPackage,
 * which ImageOneClickListener reads later. doInBackground does the network read, and each line
 * also goes through publishProgress so that onProgressUpdate logs it on the UI thread. The task
 * produces no result, and its post-execute hook does nothing.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

class FireworksLoadTask extends AsyncTask<String, String, String> {
    final PipMainActivity1 activity;

    FireworksLoadTask(PipMainActivity1 activity) {
        this.activity = activity;
    }

    // readFromUrl() will handle background tasks, it will get data from URL
    protected String readFromUrl(String... params) {
        // Get the data from URL
        try {
            URL url = new URL("http://apps-host.example/link1.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line overwrites the field, so after the loop it holds the file's last
                    // line, and an empty file leaves it unchanged. The write happens on the
                    // background thread.
                    activity.firstPackage = line;
                    publishProgress("msg msg: " + line);
                }
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        // Failures also end here, so the caller always gets null and firstPackage keeps the last
        // value written to it.
        return null;
    }

    // handleResult() receives the final result from onPostExecute()
    protected void handleResult(String result) {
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

    // publishLog() will publish intermediate results or log messages
    protected void publishLog(String... logs) {
        // Only the first value is logged. publishProgress is always called here with one string
        // that carries the prefix.
        Log.d("ANDRO_ASYNC", logs[0]);
    }
}
