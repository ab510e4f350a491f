/*
 * Handles the background list dialog's selection. Index 0 opens an AmbilWarnaDialog whose result
 * goes to BackgroundColorPickerListener. Any other index starts an image pick from external media,
 * with the GlowActivity as the requester.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.example.glowpaint.yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundChoiceListener implements DialogInterface.OnClickListener {
    BackgroundChoiceClickListener activityListener;

    public BackgroundChoiceListener(BackgroundChoiceClickListener backgroundchoiceclicklistener) {
        this.activityListener = backgroundchoiceclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Index 0 opens the colour dialog, starting from the current static backgroundColor.
        if (index == 0) {
            new AmbilWarnaDialog(activityListener.activity, GlowActivity.backgroundColor,
                    new BackgroundColorPickerListener(this)).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 12 is what the activity's onActivityResult receives for this pick; the
            // picked image is not handled in this class.
            activityListener.activity.startActivityForResult(intent, 12);
        }
    }
}
