/*
 * Copies the field's whole current text into overlayText after every edit, so deletions show at
 * once as well.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Shows the text typed in the dialog's field in the preview overlayText.
class TextChangeWatcher implements TextWatcher {
    final HindiFrbgSimpleActivity activity;
    final EditText text;

    TextChangeWatcher(HindiFrbgSimpleActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    /**
     * The before and during callbacks stay empty; TextWatcher requires all three methods.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.overlayText.setText(text.getText().toString());
    }
}
