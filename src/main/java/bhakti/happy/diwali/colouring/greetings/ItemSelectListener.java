/*
 * Changes selectedItem to items[i], which changes the table names the transliteration code builds,
 * and clears the texts view and both output buffers; history and previousLength are not reset.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    final MainActivityT activity;


    ItemSelectListener(MainActivityT activity) {
        this.activity = activity;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        activity.selectedItem = activity.items[i];
        TextView textView = activity.findViewById(R.id.texts);
        textView.setText("");
        activity.committedText = "";
        activity.pendingText = "";

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
