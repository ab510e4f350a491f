/*
 * On click, sets drawable pbg1 as previewImage's background, enables editImageView and hides
 * mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSetPbg1Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSetPbg1Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }
    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.pbg1);
        activity.editImageView.setEnabled(true);
        // INVISIBLE leaves mainScroll's layout space in place while hiding it.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
