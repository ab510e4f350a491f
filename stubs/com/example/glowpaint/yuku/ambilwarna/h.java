// Stand-in for the outside colour-picker library: a(dialog) on cancel, a(dialog, colour) on OK.
package com.example.glowpaint.yuku.ambilwarna;

public interface h {
    void a(a dialog);

    void a(a dialog, int color);
}
