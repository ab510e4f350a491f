/*
 * Launches the app the way a launcher does and renders its first screen at a fixed 480 by 800 into
 * a PNG. Apart from the launch intent's target, the test asserts nothing about the picture and
 * fails only if a step throws.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

/**
 * The start: launches the manifest's launcher activity as Android does and writes a picture of
 * its first screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void launcherActivityShowsItsFirstScreen() throws Exception {
        // Built but not set up: it only supplies the package manager and package name used to ask
        // for the launch intent.
        Activity probe = Robolectric.buildActivity(Activity.class).get();
        Intent launch = probe.getPackageManager().getLaunchIntentForPackage(probe.getPackageName());
        assertEquals(PipMainActivity1.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(PipMainActivity1.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out to exactly the bitmap size before drawing, since
        // it has no size otherwise; NATIVE graphics mode makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // target is resolved against the working directory and created if missing.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
