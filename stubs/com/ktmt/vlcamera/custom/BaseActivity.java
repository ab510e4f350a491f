// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: the editor's base activity, with the hooks that ImageLoader uses.
package com.ktmt.vlcamera.custom;

import android.app.Activity;
import android.graphics.Bitmap;

public abstract class BaseActivity extends Activity {
    public abstract DraggableImageView getEditImageView();

    public abstract void setPendingBitmap(Bitmap pendingBitmap);
}
