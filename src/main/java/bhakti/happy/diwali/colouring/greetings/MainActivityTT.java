/*
 * Builds a screen where the user picks one of ten languages from a spinner, which swaps the output
 * view's font and records the choice in selectedLanguage. onCreate fills three lookup tables per
 * language, mapping Latin key sequences to vowel letters, consonants and vowel signs, and
 * registers them in scriptTables before attaching MessageTextWatcher to the input field. The
 * composition fields are shared mutable state, and resetState and the three button handlers wipe
 * them with the same sequence. Output leaves the screen as the activity result, through the
 * clipboard, or through share, mail and SMS intents, while banner and interstitial ads are set up
 * around this.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity registers itself as the spinner's item listener only until onCreate replaces it
 * with an anonymous listener, so its own onItemSelected and onNothingSelected bodies stay empty.
 */
public class MainActivityTT extends Activity implements AdapterView.OnItemSelectedListener {

	/**
	 * Bound to R.id.texts. The spinner listener sets its font through this field, while addtext
	 * and copyText read the same view's text through findViewById instead.
	 */
	CustomTextView outputView;
	/**
	 * Bound in onCreate to R.id.edit_message, the input field that MessageTextWatcher is attached
	 * to.
	 */
	EditText messageField;

	/**
	 * Directory name under external storage. onCreate joins it into folderPath and creates that
	 * directory together with a tmp subdirectory.
	 */
	String folderName = "telugu-message";
	/**
	 * Absolute external storage path as a string. onCreate sets it before folderPath and
	 * tmpFolderPath are built from it.
	 */
	String storageRoot;
	String folderPath, tmpFolderPath;
	/**
	 * Set to RESULT_CANCELED in onCreate alongside setResult. The value the activity returns is
	 * whatever setResult last received, and addtext changes that to RESULT_OK.
	 */
	int resultCode;

	BufferedReader reader = null;

	// Tables keyed by language name plus "v" (vowels), "c" (consonants) or "d" (vowel signs)
	HashMap<String, HashMap<String, String>> scriptTables = new HashMap<String, HashMap<String, String>>();

	/**
	 * Each language has three raw HashMaps filled in onCreate: vowel letters, consonants, and
	 * dependent vowel signs, all keyed by Latin input sequences. Keys are case sensitive, so "t"
	 * and "T" can map to different letters.
	 */
	HashMap hindiVowels = new HashMap();
	HashMap hindiConsonants = new HashMap();
	HashMap hindiMatras = new HashMap();

	HashMap kannadaVowels = new HashMap();
	HashMap kannadaConsonants = new HashMap();
	HashMap kannadaMatras = new HashMap();

	HashMap tamilVowels = new HashMap();
	HashMap tamilConsonants = new HashMap();
	HashMap tamilMatras = new HashMap();

	HashMap malayalamVowels = new HashMap();
	HashMap malayalamConsonants = new HashMap();
	HashMap malayalamMatras = new HashMap();

	HashMap teluguVowels = new HashMap();
	HashMap teluguConsonants = new HashMap();
	HashMap teluguMatras = new HashMap();

	/**
	 * The English tables pass letters through unchanged. They exist so English has the same three
	 * scriptTables entries as every other language.
	 */
	HashMap englishVowels = new HashMap();
	HashMap englishConsonants = new HashMap();
	HashMap englishMatras = new HashMap();

	HashMap banglaVowels = new HashMap();
	HashMap banglaConsonants = new HashMap();
	HashMap banglaMatras = new HashMap();

	/**
	 * The Punjabi tables have no "R" key in vowels or vowel signs, so HashMap.get("R") on either
	 * returns null.
	 */
	HashMap punjabiVowels = new HashMap();
	HashMap punjabiConsonants = new HashMap();
	HashMap punjabiMatras = new HashMap();

	HashMap oriyaVowels = new HashMap();
	HashMap oriyaConsonants = new HashMap();
	HashMap oriyaMatras = new HashMap();

	/**
	 * Gujarati gives "E" and "O" their own letters and signs, distinct from "e" and "o".
	 */
	HashMap gujaratiVowels = new HashMap();
	HashMap gujaratiConsonants = new HashMap();
	HashMap gujaratiMatras = new HashMap();

	String typedText;
	String vowelKeyBase;
	String currentMatra;

	/**
	 * Start of the composition state. Every field from here through trimRequested is reset to
	 * these same starting values by resetState, but, but1 and but2.
	 */
	String composedText = "";
	/**
	 * Together with outputSuffix, this is the text that sendMail, sendText and shareText send,
	 * each wrapping it as " " + outputText + outputSuffix + " ".
	 */
	String outputText = "";
	String outputSuffix = "";
	String inputBuffer = "";
	/**
	 * Each reset restores this same string, so a change here must be repeated in all four reset
	 * sequences to stay consistent.
	 */
	String placeholderText = "strrrr";
	int inputLength = 0;
	int previousInputLength = 0;
	String prefixText = "";
	String suffixText = "";
	String searchText = "";
	/**
	 * onCreate clears this list and seeds it with two single-space entries. The resets replace it
	 * with a new empty list, without those two entries.
	 */
	ArrayList outputHistory = new ArrayList();

	ArrayList history = new ArrayList();
	ArrayList candidates = new ArrayList();
	ArrayList pendingWords = new ArrayList();
	/**
	 * onCreate also zeroes trimRequested. The resets zero composing, tokenCount and trimRequested
	 * together.
	 */
	int composing = 0;
	int tokenCount = 0;
	int trimRequested = 0;

	Spinner languageSpinner;
	/**
	 * The order sets the spinner positions, with Hindi at index 0. The spinner listener maps a
	 * position back to a language by indexing this array, so every reassignment must keep the same
	 * names in the same order.
	 */
	String[] languageNames = new String[] { "Hindi", "Oriya", "Bangla",
			"Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi",
			"English" };
	/**
	 * Matches the spinner's first entry. Every value assigned in this class is one of the names in
	 * languageNames, so appending "v", "c" or "d" gives a key present in scriptTables.
	 */
	String selectedLanguage = "Hindi";

	String currentWord;

	/**
	 * Holds the last font loaded by the spinner listener. It is still null when onCreate first
	 * applies it, and the Hindi branch leaves it unchanged.
	 */
	Typeface customTypeface;
	int clickCount = 0;
	String pendingKey;
	int symbolTyped;

	String pendingText;

	String lastInput;
	String previousKey;
	String lastText;

	/**
	 * The banner is created in code rather than in the layout and is appended to the root view in
	 * onCreate.
	 */
	AdView bannerAd;

	/**
	 * Created and given a listener in onCreate. A load request for it is made only when the back
	 * key is pressed.
	 */
	InterstitialAd interstitialAd = null;

	/**
	 * Resets the text composition state.
	 */
	public void resetState() {
		// Returns every composition field to its declared starting value. The same sequence
		// appears in but, but1 and but2, so all four must be changed together.
		composedText = "";
		outputText = "";
		outputSuffix = "";
		inputBuffer = "";
		placeholderText = "strrrr";
		inputLength = 0;
		previousInputLength = 0;
		prefixText = "";
		suffixText = "";
		searchText = "";
		// New list objects are created instead of calling clear, so any reference still held to an
		// old list keeps that list's contents.
		outputHistory = new ArrayList();
		history = new ArrayList();
		candidates = new ArrayList();
		pendingWords = new ArrayList();
		composing = 0;
		tokenCount = 0;
		trimRequested = 0;

		// Creates a fresh array with identical names. The spinner adapter still holds the array it
		// was built with, while the listener reads this one, so both must agree position by
		// position.
		languageNames = new String[] { "Hindi", "Oriya", "Bangla",
				"Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu",
				"Punjabi", "English" };
		selectedLanguage = "Hindi";

	}

