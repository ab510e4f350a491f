package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

/**
 * Loads txt7.ttf from assets on every click and applies it to overlayText and the static
 * fontTypeface.
 */
class FontSelectListener7 implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public FontSelectListener7 (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }
    @Override
    public void onClick(View view) {
        Typeface face1=Typeface.createFromAsset(activity.getAssets(), "txt7.ttf");
        activity.overlayText.setTypeface(face1);
        HindiFrbgSimpleActivity.fontTypeface =face1;
    }

}
