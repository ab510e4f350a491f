// Stand-in for the outside colour-picker library, written from the app's calls: show() shows a dialog
// with hue, saturation and value bars starting at the initial colour; OK hands the colour to
// listener.onOk(this, colour), Cancel calls listener.onCancel(this).
package com.example.glowpaint.yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {
    private final Context context;
    private final OnAmbilWarnaListener listener;
    private final float[] hsv = new float[3];

    public AmbilWarnaDialog(Context context, int initialColor, OnAmbilWarnaListener listener) {
        this.context = context;
        this.listener = listener;
        Color.colorToHSV(initialColor, hsv);
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final SeekBar[] bars = new SeekBar[3];
        int[] max = {360, 100, 100};
        float[] scale = {1f, 100f, 100f};
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(max[i]);
            bars[i].setProgress(Math.round(hsv[i] * scale[i]));
            content.addView(bars[i]);
        }
        // Backing out with the back key calls no listener method here, whereas the real
        // AmbilWarnaDialog reports that cancel to onCancel too.
        new AlertDialog.Builder(context).setView(content)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        float[] chosen = {bars[0].getProgress(), bars[1].getProgress() / 100f,
                                bars[2].getProgress() / 100f};
                        listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(chosen));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                }).show();
    }
}
