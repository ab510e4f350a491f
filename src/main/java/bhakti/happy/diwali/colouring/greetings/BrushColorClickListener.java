/*
 * On click, shows a "Choose Brush Color" list dialog over GlowActivity. BrushColorChoiceListener
 * gets the tapped index and reaches the activity through this object's activity field.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.View;

class BrushColorClickListener implements View.OnClickListener {
    GlowActivity activity;
    public BrushColorClickListener (GlowActivity glowActivity){
        activity=glowActivity;
    }

    @Override
    public void onClick(View view) {
        // Order matters: index 0 leads to the colour picker, and any other index leads to random
        // colours.
        CharSequence[] aCharSequence = new CharSequence[2];
        aCharSequence[0] = "Select Color";
        aCharSequence[1] = "Random Colors";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Brush Color");
        builder.setItems(aCharSequence, new BrushColorChoiceListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
