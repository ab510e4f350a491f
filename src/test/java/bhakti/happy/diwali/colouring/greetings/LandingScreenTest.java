/*
 * Robolectric tests of the landing screen PipMainActivity1; start() builds each instance with
 * tasks run inline and the main looper idled, so start-up downloads and posted ad callbacks have
 * finished before any check. Tests act through click, which finds a button by its exact label
 * anywhere in the window, and through pressBack, which returns the exit dialog. They then read
 * launches with next(), which consumes started intents in order. startWithPromoLists rebuilds the
 * activity so that a local proxy answers every fetch, to check how the package fields are set from
 * downloaded lists. The interstitial tests swap in an ad whose show() only counts calls.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {
    PipMainActivity1 activity;

    @Before
    public void start() {
        // The start-up tasks run to their end on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create, start and resume; the idle then runs main-thread work posted
        // meanwhile, such as onPostExecute and the stub ad loader's onAdLoaded, which the
        // adPending check relies on.
        activity = Robolectric.buildActivity(PipMainActivity1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetExecutor() {
        // Restores the default executor so a test's inline or worker-thread override does not
        // carry into later tests.
        ShadowPausedAsyncTask.reset();
    }

    private void click(String word) {
        findButton(activity.getWindow().getDecorView(), word).performClick();
    }

    /**
     * Depth-first search that returns the first Button in child order whose label equals the word
     * exactly, or null; click then fails with NullPointerException when nothing matches.
     */
    private static View findButton(View v, String word) {
        if (v instanceof Button && word.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the screen again, each task on a worker thread and every fetch answered by a local proxy. */
    private void startWithPromoLists(String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            // For an empty body the length -1 sends no body at all; 0 would instead mean a chunked
            // response of unknown length.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        proxy.start();
        // With these JVM properties, connections to http URLs go to the proxy whatever host they
        // name, so hosts that do not exist still get this body.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        // Each task runs on a fresh thread that is joined at once, so the work leaves the main
        // thread yet execute() returns only after it has finished; the idle below then delivers
        // the posted results.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        try {
            activity = Robolectric.buildActivity(PipMainActivity1.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.stop(0);
        }
    }

    private Intent next() {
        // Pops the oldest started intent not yet read, or null when none is left, so each call
        // moves on to the next launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog pressBack() {
        // Only ACTION_DOWN is sent; the dialog returned is the latest one shown, which could be an
        // older one if back showed nothing new.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void opensWithTileBannerAndFinishedStartTasks() {
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Diwali Colouring Pages", ((ImageCaption) grid.getAdapter().getItem(0)).getText());
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        // The downloads reached onPostExecute (the hosts do not exist: failure path).
        assertFalse(activity.loadingDialog1.isShowing());
        assertFalse(activity.loadingDialog2.isShowing());
        assertFalse(activity.loadingDialog3.isShowing());
        assertFalse(activity.loadingDialog4.isShowing());
        // "h" is what firstPackage holds when no list could be read; the empty-list test sees the
        // same value in thirdPackage.
        assertEquals("h", activity.firstPackage);
    }

    @Test
    public void promoListsAreReadToTheirLastLine() throws Exception {
        // Two lines come back for every list and each field ends as "com.example.two": a later
        // line overwrites an earlier one, and the trailing newline adds no empty entry.
        startWithPromoLists("com.example.one\ncom.example.two\n");
        assertEquals("com.example.two", activity.firstPackage);
        assertEquals("com.example.two", activity.secondPackage);
        assertEquals("com.example.two", activity.thirdPackage);
        assertEquals("com.example.two", activity.fourthPackage);
    }

    @Test
    public void emptyPromoListsKeepDefaultsAndBackOpensExitDialog() throws Exception {
        // An empty body gives no lines at all, so the defaults stay, and the exit dialog still
        // opens after such a start.
        startWithPromoLists("");
        assertEquals("h", activity.thirdPackage);
        assertTrue(pressBack().isShowing());
    }

    @Test
    public void tileOpensColouringPagesWithType1() {
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent intent = next();
        assertEquals(BlrLoadIMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void glowOpensPipMainActivity3() {
        click("Glow");
        assertEquals(PipMainActivity3.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void greetingsOpensHindiFrbgSimpleActivity() {
        click("Greetings");
        assertEquals(HindiFrbgSimpleActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void creationsOpensBlrLoadImage() {
        click("Creations");
        assertEquals(BlrLoadImage.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogWhoseCancelClosesIt() {
        AlertDialog dialog = pressBack();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitFinishesTheApp() {
        pressBack().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exit4FinishesTheApp() {
        pressBack().findViewById(R.id.exit4).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeButtonsAndPromoImagesOpenMarket() {
        String[] expected = {"com.example.lockscreen", "com.example.oldphone.dialer",
                "com.example.floating.sms", "com.example.worldcup", activity.getPackageName()};
        String[] words = {"Lock", "Dialer", "SMS", "World", "Rate"};
        for (int i = 0; i < words.length; i++) {
            click(words[i]);
            Intent intent = next();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + expected[i], intent.getDataString());
        }
        int[] promos = {R.id.lefle11, R.id.lefle12, R.id.lefle13, R.id.lefle14};
        // Tapping a promo image opens the store and closes the dialog, so back is pressed again
        // for each image.
        for (int id : promos) {
            AlertDialog dialog = pressBack();
            dialog.findViewById(id).performClick();
            assertTrue(next().getDataString().startsWith("market://details?id="));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void storeFallsBackToHttpsWhenNothingHandlesMarket() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; only the https URL gets a resolver, so the market link fails
        // and the screen must fall back to it.
        shadowOf(app).checkActivities(true);
        Intent https = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.worldcup"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(https, info);
        click("World");
        assertEquals(https.getDataString(), next().getDataString());
    }

    @Test
    public void loadedInterstitialIsShownOnceByNextNavigation() {
        // The stub loads report onAdLoaded once start() idles the looper, leaving one ad pending.
        assertEquals(1, activity.adPending);
        int[] shows = {0};
        // Swapped in after loading; show() only counts, so the test sees how many navigations try
        // to show an ad.
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() {
                shows[0]++;
            }
        };
        click("Glow");
        click("Greetings");
        assertEquals(1, shows[0]);
        assertEquals(0, activity.adPending);
    }

    @Test
    public void pendingInterstitialIsNotShownAfterExitDialogOpened() {
        int[] shows = {0};
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() {
                shows[0]++;
            }
        };
        // Opening and cancelling the exit dialog leaves no ad pending, so the next navigation
        // shows nothing.
        pressBack().findViewById(R.id.cancel).performClick();
        click("Creations");
        assertEquals(0, shows[0]);
        assertEquals(0, activity.adPending);
    }
}
