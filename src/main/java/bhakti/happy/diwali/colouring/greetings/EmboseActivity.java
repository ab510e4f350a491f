/*
 * An activity whose buttons each show one effect from BlurEffectBuilder in a single preview
 * container. onCreate looks up the buttons and points them all at onClick, which empties the
 * container and adds a view from a new builder chosen by the clicked button's id.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class EmboseActivity extends Activity implements View.OnClickListener{
	LinearLayout previewContainer;
	Button circleButton, antiAliasButton, shadowButton, blur1Button, blur2Button, blur3Button,
	blur4Button, embossButton, sweepButton, radialButton, linearButton;
	
	@Override
	public void onClick(View v) {
		// The container is emptied first, so it holds at most one preview; an id with no matching
		// case leaves it empty.
		previewContainer.removeAllViews();
		switch(v.getId()){
		case R.id.circle:		
			// For this button the builder itself is the view added, while every other case adds a
			// view returned by one of its getters.
			previewContainer.addView(new BlurEffectBuilder(this, this));
		break;
		case R.id.antialias:
			previewContainer.addView(new BlurEffectBuilder(this, this).getAntiAlias());
			break;
		case R.id.shadow:
			previewContainer.addView(new BlurEffectBuilder(this, this).getShadowEffect());
			break;
		case R.id.blur1:
			previewContainer.addView(new BlurEffectBuilder(this, this).getBlurEffect(1));
			break;
		case R.id.blur2:
			previewContainer.addView(new BlurEffectBuilder(this, this).getBlurEffect(2));
			break;
		case R.id.blur3:
			previewContainer.addView(new BlurEffectBuilder(this, this).getBlurEffect(3));
			break;
		case R.id.blur4:
			previewContainer.addView(new BlurEffectBuilder(this, this).getBlurEffect(4));
			break;
		case R.id.emboss:
			previewContainer.addView(new BlurEffectBuilder(this, this).getEmbossMaskFilter());
			break;
		case R.id.sweep:
			previewContainer.addView(new BlurEffectBuilder(this, this).getSweepShaderEffect());
			break;
		case R.id.linear:
			previewContainer.addView(new BlurEffectBuilder(this, this).getLinearShaderEffect());
			break;
		case R.id.radial:
			previewContainer.addView(new BlurEffectBuilder(this, this).getRadialShaderEffect());
			break;
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emboseactivity);
        
        // The layout must give this id to a LinearLayout, or the cast throws.
        previewContainer = (LinearLayout)findViewById(R.id.ImageView01);
        circleButton = (Button)findViewById(R.id.circle);
        antiAliasButton = (Button)findViewById(R.id.antialias);
        shadowButton = (Button)findViewById(R.id.shadow);
        blur1Button = (Button)findViewById(R.id.blur1);
        blur2Button = (Button)findViewById(R.id.blur2);
        blur3Button = (Button)findViewById(R.id.blur3);
        blur4Button = (Button)findViewById(R.id.blur4);
        embossButton = (Button)findViewById(R.id.emboss);
        sweepButton = (Button)findViewById(R.id.sweep);
        linearButton = (Button)findViewById(R.id.linear);
        radialButton = (Button)findViewById(R.id.radial);
        
        // Every button shares this activity as listener, and onClick tells them apart by view id.
        circleButton.setOnClickListener(this);
        antiAliasButton.setOnClickListener(this);
        shadowButton.setOnClickListener(this);
        blur1Button.setOnClickListener(this);
        blur2Button.setOnClickListener(this);
        blur3Button.setOnClickListener(this);
        blur4Button.setOnClickListener(this);
        embossButton.setOnClickListener(this);
        sweepButton.setOnClickListener(this);
        linearButton.setOnClickListener(this);
        radialButton.setOnClickListener(this);
    }
	
	
}
