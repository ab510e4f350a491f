/*
 * Switches glowView between eraser and pen brush modes as the compound button is checked or
 * unchecked.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.widget.CompoundButton;

class EraserToggleListener implements CompoundButton.OnCheckedChangeListener {
    GlowActivity activity;
    public EraserToggleListener (GlowActivity glowActivity){
        activity = glowActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // Reads isChecked() instead of the flag argument. Inside this callback both hold the new
        // state.
        if (compoundButton.isChecked()) {
            activity.glowView.applyBrushMode(BrushMode2.ERASER);
        } else {
            activity.glowView.applyBrushMode(BrushMode2.PEN);
        }
    }
}
