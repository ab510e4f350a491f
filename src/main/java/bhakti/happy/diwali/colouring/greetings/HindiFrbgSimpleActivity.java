/*
 * Builds a greeting-picture editor. The user picks a background, adds stickers and text, mirrors
 * stickers, and starts sharing or a live-wallpaper picker. onCreate sets up a fullscreen layout
 * with a banner ad, hands a transparent starting bitmap to ImageLoader, and wires fifteen
 * background buttons plus the save and text buttons to listener objects that each receive this
 * activity. rate, set and setwall switch which of three panels (mainScroll, stickerScroll,
 * textPanel) is visible, and they also enable or disable the DraggableImageView. The forty st
 * methods add a drawable to that view as an overlay, and flip/flipv replace the selected overlay
 * with a mirrored copy. Text comes back through onActivityResult with request code 12, which opens
 * a dialog for fonts and colours. applyColor stores the chosen colour both in default preferences
 * and in the static textColor, so the value is shared by class rather than by instance.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.BaseActivity;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.image.loader.ImageLoader;
import com.ktmt.vlcamera.image.loader.ImageLoaderListener;
import com.ktmt.vlcamera.overlay.Overlay;

import java.io.File;

public class HindiFrbgSimpleActivity extends BaseActivity implements View.OnClickListener, ColorSelectListener {

    /**
     * Static, so any code that reaches the class shares one value, and it outlives this activity
     * instance.
     */
    public static String sharedText;
    public static Typeface fontTypeface = null;
    int check = 0;
    /**
     * Written by applyColor together with the "color" preference. It starts at 0, which as an ARGB
     * int is fully transparent black.
     */
    public static int textColor = 0;
    ImageLoader loader;
    /**
     * Field initialisers run before onCreate, so this listener holds the activity before any view
     * has been bound.
     */
    ImageLoaderListener listener = new VlCameraListener(this);
    private float mScaleFactor = 1.f;
    private static int pickMode = 1;
    private static int pickRequestCode = 111;
    private static int drawMode = 2;
    private float mangle = 0;
    Bitmap bm = null;
    String separator = " ";
    private Bitmap originalBitmap = null;
    /**
     * Replaced in onCreate by the app_name string; set and shares use it as the directory below
     * the external storage root.
     */
    String folderName = "app";
    String packageName = "app";
    private int viewMode = 1;
    /**
     * Read by set and shares to form folderName/fileName on external storage, so it must hold a
     * name before either runs. In shares a null name makes the File constructor throw, and the
     * catch turns that into the failure toast.
     */
    String fileName;
    Button addTextButton;
    ImageView previewImage;
    public static int textSize = 18;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int mode = 0;
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1.f;
    public static int font = 0;
    /**
     * Same object as this, kept as a Context for building the text dialog.
     */
    final Context context = this;
    private Bitmap pendingBitmap;
    /**
     * Raw SparseArray created in onCreate before any image is loaded.
     */
    private SparseArray bitmapCache;
    private int counterA = 0;
    private int counterB = 0;
    /**
     * Selects what applyColor paints: 0 colours the text itself, and any other value colours its
     * shadow layer instead.
     */
    int shadowMode = 0;
    /**
     * Text placed in the dialog's preview; onActivityResult replaces it with the returned "hindi"
     * extra plus a trailing space.
     */
    String hindiText = "Hindi";

    /**
     * Bound in onCreate to the same view id as gestureFrame, so both fields refer to one
     * FrameLayout.
     */
    FrameLayout gestureFrame2;

    public static double minStep = 0.01;
    AdView adView;
    /**
     * Reassigned on every showTextDialog call, so it always points at the view inside the most
     * recent dialog. applyColor dereferences it, so a colour must not be applied before the first
     * dialog has been shown.
     */
    CustomTextView overlayText;

    LinearLayout textLayout;
    HorizontalScrollView stickerScroll;
    LinearLayout textPanel;

    HorizontalScrollView mainScroll;
    public FrameLayout gestureFrame;
    DraggableImageView editImageView;
    private static final String[] permissions = new String[]
            {"publish_stream"};

    // Repeatedly replaces each inner pixel by the average of its eight neighbours at the
    // given distance, halving the distance after every pass.
    final Bitmap smoothBitmap(Bitmap bitmap, int radius) {
        // Reads the whole bitmap into one row-major int array of width*height entries; pixel (x,
        // y) sits at y*width + x.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius halves by integer division after each pass, so radius 5 gives passes at 5, 2
        // and 1, while radius 0 or less gives no pass and an unchanged copy.
        for (; radius >= 1; radius /= 2) {
            // Both loops stay radius pixels away from every edge so all eight neighbour indices
            // stay inside the array. That border band is left untouched, and if width or height is
            // at most 2*radius the pass changes nothing.
            for (int y = radius; y < height - radius; y++) {
                for (int x = radius; x < width - radius; x++) {
                    int topLeft = pixels[(y - radius) * width + x - radius];
                    int topRight = pixels[(y - radius) * width + x + radius];
                    int top = pixels[(y - radius) * width + x];
                    int bottomLeft = pixels[(y + radius) * width + x - radius];
                    int bottomRight = pixels[(y + radius) * width + x + radius];
                    int bottom = pixels[(y + radius) * width + x];
                    int left = pixels[y * width + x - radius];
                    int right = pixels[y * width + x + radius];
                    // Each channel is masked in place and eight values are summed; the largest red
                    // sum, 8*0xff0000, still fits in an int. Shifting right by 3 divides by eight,
                    // and the mask drops the fraction that slid below the channel. For example,
                    // red values 1,1,1,1,1,1,1,2 sum to 9<<16, shift to 9<<13, and mask to 1<<16,
                    // which is floor(9/8)=1.
                    int red = (topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000)
                            + (bottomLeft & 0xff0000) + (bottomRight & 0xff0000) + (bottom & 0xff0000)
                            + (left & 0xff0000) + (right & 0xff0000) >> 3 & 0xff0000;
                    int green = (topLeft & 0xff00) + (topRight & 0xff00) + (top & 0xff00)
                            + (bottomLeft & 0xff00) + (bottomRight & 0xff00) + (bottom & 0xff00)
                            + (left & 0xff00) + (right & 0xff00) >> 3 & 0xff00;
                    int blue = (topLeft & 0xff) + (topRight & 0xff) + (top & 0xff)
                            + (bottomLeft & 0xff) + (bottomRight & 0xff) + (bottom & 0xff)
                            + (left & 0xff) + (right & 0xff) >> 3 & 0xff;
                    // Writes back into the same array, so later pixels in a pass read neighbours
                    // above and to the left that are already averaged. Alpha is forced to fully
                    // opaque whatever the source alpha was.
                    pixels[y * width + x] = 0xff000000 | red | green | blue;
                }
            }
        }
        // The result takes the source's size and config, and the source bitmap itself is left as
        // it was.
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 with RESULT_OK is handled. The result must carry extras; if the
        // "hindi" key is absent, Bundle.getString returns null and the text becomes "null ".
        if (resultCode == RESULT_OK && requestCode == 12) {

            hindiText = data.getExtras().getString("hindi") + " ";
            showTextDialog();

        }

    }

    /**
     * Empty because each button in this activity gets its own listener object instead of this one.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Every overlay operation here goes through this accessor: delete, the st methods, flip and
     * flipv.
     */
    public DraggableImageView getEditImageView() {
        return editImageView;
    }

    @Override
    public void applyColor(int color) {

        // commit writes synchronously, so the saved "color" is on disk before the text view is
        // updated.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color)
                .commit();
        HindiFrbgSimpleActivity.textColor = color;

        // With shadowMode 0 the glyphs are recoloured; otherwise a shadow with radius 1 and offset
        // (1, 1) takes the colour and the text colour is kept.
        if (shadowMode == 0) {
            overlayText.setTextColor(HindiFrbgSimpleActivity.textColor);
        } else {
            overlayText.setShadowLayer(1, 1, 1, HindiFrbgSimpleActivity.textColor);
        }

    }

    /**
     * Only stores the reference; nothing in this activity decodes or copies it.
     */
    public void setPendingBitmap(Bitmap pendingBitmap) {
        this.pendingBitmap = pendingBitmap;
    }

    public void showTextDialog() {
        // A new full-screen light dialog is built on every call, so its views and listeners are
        // never reused between openings.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.drawtextcustom);


        textLayout = (LinearLayout) dialog.findViewById(R.id.lintext);

        overlayText = (CustomTextView) dialog.findViewById(R.id.textView1);
        // The preview starts with hindiText, which onActivityResult has just set before calling
        // this method.
        overlayText.setText(hindiText);

        final EditText overlayInput = (EditText) dialog.findViewById(R.id.editText1);
        overlayInput.setHint("Type text here...");
        // The input stays attached to the TextChangeWatcher and the OK listener even though it is
        // hidden.
        overlayInput.setVisibility(View.INVISIBLE);

        final Button fontColorButton = (Button) dialog
                .findViewById(R.id.button1);
        fontColorButton.setText("Select a Font Color");
        // Both colour buttons get this activity, whose applyColor handles the picked colour
        // according to shadowMode.
        fontColorButton.setOnClickListener(new TextColorPickListener(this));

        final Button shadowColorButton = (Button) dialog
                .findViewById(R.id.button2);
        shadowColorButton.setText("Select Shadow Color");
        shadowColorButton.setOnClickListener(new ShadowColorPickListener(this));


        ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
        TextView fontChoice1 = (TextView) dialog.findViewById(R.id.txt1);
        // Each of the eighteen font labels is drawn in its own asset font, txt1.ttf to txt18.ttf,
        // and every typeface is loaded from assets again each time the dialog opens.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "txt1.ttf");
        fontChoice1.setTypeface(typeface1);
        fontChoice1.setOnClickListener(new FontSelectListener1(this));

        TextView fontChoice2 = (TextView) dialog.findViewById(R.id.txt2);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "txt2.ttf");
        fontChoice2.setTypeface(typeface2);
        fontChoice2.setOnClickListener(new FontSelectListener2(this));

        TextView fontChoice3 = (TextView) dialog.findViewById(R.id.txt3);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "txt3.ttf");
        fontChoice3.setTypeface(typeface3);
        fontChoice3.setOnClickListener(new FontSelectListener3(this));

        TextView fontChoice4 = (TextView) dialog.findViewById(R.id.txt4);
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "txt4.ttf");
        fontChoice4.setTypeface(typeface4);
        fontChoice4.setOnClickListener(new FontSelectListener4(this));

        TextView fontChoice5 = (TextView) dialog.findViewById(R.id.txt5);
        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "txt5.ttf");
        fontChoice5.setTypeface(typeface5);
        fontChoice5.setOnClickListener(new FontSelectListener5(this));

        TextView fontChoice6 = (TextView) dialog.findViewById(R.id.txt6);
        Typeface typeface6 = Typeface.createFromAsset(getAssets(), "txt6.ttf");
        fontChoice6.setTypeface(typeface6);
        fontChoice6.setOnClickListener(new FontSelectListener6(this));

        TextView fontChoice7 = (TextView) dialog.findViewById(R.id.txt7);
        Typeface typeface7 = Typeface.createFromAsset(getAssets(), "txt7.ttf");
        fontChoice7.setTypeface(typeface7);
        fontChoice7.setOnClickListener(new FontSelectListener7(this));

        TextView fontChoice8 = (TextView) dialog.findViewById(R.id.txt8);
        Typeface typeface8 = Typeface.createFromAsset(getAssets(), "txt8.ttf");
        fontChoice8.setTypeface(typeface8);
        fontChoice8.setOnClickListener(new FontSelectListener8(this));

        TextView fontChoice9 = (TextView) dialog.findViewById(R.id.txt9);
        Typeface typeface9 = Typeface.createFromAsset(getAssets(), "txt9.ttf");
        fontChoice9.setTypeface(typeface9);
        // From txt9 on, the listener classes follow a different naming pattern, but they are wired
        // the same way with this activity.
        fontChoice9.setOnClickListener(new FontTxt9Listener(this));

        TextView fontChoice10 = (TextView) dialog.findViewById(R.id.txt10);
        Typeface typeface10 = Typeface.createFromAsset(getAssets(), "txt10.ttf");
        fontChoice10.setTypeface(typeface10);
        fontChoice10.setOnClickListener(new FontTxt10Listener(this));

        TextView fontChoice11 = (TextView) dialog.findViewById(R.id.txt11);
        Typeface typeface11 = Typeface.createFromAsset(getAssets(), "txt11.ttf");
        fontChoice11.setTypeface(typeface11);
        fontChoice11.setOnClickListener(new FontTxt11Listener(this));

        TextView fontChoice12 = (TextView) dialog.findViewById(R.id.txt12);
        Typeface typeface12 = Typeface.createFromAsset(getAssets(), "txt12.ttf");
        fontChoice12.setTypeface(typeface12);
        fontChoice12.setOnClickListener(new FontTxt12Listener(this));

        TextView fontChoice13 = (TextView) dialog.findViewById(R.id.txt13);
        Typeface typeface13 = Typeface.createFromAsset(getAssets(), "txt13.ttf");
        fontChoice13.setTypeface(typeface13);
        fontChoice13.setOnClickListener(new FontTxt13Listener(this));

        TextView fontChoice14 = (TextView) dialog.findViewById(R.id.txt14);
        Typeface typeface14 = Typeface.createFromAsset(getAssets(), "txt14.ttf");
        fontChoice14.setTypeface(typeface14);
        fontChoice14.setOnClickListener(new FontTxt14Listener(this));

        TextView fontChoice15 = (TextView) dialog.findViewById(R.id.txt15);
        Typeface typeface15 = Typeface.createFromAsset(getAssets(), "txt15.ttf");
        fontChoice15.setTypeface(typeface15);
        fontChoice15.setOnClickListener(new FontTxt15Listener(this));

        TextView fontChoice16 = (TextView) dialog.findViewById(R.id.txt16);
        Typeface typeface16 = Typeface.createFromAsset(getAssets(), "txt16.ttf");
        fontChoice16.setTypeface(typeface16);
        fontChoice16.setOnClickListener(new FontTxt16Listener(this));

        TextView fontChoice17 = (TextView) dialog.findViewById(R.id.txt17);
        Typeface typeface17 = Typeface.createFromAsset(getAssets(), "txt17.ttf");
        fontChoice17.setTypeface(typeface17);
        fontChoice17.setOnClickListener(new FontTxt17Listener(this));

        TextView fontChoice18 = (TextView) dialog.findViewById(R.id.txt18);
        Typeface typeface18 = Typeface.createFromAsset(getAssets(), "txt18.ttf");
        fontChoice18.setTypeface(typeface18);
        fontChoice18.setOnClickListener(new FontTxt18Listener(this));

        // OK receives the hidden input and the dialog, while cancel receives only the dialog.
        ok.setOnClickListener(new ApplyTextClickListener(
                this, overlayInput, dialog));
        cancel.setOnClickListener(new DismissDialogListener(this, dialog));

        overlayInput.addTextChangedListener(new TextChangeWatcher(
                this, overlayInput));

        // Shown last, once every view inside it has its listener.
        dialog.show();
    }

    public void delete(View v) {
        // Removes whichever overlay the view currently holds as selected, then redraws.
        getEditImageView().removeSelected();
        getEditImageView().invalidate();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.frbgactivity_gesture);
        // The loader is created before load is called below, because that call needs it.
        loader = new ImageLoader(this);
        // DraggableImageView Object
        editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

        // The ad unit id comes from resources; the banner is added to rootViewGroup before its
        // first ad request.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BannerAdListener(this));
        //Find the LinearLayout
        LinearLayout adlayout = (LinearLayout) findViewById(R.id.rootViewGroup);
        //Set Layout Parameters of the Layout
        RelativeLayout.LayoutParams adparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adlayout.addView(adView, adparams);

        AdRequest adrequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adrequest);
        addTextButton = (Button) findViewById(R.id.facebook);

        bitmapCache = new SparseArray();
        folderName = getString(R.string.app_name);
        packageName = this.getPackageName();
        Bitmap init = null;

        // A bundled transparent bitmap is the first image given to the loader, with null as the
        // first argument.
        init = BitmapFactory.decodeResource(getResources(), R.drawable.trans480);
        loader.load(null, this, init);
        mainScroll = (HorizontalScrollView) findViewById(R.id.scroll);
        stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);

        textPanel = (LinearLayout) findViewById(R.id.lineartxt);

        // Hides the text and sticker panels so the screen opens in the same state rate produces.
        textPanel.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);

        gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);

        gestureFrame2 = (FrameLayout) findViewById(R.id.iv_gesture1);
        previewImage = (ImageView) findViewById(R.id.imageView1);

        // Editing stays off until set, setwall or one of the st methods turns it on.
        editImageView.setEnabled(false);

