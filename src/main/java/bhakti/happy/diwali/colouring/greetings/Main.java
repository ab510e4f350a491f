/*
 * Runs one colouring screen: it reads a picture number from the launching Intent, decodes the
 * matching drawable into two mutable bitmaps, and wires the buttons, tool images, banner ad,
 * colour picker and an effects dialog to helper listeners that call back into this activity.
 * Picture loading happens in onCreate, while sizing of the board and the start of the background
 * load wait for the first window focus change. The reason is that layout sizes are only known
 * after the views have been laid out. The fields are shared state: the listeners read and change
 * them through the activity reference each one receives.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * Each helper listener and dialog is built with this activity as an argument, so the
 * package-visible fields below make up the state they share. Keep those fields reachable if the
 * listeners are moved.
 */
public class Main extends Activity {

	static float minZoom = 1f;
	static float maxZoom = 5f;
	
	static int MODE_NONE = 0;
	static int MODE_DRAG = 1;
	static int MODE_ZOOM = 2;
	
	/**
	 * Kept as fields, unlike the other dialog buttons, because they show the two gradient colours
	 * and are set again from outside shader().
	 */
	Button blur4Button;
	Button embossButton;
	GradientPreview shaderView;
	/**
	 * Filled in by initBoard from the measured dashBoard; these stay 0 until the window first
	 * gains focus.
	 */
	int boardWidth;
	int boardHeight;
	ImageView toolView1;
	ImageView toolView2;
	ImageView toolView3;
	ImageView toolView4;
	ImageView toolView5;
	ImageView toolView6;
	AdView adView;
	RelativeLayout dashBoard;
	PaintView paintView;
	public ImageView myImage;
	private com.yskang.colorpicker.ColorPicker colorPicker;
	Button redButton;
	Button blueButton;
	Button greenButton;
	Button orangeButton;
	int touchMode;
	ScaleGestureDetector scaleDetector;

	/**
	 * The editable copy of the chosen picture, assigned at the end of onCreate. It is null when no
	 * picture number matched.
	 */
	public Bitmap resultBitmap;
	/**
	 * An untouched copy of the chosen picture. clears() redraws from it, so nothing should paint
	 * into this bitmap.
	 */
	public Bitmap baseBitmap;
	
	String stateName; 
	Bitmap tempBitmap;
	/**
	 * The remaining fields are not read in this part of the class.
	 */
	int initState = 0;
	float zoomX = 1.0f;
	float savedZoom = 1.0f;
	
	ArrayList<Bitmap> undoStack = new ArrayList<Bitmap>();
	ArrayList<Bitmap> redoStack = new ArrayList<Bitmap>();
	ArrayList strokes = new ArrayList();
	
	String stateTag = "";
	String shadeTag = "";

	Boolean shaderFill = false;
	
	Paint shaderPaint = new Paint();

	/**
	 * Shown as the backgrounds of blur4Button and embossButton each time the effects dialog opens.
	 * The red and white defaults apply until something changes them.
	 */
	int firstGradientColor = Color.RED;
	int secondGradientColor = Color.WHITE;
	int pickSlot = 0;
	
	int gradientCenterX = 120;
	int gradientCenterY = 180;
	
	/**
	 * A once-only guard for initBoard: 0 means not yet run, and 1 means the board has been
	 * measured and loading has started.
	 */
	int initDone = 0;
	int paintMode = 0;
	
	/**
	 * Set to 1 by paintGradient and never reset here, so once any shade swatch is tapped it stays
	 * 1.
	 */
	int gradientFlag = 0; 
	/**
	 * Defaults only. initBoard overwrites them with 480 by 800 before loading starts.
	 */
	int canvasWidth = 320;
	int canvasHeight = 530;
	
	int shadowColor = 0xFF660000;
	
	private int alphaValue = 0xFF;
	private int paletteColor = Color.rgb(55, 128, 128);
	private int shadeColor = Color.argb(128, 128, 128, 255);
	/**
	 * Handed to the ColorPicker in onCreate as its preset list. It gets five entries there: blue,
	 * cyan, one RGB value at full and at half alpha, and a grey at alpha 10.
	 */
	private ArrayList paletteColors = new ArrayList();
	 
	private InterstitialAd interstitialAd = null;
	private Random random = new Random();
	
	/**
	 * A single listener instance is shared by all six tool images in onCreate, so any state it
	 * keeps is common to them.
	 */
	View.OnTouchListener paintTouchListener = new EyedropperTouchListener(this);
	/**
	 * Attached only to the preview image inside the dialog that shader() builds.
	 */
	View.OnTouchListener shaderTouchListener = new GradientColorPickTouchListener(this);

