/*
 * Implements CameraListener while holding a HindiFrbgSimpleActivity, and declares no methods of
 * its own.
 */
package bhakti.happy.diwali.colouring.greetings;

import com.ktmt.vlcamera.core.listener.CameraListener;

class VlCameraListener implements CameraListener {
    HindiFrbgSimpleActivity activity;
    VlCameraListener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }
}
