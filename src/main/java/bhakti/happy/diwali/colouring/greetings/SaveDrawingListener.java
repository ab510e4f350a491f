package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveDrawingListener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public SaveDrawingListener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        // Editing and both scroll panels are turned off first, before the frame's drawing cache is
        // read. Their states are kept so that a failed save can put them back.
        boolean wasEnabled = activity.editImageView.isEnabled();
        int stickerVisibility = activity.stickerScroll.getVisibility();
        int mainVisibility = activity.mainScroll.getVisibility();
        activity.editImageView.setEnabled(false);
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.mainScroll.setVisibility(View.INVISIBLE);
        activity.gestureFrame2 = (FrameLayout)activity. findViewById(R.id.iv_gesture1);
        activity.previewImage = (ImageView) activity.findViewById(R.id.imageView1);
        // The cache must be enabled before getDrawingCache. It is turned off again on both the
        // successful and the failed path below.
        activity.gestureFrame2.setDrawingCacheEnabled(true);
        Bitmap drawingCache = activity.gestureFrame2.getDrawingCache();
        try {
            File saveFolder = new File(Environment.getExternalStorageDirectory()
                    + "/" + activity.folderName + "/");
            saveFolder.mkdirs();
            // The name is the current time in milliseconds followed by "no.jpg", so saves made at
            // different milliseconds get different names.
            activity.fileName = (Long.toString(System.currentTimeMillis()) + "no.jpg");
            Log.d("image", "" + activity.fileName);
            File localFile = new File(saveFolder, activity.fileName);
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            // 100 is the highest JPEG quality. A failed compress, flush or close fails the save;
            // the stream is closed either way.
            boolean written;
            try {
                written = drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
                localFileOutputStream.flush();
            } finally {
                localFileOutputStream.close();
            }
            if (!written) {
                throw new IOException("JPEG not written to " + localFile);
            }
            activity.gestureFrame2.setDrawingCacheEnabled(false);
            Toast.makeText(activity.getApplicationContext(), "File is Saved in  " + localFile, Toast.LENGTH_SHORT).show();
            Log.d("post wall", "" + drawingCache);
            // The saved path goes to Main as the "state" extra. This activity then finishes, so it
            // is no longer on the back stack.
            Intent imageEditIntent = new Intent(activity, Main.class);
            imageEditIntent.putExtra("state", "" + localFile.toString());
            activity.startActivity(imageEditIntent);
            activity.finish();
        } catch (Exception localException) {
            localException.printStackTrace();
            activity.gestureFrame2.setDrawingCacheEnabled(false);
            activity.editImageView.setEnabled(wasEnabled);
            activity.stickerScroll.setVisibility(stickerVisibility);
            activity.mainScroll.setVisibility(mainVisibility);
            Toast.makeText(activity.getApplicationContext(), "File could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
