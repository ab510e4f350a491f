/*
 * On click, sets drawable ga11 as previewImage's background, enables editImageView and hides
 * mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet11Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet11Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga11);
        activity.editImageView.setEnabled(true);
        // INVISIBLE rather than GONE, so mainScroll still takes up its layout space.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
