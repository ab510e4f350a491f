/*
 * Shows the gradient layout and hands its button to a GradientTextClickListener bound to this
 * activity; randomHueColor supplies random vivid colours.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

public class GradientTextview extends Activity {
	
	private Button actionButton;
	
	private Context appContext;
	
	private Resources appResources;
	
	private RelativeLayout rootLayout;
	
	Random random = new Random();

	ImageView gradientImage;


	/**
	 * Hue is drawn from 0 to 360 inclusive, with saturation and value at 1 and alpha 255; for
	 * example, hue 120 gives opaque pure green.
	 */
	protected int randomHueColor()
	{
		float[] arrayOfFloat = new float[3];
		arrayOfFloat[0] = random.nextInt(361);
		arrayOfFloat[1] = 1.0F;
		arrayOfFloat[2] = 1.0F;
		return Color.HSVToColor(255, arrayOfFloat);
	}
	
	/**
	 * The context, resources and views are cached in fields so the click listener can reach them.
	 */
	@Override
	protected void onCreate(Bundle paramBundle)
	{
	  super.onCreate(paramBundle);
	  setContentView(R.layout.gradient);
	  appContext = getApplicationContext();
	  appResources = getResources();
	  rootLayout = ((RelativeLayout)findViewById(R.id.rl));
	  	  actionButton = ((Button)findViewById(R.id.btn));
	  	gradientImage = ((ImageView)findViewById(R.id.iv));
	  	actionButton.setOnClickListener(new GradientTextClickListener(this));
	}
}
