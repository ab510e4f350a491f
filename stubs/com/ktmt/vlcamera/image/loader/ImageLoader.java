// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: puts the given bitmap in as the editor's base picture. The app passes no source.
package com.ktmt.vlcamera.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.ktmt.vlcamera.custom.BaseActivity;

public class ImageLoader {
    public ImageLoader(Context context) {
    }

    public void load(String source, BaseActivity activity, Bitmap bitmap) {
        activity.setPendingBitmap(bitmap);
        activity.getEditImageView().setImageBitmap(bitmap);
    }
}
