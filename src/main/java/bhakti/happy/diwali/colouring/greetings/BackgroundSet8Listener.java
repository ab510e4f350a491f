/*
 * On click, sets drawable ga8 as previewImage's background, enables editImageView and hides
 * mainScroll.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class BackgroundSet8Listener implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public BackgroundSet8Listener (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }
    @Override
    public void onClick(View view) {
        activity.previewImage.setBackgroundResource(R.drawable.ga8);
        activity.editImageView.setEnabled(true);
        // INVISIBLE rather than GONE keeps mainScroll's layout space reserved.
        activity.mainScroll.setVisibility(View.INVISIBLE);
    }
}