//####################################################################################
////////////////////BackgroundIMAGES

        ImageButton fm1 = (ImageButton) findViewById(R.id.fm1);
        ImageButton fm2 = (ImageButton) findViewById(R.id.fm2);
        ImageButton fm3 = (ImageButton) findViewById(R.id.fm3);
        ImageButton fm4 = (ImageButton) findViewById(R.id.fm4);
        ImageButton fm5 = (ImageButton) findViewById(R.id.fm5);
        ImageButton fm6 = (ImageButton) findViewById(R.id.fm6);
        ImageButton fm7 = (ImageButton) findViewById(R.id.fm7);
        ImageButton fm8 = (ImageButton) findViewById(R.id.fm8);

        ImageButton fm9 = (ImageButton) findViewById(R.id.fm9);
        ImageButton fm10 = (ImageButton) findViewById(R.id.fm10);
        ImageButton fm11 = (ImageButton) findViewById(R.id.fm11);
        ImageButton fm12 = (ImageButton) findViewById(R.id.fm12);
        ImageButton fm13 = (ImageButton) findViewById(R.id.fm13);
        ImageButton fm14 = (ImageButton) findViewById(R.id.fm14);
        ImageButton fm15 = (ImageButton) findViewById(R.id.fm15);

        // The buttons are not wired in numeric order of listener names: fm1 gets the "more
        // backgrounds" listener and fm8 the Pbg1 one. Change this mapping button by button.
        fm15.setOnClickListener(new BackgroundSet15Listener(this));
        fm14.setOnClickListener(new BackgroundGa14Listener(this));
        fm13.setOnClickListener(new BackgroundGa13Listener(this));
        fm1.setOnClickListener(new BackgroundMoreBgListener(this));
        fm2.setOnClickListener(new BackgroundGa3Listener(this));
        fm3.setOnClickListener(new BackgroundGa4Listener(this));
        fm4.setOnClickListener(new BackgroundGa5Listener(this));
        fm5.setOnClickListener(new BackgroundGa6Listener(this));
        fm6.setOnClickListener(new BackgroundSet7Listener(this));
        fm7.setOnClickListener(new BackgroundSet8Listener(this));
        fm8.setOnClickListener(new BackgroundSetPbg1Listener(this));
        fm9.setOnClickListener(new BackgroundSet9Listener(this));
        fm10.setOnClickListener(new BackgroundSet10Listener(this));
        fm11.setOnClickListener(new BackgroundSet11Listener(this));
        fm12.setOnClickListener(new BackgroundSet12Listener(this));

        // Saving is handled entirely by SaveDrawingListener, which receives this activity.
        final Button saveButton = (Button) findViewById(R.id.button1);
        saveButton.setOnClickListener(new SaveDrawingListener(this));

        // The text button's view id is facebook, even though it opens text input here.
        addTextButton.setOnClickListener(new OpenMainActivityTListener(this));

    }//end of oncreate


    public void rate(View view) {
        // Returns to the starting state: editing off, and only the main scroll strip visible.
        editImageView.setEnabled(false);
        textPanel.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    //###############################################################################
//################################# Set as wallpaper (Live Wallpaper ############
    public void set(View v) {

        // Shows the text panel and enables editing before the wallpaper preferences are written.
        editImageView.setEnabled(true);
        stickerScroll.setVisibility(View.INVISIBLE);
        textPanel.setVisibility(View.VISIBLE);

        mainScroll.setVisibility(View.INVISIBLE);
        SharedPreferences mPrefs18 = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editPref4 = mPrefs18.edit();
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editp = pref.edit();
        // The keys "is", "set_background" and "pathsownkiss" in the private "cube2settings" file
        // carry the chosen image path to whatever reads that file.
        editp.putBoolean("is", false);
        editp.putString("set_background", "paths");
        // The path is built from folderName and fileName, so a null fileName is stored as the text
        // "null".
        editp.putString("pathsownkiss", Environment.getExternalStorageDirectory() + "/" + folderName + "/" + fileName);
        editp.commit();
        Intent i = new Intent();
        // Any other failure is caught and the user is told in a toast.
        try {
            // On API 16 and later, the live-wallpaper change screen is opened directly, with a
            // component formed from this class's package name and Main's canonical name.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                String packageName = HindiFrbgSimpleActivity.class.getPackage().getName();
                i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(packageName, Main.class.getCanonicalName()));
                startActivityForResult(i, 0);
                i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");

            } else {
                // Below API 16 the generic live-wallpaper chooser is opened instead; a missing
                // chooser is silently ignored here and shows no toast.
                try {
                    Intent chooserIntent = new Intent();
                    chooserIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    startActivity(chooserIntent);
                    Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e1) {
                }

            }
        } catch (Exception e) {
            // Reached for any other exception from the block above, including a failure to start
            // the API 16+ screen.
            Toast.makeText(getApplicationContext(), "Could not set the live wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    public void setwall(View view) {

        // Shows the sticker strip and hides the other two panels, so the user can then tap one of
        // the st methods.
        editImageView.setEnabled(true);
        stickerScroll.setVisibility(View.VISIBLE);
        textPanel.setVisibility(View.INVISIBLE);

        mainScroll.setVisibility(View.INVISIBLE);
    }

    /**
     * Shares fileName from the app folder on external storage as a file Uri. Any exception,
     * including one from starting the chooser, is caught and the user is told in a toast.
     */
    public void shares(View view) {

        try {

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The MIME type tells the chooser to offer apps that accept images.
            shareIntent.setType("image/jpg");
            shareIntent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());

            shareIntent
                    .putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Apps");

            shareIntent.putExtra(Intent.EXTRA_TEXT, "Thanks");

            // images are resided on sdcard and where the source of the image file
            Uri image = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + folderName + "/", fileName));
            // Logs the file name being shared under the tag imageopen.
            Log.d("imageopen", fileName + "");
            // Passes a file Uri built from the external storage path, so the target app must be
            // able to read that location.
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
            // createChooser makes the system show a picker every time, instead of using a default
            // app.
            startActivity(Intent.createChooser(shareIntent,
                    "Send Email"));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Could not share the picture", Toast.LENGTH_SHORT).show();
        }
    }

    public void st1(View view) {
        // Hides the sticker strip as soon as one is picked, so a second sticker needs another
        // setwall call.
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        // Each tap decodes a fresh bitmap, so picking the same sticker twice gives two independent
        // overlays.
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
        Overlay overlay = new Overlay(tmpbmpormal);
        // The overlay is added with 1.0f as the second argument, and the view is then invalidated
        // so it draws at once.
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st2(View view) {
        // The same steps as st1 with drawable p2; st3 to st40 repeat them with p3 to p40.
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st3(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st4(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st5(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st6(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p6);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st7(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p7);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st8(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p8);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st9(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p9);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st10(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p10);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st11(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p11);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st12(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st13(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p13);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st14(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p14);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st15(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p15);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st16(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p16);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st17(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p17);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st18(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p18);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st19(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p19);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st20(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        // Like every st method, this one enables editing in case the view was disabled by rate.
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p20);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st21(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p21);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st22(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p22);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st23(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p23);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st24(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p24);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st25(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p25);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st26(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p26);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st27(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p27);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st28(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p28);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st29(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p29);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st30(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p30);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    /**
     * The st methods differ only in the drawable they decode, so a new sticker needs both a method
     * and a matching onClick in the layout.
     */
    public void st31(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p31);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st32(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p32);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st33(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p33);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st34(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p34);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st35(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p35);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st36(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p36);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st37(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p37);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st38(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p38);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void st39(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p39);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    /**
     * The last sticker method, decoding p40.
     */
    public void st40(View view) {
        stickerScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        Bitmap tmpbmpormal = BitmapFactory.decodeResource(getResources(), R.drawable.p40);
        Overlay overlay = new Overlay(tmpbmpormal);
        getEditImageView().addOverlay(overlay, 1.0f);
        getEditImageView().invalidate();
    }

    public void flip(View view) {
        try {

            // Makes the current overlay the selected one before its bitmap is read.
            getEditImageView().selectCurrent();
            getEditImageView().invalidate();
            // If nothing is selected this dereference throws before removeSelected runs, so the
            // catch leaves the view unchanged.
            Bitmap selectedBitmap = getEditImageView().selected.bitmap;
            // Type 2 mirrors left to right, and the original bitmap is not modified.
            Bitmap flippedBitmap = flip(selectedBitmap, 2);
            // The old overlay is removed before the mirrored copy is added, so only one version
            // remains.
            getEditImageView().removeSelected();
            getEditImageView().invalidate();

            // The mirrored bitmap goes back in as a new overlay with 1.0f, the same argument the
            // st methods use.
            Overlay overlay = new Overlay(flippedBitmap);
            getEditImageView().addOverlay(overlay, 1.0f);
            getEditImageView().invalidate();

        } catch (Exception e) {
        }

    }

    public void flipv(View view) {
        try {

            // The same steps as flip, but type 1 turns the sticker upside down.
            getEditImageView().selectCurrent();
            getEditImageView().invalidate();
            Bitmap selectedBitmap = getEditImageView().selected.bitmap;
            // Type 1 mirrors top to bottom; any exception in these steps is swallowed, as in flip.
            Bitmap flippedBitmap = flip(selectedBitmap, 1);
            getEditImageView().removeSelected();
            getEditImageView().invalidate();

            Overlay overlay = new Overlay(flippedBitmap);
            getEditImageView().addOverlay(overlay, 1.0f);
            getEditImageView().invalidate();

        } catch (Exception e) {
        }

    }

    // type 1 flips vertically, type 2 horizontally; any other type yields null
    public static Bitmap flip(Bitmap src, int type) {
        // A fresh matrix is used, so the shared matrix fields are not disturbed.
        Matrix matrix = new Matrix();
        if (type == 1) {
            // A y scale of -1 maps row 0 to the last row; for a 100x50 image, the pixel at (0, 0)
            // ends up at (0, 49).
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            // An x scale of -1 maps column 0 to the last column; for a 100x50 image, (0, 0) ends
            // up at (99, 0).
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // flip and flipv pass only 1 or 2, so they never reach this branch.
            return null;
        }
        // Returns a new bitmap the same size as src, filtered because of the last argument; src
        // itself is unchanged.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


}
