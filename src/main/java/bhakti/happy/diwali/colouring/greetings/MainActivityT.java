/*
 * A MainActivityTT subclass whose one method, onWordComplete, calls resetState. Its field
 * initialisers run after MainActivityTT's constructor, so tables and items point to whatever
 * scriptTables and languageNames held at that moment.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The text screen under the name the card editor starts for request 12. InputWatcher,
 * SuggestionEngine and ItemSelectListener use these names for MainActivityTT's state.
 */
public class MainActivityT extends MainActivityTT {
	HashMap<String, HashMap<String, String>> tables = scriptTables;
	String[] items = languageNames;
	String selectedItem = "Hindi";
	TextView display;
	ArrayList<String> consonantKeys, vowelKeys, vowelKeysAlt;
	int symbolFlag, newLength, previousLength, trimFlag, resetFlag, composeState, suffixFlag;
	String committedText = "", lastChar, fullInput, tailKey, midKey, farKey, baseKey, baseConsonant, baseVowel;

	void onWordComplete() {
		resetState();
	}
}
