/*
 * A two-button prompt over PipMainActivity2 asks whether to continue. Both buttons start Main with
 * a slide transition and then finish the activity. "Yes" passes the path of a saved ga<n>.jpg file
 * as "state", while "Start New" passes the 1-based page number as "stateId". Both choices then
 * handle the activity's interstitial ad. The ad is shown only when adPending is 1 and dialogState
 * is 0, adPending is cleared, and a new ad is requested. The page number is read at click time
 * from the static PipMainActivity2.sharedCounter.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class ContinueDialog2 extends Dialog
        implements View.OnClickListener {
    public Activity parentActivity;
    public EditText editText;
    public Button yes, no;
    /**
     * This is the screen whose sharedCounter page, ad fields and finish() the buttons use.
     * parentActivity only supplies the dialog's context to the Dialog superclass.
     */
    final PipMainActivity2 activity;


    public ContinueDialog2(PipMainActivity2 activity, Activity parentActivity) {
        super(parentActivity);
        this.activity = activity;
        this.parentActivity = parentActivity;

    }

    /**
     * The first switch only hides the soft keyboard for "yes", using whichever view currently has
     * focus. If no view has focus, nothing is hidden. The second switch does the navigation.
     */
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_yes:

                View view = getCurrentFocus();
                if (view != null) {
                    ((InputMethodManager) this.activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }

        }
        Intent intent;

        switch (clickedView.getId()) {
            case R.id.btn_yes:
                intent = new Intent(this.activity, Main.class);
                // sharedCounter is the 0-based grid index and file names are 1-based. For example,
                // index 4 gives ga5.jpg in the app-name folder on external storage.
                int pageNumber = 1 + PipMainActivity2.sharedCounter;
                intent.putExtra("state", Environment.getExternalStorageDirectory()+"/"+this.activity.getString(R.string.app_name)+"/"+"ga" + pageNumber+".jpg");
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);

                // With adPending at 1, the ad is shown only if dialogState is 0, and the next ad
                // is requested in either case. Any exception here is swallowed, so the activity is
                // still finished.
                try {
                    if (activity.adPending == 1) {
                        if (activity.dialogState == 0) {
                            activity.interstitialAd.show();
                        }
                        activity.adPending = 0;
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());

                    } else {
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception exception) {
                }

                this.activity.finish();
                break;
            case R.id.btn_no:
                intent = new Intent(this.activity, Main.class);
                // "Start New" sends only the page number, not a file path. For example, a
                // sharedCounter of 4 gives a stateId of 5.
                intent.putExtra("stateId", 1 + PipMainActivity2.sharedCounter);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.rightin, R.anim.leftout);
                // This repeats the "yes" branch's ad step: show only when adPending is 1 and
                // dialogState is 0, then reset and request again.
                try {
                    if (activity.adPending == 1) {
                        if (activity.dialogState == 0) {
                            activity.interstitialAd.show();
                        }
                        activity.adPending = 0;
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());

                    } else {
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception exception) {
                }
                this.activity.finish();
                dismiss();
                break;
        }
        return;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The gfprompt layout must provide btn_yes, btn_no, edit and txt_dia with the view types
        // cast below. Otherwise the casts or the calls on them fail.
        setContentView(R.layout.gfprompt);
        this.yes = ((Button) findViewById(R.id.btn_yes));
        this.no = ((Button) findViewById(R.id.btn_no));
        this.editText = ((EditText) findViewById(R.id.edit));
        ((TextView) findViewById(R.id.txt_dia)).setText("You want to Continue ? ");
        this.yes.setOnClickListener(this);
        this.no.setOnClickListener(this);
        // The layout's text for the "no" button is replaced at runtime, so the label here wins.
        this.no.setText("Start New");
        // The unused text field is hidden but keeps its layout space.
        this.editText.setVisibility(View.INVISIBLE);
    }
}
