// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: an overlay made from a rendered bitmap.
package com.ktmt.vlcamera.overlay;

import android.graphics.Bitmap;

public class BitmapOverlay extends Overlay {
    public BitmapOverlay(Bitmap bitmap) {
        super(bitmap);
    }
}
