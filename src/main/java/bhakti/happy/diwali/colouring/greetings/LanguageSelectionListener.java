/*
 * When a spinner entry is picked, selectedLanguage is set from languageNames at the same index,
 * and the R.id.texts view, outputText and outputSuffix are cleared, so transliteration starts over
 * in that language.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    final MainActivityTT activity;

    LanguageSelectionListener(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedLanguage = activity.languageNames[position];
        TextView txt = (TextView) activity.findViewById(R.id.texts);
        txt.setText("");
        activity.outputText = "";
        activity.outputSuffix = "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