	/**
	 * Reads the text currently shown in R.id.texts, returns it to the caller with RESULT_OK under
	 * the extra key "hindi", and closes the screen. The key is the same whichever language is
	 * selected.
	 */
	public void addtext(View v) {
		Intent intent = new Intent();
		TextView out = (TextView) findViewById(R.id.texts);
		String output = out.getText().toString();
		intent.putExtra("hindi", output);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Resets the composition state in the same order as resetState, then passes this activity and
	 * a fixed sample sentence to a new InputTransliterator. The new object is not stored anywhere.
	 */
	public void but(View view) {
		composedText = "";
		outputText = "";
		outputSuffix = "";
		inputBuffer = "";
		placeholderText = "strrrr";
		inputLength = 0;
		previousInputLength = 0;
		prefixText = "";
		suffixText = "";
		searchText = "";
		outputHistory = new ArrayList();
		history = new ArrayList();
		candidates = new ArrayList();
		pendingWords = new ArrayList();
		composing = 0;
		tokenCount = 0;
		trimRequested = 0;
		languageNames = new String[] { "Hindi", "Oriya", "Bangla",
				"Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu",
				"Punjabi", "English" };
		selectedLanguage = "Hindi";
		// The reset has already finished at this point, with selectedLanguage back to Hindi, when
		// the InputTransliterator is constructed.
		new InputTransliterator(MainActivityTT.this, "arun varma");
	}
	
	/**
	 * Same reset as but, followed by a longer fixed sample text.
	 */
	public void but1(View view) {
		composedText = "";
		outputText = "";
		outputSuffix = "";
		inputBuffer = "";
		placeholderText = "strrrr";
		inputLength = 0;
		previousInputLength = 0;
		prefixText = "";
		suffixText = "";
		searchText = "";
		outputHistory = new ArrayList();
		history = new ArrayList();
		candidates = new ArrayList();
		pendingWords = new ArrayList();
		composing = 0;
		tokenCount = 0;
		trimRequested = 0;
		languageNames = new String[] { "Hindi", "Oriya", "Bangla",
				"Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu",
				"Punjabi", "English" };
		selectedLanguage = "Hindi";
		// The sample is built by concatenating three literals. As in but, the InputTransliterator
		// object is discarded after construction.
		new InputTransliterator(MainActivityTT.this, "lata devi 1st time I saw you I was scared to touch you 1st time I touched you I was scared to kiss you 1st time I kiss you I was scared to love you,But now that I love you I"+"â€™"+"m scared to lose you");
	}
	
	/**
	 * Same reset as but and but1, then a third fixed sample passed to a new InputTransliterator.
	 */
	public void but2(View view) {
		composedText = "";
		outputText = "";
		outputSuffix = "";
		inputBuffer = "";
		placeholderText = "strrrr";
		inputLength = 0;
		previousInputLength = 0;
		prefixText = "";
		suffixText = "";
		searchText = "";
		outputHistory = new ArrayList();
		history = new ArrayList();
		candidates = new ArrayList();
		pendingWords = new ArrayList();
		composing = 0;
		tokenCount = 0;
		trimRequested = 0;
		languageNames = new String[] { "Hindi", "Oriya", "Bangla",
				"Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu",
				"Punjabi", "English" };
		selectedLanguage = "Hindi";
		new InputTransliterator(MainActivityTT.this , "kiran joshi telugu oriya Bangla gujarati kannada malayalam tamil hindi Pan\u00cc\u201ej\u00c4\ufffdb  inglis");
	}

	/**
	 * Copies the text shown in R.id.texts to the primary clip as plain text labelled "label",
	 * replacing whatever the clipboard held.
	 */
	public void copyText(View v) {
		// The toast is shown before the copy runs, so it appears even if reading the view or
		// setting the clip then fails.
		Toast.makeText(getApplicationContext(), "Copy to clipboard", 1000)
				.show();
		TextView txt = (TextView) findViewById(R.id.texts);
		String cop = txt.getText().toString();
		ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		android.content.ClipData clipData = ClipData
				.newPlainText("label", cop);
		clip.setPrimaryClip(clipData);
	}

	/**
	 * Opens the Main activity and passes the current language name under "paramName". For example,
	 * after the Tamil spinner entry is chosen, the opened screen receives "Tamil".
	 */
	public void helpText(View v) {
		Intent play = new Intent(MainActivityTT.this, Main.class);
		play.putExtra("paramName", selectedLanguage);
		startActivity(play);

	}

	/**
	 * The order of steps matters. The layout is set first so the findViewById lookups succeed;
	 * then come the ads, fonts, default result, spinner and storage folders, and finally the
	 * tables and text watcher.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintt);

		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new BannerAdListener(this));

		// The banner is added as the last child of R.id.rootViewGroup, spanning its width and as
		// tall as its content.
		LinearLayout rootView = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		rootView.addView(bannerAd, params);
		AdRequest bannerAdRequest = new AdRequest.Builder().build();
		// The banner load request goes out immediately, while the interstitial below is only
		// configured.
		bannerAd.loadAd(bannerAdRequest);

		// interstitial
		interstitialAd = new InterstitialAd(this);
		// The interstitial reads ad_unit_id, while the banner reads ad_unit_idb. The listener
		// receives this activity in both of its parameters.
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialAdListener(this, 
				this));

		// The cast requires the layout to declare R.id.texts as a CustomTextView; otherwise it
		// throws ClassCastException here.
		outputView = (CustomTextView) findViewById(R.id.texts);

		// set type face
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		// Each of the eighteen labels txt1 to txt18 shows its matching asset font txtN.ttf and
		// gets its own click listener. createFromAsset throws a RuntimeException if the named
		// asset is missing, which would abort onCreate.
		Typeface tff = Typeface.createFromAsset(getAssets(), "txt1.ttf");
		txt1.setTypeface(tff);
		txt1.setOnClickListener(new TypefaceTxt1Listener(this));

		TextView txt2 = (TextView) findViewById(R.id.txt2);
		// Reusing tff does not affect earlier labels, because each label keeps the Typeface object
		// it was given.
		tff = Typeface.createFromAsset(getAssets(), "txt2.ttf");
		txt2.setTypeface(tff);
		txt2.setOnClickListener(new TypefaceTxt2Listener(this));

		TextView txt3 = (TextView) findViewById(R.id.txt3);
		tff = Typeface.createFromAsset(getAssets(), "txt3.ttf");
		txt3.setTypeface(tff);
		txt3.setOnClickListener(new TypefaceTxt3Listener(this));

		TextView txt4 = (TextView) findViewById(R.id.txt4);
		tff = Typeface.createFromAsset(getAssets(), "txt4.ttf");
		txt4.setTypeface(tff);
		txt4.setOnClickListener(new TypefaceTxt4Listener(this));

		TextView txt5 = (TextView) findViewById(R.id.txt5);
		tff = Typeface.createFromAsset(getAssets(), "txt5.ttf");
		txt5.setTypeface(tff);
		txt5.setOnClickListener(new TypefaceTxt5Listener(this));

		TextView txt6 = (TextView) findViewById(R.id.txt6);
		tff = Typeface.createFromAsset(getAssets(), "txt6.ttf");
		txt6.setTypeface(tff);
		txt6.setOnClickListener(new TypefaceTxt6Listener(this));

		TextView txt7 = (TextView) findViewById(R.id.txt7);
		tff = Typeface.createFromAsset(getAssets(), "txt7.ttf");
		txt7.setTypeface(tff);
		txt7.setOnClickListener(new TypefaceTxt7Listener(this));

		TextView txt8 = (TextView) findViewById(R.id.txt8);
		tff = Typeface.createFromAsset(getAssets(), "txt8.ttf");
		txt8.setTypeface(tff);
		txt8.setOnClickListener(new TypefaceTxt8Listener(this));

		TextView txt9 = (TextView) findViewById(R.id.txt9);
		tff = Typeface.createFromAsset(getAssets(), "txt9.ttf");
		txt9.setTypeface(tff);
		txt9.setOnClickListener(new TypefaceTxt9Listener(this));

		TextView txt10 = (TextView) findViewById(R.id.txt10);
		tff = Typeface.createFromAsset(getAssets(), "txt10.ttf");
		txt10.setTypeface(tff);
		txt10.setOnClickListener(new TypefaceTxt10Listener(this));

		TextView txt11 = (TextView) findViewById(R.id.txt11);
		tff = Typeface.createFromAsset(getAssets(), "txt11.ttf");
		txt11.setTypeface(tff);
		txt11.setOnClickListener(new TypefaceTxt11Listener(this));

		TextView txt12 = (TextView) findViewById(R.id.txt12);
		tff = Typeface.createFromAsset(getAssets(), "txt12.ttf");
		txt12.setTypeface(tff);
		txt12.setOnClickListener(new TypefaceTxt12Listener(this));

		TextView txt13 = (TextView) findViewById(R.id.txt13);
		tff = Typeface.createFromAsset(getAssets(), "txt13.ttf");
		txt13.setTypeface(tff);
		txt13.setOnClickListener(new TypefaceTxt13Listener(this));

		TextView txt14 = (TextView) findViewById(R.id.txt14);
		tff = Typeface.createFromAsset(getAssets(), "txt14.ttf");
		txt14.setTypeface(tff);
		txt14.setOnClickListener(new TypefaceTxt14Listener(this));

		TextView txt15 = (TextView) findViewById(R.id.txt15);
		tff = Typeface.createFromAsset(getAssets(), "txt15.ttf");
		txt15.setTypeface(tff);
		txt15.setOnClickListener(new TypefaceTxt15Listener(this));

		TextView txt16 = (TextView) findViewById(R.id.txt16);
		tff = Typeface.createFromAsset(getAssets(), "txt16.ttf");
		txt16.setTypeface(tff);
		txt16.setOnClickListener(new TypefaceTxt16Listener(this));

		TextView txt17 = (TextView) findViewById(R.id.txt17);
		tff = Typeface.createFromAsset(getAssets(), "txt17.ttf");
		txt17.setTypeface(tff);
		txt17.setOnClickListener(new TypefaceTxt17Listener(this));

		TextView txt18 = (TextView) findViewById(R.id.txt18);
		tff = Typeface.createFromAsset(getAssets(), "txt18.ttf");
		txt18.setTypeface(tff);
		txt18.setOnClickListener(new TypefaceTxt18Listener(this));

		// The default result is set here, so a later finish reports RESULT_CANCELED unless addtext
		// sets RESULT_OK first.
		resultCode = RESULT_CANCELED;
		setResult(RESULT_CANCELED);
		outputHistory.clear();

		// customTypeface is still null here. TextView.setTypeface with a null face and a non-zero
		// style falls back to the default face in that style, so the view starts in default bold.
		outputView.setTypeface(customTypeface, Typeface.BOLD);

		outputView.setText("");
		trimRequested = 0;
		messageField = (EditText) findViewById(R.id.edit_message);
		getIntent().getAction();
		// languageSpinner init
		languageSpinner = (Spinner) findViewById(R.id.spinner);
		// The adapter is built from the languageNames array that exists now. Later reassignments
		// of the field do not change what the spinner lists.
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, languageNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		languageSpinner.setAdapter(adapter);
		// A spinner holds only one item-selected listener, so the next call replaces this
		// registration at once. As a result, the spinner never calls the activity's own
		// onItemSelected.
		languageSpinner.setOnItemSelectedListener(this);
		languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {
				// The spinner also reports its initial selection after layout, so this runs for
				// position 0 (Hindi) without any user action. The chain compares names rather than
				// positions, so each branch follows its name wherever it sits in the array.
				if (languageNames[position].equals("Hindi")) {

					// Hindi uses the system condensed sans-serif in bold and does not touch
					// customTypeface, so that field keeps whatever an earlier branch loaded.
					outputView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
					
					selectedLanguage = "Hindi";
				} else if (languageNames[position].equals("Kannada")) {

					// Each non-Hindi branch loads a new Typeface from assets on every selection,
					// stores it in customTypeface and applies it without a style argument,
					// replacing the bold face.
					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(),
							"Kannada-Normal.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Kannada";

				} else if (languageNames[position].equals("Malayalam")) {
					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "kartika.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Malayalam";

				} else if (languageNames[position].equals("Telugu")) {
					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "lohi.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Telugu";

				} else if (languageNames[position].equals("Tamil")) {

					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "Tamil.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Tamil";

				} else if (languageNames[position].equals("English")) {

					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(),"Tulpen.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "English";

				} else if (languageNames[position].equals("Bangla")) {
					// Bangla, Punjabi, Oriya and Gujarati all load the same asset font,
					// kalpurush.ttf.
					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "kalpurush.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Bangla";

				} else if (languageNames[position].equals("Punjabi")) {

					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "kalpurush.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Punjabi";

				} else if (languageNames[position].equals("Oriya")) {

					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "kalpurush.ttf");
					outputView.setTypeface(customTypeface);
					
					selectedLanguage = "Oriya";

				} else if (languageNames[position].equals("Gujarati")) {

					customTypeface = Typeface.createFromAsset(
							getApplicationContext().getAssets(), "kalpurush.ttf");
					outputView.setTypeface(customTypeface);
					selectedLanguage = "Gujarati";

				}
			}

			// Nothing changes when the selection clears, so the last font and language stay in
			// place.
			public void onNothingSelected(AdapterView parent) {
			}
		});

		// end spinner init

		this.storageRoot = Environment.getExternalStorageDirectory().toString();

		// Example: folderName "telugu-message" gives storageRoot + "/telugu-message/".
		this.folderPath = storageRoot + "/" + folderName + "/";
		// mkdirs also creates any missing parent directories. If creation fails it returns false,
		// and onCreate continues with the path regardless.
		File f = new File(folderPath);
		if (!f.exists()) {
			f.mkdirs();
		}

		// folderPath already ends in "/", so this gives storageRoot + "/telugu-message//tmp/".
		// java.io.File collapses the double separator to storageRoot + "/telugu-message/tmp".
		this.tmpFolderPath = this.folderPath + "/tmp/";

		// Same check for the tmp folder. Because mkdirs builds parents, this also creates
		// folderPath if the earlier call did not.
		File ft = new File(tmpFolderPath);
		if (!ft.exists()) {
			ft.mkdirs();
		}

		// Two single-space entries go into the cleared history, so a reader of this list at
		// startup sees size 2 rather than an empty list.
		outputHistory.add(" ");
		outputHistory.add(" ");

		// Setup englishConsonants
		
		englishConsonants.put("a", "a");
		// English consonants map each letter a to z and A to Z to itself, vowels included. The
		// English vowel and vowel-sign tables below hold only the empty-string key, mapped to the
		// empty string.
		englishConsonants.put("b", "b");
		englishConsonants.put("c", "c");
		englishConsonants.put("d", "d");
		englishConsonants.put("e", "e");
		englishConsonants.put("f", "f");
		englishConsonants.put("g", "g");
		englishConsonants.put("h", "h");
		englishConsonants.put("i", "i");
		englishConsonants.put("j", "j");
		englishConsonants.put("k", "k");
		englishConsonants.put("l", "l");
		englishConsonants.put("m", "m");
		englishConsonants.put("n", "n");
		englishConsonants.put("o", "o");
		englishConsonants.put("p", "p");
		englishConsonants.put("q", "q");
		englishConsonants.put("r", "r");
		englishConsonants.put("s", "s");
		englishConsonants.put("t", "t");
		englishConsonants.put("u", "u");
		englishConsonants.put("v", "v");
		englishConsonants.put("w", "w");
		englishConsonants.put("x", "x");
		englishConsonants.put("y", "y");
		englishConsonants.put("z", "z");

		// Uppercase letters are separate keys because map keys are case sensitive.
		englishConsonants.put("A", "A");
		englishConsonants.put("B", "B");
		englishConsonants.put("C", "C");
		englishConsonants.put("D", "D");
		englishConsonants.put("E", "E");
		englishConsonants.put("F", "F");
		englishConsonants.put("G", "G");
		englishConsonants.put("H", "H");
		englishConsonants.put("I", "I");
		englishConsonants.put("J", "J");
		englishConsonants.put("K", "K");
		englishConsonants.put("L", "L");
		englishConsonants.put("M", "M");
		englishConsonants.put("N", "N");
		englishConsonants.put("O", "O");
		englishConsonants.put("P", "P");
		englishConsonants.put("Q", "Q");
		englishConsonants.put("R", "R");
		englishConsonants.put("S", "S");
		englishConsonants.put("T", "T");
		englishConsonants.put("U", "U");
		englishConsonants.put("V", "V");
		englishConsonants.put("W", "W");
		englishConsonants.put("X", "X");
		englishConsonants.put("Y", "Y");
		englishConsonants.put("Z", "Z");

		// Setup englishVowels

		englishVowels.put("", "");

		// Setup englishMatras

		englishMatras.put("", "");

		// -----------------------------------------
		// Setup hindiVowels

		hindiVowels.put("a", "अ");
		// Hindi vowel letters keyed by Latin sequences. Several spellings share a letter, for
		// example "aa" and "A". The keys "aM" and "aH" give two-character results: the vowel
		// letter followed by a sign.
		hindiVowels.put("aa", "आ");
		hindiVowels.put("A", "आ");
		hindiVowels.put("i", "इ");
		hindiVowels.put("I", "ई");
		hindiVowels.put("ee", "ई");
		hindiVowels.put("u", "उ");
		hindiVowels.put("U", "ऊ");
		hindiVowels.put("R", "ऋ");
		hindiVowels.put("e", "ए");
		hindiVowels.put("E", "ए");
		hindiVowels.put("ai", "ऐ");
		hindiVowels.put("o", "ओ");
		hindiVowels.put("O", "ओ");
		hindiVowels.put("ou", "औ");

		hindiVowels.put("aM", "अं");
		hindiVowels.put("aH", "अः");

		// Setup hindiConsonants

		hindiConsonants.put("k", "क्");
		// Each Hindi consonant value is a consonant letter followed by the virama sign. Keys are
		// one or two characters, such as "k" and "kh", and "x" reuses the letter that "s" gives.
		hindiConsonants.put("kh", "ख्");
		hindiConsonants.put("K", "ख्");
		hindiConsonants.put("g", "ग्");
		hindiConsonants.put("gh", "घ्");
		hindiConsonants.put("G", "घ्");
		hindiConsonants.put("q", "ङ्");
		hindiConsonants.put("Q", "ङ्");

		hindiConsonants.put("c", "च्");
		hindiConsonants.put("ch", "च्");
		hindiConsonants.put("C", "छ्");
		hindiConsonants.put("Ch", "छ्");
		hindiConsonants.put("j", "ज्");
		hindiConsonants.put("z", "ज्");
		hindiConsonants.put("jh", "झ्");
		hindiConsonants.put("J", "झ्");
		hindiConsonants.put("zh", "झ्");
		hindiConsonants.put("Z", "झ्");
		hindiConsonants.put("w", "ञ्");
		hindiConsonants.put("W", "ञ्");

		hindiConsonants.put("T", "ट्");
		hindiConsonants.put("Th", "ठ्");
		hindiConsonants.put("D", "ड्");
		hindiConsonants.put("Dh", "ढ्");
		hindiConsonants.put("N", "ण्");

		hindiConsonants.put("t", "त्");
		hindiConsonants.put("th", "थ्");
		hindiConsonants.put("d", "द्");
		hindiConsonants.put("dh", "ध्");
		hindiConsonants.put("n", "न्");

		hindiConsonants.put("p", "प्");
		hindiConsonants.put("ph", "फ्");
		hindiConsonants.put("P", "फ्");
		hindiConsonants.put("f", "फ्");
		hindiConsonants.put("F", "फ्");

		hindiConsonants.put("b", "ब्");
		hindiConsonants.put("bh", "भ्");
		hindiConsonants.put("B", "भ्");
		hindiConsonants.put("m", "म्");
		hindiConsonants.put("y", "य्");
		hindiConsonants.put("Y", "य्");

		hindiConsonants.put("r", "र्");
		hindiConsonants.put("l", "ल्");
		hindiConsonants.put("L", "ळ्");
		hindiConsonants.put("v", "व्");
		hindiConsonants.put("V", "व्");

		hindiConsonants.put("sh", "श्");
		hindiConsonants.put("S", "श्");
		hindiConsonants.put("Sh", "ष्");
		hindiConsonants.put("s", "स्");
		hindiConsonants.put("h", "ह्");
		hindiConsonants.put("x", "स्");
		hindiConsonants.put("X", "स्");

		// Setup hindiMatras

		hindiMatras.put("a", "");
		// The vowel-sign keys mirror hindiVowels. "a" maps to the empty string, so it adds no
		// sign, and "aM" gives only the sign that follows the letter in the vowel table's "aM"
		// value.
		hindiMatras.put("aa", "ा");
		hindiMatras.put("A", "ा");
		hindiMatras.put("i", "ि");
		hindiMatras.put("I", "ी");
		hindiMatras.put("ee", "ी");
		hindiMatras.put("u", "ु");
		hindiMatras.put("U", "ू");
		hindiMatras.put("R", "ृ");
		hindiMatras.put("e", "े");
		hindiMatras.put("E", "े");
		hindiMatras.put("ai", "ै");
		hindiMatras.put("o", "ो");
		hindiMatras.put("O", "ो");
		hindiMatras.put("ou", "ौ");

		hindiMatras.put("aM", "ं");
		hindiMatras.put("aH", "ः");

		// -----------------------------------------
		// Setup tamilVowels

		tamilVowels.put("a", "அ");
		// Tamil vowels use the same key set. Unlike Hindi, "e" and "E", and "o" and "O", give
		// different letters, and "aM" and "aH" are built by concatenating two literals.
		tamilVowels.put("aa", "ஆ");
		tamilVowels.put("A", "ஆ");
		tamilVowels.put("i", "இ");
		tamilVowels.put("I", "ஈ");
		tamilVowels.put("ee", "ஈ");
		tamilVowels.put("u", "உ");
		tamilVowels.put("U", "ஊ");
		tamilVowels.put("R", "஋");
		tamilVowels.put("e", "எ");
		tamilVowels.put("E", "ஏ");
		tamilVowels.put("ai", "ஐ");
		tamilVowels.put("o", "ஒ");
		tamilVowels.put("O", "ஓ");
		tamilVowels.put("ou", "ஔ");

		tamilVowels.put("aM", "அ" + "ஂ");
		tamilVowels.put("aH", "அ" + "ஃ");

		// Setup tamilConsonants

		tamilConsonants.put("k", "க்");
		// Many Latin keys collapse onto one Tamil letter; for example "k", "kh", "g", "gh" and "q"
		// all give the same value. Tamil also adds its own keys "NG", "NY", "nh", "ll" and "M".
		tamilConsonants.put("kh", "க்");
		tamilConsonants.put("K", "க்");
		tamilConsonants.put("g", "க்");
		tamilConsonants.put("gh", "க்");
		tamilConsonants.put("G", "க்");
		tamilConsonants.put("q", "க்");
		tamilConsonants.put("Q", "க்");
		tamilConsonants.put("NG", "ங்");

		tamilConsonants.put("c", "ச்");
		tamilConsonants.put("ch", "ச்");
		tamilConsonants.put("C", "ச்");
		tamilConsonants.put("j", "ஜ்");
		tamilConsonants.put("z", "ஜ்");
		tamilConsonants.put("jh", "ஜ்");
		tamilConsonants.put("J", "ஜ்");
		tamilConsonants.put("Z", "ஜ்");
		tamilConsonants.put("zh", "ஜ்");
		tamilConsonants.put("Zh", "ஜ்");
		tamilConsonants.put("NY", "ஞ்");

		tamilConsonants.put("T", "ட்");
		tamilConsonants.put("Th", "ட்");
		tamilConsonants.put("D", "ட்");
		tamilConsonants.put("Dh", "ட்");
		tamilConsonants.put("N", "ண்");

		tamilConsonants.put("t", "த்");
		tamilConsonants.put("th", "த்");
		tamilConsonants.put("d", "த்");
		tamilConsonants.put("dh", "த்");
		tamilConsonants.put("n", "ந்");
		tamilConsonants.put("nh", "ன்");

		tamilConsonants.put("p", "ப்");
		tamilConsonants.put("ph", "ப்");
		tamilConsonants.put("P", "ப்");
		tamilConsonants.put("f", "ப்");
		tamilConsonants.put("F", "ப்");
		tamilConsonants.put("b", "ப்");
		tamilConsonants.put("bh", "ப்");
		tamilConsonants.put("B", "ப்");
		tamilConsonants.put("m", "ம்");
		tamilConsonants.put("M", "ம்");
		tamilConsonants.put("y", "ய்");
		tamilConsonants.put("Y", "ய்");

		tamilConsonants.put("r", "ர்");
		// "R" is a consonant here, while tamilVowels and tamilMatras also have an "R" key. The
		// tables are separate maps, so these entries do not collide.
		tamilConsonants.put("R", "ற்");
		tamilConsonants.put("ll", "ழ்");
		tamilConsonants.put("l", "ல்");
		tamilConsonants.put("L", "ள்");
		tamilConsonants.put("v", "வ்");
		tamilConsonants.put("V", "வ்");
		tamilConsonants.put("w", "வ்");
		tamilConsonants.put("W", "வ்");

		tamilConsonants.put("sh", "ஷ்");
		tamilConsonants.put("S", "ஷ்");
		tamilConsonants.put("Sh", "ஷ்");
		tamilConsonants.put("s", "ஸ்");
		tamilConsonants.put("h", "ஹ்");
		tamilConsonants.put("x", "ஸ்");
		tamilConsonants.put("X", "ஷ்");

		// Setup tamilMatras

		tamilMatras.put("a", "");
		// Tamil vowel signs use the same keys as tamilVowels, with "a" again giving the empty
		// string.
		tamilMatras.put("aa", "ா");
		tamilMatras.put("A", "ா");
		tamilMatras.put("i", "ி");
		tamilMatras.put("I", "ீ");
		tamilMatras.put("ee", "ீ");
		tamilMatras.put("u", "ு");
		tamilMatras.put("U", "ூ");
		// The escape is resolved at compile time, so it behaves in the map exactly like a literal
		// character.
		tamilMatras.put("R", "\u0bc3");
		tamilMatras.put("e", "ெ");
		tamilMatras.put("E", "ே");
		tamilMatras.put("ai", "ை");
		tamilMatras.put("o", "ொ");
		tamilMatras.put("O", "ோ");
		tamilMatras.put("ou", "ௌ");

		tamilMatras.put("aM", "ஂ");
		tamilMatras.put("aH", "ஃ");

		// -----------------------------------------
		// Setup teluguVowels

		teluguVowels.put("a", "అ");
		// Telugu vowels use the Hindi key set, except that "E" and "O" get letters of their own,
		// as in Tamil.
		teluguVowels.put("aa", "ఆ");
		teluguVowels.put("A", "ఆ");
		teluguVowels.put("i", "ఇ");
		teluguVowels.put("I", "ఈ");
		teluguVowels.put("ee", "ఈ");
		teluguVowels.put("u", "ఉ");
		teluguVowels.put("U", "ఊ");
		teluguVowels.put("R", "ఋ");
		teluguVowels.put("e", "ఎ");
		teluguVowels.put("E", "ఏ");
		teluguVowels.put("ai", "ఐ");
		teluguVowels.put("o", "ఒ");
		teluguVowels.put("O", "ఓ");
		teluguVowels.put("ou", "ఔ");

		teluguVowels.put("aM", "అం");
		teluguVowels.put("aH", "అః");

		// Setup teluguConsonants

		teluguConsonants.put("k", "క్");
		// Same consonant keys as Hindi, each value a Telugu letter followed by the script's
		// virama.
		teluguConsonants.put("kh", "ఖ్");
		teluguConsonants.put("K", "ఖ్");
		teluguConsonants.put("g", "గ్");
		teluguConsonants.put("gh", "ఘ్");
		teluguConsonants.put("G", "ఘ్");
		teluguConsonants.put("q", "ఙ్");
		teluguConsonants.put("Q", "ఙ్");

		teluguConsonants.put("c", "చ్");
		teluguConsonants.put("ch", "చ్");
		teluguConsonants.put("C", "ఛ్");
		teluguConsonants.put("Ch", "ఛ్");
		teluguConsonants.put("j", "జ్");
		teluguConsonants.put("z", "జ్");
		teluguConsonants.put("jh", "ఝ్");
		teluguConsonants.put("J", "ఝ్");
		teluguConsonants.put("zh", "ఝ్");
		teluguConsonants.put("Z", "ఝ్");
		teluguConsonants.put("w", "ఞ్");
		teluguConsonants.put("W", "ఞ్");

		teluguConsonants.put("T", "ట్");
		teluguConsonants.put("Th", "ఠ్");
		teluguConsonants.put("D", "డ్");
		teluguConsonants.put("Dh", "ఢ్");
		teluguConsonants.put("N", "ణ్");

		teluguConsonants.put("t", "త్");
		teluguConsonants.put("th", "థ్");
		teluguConsonants.put("d", "ద్");
		teluguConsonants.put("dh", "ధ్");
		teluguConsonants.put("n", "న్");

		teluguConsonants.put("p", "ప్");
		teluguConsonants.put("ph", "ఫ్");
		teluguConsonants.put("P", "ఫ్");
		teluguConsonants.put("f", "ఫ్");
		teluguConsonants.put("F", "ఫ్");

		teluguConsonants.put("b", "బ్");
		teluguConsonants.put("bh", "భ్");
		teluguConsonants.put("B", "భ్");
		teluguConsonants.put("m", "మ్");
		teluguConsonants.put("y", "య్");
		teluguConsonants.put("Y", "య్");

		teluguConsonants.put("r", "ర్");
		teluguConsonants.put("l", "ల్");
		teluguConsonants.put("L", "ళ్");
		teluguConsonants.put("v", "వ్");
		teluguConsonants.put("V", "వ్");

		teluguConsonants.put("sh", "శ్");
		teluguConsonants.put("S", "శ్");
		teluguConsonants.put("Sh", "ష్");
		teluguConsonants.put("s", "స్");
		teluguConsonants.put("h", "హ్");
		teluguConsonants.put("x", "స్");
		teluguConsonants.put("X", "స్");

		// Setup teluguMatras

		teluguMatras.put("a", "");
		// Telugu vowel signs keyed like teluguVowels, with "a" giving the empty string.
		teluguMatras.put("aa", "ా");
		teluguMatras.put("A", "ా");
		teluguMatras.put("i", "ి");
		teluguMatras.put("I", "ీ");
		teluguMatras.put("ee", "ీ");
		teluguMatras.put("u", "ు");
		teluguMatras.put("U", "ూ");
		teluguMatras.put("R", "ృ");
		teluguMatras.put("e", "ె");
		teluguMatras.put("E", "ే");
		teluguMatras.put("ai", "ై");
		teluguMatras.put("o", "ొ");
		teluguMatras.put("O", "ో");
		teluguMatras.put("ou", "ౌ");

		teluguMatras.put("aM", "ం");
		teluguMatras.put("aH", "ః");

		// -----------------------------------------
		// Setup malayalamVowels

		malayalamVowels.put("a", "അ");
		// Malayalam vowels use the same key set as Telugu.
		malayalamVowels.put("aa", "ആ");
		malayalamVowels.put("A", "ആ");
		malayalamVowels.put("i", "ഇ");
		malayalamVowels.put("I", "ഈ");
		malayalamVowels.put("ee", "ഈ");
		malayalamVowels.put("u", "ഉ");
		malayalamVowels.put("U", "ഊ");
		malayalamVowels.put("R", "ഋ");
		malayalamVowels.put("e", "എ");
		malayalamVowels.put("E", "ഏ");
		malayalamVowels.put("ai", "ഐ");
		malayalamVowels.put("o", "ഒ");
		malayalamVowels.put("O", "ഓ");
		malayalamVowels.put("ou", "ഔ");

		malayalamVowels.put("aM", "അം");
		malayalamVowels.put("aH", "അഃ");

		// Setup malayalamConsonants

		malayalamConsonants.put("k", "ക്");
		// Malayalam consonants add "ll" alongside "l" and "L", so those three spellings give three
		// different letters.
		malayalamConsonants.put("kh", "ഖ്");
		malayalamConsonants.put("K", "ഖ്");
		malayalamConsonants.put("g", "ഗ്");
		malayalamConsonants.put("gh", "ഘ്");
		malayalamConsonants.put("G", "ഘ്");
		malayalamConsonants.put("q", "ങ്");
		malayalamConsonants.put("Q", "ങ്");

		malayalamConsonants.put("c", "ച്");
		malayalamConsonants.put("ch", "ച്");
		malayalamConsonants.put("C", "ഛ്");
		malayalamConsonants.put("Ch", "ഛ്");
		malayalamConsonants.put("j", "ജ്");
		malayalamConsonants.put("z", "ജ്");
		malayalamConsonants.put("jh", "ഝ്");
		malayalamConsonants.put("J", "ഝ്");
		malayalamConsonants.put("zh", "ഝ്");
		malayalamConsonants.put("Z", "ഝ്");
		malayalamConsonants.put("w", "ഞ്");
		malayalamConsonants.put("W", "ഞ്");

		malayalamConsonants.put("T", "ട്");
		malayalamConsonants.put("Th", "ഠ്");
		malayalamConsonants.put("D", "ഡ്");
		malayalamConsonants.put("Dh", "ഢ്");
		malayalamConsonants.put("N", "ണ്");

		malayalamConsonants.put("t", "ത്");
		malayalamConsonants.put("th", "ഥ്");
		malayalamConsonants.put("d", "ദ്");
		malayalamConsonants.put("dh", "ധ്");
		malayalamConsonants.put("n", "ന്");

		malayalamConsonants.put("p", "പ്");
		malayalamConsonants.put("ph", "ഫ്");
		malayalamConsonants.put("P", "ഫ്");
		malayalamConsonants.put("f", "ഫ്");
		malayalamConsonants.put("F", "ഫ്");

		malayalamConsonants.put("b", "ബ്");
		malayalamConsonants.put("bh", "ഭ്");
		malayalamConsonants.put("B", "ഭ്");
		malayalamConsonants.put("m", "മ്");
		malayalamConsonants.put("y", "യ്");
		malayalamConsonants.put("Y", "യ്");

		malayalamConsonants.put("r", "ര്");
		malayalamConsonants.put("l", "ല്");
		malayalamConsonants.put("L", "ള്");
		malayalamConsonants.put("ll", "ഴ്");
		malayalamConsonants.put("v", "വ്");
		malayalamConsonants.put("V", "വ്");

		malayalamConsonants.put("sh", "ശ്");
		malayalamConsonants.put("S", "ശ്");
		malayalamConsonants.put("Sh", "ഷ്");
		malayalamConsonants.put("s", "സ്");
		malayalamConsonants.put("h", "ഹ്");
		malayalamConsonants.put("x", "സ്");
		malayalamConsonants.put("X", "സ്");

		// Setup malayalamMatras

		malayalamMatras.put("a", "");
		// Malayalam vowel signs keyed like malayalamVowels.
		malayalamMatras.put("aa", "ാ");
		malayalamMatras.put("A", "ാ");
		malayalamMatras.put("i", "ി");
		malayalamMatras.put("I", "ീ");
		malayalamMatras.put("ee", "ീ");
		malayalamMatras.put("u", "ു");
		malayalamMatras.put("U", "ൂ");
		malayalamMatras.put("R", "ൃ");
		malayalamMatras.put("e", "െ");
		malayalamMatras.put("E", "േ");
		malayalamMatras.put("ai", "ൈ");
		malayalamMatras.put("o", "ൊ");
		malayalamMatras.put("O", "ോ");
		malayalamMatras.put("ou", "ൌ");

		malayalamMatras.put("aM", "ം");
		malayalamMatras.put("aH", "ഃ");

		// -----------------------------------------
		// Setup kannadaVowels

		kannadaVowels.put("a", "ಅ");
		// Kannada vowels use the same keys as Telugu and Malayalam.
		kannadaVowels.put("aa", "ಆ");
		kannadaVowels.put("A", "ಆ");
		kannadaVowels.put("i", "ಇ");
		kannadaVowels.put("I", "ಈ");
		kannadaVowels.put("ee", "ಈ");
		kannadaVowels.put("u", "ಉ");
		kannadaVowels.put("U", "ಊ");
		kannadaVowels.put("R", "ಋ");
		kannadaVowels.put("e", "ಎ");
		kannadaVowels.put("E", "ಏ");
		kannadaVowels.put("ai", "ಐ");
		kannadaVowels.put("o", "ಒ");
		kannadaVowels.put("O", "ಓ");
		kannadaVowels.put("ou", "ಔ");

		kannadaVowels.put("aM", "ಅಂ");
		kannadaVowels.put("aH", "ಅಃ");

		// Setup kannadaConsonants

		kannadaConsonants.put("k", "ಕ್");
		// Kannada consonants use the same key set as Hindi.
		kannadaConsonants.put("kh", "ಖ್");
		kannadaConsonants.put("K", "ಖ್");
		kannadaConsonants.put("g", "ಗ್");
		kannadaConsonants.put("gh", "ಘ್");
		kannadaConsonants.put("G", "ಘ್");
		kannadaConsonants.put("q", "ಙ್");
		kannadaConsonants.put("Q", "ಙ್");

		kannadaConsonants.put("c", "ಚ್");
		kannadaConsonants.put("ch", "ಚ್");
		kannadaConsonants.put("C", "ಛ್");
		kannadaConsonants.put("Ch", "ಛ್");
		kannadaConsonants.put("j", "ಜ್");
		kannadaConsonants.put("z", "ಜ್");
		kannadaConsonants.put("jh", "ಝ್");
		kannadaConsonants.put("J", "ಝ್");
		kannadaConsonants.put("zh", "ಝ್");
		kannadaConsonants.put("Z", "ಝ್");
		kannadaConsonants.put("w", "ಞ್");
		kannadaConsonants.put("W", "ಞ್");

		kannadaConsonants.put("T", "ಟ್");
		kannadaConsonants.put("Th", "ಠ್");
		kannadaConsonants.put("D", "ಡ್");
		kannadaConsonants.put("Dh", "ಢ್");
		kannadaConsonants.put("N", "ಣ್");

		kannadaConsonants.put("t", "ತ್");
		kannadaConsonants.put("th", "ಥ್");
		kannadaConsonants.put("d", "ದ್");
		kannadaConsonants.put("dh", "ಧ್");
		kannadaConsonants.put("n", "ನ್");

		kannadaConsonants.put("p", "ಪ್");
		kannadaConsonants.put("ph", "ಫ್");
		kannadaConsonants.put("P", "ಫ್");
		kannadaConsonants.put("f", "ಫ್");
		kannadaConsonants.put("F", "ಫ್");

		kannadaConsonants.put("b", "ಬ್");
		kannadaConsonants.put("bh", "ಭ್");
		kannadaConsonants.put("B", "ಭ್");
		kannadaConsonants.put("m", "ಮ್");
		kannadaConsonants.put("y", "ಯ್");
		kannadaConsonants.put("Y", "ಯ್");

		kannadaConsonants.put("r", "ರ್");
		kannadaConsonants.put("l", "ಲ್");
		kannadaConsonants.put("L", "ಳ್");
		kannadaConsonants.put("v", "ವ್");
		kannadaConsonants.put("V", "ವ್");

		kannadaConsonants.put("sh", "ಶ್");
		kannadaConsonants.put("S", "ಶ್");
		kannadaConsonants.put("Sh", "ಷ್");
		kannadaConsonants.put("s", "ಸ್");
		kannadaConsonants.put("h", "ಹ್");
		kannadaConsonants.put("x", "ಸ್");
		kannadaConsonants.put("X", "ಸ್");

		// Setup kannadaMatras

		kannadaMatras.put("a", "");
		// Kannada vowel signs keyed like kannadaVowels.
		kannadaMatras.put("aa", "ಾ");
		kannadaMatras.put("A", "ಾ");
		kannadaMatras.put("i", "ಿ");
		kannadaMatras.put("I", "ೀ");
		kannadaMatras.put("ee", "ೀ");
		kannadaMatras.put("u", "ು");
		kannadaMatras.put("U", "ೂ");
		kannadaMatras.put("R", "ೃ");
		kannadaMatras.put("e", "ೆ");
		kannadaMatras.put("E", "ೇ");
		kannadaMatras.put("ai", "ೈ");
		kannadaMatras.put("o", "ೊ");
		kannadaMatras.put("O", "ೋ");
		kannadaMatras.put("ou", "ೌ");

		kannadaMatras.put("aM", "ಂ");
		kannadaMatras.put("aH", "ಃ");

		// -----------------------------------------
		// Setup banglaVowels

		banglaVowels.put("a", "অ");
		// Bangla vowels, in which "e" and "E", and "o" and "O", share letters as in Hindi.
		banglaVowels.put("aa", "আ");
		banglaVowels.put("A", "আ");
		banglaVowels.put("i", "ই");
		banglaVowels.put("I", "ঈ");
		banglaVowels.put("ee", "ঈ");
		banglaVowels.put("u", "উ");
		banglaVowels.put("U", "ঊ");
		banglaVowels.put("R", "ঋ");
		banglaVowels.put("e", "এ");
		banglaVowels.put("E", "এ");
		banglaVowels.put("ai", "ঐ");
		banglaVowels.put("o", "ও");
		banglaVowels.put("O", "ও");
		banglaVowels.put("ou", "ঔ");

		banglaVowels.put("aM", "অং");
		banglaVowels.put("aH", "অঃ");

		// Setup banglaConsonants

		banglaConsonants.put("k", "ক্");
		// Bangla consonants add "v" and "vh", which give the same letters as "b" and "bh", and "L"
		// gives the same letter as "l".
		banglaConsonants.put("kh", "খ্");
		banglaConsonants.put("K", "খ্");
		banglaConsonants.put("g", "গ্");
		banglaConsonants.put("gh", "ঘ্");
		banglaConsonants.put("G", "ঘ্");
		banglaConsonants.put("q", "ঙ্");
		banglaConsonants.put("Q", "ঙ্");

		banglaConsonants.put("c", "চ্");
		banglaConsonants.put("ch", "চ্");
		banglaConsonants.put("C", "ছ্");
		banglaConsonants.put("Ch", "ছ্");
		banglaConsonants.put("j", "জ্");
		banglaConsonants.put("z", "জ্");
		banglaConsonants.put("jh", "ঝ্");
		banglaConsonants.put("J", "ঝ্");
		banglaConsonants.put("zh", "ঝ্");
		banglaConsonants.put("Z", "ঝ্");
		banglaConsonants.put("w", "ঞ্");
		banglaConsonants.put("W", "ঞ্");

		banglaConsonants.put("T", "ট্");
		banglaConsonants.put("Th", "ঠ্");
		banglaConsonants.put("D", "ড্");
		banglaConsonants.put("Dh", "ঢ্");
		banglaConsonants.put("N", "ণ্");

		banglaConsonants.put("t", "ত্");
		banglaConsonants.put("th", "থ্");
		banglaConsonants.put("d", "দ্");
		banglaConsonants.put("dh", "ধ্");
		banglaConsonants.put("n", "ন্");

		banglaConsonants.put("p", "প্");
		banglaConsonants.put("ph", "ফ্");
		banglaConsonants.put("P", "ফ্");
		banglaConsonants.put("f", "ফ্");
		banglaConsonants.put("F", "ফ্");

		banglaConsonants.put("b", "ব্");
		banglaConsonants.put("v", "ব্");
		banglaConsonants.put("bh", "ভ্");
		banglaConsonants.put("vh", "ভ্");
		banglaConsonants.put("V", "ভ্");
		banglaConsonants.put("B", "ভ্");
		banglaConsonants.put("m", "ম্");
		banglaConsonants.put("y", "য্");
		banglaConsonants.put("Y", "য্");

		banglaConsonants.put("r", "র্");
		banglaConsonants.put("l", "ল্");
		banglaConsonants.put("L", "ল্");

		banglaConsonants.put("sh", "শ্");
		banglaConsonants.put("S", "শ্");
		banglaConsonants.put("Sh", "ষ্");
		banglaConsonants.put("s", "স্");
		banglaConsonants.put("h", "\u09b9\u09cd");
		banglaConsonants.put("x", "স্");
		banglaConsonants.put("X", "স্");

		// Setup banglaMatras

		banglaMatras.put("a", "");
		// Bangla vowel signs keyed like banglaVowels.
		banglaMatras.put("aa", "া");
		banglaMatras.put("A", "া");
		banglaMatras.put("i", "ি");
		banglaMatras.put("I", "ী");
		banglaMatras.put("ee", "ী");
		banglaMatras.put("u", "ু");
		banglaMatras.put("U", "ূ");
		banglaMatras.put("R", "ৃ");
		banglaMatras.put("e", "ে");
		banglaMatras.put("E", "ে");
		banglaMatras.put("ai", "ৈ");
		banglaMatras.put("o", "ো");
		banglaMatras.put("O", "ো");
		banglaMatras.put("ou", "ৌ");

		banglaMatras.put("aM", "ং");
		banglaMatras.put("aH", "ঃ");

		// -----------------------------------------
		// Setup punjabiVowels

		punjabiVowels.put("a", "ਅ");
		// Punjabi vowels leave out "R", so looking it up in punjabiVowels returns null rather than
		// a letter.
		punjabiVowels.put("aa", "ਆ");
		punjabiVowels.put("A", "ਆ");
		punjabiVowels.put("i", "ਇ");
		punjabiVowels.put("I", "ਈ");
		punjabiVowels.put("ee", "ਈ");
		punjabiVowels.put("u", "ਉ");
		punjabiVowels.put("U", "ਊ");

		punjabiVowels.put("e", "ਏ");
		punjabiVowels.put("E", "ਏ");
		punjabiVowels.put("ai", "ਐ");
		punjabiVowels.put("o", "ਓ");
		punjabiVowels.put("O", "ਓ");
		punjabiVowels.put("ou", "\u0a14");

		punjabiVowels.put("aM", "ਅਂ");
		punjabiVowels.put("aH", "ਅਃ");

		// Setup punjabiConsonants

		punjabiConsonants.put("k", "ਕ੍");
		// In Punjabi consonants, "sh", "S" and "Sh" all give one value, whereas the other
		// languages give "Sh" a letter different from "sh".
		punjabiConsonants.put("kh", "ਖ੍");
		punjabiConsonants.put("K", "ਖ੍");
		punjabiConsonants.put("g", "ਗ੍");
		punjabiConsonants.put("gh", "ਘ੍");
		punjabiConsonants.put("G", "ਘ੍");
		punjabiConsonants.put("q", "ਙ੍");
		punjabiConsonants.put("Q", "ਙ੍");

		punjabiConsonants.put("c", "ਚ੍");
		punjabiConsonants.put("ch", "ਚ੍");
		punjabiConsonants.put("C", "ਛ੍");
		punjabiConsonants.put("Ch", "ਛ੍");
		punjabiConsonants.put("j", "ਜ੍");
		punjabiConsonants.put("z", "ਜ੍");
		punjabiConsonants.put("jh", "ਝ੍");
		punjabiConsonants.put("J", "ਝ੍");
		punjabiConsonants.put("zh", "ਝ੍");
		punjabiConsonants.put("Z", "ਝ੍");
		punjabiConsonants.put("w", "ਞ੍");
		punjabiConsonants.put("W", "ਞ੍");

		punjabiConsonants.put("T", "ਟ੍");
		punjabiConsonants.put("Th", "ਠ੍");
		punjabiConsonants.put("D", "ਡ੍");
		punjabiConsonants.put("Dh", "ਢ੍");
		punjabiConsonants.put("N", "ਣ੍");

		punjabiConsonants.put("t", "ਤ੍");
		punjabiConsonants.put("th", "ਥ੍");
		punjabiConsonants.put("d", "ਦ੍");
		punjabiConsonants.put("dh", "ਧ੍");
		punjabiConsonants.put("n", "ਨ੍");

		punjabiConsonants.put("p", "ਪ੍");
		punjabiConsonants.put("ph", "ਫ੍");
		punjabiConsonants.put("P", "ਫ੍");
		punjabiConsonants.put("f", "ਫ੍");
		punjabiConsonants.put("F", "ਫ੍");

		punjabiConsonants.put("b", "ਬ੍");
		punjabiConsonants.put("bh", "ਭ੍");
		punjabiConsonants.put("B", "ਭ੍");
		punjabiConsonants.put("m", "ਮ੍");
		punjabiConsonants.put("y", "ਯ੍");
		punjabiConsonants.put("Y", "ਯ੍");

		punjabiConsonants.put("r", "ਰ੍");
		punjabiConsonants.put("l", "ਲ੍");
		punjabiConsonants.put("L", "\u0a33\u0a4d");
		punjabiConsonants.put("v", "ਵ੍");
		punjabiConsonants.put("V", "ਵ੍");

		punjabiConsonants.put("sh", "\u0a36\u0a4d");
		punjabiConsonants.put("S", "\u0a36\u0a4d");
		punjabiConsonants.put("Sh", "\u0a36\u0a4d");
		punjabiConsonants.put("s", "ਸ੍");
		punjabiConsonants.put("h", "ਹ੍");
		punjabiConsonants.put("x", "ਸ੍");
		punjabiConsonants.put("X", "ਸ੍");

		// Setup punjabiMatras

		punjabiMatras.put("a", "");
		// Punjabi vowel signs also have no "R" key.
		punjabiMatras.put("aa", "ਾ");
		punjabiMatras.put("A", "ਾ");
		punjabiMatras.put("i", "ਿ");
		punjabiMatras.put("I", "ੀ");
		punjabiMatras.put("ee", "ੀ");
		punjabiMatras.put("u", "ੁ");
		punjabiMatras.put("U", "ੂ");

		punjabiMatras.put("e", "ੇ");
		punjabiMatras.put("E", "ੇ");
		punjabiMatras.put("ai", "ੈ");
		punjabiMatras.put("o", "ੋ");
		punjabiMatras.put("O", "ੋ");
		punjabiMatras.put("ou", "ੌ");

		punjabiMatras.put("aM", "ਂ");
		punjabiMatras.put("aH", "ਃ");

		// -----------------------------------------
		// Setup Oriya Vowels

		oriyaVowels.put("a", "ଅ");
		// Oriya vowels use the same keys as Hindi, with "e" and "E", and "o" and "O", shared.
		oriyaVowels.put("aa", "ଆ");
		oriyaVowels.put("A", "ଆ");
		oriyaVowels.put("i", "ଇ");
		oriyaVowels.put("I", "ଈ");
		oriyaVowels.put("ee", "ଈ");
		oriyaVowels.put("u", "ଉ");
		oriyaVowels.put("U", "ଊ");
		oriyaVowels.put("R", "ଋ");
		oriyaVowels.put("e", "ଏ");
		oriyaVowels.put("E", "ଏ");
		oriyaVowels.put("ai", "ଐ");
		oriyaVowels.put("o", "ଓ");
		oriyaVowels.put("O", "ଓ");
		oriyaVowels.put("ou", "ଔ");

		oriyaVowels.put("aM", "ଅଂ");
		oriyaVowels.put("aH", "ଅଃ");

		// Setup oriyaConsonants

		oriyaConsonants.put("k", "କ୍");
		// Oriya consonants use the same key set as Hindi.
		oriyaConsonants.put("kh", "ଖ୍");
		oriyaConsonants.put("K", "ଖ୍");
		oriyaConsonants.put("g", "ଗ୍");
		oriyaConsonants.put("gh", "ଘ୍");
		oriyaConsonants.put("G", "ଘ୍");
		oriyaConsonants.put("q", "ଙ୍");
		oriyaConsonants.put("Q", "ଙ୍");

		oriyaConsonants.put("c", "ଚ୍");
		oriyaConsonants.put("ch", "ଚ୍");
		oriyaConsonants.put("C", "ଛ୍");
		oriyaConsonants.put("Ch", "ଛ୍");
		oriyaConsonants.put("j", "ଜ୍");
		oriyaConsonants.put("z", "ଜ୍");
		oriyaConsonants.put("jh", "ଝ୍");
		oriyaConsonants.put("J", "ଝ୍");
		oriyaConsonants.put("zh", "ଝ୍");
		oriyaConsonants.put("Z", "ଝ୍");
		oriyaConsonants.put("w", "ଞ୍");
		oriyaConsonants.put("W", "ଞ୍");

		oriyaConsonants.put("T", "ଟ୍");
		oriyaConsonants.put("Th", "ଠ୍");
		oriyaConsonants.put("D", "ଡ୍");
		oriyaConsonants.put("Dh", "ଢ୍");
		oriyaConsonants.put("N", "ଣ୍");

		oriyaConsonants.put("t", "ତ୍");
		oriyaConsonants.put("th", "ଥ୍");
		oriyaConsonants.put("d", "ଦ୍");
		oriyaConsonants.put("dh", "ଧ୍");
		oriyaConsonants.put("n", "ନ୍");

		oriyaConsonants.put("p", "ପ୍");
		oriyaConsonants.put("ph", "ଫ୍");
		oriyaConsonants.put("P", "ଫ୍");
		oriyaConsonants.put("f", "ଫ୍");
		oriyaConsonants.put("F", "ଫ୍");

		oriyaConsonants.put("b", "ବ୍");
		oriyaConsonants.put("bh", "ଭ୍");
		oriyaConsonants.put("B", "ଭ୍");
		oriyaConsonants.put("m", "ମ୍");
		oriyaConsonants.put("y", "ଯ୍");
		oriyaConsonants.put("Y", "ଯ୍");

		oriyaConsonants.put("r", "ର୍");
		oriyaConsonants.put("l", "ଲ୍");
		oriyaConsonants.put("L", "ଳ୍");
		oriyaConsonants.put("v", "ଵ୍");
		oriyaConsonants.put("V", "ଵ୍");

		oriyaConsonants.put("sh", "ଶ୍");
		oriyaConsonants.put("S", "ଶ୍");
		oriyaConsonants.put("Sh", "ଷ୍");
		oriyaConsonants.put("s", "ସ୍");
		oriyaConsonants.put("h", "ହ୍");
		oriyaConsonants.put("x", "ସ୍");
		oriyaConsonants.put("X", "ସ୍");

		// Setup oriyaMatras

		oriyaMatras.put("a", "");
		// Oriya vowel signs keyed like oriyaVowels.
		oriyaMatras.put("aa", "ା");
		oriyaMatras.put("A", "ା");
		oriyaMatras.put("i", "\u0b3f");
		oriyaMatras.put("I", "ୀ");
		oriyaMatras.put("ee", "ୀ");
		oriyaMatras.put("u", "ୁ");
		oriyaMatras.put("U", "ୂ");
		oriyaMatras.put("R", "\u0b43");
		oriyaMatras.put("e", "େ");
		oriyaMatras.put("E", "େ");
		oriyaMatras.put("ai", "ୈ");
		oriyaMatras.put("o", "ୋ");
		oriyaMatras.put("O", "ୋ");
		oriyaMatras.put("ou", "ୌ");

		oriyaMatras.put("aM", "ଂ");
		oriyaMatras.put("aH", "ଃ");

		// -----------------------------------------
		// Setup Gujarati Vowels

		gujaratiVowels.put("a", "અ");
		// Gujarati vowels give "E" and "O" their own letters.
		gujaratiVowels.put("aa", "આ");
		gujaratiVowels.put("A", "આ");
		gujaratiVowels.put("i", "ઇ");
		gujaratiVowels.put("I", "ઈ");
		gujaratiVowels.put("ee", "ઈ");
		gujaratiVowels.put("u", "ઉ");
		gujaratiVowels.put("U", "ઊ");
		gujaratiVowels.put("R", "ઋ");
		gujaratiVowels.put("e", "એ");
		gujaratiVowels.put("E", "ઍ");
		gujaratiVowels.put("ai", "ઐ");
		gujaratiVowels.put("o", "ઓ");
		gujaratiVowels.put("O", "\u0a91");
		gujaratiVowels.put("ou", "ઔ");

		gujaratiVowels.put("aM", "અં");
		gujaratiVowels.put("aH", "અઃ");

		// Setup gujaratiConsonants

		gujaratiConsonants.put("k", "ક્");
		// Gujarati consonants use the same key set as Hindi.
		gujaratiConsonants.put("kh", "ખ્");
		gujaratiConsonants.put("K", "ખ્");
		gujaratiConsonants.put("g", "ગ્");
		gujaratiConsonants.put("gh", "ઘ્");
		gujaratiConsonants.put("G", "ઘ્");
		gujaratiConsonants.put("q", "ઙ્");
		gujaratiConsonants.put("Q", "ઙ્");

		gujaratiConsonants.put("c", "ચ્");
		gujaratiConsonants.put("ch", "ચ્");
		gujaratiConsonants.put("C", "છ્");
		gujaratiConsonants.put("Ch", "છ્");
		gujaratiConsonants.put("j", "જ્");
		gujaratiConsonants.put("z", "જ્");
		gujaratiConsonants.put("jh", "ઝ્");
		gujaratiConsonants.put("J", "ઝ્");
		gujaratiConsonants.put("zh", "ઝ્");
		gujaratiConsonants.put("Z", "ઝ્");
		gujaratiConsonants.put("w", "ઞ્");
		gujaratiConsonants.put("W", "ઞ્");

		gujaratiConsonants.put("T", "ટ્");
		gujaratiConsonants.put("Th", "ઠ્");
		gujaratiConsonants.put("D", "ડ્");
		gujaratiConsonants.put("Dh", "ઢ્");
		gujaratiConsonants.put("N", "ણ્");

		gujaratiConsonants.put("t", "ત્");
		gujaratiConsonants.put("th", "થ્");
		gujaratiConsonants.put("d", "દ્");
		gujaratiConsonants.put("dh", "ધ્");
		gujaratiConsonants.put("n", "ન્");

		gujaratiConsonants.put("p", "પ્");
		gujaratiConsonants.put("ph", "ફ્");
		gujaratiConsonants.put("P", "ફ્");
		gujaratiConsonants.put("f", "ફ્");
		gujaratiConsonants.put("F", "ફ્");

		gujaratiConsonants.put("b", "બ્");
		gujaratiConsonants.put("bh", "ભ્");
		gujaratiConsonants.put("B", "ભ્");
		gujaratiConsonants.put("m", "મ્");
		gujaratiConsonants.put("y", "ય્");
		gujaratiConsonants.put("Y", "ય્");

		gujaratiConsonants.put("r", "ર્");
		gujaratiConsonants.put("l", "લ્");
		gujaratiConsonants.put("L", "ળ્");
		gujaratiConsonants.put("v", "વ્");
		gujaratiConsonants.put("V", "વ્");

		gujaratiConsonants.put("sh", "શ્");
		gujaratiConsonants.put("S", "શ્");
		gujaratiConsonants.put("Sh", "ષ્");
		gujaratiConsonants.put("s", "સ્");
		gujaratiConsonants.put("h", "હ્");
		gujaratiConsonants.put("x", "સ્");
		gujaratiConsonants.put("X", "સ્");

		// Setup gujaratiMatras

		gujaratiMatras.put("a", "");
		// Gujarati vowel signs keyed like gujaratiVowels, with "a" giving the empty string.
		gujaratiMatras.put("aa", "ા");
		gujaratiMatras.put("A", "ા");
		gujaratiMatras.put("i", "િ");
		gujaratiMatras.put("I", "ી");
		gujaratiMatras.put("ee", "ી");
		gujaratiMatras.put("u", "ુ");
		gujaratiMatras.put("U", "ૂ");
		gujaratiMatras.put("R", "\u0ac3");
		// "R" is put twice. HashMap.put replaces the earlier value, so this second entry is the
		// one kept.
		gujaratiMatras.put("R", "ૃ");
		gujaratiMatras.put("e", "ે");
		gujaratiMatras.put("E", "ૅ");
		gujaratiMatras.put("ai", "ૈ");
		gujaratiMatras.put("o", "ો");
		gujaratiMatras.put("O", "ૉ");
		gujaratiMatras.put("ou", "ૌ");

		gujaratiMatras.put("aM", "ં");
		gujaratiMatras.put("aH", "ઃ");

		// ---------------------------------------

		scriptTables.put("Hindiv", hindiVowels);
		// The keys are the exact spinner names plus a one-letter suffix; for example,
		// selectedLanguage "Tamil" plus "c" finds tamilConsonants. Renaming a spinner entry
		// without changing these keys leaves that language with no tables. The maps are stored by
		// reference, so entries later added to a raw map also appear here.
		scriptTables.put("Hindic", hindiConsonants);
		scriptTables.put("Hindid", hindiMatras);

		scriptTables.put("Kannadav", kannadaVowels);
		scriptTables.put("Kannadac", kannadaConsonants);
		scriptTables.put("Kannadad", kannadaMatras);

		scriptTables.put("Tamilv", tamilVowels);
		scriptTables.put("Tamilc", tamilConsonants);
		scriptTables.put("Tamild", tamilMatras);

		scriptTables.put("Malayalamv", malayalamVowels);
		scriptTables.put("Malayalamc", malayalamConsonants);
		scriptTables.put("Malayalamd", malayalamMatras);

		scriptTables.put("Teluguv", teluguVowels);
		scriptTables.put("Teluguc", teluguConsonants);
		scriptTables.put("Telugud", teluguMatras);

		scriptTables.put("Englishv", englishVowels);
		scriptTables.put("Englishc", englishConsonants);
		scriptTables.put("Englishd", englishMatras);

		scriptTables.put("Banglav", banglaVowels);
		scriptTables.put("Banglac", banglaConsonants);
		scriptTables.put("Banglad", banglaMatras);

		scriptTables.put("Punjabiv", punjabiVowels);
		scriptTables.put("Punjabic", punjabiConsonants);
		scriptTables.put("Punjabid", punjabiMatras);

		scriptTables.put("Oriyav", oriyaVowels);
		scriptTables.put("Oriyac", oriyaConsonants);
		scriptTables.put("Oriyad", oriyaMatras);

		scriptTables.put("Gujarativ", gujaratiVowels);
		scriptTables.put("Gujaratic", gujaratiConsonants);
		scriptTables.put("Gujaratid", gujaratiMatras);

		// Attached only after all thirty tables are registered, so any callback through this
		// watcher happens once scriptTables is complete. A fixed sample then goes to a new
		// InputTransliterator, the same call that but makes.
		messageField.addTextChangedListener(new MessageTextWatcher(this));
		new InputTransliterator(MainActivityTT.this, "phar yu mohan");
	}

	/**
	 * Returns true without inflating any items, so the options menu has no entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	/**
	 * Empty, because the spinner sends selections to the anonymous listener set in onCreate
	 * instead.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * The body is empty, so the button bound to this method does nothing.
	 */
	public void saveText(View view) {

	}

	/**
	 * Builds a send intent and shows a chooser titled "Send mail...". Calling setType after
	 * setData clears the mailto data, so matching relies on the message/rfc822 type. Subject and
	 * body are both the composition text; for example, outputText "ab" and outputSuffix "c" give "
	 * abc ".
	 */
	public void sendMail(View v) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setData(Uri.parse("mailto:"));
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, " ");
		i.putExtra(Intent.EXTRA_SUBJECT, " " + outputText + outputSuffix + " ");
		i.putExtra(Intent.EXTRA_TEXT, " " + outputText + outputSuffix + " ");
		startActivity(Intent.createChooser(i, "Send mail..."));

	}

	/**
	 * Opens an SMS composer through ACTION_VIEW with the mms-sms type, putting the same
	 * space-padded text in sms_body. It reads the composition fields, not the TextView that
	 * copyText uses.
	 */
	public void sendText(View view) {
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body", " " + outputText + outputSuffix + " ");
		smsIntent.setType("vnd.android-dir/mms-sms");
		startActivity(smsIntent);
	}

	/**
	 * Offers the space-padded composition text to any app that accepts text/plain, through a
	 * chooser titled "Share via".
	 */
	public void shareText(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = " " + outputText + outputSuffix + " ";
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	/**
	 * On back, an interstitial load is requested and the activity finishes at once. The method
	 * returns false for every key, back included, so no key is reported as handled and keys other
	 * than back do nothing here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			interstitialAd.loadAd(new AdRequest.Builder().build());
			finish();
		}
		return false;
	}

}
