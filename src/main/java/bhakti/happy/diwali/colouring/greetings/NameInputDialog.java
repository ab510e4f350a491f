/*
 * A titleless dialog that asks for a name before the GlowActivity drawing is saved. onCreate
 * inflates gfprompt and binds both buttons to this object's onClick, which dispatches on the view
 * id. Yes with a non-empty name stores it in the static GlowActivity.fileBaseName, saves a capture
 * of glowView, loads a new interstitial ad and closes. An empty name shows a toast and keeps the
 * dialog open. No closes it without saving.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

public class NameInputDialog extends Dialog implements
        android.view.View.OnClickListener {
    final GlowActivity glowActivity;
    public Button yesButton;
    public Button noButton;
    public EditText nameEdit;
    public Activity hostActivity;

    /**
     * The host is only the dialog's context. Saving, the keyboard service and toasts all go
     * through glowActivity.
     */
    public NameInputDialog(GlowActivity glowActivity, Activity host) {
        super(host);
        this.glowActivity=glowActivity;
        hostActivity = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                View currentFocus = getCurrentFocus();
                // getCurrentFocus can be null when nothing has focus, so the keyboard is hidden
                // only when a view is focused.
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager)glowActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // The text is compared untrimmed, so a name made only of spaces passes this check.
                if (!nameEdit.getText().toString().equals("")) {
                    GlowActivity.fileBaseName = nameEdit.getText().toString();
                    glowActivity.saveImage(glowActivity.captureView(glowActivity.glowView));
                    glowActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    dismiss();
                } else {
                    Toast.makeText(glowActivity.getApplicationContext(),
                            "Please Enter Name", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_no:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gfprompt );
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        nameEdit = (EditText) findViewById(R.id.edit);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }
}
