// Stand-in for the outside colour-picker library, written from the app's calls: getDialog() gives a dialog
// with a swatch for each preset colour and a hue bar; tapping a swatch, or OK after moving the bar,
// reports the colour to the listener.
package com.yskang.colorpicker;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPicker {
    private final Context context;
    private final OnColorSelectedListener listener;
    private final ArrayList presets;
    private final float[] hsv = new float[3];

    public ColorPicker(Context context, int initialColor, OnColorSelectedListener listener, ArrayList presets) {
        this.context = context;
        this.listener = listener;
        this.presets = presets;
        Color.colorToHSV(initialColor, hsv);
    }

    public Dialog getDialog() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout swatches = new LinearLayout(context);
        content.addView(swatches);
        SeekBar hue = new SeekBar(context);
        hue.setMax(360);
        hue.setProgress((int) hsv[0]);
        content.addView(hue);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(content)
                .setNegativeButton("Cancel", null).create();
        for (Object preset : presets) {
            final int color = (Integer) preset;
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onColorSelected(color);
                    dialog.dismiss();
                }
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 80, 1));
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onColorSelected(Color.HSVToColor(new float[] {hue.getProgress(), 1f, 1f}));
            }
        });
        return dialog;
    }
}
