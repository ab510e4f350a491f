/*
 * Runs the app's main menu screen: it attaches a banner ad and an interstitial ad, starts several
 * background image loads, and shows a one-entry grid that leads to the colouring pages. Public
 * methods that take a View are click handlers. They open other activities, store listings for
 * fixed or field-held package ids, or this app's own listing. The creations, glow and greetings
 * handlers then run the same interstitial step, which reads the shared dialogState and adPending
 * fields. Pressing back builds an exit dialog whose four images come from the exitBitmap fields
 * and whose buttons are wired to listener objects given this activity.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class PipMainActivity1 extends Activity {

	AdView bannerAd;
	GridView gridView;
	LinearLayout rootLayout;
	InterstitialAd interstitialAd = null;
	/**
	 * Holds 0 until the back key opens the exit dialog, which sets it to 11. The navigation
	 * handlers call show() on the interstitial only while it is 0.
	 */
	int dialogState=0;
	/**
	 * Read by creations, glow and greetings. At 1 they may show the interstitial, then reset it to
	 * 0 and request a new ad. At any other value they only request a new ad.
	 */
	int adPending=0;
	
	String[] placeholderTexts = {"","","",""};
	int[] iconResIds = {R.drawable.ic_launcher};
	
	
	
	/**
	 * Compared with getPackageName() in the exit dialog. The one-letter default "h" can't equal a
	 * real package name, which has at least one dot, so no slot takes the fallback bitmap while
	 * these keep their defaults.
	 */
	String firstPackage="h";
	String secondPackage="h";
	String thirdPackage="h";
	String fourthPackage="h";
	String fifthPackage="h";
	String sixthPackage="h";
	
	/**
	 * Each one is applied to its exit-dialog slot only when non-null. A null bitmap leaves that
	 * slot showing the image from the layout.
	 */
	Bitmap exitBitmapOne,exitBitmapTwo,exitBitmapThree,exitBitmapFour;
	Bitmap exitBitmapFallback;
	/**
	 * Replaced by getPackageName() in onCreate. The default survives only if that call throws.
	 */
	String ownPackageName="com.example.themefilemanager";
	
	/**
	 * Only imageUrlOne, imageUrlTen, imageUrlThree and imageUrlFour are passed to download tasks,
	 * all in onCreate. imageUrlTen, not imageUrlTwo, goes to ImageDownloadTaskTwo.
	 */
	String imageUrlOne="http://images.example/one.jpg";
	String imageUrlTwo="http://images.example/two.jpg";
	String imageUrlThree="http://images.example/three.jpg";
	String imageUrlFour="http://images.example/four.jpg";
	String imageUrlTen="http://images.example/ten.jpg";
	String bannerUrl="http://images.example/bannerpc.jpg";
	
	ProgressDialog  loadingDialog1;
	ProgressDialog  loadingDialog2;
	ProgressDialog  loadingDialog3;
	ProgressDialog  loadingDialog4;
	ProgressDialog  loadingDialog5;
	
	/**
	 * Each fetch helper builds a new task bound to this activity and calls execute on it at once.
	 * This one starts the same task type as fetchGreetingImages.
	 */
	final void fetchDiwaliImages()
	{
		
		new GreetingLoadTask(PipMainActivity1.this).execute(" ");
	}
	
	private void fetchGreetingImages()
	{
		
		new GreetingLoadTask(PipMainActivity1.this).execute(" ");
	}
	
	private void fetchRangoliImages()
	{
		
		new RangoliLoadTask(PipMainActivity1.this).execute(" ");
	}
	
	private void fetchLampImages()
	{
		
		new LampLoadTask(PipMainActivity1.this).execute(" ");
	}
	private void fetchFireworkImages()
	{
		
		new FireworksLoadTask(PipMainActivity1.this).execute(" ");
	}
	
	/**
	 * Tries the market-scheme URI first. If startActivity throws, for example when no installed
	 * app handles that scheme, it retries with the web details page. An exception from that second
	 * start is not caught and reaches the caller.
	 */
	void openMarketApp(String marketid)
	{
    	try
    	{
    		
    		String appmarket="market://details?id="+marketid;
    		Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
    		anotherIntent.setData(Uri.parse(appmarket));
    		startActivity(anotherIntent);
    		
    	}
    	catch (Exception ex)
    	{
    		String appmarket="https://play.google.com/store/apps/details?id="+marketid;
    		Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
    		anotherIntent.setData(Uri.parse(appmarket));
    		startActivity(anotherIntent);
    	}
    	
		
	}
	/**
	 * Works the same way as openMarketApp, but is public. old, sms and world route through it.
	 */
	public void openStoreApp(String marketid)
	{
    	try
    	{
    		
    		String appmarket="market://details?id="+marketid;
    		Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
    		anotherIntent.setData(Uri.parse(appmarket));
    		startActivity(anotherIntent);
    		
    	}
    	catch (Exception ex)
    	{
    		String appmarket="https://play.google.com/store/apps/details?id="+marketid;
    		Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
    		anotherIntent.setData(Uri.parse(appmarket));
    		startActivity(anotherIntent);
    	}
		
	}
	public void creations(View arg0)
	{
		// overridePendingTransition has to come right after startActivity so the bottom-in/top-out
		// animation applies to this launch.
		Intent intent=new Intent(getApplicationContext(),BlrLoadImage.class);
		startActivity(intent);		
		overridePendingTransition(R.anim.bottom_in, R.anim.topout);
		try
		{
			// This interstitial step repeats in glow and greetings. Both branches request a fresh
			// ad. The catch swallows any error from the ad calls, so a failure there can't undo
			// the navigation that already happened.
			if(adPending==1)
			{
				if(dialogState==0)
				{
					interstitialAd.show();
				}
				adPending=0;
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
			else
			{
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
		catch (Exception g)
		{
			
		}

	}
	public void galery(View arg0) 
{

	}
	/**
	 * Opens PipMainActivity3. Errors from startActivity are swallowed, so the interstitial step
	 * below still runs if the launch fails.
	 */
	public void glow(View arg0) 
{
    	try
    	{
    		Intent glow=new Intent(getApplicationContext(),PipMainActivity3.class);
    		startActivity(glow);	
    	}
    	catch(ActivityNotFoundException rt)
    	{
    		
    	}
    	catch(Exception nm)
    	{
    		
    	}
		try
		{
			if(adPending==1)
			{
				if(dialogState==0)
				{
					interstitialAd.show();
				}
				adPending=0;
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
			else
			{
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
		catch (Exception g)
		{
			
		}

		
	}
	/**
	 * Opens HindiFrbgSimpleActivity, then runs the same interstitial step as creations and glow.
	 */
	public void greetings(View arg0) 
    {
    	
    	try
    	{
    		Intent intent=new Intent(getApplicationContext(),HindiFrbgSimpleActivity.class);
    		startActivity(intent);	
    	}
    	catch(ActivityNotFoundException rt)
    	{
    		
    	}
    	catch(Exception nm)
    	{
    		
    	}
		try
		{
			if(adPending==1)
			{
				if(dialogState==0)
				{
					interstitialAd.show();
				}
				adPending=0;
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
			else
			{
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
		catch (Exception g)
		{
			
		}

    	
	}
	/**
	 * Opens a fixed lockscreen listing, with the same market-then-web fallback as openStoreApp.
	 */
	public void nave(View arg0) 
    {
		try
		{
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse("market://details?id=com.example.lockscreen"));
			startActivity(anotherIntent);
		}
		catch (Exception ex)
		{
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.lockscreen"));
			startActivity(anotherIntent);
		}

    	
	}	
	

	
	/**
	 * While sixthPackage is still "h" (length 1), this opens the fixed dialer listing.
	 */
	public void old(View arg0)
	{
		if(sixthPackage.length()>3)
		{
			openStoreApp(sixthPackage);
			
		}
		else
		{
			openStoreApp("com.example.oldphone.dialer");
		}	

		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because window features can't be
		// requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pipactivity_main1);
		try
		{
			ownPackageName=getPackageName();
		}
		catch (Exception g)
		{
			
		}
		
		// The banner is built in code and added at the end of rootViewGroup, so it follows the
		// children declared in the layout.
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);				
		bannerAd.setAdListener(new BannerAdListener(PipMainActivity1.this));		
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(bannerAd,params);		
		bannerAd.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    // The listener gets this activity twice, as both of its constructor arguments.
	    interstitialAd.setAdListener(new InterstitialAdListener2(PipMainActivity1.this,PipMainActivity1.this));		



		rootLayout=(LinearLayout)findViewById(R.id.rootViewGroup);
		
		// Each background start has its own try block, so a failure to launch one load does not
		// stop the later ones.
		try
		{
			fetchGreetingImages();
		}
		catch (Exception g)
		{
			
		}
		
	    try
		{
	    	fetchRangoliImages();
		}
		catch (Exception g)
		{
			
		}
		
		
	
	    try
		{
	    	fetchLampImages();
		}
		catch (Exception g)
		{
			
		}
	    try
		{
	    	fetchFireworkImages();
		}
		catch (Exception g)
		{
			
		}
		
		try
		{
			new ImageDownloadTaskOne(this).execute(imageUrlOne);
		}
		catch (Exception p)
		{
			
		}
		try
		{
			new ImageDownloadTaskTwo(this).execute(imageUrlTen);
		}
		catch (Exception p)
		{
			
		}
		try
		{
			new DownloadBitmapTask1(this).execute(imageUrlThree);
		}
		catch (Exception p)
		{
			
		}
		try
		{
			new DownloadBitmapTask2(this).execute(imageUrlFour);
		}
		catch (Exception p)
		{
			
		}
		
		
		// The grid has one entry, built from the ga drawable and a caption. Taps go to
		// GridItemClickListener, which receives this activity.
		Bitmap bmp=BitmapFactory.decodeResource(getResources(),R.drawable.ga);
		ArrayList<ImageCaption> imageList=new ArrayList<ImageCaption>();
		imageList.add(new ImageCaption(bmp,"Diwali Colouring Pages"));
		gridView=(GridView) findViewById(R.id.grid);
		ImageGridAdapter imageAdapter=new ImageGridAdapter(this, R.layout.grid_single1, imageList);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(PipMainActivity1.this));
		
		
	}


	  /**
	   * Returns false for every key, including back after the dialog is shown, and never calls the
	   * superclass handler.
	   */
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
				dialogState=11;
				// Back press shows the exit dialog with the promoted app images
				
				
				
				View view = LayoutInflater.from(PipMainActivity1.this).inflate(R.layout.exitpage, null);
				// The NewDialog style sets the dialog's theme. Because the dialog is cancelable, a
				// further back press or an outside tap can dismiss it without any button.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PipMainActivity1.this,R.style.NewDialog);
				builder.setView(view);
				builder.setCancelable(true);
				final AlertDialog dialog = builder.create();
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				     
				ImageView promoImage1=(ImageView) view.findViewById(R.id.lefle11);
				ImageView promoImage2=(ImageView) view.findViewById(R.id.lefle12);
				ImageView promoImage3=(ImageView) view.findViewById(R.id.lefle13);
				ImageView promoImage4=(ImageView) view.findViewById(R.id.lefle14);
				// Slots run in reverse: bitmap one goes to promoImage4, two to promoImage3, three
				// to promoImage2 and four to promoImage1. A bitmap that has not loaded leaves the
				// layout's own image in place.
				if(exitBitmapOne!=null) 		    		
				{
					promoImage4.setImageBitmap(exitBitmapOne);
				}
				// A package check that matches this app puts the fallback bitmap into that
				// package's slot. Each check runs after its slot gets its normal image, so the
				// fallback wins there.
				if (fourthPackage.equals(getPackageName())) 
				{
					if(exitBitmapFallback!=null) 		    		
					{
						promoImage4.setImageBitmap(exitBitmapFallback);
						
					}									
				}
				if(exitBitmapTwo!=null) 		    		
				{
					promoImage3.setImageBitmap(exitBitmapTwo);
				}
				if (thirdPackage.equals(getPackageName())) 
				{
					if(exitBitmapFallback!=null) 		    		
					{
						promoImage3.setImageBitmap(exitBitmapFallback);
						
					}									
				}				
				if(exitBitmapThree!=null) 		    		
				{
					promoImage2.setImageBitmap(exitBitmapThree);
				}
				if (secondPackage.equals(getPackageName())) 
				{
					if(exitBitmapFallback!=null) 		    		
					{
						promoImage2.setImageBitmap(exitBitmapFallback);
						
					}									
				}				
				if(exitBitmapFour!=null) 		    		
				{
					promoImage1.setImageBitmap(exitBitmapFour);
				}
				if (firstPackage.equals(getPackageName())) 
				{
					if(exitBitmapFallback!=null) 		    		
					{
						promoImage1.setImageBitmap(exitBitmapFallback);
						
					}									
				}				
				// One Animation instance is started on all four images, so they fade in together.
				Animation fadeIn=AnimationUtils.loadAnimation(this,R.anim.somet);
				promoImage1.startAnimation(fadeIn);
				promoImage2.startAnimation(fadeIn);
				promoImage3.startAnimation(fadeIn);
				promoImage4.startAnimation(fadeIn);
				
				
				
				ImageView exit=(ImageView) view.findViewById(R.id.exit);
				ImageView cancel=(ImageView) view.findViewById(R.id.cancel);
				ImageView exFour=(ImageView) view.findViewById(R.id.exit4);
				ImageView positive=(ImageView) view.findViewById(R.id.rate);
				
				
				// The dialog is dismissed before finish() so its window is closed while the
				// activity still exists.
				exFour.setOnClickListener(new View.OnClickListener() 
				        {
							@Override
							public void onClick(View v) 
							{
								dialog.dismiss();						
								PipMainActivity1.this.finish();
							}
				        });
				// Each of the four buttons and four images gets its own listener object. The
				// listeners for the close buttons and images also receive the dialog so they can
				// act on it.
				positive.setOnClickListener(new RateClickListener(PipMainActivity1.this));				
				exit.setOnClickListener(new ExitYesListener(PipMainActivity1.this,dialog));				
				cancel.setOnClickListener(new ExitCancelListener(PipMainActivity1.this,dialog));
				
				promoImage1.setOnClickListener(new ImageOneClickListener(PipMainActivity1.this,dialog));				
				promoImage2.setOnClickListener(new ImageTwoClickListener(PipMainActivity1.this,dialog));				
				promoImage3.setOnClickListener(new ImageThreeClickListener(PipMainActivity1.this,dialog));				
				promoImage4.setOnClickListener(new ImageFourClickListener(PipMainActivity1.this,dialog));
				
				
				
				
				
				// Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed. The
				// changed attributes take effect only when passed back through setAttributes
				// below.
				lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				lp.gravity = Gravity.CENTER;
				dialog.setOnShowListener(new ExitDialogShowListener(PipMainActivity1.this,dialog));
				
				window.setAttributes(lp);
				// A transparent background means only the shapes in the exitpage layout are drawn,
				// with no default dialog frame.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.show();

	        
	        }
			return false;

	    }
	
	/**
	 * Opens this app's own listing, built from getPackageName(), with a market-scheme attempt
	 * first and a web-page fallback.
	 */
	public void rates(View arg0) 
    {
		try
		{
			String appmarket="market://details?id="+getPackageName();
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse(appmarket));
			startActivity(anotherIntent);
		}
		catch (Exception ex)
		{
			String appmarket="https://play.google.com/store/apps/details?id="+getPackageName();
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse(appmarket));
			startActivity(anotherIntent);
		}

    	
	}

	public void sms(View arg0) 
    {
		// Reads the same sixthPackage field as old(). Only the fallback id differs.
		if(sixthPackage.length()>3)
		{
			openStoreApp(sixthPackage);
			
		}
		else
		{
			openStoreApp("com.example.floating.sms");
		}	


		
		
    	
	}




	public void world(View arg0) 
    {
		// Always opens the fixed worldcup id, with no package-field check.
		openStoreApp("com.example.worldcup");

    	
	}


	

}
