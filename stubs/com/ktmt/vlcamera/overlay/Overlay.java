// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: a picture placed on the editor, with where it stands (left, top) and its scale.
package com.ktmt.vlcamera.overlay;

import android.graphics.Bitmap;

public class Overlay {
    public Bitmap bitmap;
    public float left;
    public float top;
    public float scale = 1f;

    public Overlay(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean contains(float x, float y) {
        return x >= left && y >= top && x < left + bitmap.getWidth() * scale
                && y < top + bitmap.getHeight() * scale;
    }
}