	/**
	 * Called on every window focus change, gaining or losing. The initDone check makes the
	 * measuring and loading happen only once per activity instance.
	 */
	private void initBoard() {
		// only run once
		if (initDone == 1){
			return;
		}
		
		RelativeLayout board = (RelativeLayout) findViewById(R.id.dashBoard);
		
		// View sizes read in onCreate are still 0 because layout has not run yet. By the first
		// focus change the board has real dimensions.
		boardWidth = board.getWidth();
		boardHeight = board.getHeight();
		
		canvasWidth = 480;
		canvasHeight = 800;
		
		// initDone is set only after the task has been started, which is safe because the guard
		// and this call both run on the UI thread.
		startLoading();
		initDone = 1;
	}
	
	private void startLoading(){
		// The single-space argument is simply what this task receives; the call itself is all the
		// work done here.
		new ImageLoadTask(this).execute(" ");
	}
	
	/**
	 * The hue is drawn from 0 to 360 inclusive, with saturation and value fixed at 1 and alpha at
	 * 255. The result is always an opaque, fully saturated colour. For example, a hue of 120 gives
	 * 0xFF00FF00.
	 */
	protected int randomColor(){
	       float hsvColor[] ={(float) random.nextInt(361),1,1};
	       return Color.HSVToColor(255, hsvColor);
	}
	
