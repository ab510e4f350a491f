/*
 * On click, puts drawable ga9 behind previewImage, turns editImageView on and hides mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet9Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet9Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga9);
        activity.editImageView.setEnabled(true);
        // INVISIBLE hides mainScroll but it still holds its space in the layout.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
