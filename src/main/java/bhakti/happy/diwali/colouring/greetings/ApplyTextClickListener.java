/*
 * Applies the text typed in a dialog as an image layer. It snapshots the activity's overlay text
 * view, passes the snapshot through the activity's smoothBitmap, adds the result to the edit image
 * view as a BitmapOverlay, redraws that view and closes the dialog.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ktmt.vlcamera.overlay.BitmapOverlay;

class ApplyTextClickListener implements View.OnClickListener {
    final HindiFrbgSimpleActivity activity;
    final EditText text;
    final Dialog dialog;
    
    ApplyTextClickListener(HindiFrbgSimpleActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The typed text goes into a static field, so it stays readable after this listener and
        // its dialog are gone.
        HindiFrbgSimpleActivity.sharedText = text.getText().toString();
        // Render the text view into a bitmap and place it on the edit view
        activity.overlayText.buildDrawingCache(true);
        activity.overlayText.setDrawingCacheEnabled(true);
        Bitmap textBitmap = activity.smoothBitmap(
                activity.overlayText.getDrawingCache(true), 0);
        activity.overlayText.setDrawingCacheEnabled(false);
        activity.editImageView.setEnabled(true);
        BitmapOverlay overlay = new BitmapOverlay(textBitmap);
        activity.getEditImageView().addOverlay(overlay, 1.0f);
        // Redraws the edit view so the new overlay shows at once.
        activity.getEditImageView().invalidate();
        Log.v("ok", "" + HindiFrbgSimpleActivity.sharedText);
        dialog.dismiss();
    }
}
