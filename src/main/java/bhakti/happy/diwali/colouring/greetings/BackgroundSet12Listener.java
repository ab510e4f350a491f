/*
 * On click, makes drawable ga12 the background of previewImage, turns editImageView on and hides
 * mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet12Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet12Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga12);
        activity.editImageView.setEnabled(true);
        // INVISIBLE leaves mainScroll's space reserved in the layout while hiding it.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
