// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: the app implements it and stores it as an ImageLoaderListener.
package com.ktmt.vlcamera.core.listener;

import com.ktmt.vlcamera.image.loader.ImageLoaderListener;

public interface CameraListener extends ImageLoaderListener {
}
