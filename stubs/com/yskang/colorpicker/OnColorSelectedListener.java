// Stand-in for the outside colour-picker library: how a picked colour is reported.
package com.yskang.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
