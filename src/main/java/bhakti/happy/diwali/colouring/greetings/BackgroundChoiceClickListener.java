/*
 * On click, builds and shows a "Choose Background" list dialog over the GlowActivity. The tapped
 * index goes to a BackgroundChoiceListener, which reaches the activity through this object's
 * activity field.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class BackgroundChoiceClickListener implements View.OnClickListener {
    GlowActivity activity;
    public BackgroundChoiceClickListener (GlowActivity glowActivity){
        activity=glowActivity;
    }

    @Override
    public void onClick(View view) {
        // Order matters: BackgroundChoiceListener treats index 0 as the colour picker and any
        // other index as the gallery pick.
        CharSequence[] aCharSequence = new CharSequence[2];
        aCharSequence[0] = "Select Background Color";
        aCharSequence[1] = "Select Background From Gallery";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Background");
        builder.setItems(aCharSequence, new BackgroundChoiceListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
