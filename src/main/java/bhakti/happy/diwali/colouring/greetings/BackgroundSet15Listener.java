/*
 * On click, sets drawable ga15 behind previewImage, enables editImageView and hides mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet15Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet15Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga15);
        activity.editImageView.setEnabled(true);
        // With INVISIBLE, mainScroll is hidden but still occupies its layout space.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
