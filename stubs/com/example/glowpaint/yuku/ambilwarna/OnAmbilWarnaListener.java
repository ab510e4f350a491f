// Stand-in for the outside colour-picker library: onCancel(dialog) on cancel, onOk(dialog, colour) on OK.
package com.example.glowpaint.yuku.ambilwarna;

public interface OnAmbilWarnaListener {
    void onCancel(AmbilWarnaDialog dialog);

    void onOk(AmbilWarnaDialog dialog, int color);
}
