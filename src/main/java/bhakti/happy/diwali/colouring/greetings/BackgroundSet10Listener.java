/*
 * On click, puts drawable ga10 behind previewImage, enables editImageView and hides mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet10Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet10Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga10);
        activity.editImageView.setEnabled(true);
        // INVISIBLE hides mainScroll but keeps its space in the layout.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
