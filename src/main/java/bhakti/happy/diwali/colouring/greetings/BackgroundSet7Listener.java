/*
 * On click, puts drawable ga7 behind previewImage, enables editImageView and hides mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet7Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet7Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga7);
        activity.editImageView.setEnabled(true);
        // INVISIBLE hides mainScroll without giving up its place in the layout.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
