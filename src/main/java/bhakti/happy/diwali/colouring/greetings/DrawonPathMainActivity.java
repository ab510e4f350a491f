/*
 * An activity whose whole screen is a ColoringView built in code, with no layout.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.os.Bundle;

public class DrawonPathMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ColoringView(this));
	}
}
