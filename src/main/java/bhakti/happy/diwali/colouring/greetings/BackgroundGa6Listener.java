/*
 * Click handler that sets the ga6 drawable as the preview image's background, enables the edit
 * image view and hides the main scroll view while it keeps its layout space.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundGa6Listener implements View.OnClickListener {
    final HindiFrbgSimpleActivity activity;

    BackgroundGa6Listener(HindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImage.setBackgroundResource(R.drawable.ga6);
        activity.editImageView.setEnabled(true);
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
