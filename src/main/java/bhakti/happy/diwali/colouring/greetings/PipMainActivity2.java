/*
 * Runs a grid screen that reads an int "type" extra, shows banner and interstitial ads, and fills
 * its grid through ImageLoadTaskTwo. The adapter is built over the imageList field before that
 * task starts, and the task receives this activity. calculateSampleSize and decodeSampledBitmap
 * decode image files at reduced size for callers that pass a target width and height. The back key
 * builds the same kind of exit dialog as the main menu, with four promo slots and its own listener
 * classes. The remaining View-taking methods are click handlers that open activities or store
 * listings.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class PipMainActivity2 extends Activity {

	AdView bannerAd;
	GridView gridView;
	LinearLayout rootLayout;
	/**
	 * Static, so one value is shared by every instance of this activity and outlives a single
	 * activity's recreation while the process lives.
	 */
	static int sharedCounter = 0;
	
	InterstitialAd interstitialAd = null;
	int dialogState=0;
	int adPending=0;
	/**
	 * The adapter in onCreate is built over this same list object, so items added to it belong to
	 * the list the grid shows.
	 */
	ArrayList imageList=new ArrayList<>();
	/**
	 * Fifty ints, all starting at 0 as Java sets them.
	 */
	int pageIndexes[]=new int[50];
	ImageGridAdapter imageAdapter;
	
	/**
	 * Defaults to 1. onCreate replaces it with the "type" extra. With no extras at all, ext is
	 * null, the getInt call throws and is caught, and the value stays 1. With extras that lack
	 * "type", getInt returns 0.
	 */
	int listType=1;
	
	
	
	
	String[] placeholderTexts = {"","","",""};
	int[] iconResIds = {R.drawable.ic_launcher};
	
	
	
	/**
	 * The one-letter default fails the length check in old() and sms(), which then open their
	 * fixed ids. Those two read sixthPackage, while the exit dialog compares firstPackage to
	 * fourthPackage with the package name.
	 */
	String firstPackage="h";
	String secondPackage="h";
	String thirdPackage="h";
	String fourthPackage="h";
	String fifthPackage="h";
	String sixthPackage="h";
	
	
	
	Bitmap exitBitmapOne,exitBitmapTwo,exitBitmapThree,exitBitmapFour;
	Bitmap exitBitmapFallback;
	String ownPackageName="com.example.themefilemanager";
	
	String imageUrlOne="http://images.example/one.jpg";
	String imageUrlTwo="http://images.example/two.jpg";
	String imageUrlThree="http://images.example/three.jpg";
	String imageUrlFour="http://images.example/four.jpg";
	String imageUrlTen="http://images.example/ten.jpg";
	String bannerUrl="http://images.example/bannerpc.jpg";
	ProgressDialog  loadingDialog;
	ArrayList extraList=new ArrayList<>();
	/**
	 * Starts one ImageLoadTaskTwo bound to this activity. Any exception from building or starting
	 * the task is swallowed.
	 */
	private void fetchImages()
	{
		
		try
		{
				new ImageLoadTaskTwo(PipMainActivity2.this).execute(" ");
		}
		catch (Exception g)
		{
			
		}
		
	}
		
	
		/**
		 * Returns 1 unless either side of the image exceeds the request. Otherwise it divides the
		 * shorter image side by the matching request and rounds. Example: a 4000x3000 image asked
		 * to fit 1000x1000 has height as the shorter side, giving round(3000/1000) = 3. An
		 * 800x2000 image gives round(800/1000) = 1. A 400x3000 image gives round(0.4) = 0, which
		 * the decoder treats like 1.
		 */
		public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
		{	// Raw height and width of image	        
	      
	        int height = options.outHeight;	        
	        int width = options.outWidth;	        
	        int SampleSize=1;	       
	        if (height > reqHeight || width > reqWidth)
	        {	            
	        	if(width>height)
	        	{
	        		SampleSize = Math.round((float)height / (float)reqHeight);		        	
	        	}
	        	else
	        	{
	        		SampleSize = Math.round((float)width / (float)reqWidth);		        	
	        	}        	
	        }	    
	 
	        return SampleSize;
	        
		
		}
		
	        
	        
		 /**
		  * Decodes in two passes. The first pass, with inJustDecodeBounds set, returns no pixels
		  * but fills outWidth and outHeight. The second pass uses the sample size computed from
		  * those bounds. If the file can't be read, the bounds are -1, the sample size stays 1,
		  * and the second decode returns null.
		  */
		 public Bitmap decodeSampledBitmap(String path,int reqWidth, int reqHeight) 
		 {
		        	        
		        // First decode with inJustDecodeBounds=true to check dimensions
	       
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	       
	               // this will only fetch  (Widht and height) of given Path	        
	        options.inJustDecodeBounds = true;	        
	        BitmapFactory.decodeFile(path, options);	        
	         // Calculate sampleSize	        
	        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);	        
	         // Decode bitmap with inSampleSize set	        
	        options.inJustDecodeBounds = false;	        
	        return BitmapFactory.decodeFile(path, options);	
	
		 }


	/**
	 * Tries the market-scheme listing for the given id. If that start throws, it falls back to the
	 * web details page, whose own failure is not caught.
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
	 * Same steps as openMarketApp. This public copy is the one that old, sms and world call.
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
	/**
	 * Unlike the navigation handlers elsewhere, this one runs no interstitial step. The transition
	 * override directly follows startActivity so that it applies.
	 */
	public void creations(View arg0)
	{
		Intent intent=new Intent(getApplicationContext(),BlrLoadImage.class);
		startActivity(intent);		
		overridePendingTransition(R.anim.bottom_in, R.anim.topout);

	}
	public void galery(View arg0) 
{

	}

	/**
	 * Opens a fixed lockscreen listing. The web fallback runs only if the market-scheme start
	 * throws.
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
	 * Reads sixthPackage, not the fields checked in the exit dialog. With the default "h", the fixed
	 * dialer id is used.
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
		// The no-title feature is requested before setContentView, as the window requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pipactivity_main2);
		try
		{
			ownPackageName=getPackageName();
		}
		catch (Exception g)
		{
			
		}
		
		// The banner ad is created in code and appended to rootViewGroup after the layout's own
		// children.
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);				
		bannerAd.setAdListener(new BannerAdListener(PipMainActivity2.this));		
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(bannerAd,params);		
		bannerAd.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    // InterstitialAdListenerTwo gets this activity for both of its constructor arguments.
	    interstitialAd.setAdListener(new InterstitialAdListenerTwo(PipMainActivity2.this,PipMainActivity2.this));		



		rootLayout=(LinearLayout)findViewById(R.id.rootViewGroup);
		Bundle ext=getIntent().getExtras();
		try
		{
			listType=ext.getInt("type");
		}
		catch (Exception j)
		{
		}
		
		
		gridView=(GridView) findViewById(R.id.grid);
		// The adapter has to exist and be set on the grid before fetchImages starts the task,
		// which receives this activity.
		imageAdapter=new ImageGridAdapter(this, R.layout.grid_single2, imageList);
		gridView.setAdapter(imageAdapter);
		fetchImages();
		// Taps on grid items go to GridItemClickListenerTwo, which receives this activity.
		gridView.setOnItemClickListener(new GridItemClickListenerTwo(PipMainActivity2.this));
		
		
		
	}


	  /**
	   * Returns false for every key and never calls the superclass handler. The back key also
	   * builds and shows the exit dialog.
	   */
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
				// Set to 11 when the dialog opens. This class only assigns it and never reads it.
				dialogState=11;
				// Back press shows the exit dialog with the promoted app images
				
				
				
				View view = LayoutInflater.from(PipMainActivity2.this).inflate(R.layout.exitpage, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PipMainActivity2.this,R.style.NewDialog);
				builder.setView(view);
				// The dialog is cancelable, so it can also close without any of the buttons wired
				// below.
				builder.setCancelable(true);
				final AlertDialog dialog = builder.create();
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				     
				ImageView promoImage1=(ImageView) view.findViewById(R.id.lefle11);
				ImageView promoImage2=(ImageView) view.findViewById(R.id.lefle12);
				ImageView promoImage3=(ImageView) view.findViewById(R.id.lefle13);
				ImageView promoImage4=(ImageView) view.findViewById(R.id.lefle14);
				// Slots run in reverse: bitmap one goes to promoImage4 and four goes to
				// promoImage1. A bitmap that has not loaded leaves the layout's own image.
				if(exitBitmapOne!=null) 		    		
				{
					promoImage4.setImageBitmap(exitBitmapOne);
				}
				// A matching package check puts the fallback into that package's slot, overriding
				// its normal image.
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
				// A single Animation object drives all four images, so their fade-ins start at the
				// same moment.
				Animation fadeIn=AnimationUtils.loadAnimation(this,R.anim.somet);
				promoImage1.startAnimation(fadeIn);
				promoImage2.startAnimation(fadeIn);
				promoImage3.startAnimation(fadeIn);
				promoImage4.startAnimation(fadeIn);
				
				
				
				ImageView exit=(ImageView) view.findViewById(R.id.exit);
				ImageView cancel=(ImageView) view.findViewById(R.id.cancel);
				ImageView exFour=(ImageView) view.findViewById(R.id.exit4);
				ImageView positive=(ImageView) view.findViewById(R.id.rate);
				
				
				// dismiss() runs before finish(), so the dialog's window closes while the activity
				// is still alive.
				exFour.setOnClickListener(new View.OnClickListener() 
				        {
							@Override
							public void onClick(View v) 
							{
								dialog.dismiss();				
								
								PipMainActivity2.this.finish();
							}
				        });
				
				positive.setOnClickListener(new NoOpClickListener(PipMainActivity2.this));
				
				// The close, cancel and four promo-image listeners receive both this activity and
				// the dialog.
				exit.setOnClickListener(new FinishActivityClickListener1(PipMainActivity2.this,dialog));				
				cancel.setOnClickListener(new DismissDialogClickListener(PipMainActivity2.this,dialog));
				
				promoImage1.setOnClickListener(new TransparentAppClickListener(PipMainActivity2.this,dialog));				
				promoImage2.setOnClickListener(new FileManagerAppClickListener(PipMainActivity2.this,dialog));				
				promoImage3.setOnClickListener(new PdfScannerAppClickListener(PipMainActivity2.this,dialog));				
				promoImage4.setOnClickListener(new AquariumAppClickListener(PipMainActivity2.this,dialog));
				
				
				
				
				
				// Clears the dim flag so the screen behind stays at full brightness, and centres
				// the dialog. The edited attributes only take effect once passed to setAttributes.
				lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				lp.gravity = Gravity.CENTER;
				dialog.setOnShowListener(new HideTitleDividerListener2(PipMainActivity2.this,dialog));
				
				window.setAttributes(lp);
				// A transparent window background leaves only the shapes drawn by the exitpage
				// layout visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.show();

	        
	        }
			return false;

	    }
	
	/**
	 * Builds this app's own listing id from getPackageName(). It tries the market scheme first,
	 * then the web page.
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
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void sms(View arg0) 
    {
		// Reads the same sixthPackage field as old().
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
		// Always opens the fixed worldcup id and reads none of the package fields.
		openStoreApp("com.example.worldcup");

    	
	}


	

}
