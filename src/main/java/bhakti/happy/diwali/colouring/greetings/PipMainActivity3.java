/*
 * Shows the glow page grid and, on the back key, an exit dialog. onCreate stores the "glow" extra,
 * builds the adapter over the still-empty gridItems list and starts LoadGalleryTask, which
 * receives this activity. GlowGridClickListener handles taps on the grid. The exit dialog is built
 * anew from the exitpage layout on every back press.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Glow page list: a grid of ga1 to ga30 filled by LoadGalleryTask, and a back-key exit dialog.
 */
public class PipMainActivity3 extends Activity {

	GridView gridView;
	ArrayList<ImageCaption> gridItems = new ArrayList<ImageCaption>();
	ImageGridAdapter gridAdapter;
	ProgressDialog progressDialog;
	String glowExtra;
	String firstPackage = "h", secondPackage = "h", thirdPackage = "h", fourthPackage = "h", fifthPackage = "h";

	/**
	 * Tries the store's market: link first. If startActivity throws, for example when no app
	 * handles that scheme, it opens the same package id as a web page instead.
	 */
	public void openAppInStore(String marketid)
	{
		try
		{
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse("market://details?id=" + marketid));
			startActivity(anotherIntent);
		}
		catch (Exception ex)
		{
			Intent anotherIntent = new Intent(Intent.ACTION_VIEW);
			anotherIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + marketid));
			startActivity(anotherIntent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blr_grid);
		glowExtra = getIntent().getStringExtra("glow");
		gridView = (GridView) findViewById(R.id.grid);
		gridAdapter = new ImageGridAdapter(this, R.layout.grid_single2, gridItems);
		gridView.setOnItemClickListener(new GlowGridClickListener(this));
		new LoadGalleryTask(this).execute(" ");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key builds the dialog; the method returns false for every key, so no key
		// is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.exitpage, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
			builder.setView(view);
			// Cancelable, so the back key can close the dialog without any of its buttons.
			builder.setCancelable(true);
			AlertDialog dialog = builder.create();
			// Every button listener receives this activity, and all of them except rate also
			// receive the dialog.
			view.findViewById(R.id.exit).setOnClickListener(new FinishActivityClickListener3(this, dialog));
			view.findViewById(R.id.exit4).setOnClickListener(new FinishActivityClickListener4(this, dialog));
			view.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener2(this, dialog));
			view.findViewById(R.id.rate).setOnClickListener(new NoOpClickListener2(this));
			view.findViewById(R.id.lefle11).setOnClickListener(new TransparentAppClickListener2(this, dialog));
			view.findViewById(R.id.lefle12).setOnClickListener(new FileManagerAppClickListener2(this, dialog));
			view.findViewById(R.id.lefle13).setOnClickListener(new PdfScannerAppClickListener2(this, dialog));
			view.findViewById(R.id.lefle14).setOnClickListener(new AquariumAppClickListener2(this, dialog));
			dialog.setOnShowListener(new HideTitleDividerListener22(this, dialog));
			// The transparent window background leaves only the inflated layout's own drawing
			// visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
		}
		return false;
	}
}
