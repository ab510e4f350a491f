/*
 * Robolectric tests of the text screen MainActivityTT and of how it hands text back to the card
 * editor. type() appends Latin letters one at a time to edit_message, and shown() reads the texts
 * view, which in every check wraps the written-out text in one space on each side, even when
 * empty. Deletions are made directly on the Editable, so single and multi-letter removals are
 * plain edits of the field, as typing is. Buttons are found by exact label among the direct
 * children of rootViewGroup only.
 */
package bhakti.happy.diwali.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The text screen: Latin letters typed into edit_message are written out in the chosen script.
 */
@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

    private MainActivityTT start() {
        MainActivityTT a = Robolectric.buildActivity(MainActivityTT.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Each letter is a separate append, so every keystroke is its own edit of the field.
     */
    private static void type(MainActivityTT a, String latin) {
        EditText edit = a.findViewById(R.id.edit_message);
        for (char c : latin.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    private static String shown(MainActivityTT a) {
        return ((TextView) a.findViewById(R.id.texts)).getText().toString();
    }

    /**
     * Exact equality keeps "Sample" from matching "Sample 2"; a missing button ends the test with
     * an AssertionError that names it.
     */
    private static void click(MainActivityTT a, String word) {
        ViewGroup root = a.findViewById(R.id.rootViewGroup);
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof Button && word.equals(((Button) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    @Test
    public void typingWritesHindiAndDeletionGoesBack() {
        MainActivityTT a = start();
        type(a, "namaste");
        assertEquals(" नमस्ते ", shown(a));
        EditText edit = a.findViewById(R.id.edit_message);
        // Removing the final a of "namaste" (index 6) leaves namast, whose last consonant then
        // takes the halant.
        edit.getText().delete(6, 7);
        assertEquals(" नमस्त् ", shown(a));
    }

    @Test
    public void deletingBackToNothingClearsTheText() {
        MainActivityTT a = start();
        type(a, "kha");
        assertEquals(" ख ", shown(a));
        Editable text = ((EditText) a.findViewById(R.id.edit_message)).getText();
        // Stepping back through "kha": removing a gives kh with a halant, removing h gives k with
        // a halant, and removing k leaves just the two spaces.
        text.delete(2, 3);
        assertEquals(" ख् ", shown(a));
        text.delete(1, 2);
        assertEquals(" क् ", shown(a));
        text.delete(0, 1);
        assertEquals("  ", shown(a));
    }

    @Test
    public void deletingSeveralLettersAtOnceGoesBackThatFar() {
        MainActivityTT a = start();
        type(a, "namaste");
        Editable text = ((EditText) a.findViewById(R.id.edit_message)).getText();
        // One deletion of "ste" (indices 4 to 7) goes back to "nama" in a single step.
        text.delete(4, 7);
        assertEquals(" नम ", shown(a));
        text.delete(0, 4);
        assertEquals("  ", shown(a));
    }

    @Test
    public void spinnerChoosesTheScript() {
        MainActivityTT a = start();
        Spinner spinner = a.findViewById(R.id.spinner);
        // Position 7 is Telugu; the selection listener is reached through a posted message, hence
        // the idle before checking the language and typeface.
        spinner.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Telugu", a.selectedLanguage);
        assertSame(a.customTypeface, a.outputView.getTypeface());
        type(a, "amma");
        assertEquals(" అమ్మ ", shown(a));
    }

    @Test
    public void fontSampleSetsTheOutputFont() {
        MainActivityTT a = start();
        // txt7 is a font sample; tapping it loads customTypeface and applies it to outputView.
        a.findViewById(R.id.txt7).performClick();
        assertNotNull(a.customTypeface);
        assertSame(a.customTypeface, a.outputView.getTypeface());
    }

    @Test
    public void sampleButtonsShowTheirTexts() {
        MainActivityTT a = start();
        click(a, "Sample");
        assertEquals(" अरुन् वर्म ", shown(a));
        click(a, "Sample 2");
        // Only the start of the longer samples is checked.
        assertTrue(shown(a).startsWith(" लत देवि 1"));
        click(a, "Sample 3");
        assertTrue(shown(a).startsWith(" किरन् जोशि "));
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() {
        MainActivityTT a = start();
        type(a, "namaste");
        click(a, "Copy");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(" नमस्ते ", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareMailAndSmsCarryTheText() {
        MainActivityTT a = start();
        type(a, "namaste");
        ShadowActivity sa = shadowOf(a);
        click(a, "Share");
        // Share and Mail start a chooser, so the send intent is read from its EXTRA_INTENT; SMS
        // starts its intent directly, with the text under sms_body.
        Intent share = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(" नमस्ते ", share.getStringExtra(Intent.EXTRA_TEXT));
        click(a, "Mail");
        Intent mail = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(" नमस्ते ", mail.getStringExtra(Intent.EXTRA_TEXT));
        click(a, "SMS");
        assertEquals(" नमस्ते ", sa.getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void addtextReturnsTheTextToTheCardEditor() {
        HindiFrbgSimpleActivity editor = Robolectric.buildActivity(HindiFrbgSimpleActivity.class).setup().get();
        editor.findViewById(R.id.facebook).performClick();
        // The editor's facebook button asks for a result with request code 12.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(12, request.requestCode);
        // Built from the editor's own request intent; MainActivityT fits a MainActivityTT
        // variable, so it is one.
        MainActivityTT a = Robolectric.buildActivity(MainActivityT.class, request.intent).setup().get();
        type(a, "namaste");
        click(a, "Add");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(" नमस्ते ", data.getStringExtra("hindi"));
        // Delivering the result makes the editor show a dialog whose textView1 holds the text with
        // a second trailing space.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
        TextView overlay = ShadowDialog.getLatestDialog().findViewById(R.id.textView1);
        assertEquals(" नमस्ते  ", overlay.getText().toString());
    }

    @Test
    public void backLoadsTheInterstitialAndCloses() {
        MainActivityTT a = start();
        // onKeyDown is called directly rather than dispatched; the idle runs what back posted, and
        // the result stays RESULT_CANCELED, the default when none is set.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
