package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Typeface;
import android.view.View;

/**
 * Loads txt2.ttf from assets on every click and applies it to overlayText and the static
 * fontTypeface.
 */
class FontSelectListener2 implements View.OnClickListener {
    HindiFrbgSimpleActivity activity;
    public FontSelectListener2 (HindiFrbgSimpleActivity hindiFrbgSimpleActivity){
        activity=hindiFrbgSimpleActivity;
    }
    @Override
    public void onClick(View view) {
        Typeface face1=Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
        activity.overlayText.setTypeface(face1);
        HindiFrbgSimpleActivity.fontTypeface =face1;
    }

}
