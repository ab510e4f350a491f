/*
 * Opens the brush chooser for GlowActivity. Each click inflates brush_dialog anew, wraps it in an
 * AlertDialog and wires the three size buttons before showing it.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

class BrushDialogClickListener implements View.OnClickListener {
    GlowActivity activity;
    public BrushDialogClickListener (GlowActivity glowActivity){
        activity=glowActivity;
    }

    @Override
    public void onClick(View view) {
        // The null parent is used because the dialog supplies the container for this layout.
        View layout = LayoutInflater.from(activity).inflate(R.layout.brush_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Brush");
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        // Each size listener receives this listener, which holds the activity, and the dialog
        // created in this click.
        layout.findViewById(R.id.brush5).setOnClickListener(new BrushSize5Listener(this, dialog));
        layout.findViewById(R.id.brush6).setOnClickListener(new BrushSize6Listener(this, dialog));
        layout.findViewById(R.id.brush7).setOnClickListener(new BrushSize7Listener(this, dialog));
        dialog.show();
    }
}
