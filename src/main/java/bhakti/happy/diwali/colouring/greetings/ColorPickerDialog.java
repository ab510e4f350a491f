/*
 * Builds the picker in code, with no layout file: one horizontal row of nine equal-width swatches,
 * each with its own click handler.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

// A row of colour swatches, the first one showing the starting colour; a tap on a swatch hands its
// colour to the listener and closes the dialog.
class ColorPickerDialog extends Dialog {
    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    ColorPickerDialog(Context context, final ColorSelectListener listener, int initialColor) {
        super(context);
        setTitle("Pick a colour");
        LinearLayout swatches = new LinearLayout(context);
        // Starting at -1 adds one extra swatch in front. Index 0 shows initialColor and swatch i
        // shows COLORS[i - 1], so swatch 3 is red and swatch 7 is blue.
        for (int i = -1; i < COLORS.length; i++) {
            // Each handler captures its own final copy, so every swatch reports its own colour.
            final int color = i < 0 ? initialColor : COLORS[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.applyColor(color);
                    // The dialog is dismissed after the listener returns, so the listener runs
                    // while the dialog is still showing.
                    dismiss();
                }
            });
            // Width 0 with weight 1 shares the row equally among the nine swatches; each is 96
            // pixels tall.
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        setContentView(swatches);
    }
}
