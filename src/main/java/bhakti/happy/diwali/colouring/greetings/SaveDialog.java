/*
 * A yes/no prompt asking the user to exit, which saves the picture before Main closes. Yes hides
 * the keyboard, snapshots the PaintView, writes it as a JPEG and adds it to the media store, then
 * finishes Main; No only closes the dialog. For a picture loaded from a file (shadeTag "yes") the
 * file at stateName is overwritten; otherwise the file is stateTag plus ".jpg" in a folder named
 * after the app on external storage.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveDialog extends Dialog implements View.OnClickListener {
	public EditText editText;
	public Button yesButton;
	public Button noButton;
	public Activity activity;
	final Main mainActivity;

	public SaveDialog(Main mainActivity, Activity activity) {
		super(activity);
		this.mainActivity = mainActivity;

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yes:
			View view = this.getCurrentFocus();
			// Only a focused view has a window token for hiding the soft keyboard.
			if (view != null) {
				InputMethodManager imm = (InputMethodManager)this.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			FileOutputStream fos = null;
			try {
				// The snapshot is the view as drawn, so the current zoom and pan go into the file.
				Bitmap bitmap = this.mainActivity.paintView.getBitmap();

				File dir = new File(Environment.getExternalStorageDirectory() + "/" + mainActivity.getString(R.string.app_name) + "/");
				// The folder is created on both paths, even when the file goes back to stateName.
				dir.mkdirs();
				String fileName;
				File outFile;
				if (mainActivity.shadeTag.equals("yes")) {
					fileName = mainActivity.stateName;
					outFile = new File(mainActivity.stateName);

				} else {
					fileName = mainActivity.stateTag +".jpg";
					outFile = new File(dir, fileName);

				}
				Log.d("image",""+fileName);
				fos = new FileOutputStream(outFile);
				// Quality 100 is the least lossy JPEG setting.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				try {
					fos.flush();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Adds the written file to the media store so it appears among the device's
				// pictures.
				MediaStore.Images.Media.insertImage(this.mainActivity.getContentResolver(), outFile.getAbsolutePath(), outFile.getName(), outFile.getName());

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Main and this dialog stay open, so the painting is not lost.
				Toast.makeText(mainActivity.getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
				break;
			}
			// Main finishes once the file was created.
			mainActivity.finish();
			break;
		case R.id.btn_no:
			// Only closes the dialog; Main keeps running with its painting.
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gfprompt);
		yesButton = (Button)this.findViewById(R.id.btn_yes);
		noButton = (Button)this.findViewById(R.id.btn_no);
		editText = (EditText)this.findViewById(R.id.edit);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		TextView prompt = (TextView)findViewById(R.id.txt_dia);
		prompt.setText("You want to Exit ?");

		// The shared layout's text field is not needed for this prompt; INVISIBLE still keeps its
		// space in the layout.
		editText.setVisibility(View.INVISIBLE);

	}
}
