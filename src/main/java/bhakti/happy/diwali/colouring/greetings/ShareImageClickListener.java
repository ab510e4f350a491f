/*
 * Shares the current painting. It takes the paint view's bitmap and saves it to the device's image
 * store through MediaStore. It then offers the resulting content URI in an ACTION_SEND chooser
 * typed as image/jpg, along with email, subject and text extras.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class ShareImageClickListener implements View.OnClickListener {
    final Main main;

    ShareImageClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Bitmap mBitmap = main.paintView.getBitmap();
        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("image/jpg");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + main.getPackageName());
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paitings & More apps by Sample Studio");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Thanks");
            Uri imageUri = null;
            try {
                // insertImage returns null when saving fails. Uri.parse then throws
                // NullPointerException, which is caught, so the chooser still opens with a null
                // stream.
                imageUri = Uri.parse(MediaStore.Images.Media.insertImage(main.getContentResolver(), mBitmap, null, null));
            } catch (NullPointerException npe) {

            }
            emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            main.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (Exception e) {
            // Any other failure while building or launching the chooser shows a short toast
            // instead.
            Toast.makeText(main.getApplicationContext(), "Could not share the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