	/**
	 * Resets the drawing to the picture as it was first loaded. Any pending selection is committed
	 * first and the history index goes back to 0, so the history that follows starts over.
	 */
	public void clears(View view){
		paintView.commitSelection();
		paintView.historyIndex = 0;
		Bitmap newBitmap;
		// The copy has the same size as baseBitmap. Drawing baseBitmap into it keeps the pristine
		// source apart from the bitmap that enters history.
		newBitmap = Bitmap.createBitmap(this.baseBitmap.getWidth(), this.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		Canvas newCanvas = new Canvas(newBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		newCanvas.drawBitmap(this.baseBitmap, 0 ,0, paint);
		// The same bitmap object is pushed twice before undo(). Whichever of these two entries the
		// undo lands on, it refers to the same reset picture.
		paintView.pushHistory(newBitmap);
		paintView.pushHistory(newBitmap);

		paintView.undo();
		paintView.clearPath();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to be called before setContentView; the framework throws if a
		// window feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		
		findViewById(R.id.dashBoard);
		 
		// The banner's unit id comes from string resources. Its listener gets this activity, and
		// the banner is appended to the end of rootViewGroup at full width.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new BannerAdListener(this));
		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootViewGroup.addView(adView,layoutParams);
		
		// The request is started at once. The banner fills in whenever the ad arrives, without
		// blocking the rest of setup.
		adView.loadAd(new AdRequest.Builder().build());
		
		findViewById(R.id.myImage);

		// The six tool images look like the same six-step setup, but they differ in the view id
		// they fetch: imageView, imageView2, imageView3, then imageView13 to imageView15. Each one
		// gets the shared paintTouchListener.
		toolView1 = (ImageView) findViewById(R.id.imageView);
		toolView1.setOnTouchListener(paintTouchListener);

		toolView2 = (ImageView) findViewById(R.id.imageView2);
		toolView2.setOnTouchListener(paintTouchListener);
		
		toolView3 = (ImageView) findViewById(R.id.imageView3);
		toolView3.setOnTouchListener(paintTouchListener);
		
		toolView4 = (ImageView) findViewById(R.id.imageView13);
		toolView4.setOnTouchListener(paintTouchListener);
		
		toolView5 = (ImageView) findViewById(R.id.imageView14);
		toolView5.setOnTouchListener(paintTouchListener);
		
		toolView6 = (ImageView) findViewById(R.id.imageView15);
		toolView6.setOnTouchListener(paintTouchListener);
		
		paletteColors.add(Color.BLUE);
		paletteColors.add(Color.CYAN);
		paletteColors.add(Color.argb(0xFF, 0xDE, 0x64, 0x12));
		paletteColors.add(Color.argb(128, 0xDE, 0x64, 0x12));
		paletteColors.add(Color.argb(10, 128, 128, 128));
		
		// The button fields are named after colours, but their listeners set their actions: the
		// first shares the image, the next two undo and redo, and the last opens the colour picker
		// dialog.
		redButton = (Button) findViewById(R.id.b_red);
		blueButton = (Button) findViewById(R.id.b_blue);
		greenButton = (Button) findViewById(R.id.b_green);
		orangeButton = (Button) findViewById(R.id.b_orange);
		
		redButton.setOnClickListener(new ShareImageClickListener(this));
		blueButton.setOnClickListener(new PaintUndoListener(this));
		greenButton.setOnClickListener(new PaintRedoListener(this));
		// The picker starts on paletteColor with the five presets added above. Its dialog is
		// created once here and reused on every click of the palette button.
		colorPicker = new com.yskang.colorpicker.ColorPicker(this, paletteColor,new ColorPickListener(this),paletteColors);
		orangeButton.setOnClickListener(new PaletteClickListener(colorPicker.getDialog()));

		dashBoard = (RelativeLayout) findViewById(R.id.dashBoard);

		myImage =  (ImageView) findViewById(R.id.myImage);

		// Defaults to picture 1 when the Intent has no extras. In that case extras is null, so
		// getInt throws and the exception is swallowed with shapeId unchanged.
		int shapeId = 1;
		
		Intent in = getIntent();
		
		Bundle extras = in.getExtras();
		
		try {
			 // If the extras exist but lack stateId, getInt returns 0. No branch below matches 0,
			 // while stateTag becomes "ga0".
			 shapeId =  extras.getInt("stateId");
			 stateTag = "ga" + shapeId;
		} catch (Exception e) {
		}

		try {
			// A missing "state" extra gives null, and the length call then throws into the empty
			// catch, leaving shapeId as it was. Any name longer than three characters replaces
			// shapeId with 1222, which no branch below matches.
			stateName = extras.getString("state");
			if (stateName.length() > 3) {
				shapeId = 1222;
			}
		} catch (Exception e) {
		}
		
		Bitmap source = null;
		Bitmap bitmap = null;
		
		// Each branch from 1 to 30 loads the drawable with the same number. It decodes the
		// drawable twice and makes two separate mutable ARGB_8888 copies: one becomes the pristine
		// baseBitmap and the other the editable bitmap. Since the branches are independent ifs, at
		// most one of them matches any shapeId.
		if (shapeId == 1){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga1);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga1);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 2){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga2);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga2);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 3){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga3);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga3);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 4){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga4);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga4);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 5){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga5);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga5);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 6){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga6);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga6);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 7){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga7);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga7);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 8){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga8);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga8);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 9){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga9);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga9);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 10){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga10);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga10);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 11){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga11);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga11);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 12){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga12);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga12);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 13){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga13);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga13);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 14){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga14);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga14);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 15){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga15);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga15);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 16){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga16);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga16);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 17){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga17);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga17);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 18){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga18);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga18);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 19){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga19);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga19);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 20){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga20);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga20);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 21){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga21);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga21);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 22){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga22);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga22);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 23){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga23);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga23);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 24){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga24);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga24);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 25){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga25);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga25);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 26){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga26);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga26);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 27){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga27);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga27);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 28){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga28);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga28);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 29){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga29);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga29);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		if (shapeId == 30){
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga30);
			baseBitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			source=BitmapFactory.decodeResource(this.getResources(), R.drawable.ga30);
			bitmap=source.copy(Bitmap.Config.ARGB_8888, true);
			
		}
		
		// With no matching branch, bitmap is still null here, so resultBitmap is null and
		// baseBitmap keeps its previous value.
		resultBitmap = bitmap;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back shows the save dialog instead of closing the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new SaveDialog(this, this).show();

		}

		// Returns false for every key, reporting the event as not handled. super.onKeyDown is
		// never called, so the Activity's default key handling in that method does not run.
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		// initBoard must run after the base class has handled the focus change. It returns at once
		// on every call after the first.
		initBoard();
	}

	public void paintClicked(View view) {
		
		// The colour arrives as the tapped view's tag, so every view wired to this method needs a
		// non-null tag. The string format is whatever paintView.setColor accepts.
		String colorCode = view.getTag().toString();
		
		paintView.setColor(colorCode);
		
	}
	
	public void paintGradient(View view) {
		
		// The flag is raised before the shade colour is applied, so code that checks gradientFlag
		// sees it set from this point on.
		gradientFlag=1;
		String colorCode = view.getTag().toString();
		
		paintView.setShadeColor(colorCode);
		
	}
	
	public void ratep(View view){
		// Tries the store app's market scheme first. If no installed app handles it, startActivity
		// throws, and the catch opens the same listing over https in whatever handles web links.
		String str="market://details?id="+getPackageName();
	    try {
	        Intent rate=new Intent(Intent.ACTION_VIEW);
	        rate.setData(Uri.parse(str));
	        
	        startActivity(rate);

	    } catch (Exception e) {
	        String s = "https://play.google.com/store/apps/details?id="+getPackageName();
	        Intent rate=new Intent(Intent.ACTION_VIEW);
	        rate.setData(Uri.parse(s));
	        // This second startActivity is outside any try, so a failure here propagates to the
	        // caller.
	        startActivity(rate);
	    }

	}
	
	public void shader(View view){
		// The brush gets a fresh random colour and any shader is removed, so each opening of the
		// dialog starts from a plain solid colour. Exceptions here are swallowed so the dialog
		// still opens.
		try {
		paintView.paint.setColor(randomColor());
		paintView.paint.setShader(null);
		} catch (Exception e) {
		}
		// The preview paint is cleared too, so the dialog does not open showing a previous
		// gradient.
		shaderPaint.setShader(null);
		
		LayoutInflater mInflater;
		mInflater = LayoutInflater.from(this);
		ImageView img;
		// Passing null as the parent means the layout is inflated without root layout parameters.
		// The dialog then sizes it through setView.
		View pallete = mInflater.inflate(R.layout.shadoemboseactivity, null);
		
		AlertDialog.Builder builder3 = new AlertDialog.Builder(this,R.style.NewDialog);
		builder3.setView(pallete);
		builder3.setCancelable(true);

		final AlertDialog dialog3 = builder3.create();

		Window window = dialog3.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		LinearLayout ll = (LinearLayout) pallete.findViewById(R.id.ImageView01);

		img = (ImageView) pallete.findViewById(R.id.imageViews);
		Button circle = (Button) pallete.findViewById(R.id.circle);
		Button antialias = (Button) pallete.findViewById(R.id.antialias);
		Button shadow = (Button) pallete.findViewById(R.id.shadow);
		Button blur1Button = (Button) pallete.findViewById(R.id.blur1);
		Button blur2Button = (Button) pallete.findViewById(R.id.blur2);
		Button blur3Button = (Button) pallete.findViewById(R.id.blur3);
		blur4Button = (Button) pallete.findViewById(R.id.blur4);
		embossButton = (Button) pallete.findViewById(R.id.emboss);
		Button sweepButton = (Button) pallete.findViewById(R.id.sweep);
		Button linearButton = (Button) pallete.findViewById(R.id.linear);
		Button radialButton = (Button) pallete.findViewById(R.id.radial);
		
		// Touches on the preview image go to the gradient colour-pick listener, which gets the
		// activity reference.
		img.setOnTouchListener(shaderTouchListener);
		
		// The two swatches show the current second and first gradient colours. The colour-mode
		// listeners on them get the activity reference.
		embossButton.setBackgroundColor(secondGradientColor);
		blur4Button.setBackgroundColor(firstGradientColor);
		
		// A new preview view is created and added on every opening, because the whole dialog
		// layout is inflated again each time.
		shaderView = new GradientPreview(this,this);
		ll.addView(shaderView);

		// Six buttons get dismiss listeners that hold both the activity and this dialog. The
		// gradient-type and colour-slot buttons get only the activity and leave the dialog open.
		circle.setOnClickListener(new MainDialogDismissListenerD(this,dialog3));
		antialias.setOnClickListener(new MainDialogDismissListenerE(this,dialog3));
		shadow.setOnClickListener(new MainDialogDismissListenerF(this,dialog3));
		blur1Button.setOnClickListener(new MainDialogDismissListenerA(this,dialog3));
		blur2Button.setOnClickListener(new MainDialogDismissListenerB(this,dialog3));
		blur3Button.setOnClickListener(new MainDialogDismissListenerC(this,dialog3));
		blur4Button.setOnClickListener(new ColorModeFirstListener(this));
		embossButton.setOnClickListener(new ColorModeSecondListener(this));
		sweepButton.setOnClickListener(new SweepGradientListener(this));
		linearButton.setOnClickListener(new LinearGradientListener(this));
		radialButton.setOnClickListener(new RadialGradientListener(this));

		// Clearing FLAG_DIM_BEHIND keeps the drawing behind the dialog at full brightness while
		// effects are chosen.
		params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

		params.gravity = Gravity.CENTER;
		dialog3.setOnShowListener(
				new HideTitleDividerListener(this,dialog3));

		// The edited attributes, with the dim flag cleared and gravity centred, take effect only
		// once written back. The transparent background then lets the custom layout set the
		// dialog's visible shape.
		window.setAttributes(params);
		dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog3.show();
	}
	
}
