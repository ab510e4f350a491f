// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: the app only stores a listener of this type.
package com.ktmt.vlcamera.image.loader;

public interface ImageLoaderListener {
}
