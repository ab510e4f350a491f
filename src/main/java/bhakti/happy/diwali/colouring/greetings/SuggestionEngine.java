/*
 * Replays a string through the transliteration steps one keystroke at a time. The constructor
 * calls scanPrefixes, which hands each prefix, from the empty one up to the full string, to
 * updateInput. updateInput repeats afterTextChanged's logic on the activity's shared fields,
 * treating the prefix as the current text. The state each call leaves in the buffers, history and
 * previousLength carries into the next call. When the prefix equals the whole string it calls
 * onWordComplete. Unlike afterTextChanged, it sets the display text on every call.
 */
package bhakti.happy.diwali.colouring.greetings;

import java.util.ArrayList;

class SuggestionEngine {

    final MainActivityT activity;

    /**
     * Construction does all the work: the scan runs at once against whatever state the activity
     * already holds.
     */
    SuggestionEngine
            (MainActivityT activity, String s) {
        this.activity = activity;
        scanPrefixes(s);
    }

    public void scanPrefixes(String s) {
        // For "ab", updateInput receives "", "a" and then "ab"; the break ends the loop after the
        // full string.
        for (int i = 0; i <= s.length(); i++) {
            updateInput(s.substring(0, i), s);
            if (i == s.length())
                break;

        }
    }

    /**
     * s is the prefix acting as the field's text and str is the full string; only s drives the
     * transliteration, and str is used only to detect the last call.
     */
    public void updateInput(String s, String str) {
        activity.symbolFlag = 0;
        // The first call passes "", so newLength is 0. If previousLength is still above 0 from an
        // earlier run, that call takes the deletion branch.
        activity.newLength = s.length();
        activity.lastInput = s.toString();
        String mySelectedItemConsonants = activity.selectedItem + "c";
        String mySelectedItemVowels = activity.selectedItem + "v";
        String mySelectedItemDependents = activity.selectedItem + "d";
        // keySet is called on each lookup outside any try, so the "c" and "v" tables must exist
        // for selectedItem.
        activity.consonantKeys = new ArrayList<String>(activity.tables.get(mySelectedItemConsonants).keySet());

        activity.vowelKeys = new ArrayList<String>(activity.tables.get(mySelectedItemVowels).keySet());
        // Built from the vowel table again, so vowelKeysAlt holds the same keys as vowelKeys.
        activity.vowelKeysAlt = new ArrayList<String>(activity.tables.get(mySelectedItemVowels).keySet());

        if (activity.history.size() >= 4 &&
                activity.trimFlag == 1) {
            // Four entries come off only when at least four exist; otherwise trimFlag stays 1.
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.trimFlag = 0;
        }
        if (activity.resetFlag == 1) {
            activity.resetFlag = 0;
            activity.history.clear();
            // A deletion back to the start restores one of these " " placeholders rather than
            // clearing both buffers.
            activity.history.add(" ");
            activity.history.add(" ");
        }
        // The last history entry is the current output, so a deletion restores the one from before
        // the removed characters. Without one both buffers are cleared.
        if (activity.newLength < activity.previousLength) {
            try {
                // Example: history [" ", " ", "p", "pq", "pqr"], previousLength 3, and the empty
                // first prefix gives removed 3. committedText becomes history.get(1), which is "
                // ", and history shrinks back to the two placeholders.
                int removed = activity.previousLength - activity.newLength;
                if (activity.history.size() <= removed) {
                    activity.committedText = "";
                    activity.pendingText = "";
                } else {
                    activity.committedText = activity.history.get
                            (activity.history.size() - 1 - removed).toString();
                    activity.pendingText = "";
                }
                // Math.max keeps the start at 0 when more characters were removed than there are
                // entries.
                activity.history.subList(Math.max(0, activity.history.size() - removed), activity.history.size()).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A deletion flips the mode, so the next prefix goes to the other translating branch.
            if (activity.composeState == 1) {
                activity.composeState = 0;
            } else
                activity.composeState = 1;
        }
        // the text in the display has changed
        // so reconstruct the text in the display
        try {
            if (activity.newLength > activity.previousLength) {
                if (activity.newLength > 0 && activity.newLength != activity.previousLength) {
                    // Successive prefixes grow by one character, so this is the character the
                    // current call added.
                    activity.lastChar = String.valueOf(s.charAt(s.length() - 1));
                }
                // A non-letter commits any pending character, is appended as it is, and through
                // symbolFlag keeps both translating branches from running.
                if (!activity.lastChar.matches("[a-zA-Z]") && activity.newLength != activity.previousLength) {
                    if ("".equals(activity.pendingText)) {

                    } else {
                        activity.committedText = activity.committedText + activity.pendingText;
                        activity.pendingText = "";
                    }
                    activity.committedText = activity.committedText + activity.lastChar;
                    activity.symbolFlag = 1;
                } else {
                    activity.symbolFlag = 0;
                }
                activity.fullInput = "" + s.toString();
                if (activity.newLength > 1) {
                    // The last two characters, for example "bc" for "abc"; a one-character prefix
                    // gives "", which matches no key.
                    activity.tailKey = activity.fullInput.substring(activity.fullInput.length() - 2, activity.fullInput.length());
                } else {
                    activity.tailKey = "";
                }
                if (activity.vowelKeys.contains(activity.tailKey)
                        || activity.consonantKeys.contains(activity.tailKey)
                        || activity.vowelKeysAlt.contains(activity.tailKey)) {

                    if (activity.composeState == 1 && activity.symbolFlag != 1) {
                        activity.composeState = 1;
                    }

                }
                // A pair that is no key commits the pending character and sets the mode to 0, so
                // the newest letter is handled alone below.
                if (activity.vowelKeys.contains(activity.tailKey) == false
                        && activity.consonantKeys.contains(activity.tailKey) == false
                        && activity.vowelKeysAlt.contains(activity.tailKey) == false
                        && activity.symbolFlag != 1) {
                    activity.composeState = 0;
                    activity.committedText = activity.committedText + activity.pendingText;
                    activity.pendingText = "";

                }


                // Set back to 1 only when a two-letter consonant or vowel key is committed below.
                activity.suffixFlag = 0;


                if (activity.newLength > 1 && activity.composeState == 1 &&
                        activity.newLength > activity.previousLength && activity.symbolFlag != 1) {


                    // For "abcd": tailKey is "cd", midKey is "b" and farKey is "ab". Shorter
                    // prefixes leave farKey, and then midKey, empty.
                    activity.tailKey = activity.fullInput.substring(activity.fullInput.length() - 2, activity.fullInput.length());
                    if (activity.newLength > 2) {
                        activity.midKey = activity.fullInput.substring(activity.fullInput.length() - 3, activity.fullInput.length() - 2);
                    } else {
                        activity.midKey = "";
                    }
                    if (activity.newLength > 3) {
                        activity.farKey = activity.fullInput.substring(activity.fullInput.length() - 4, activity.fullInput.length() - 2);
                    } else {
                        activity.farKey = "";
                    }
                    if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.midKey)) {
                        // A vowel pair following a consonant letter appends the dependent form
                        // from the "d" table.
                        activity.baseKey = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.farKey)) {

                        activity.baseKey = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        // With the consonant two letters before the pair, one committed character
                        // is removed first, unless the pair starts with "a".
                        if (!activity.baseKey.equals("a")) {
                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        }

                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.consonantKeys.contains(activity.tailKey)) {
                        activity.baseConsonant = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        // Two committed characters are removed only when nothing is pending and
                        // the pair's first letter is itself a consonant key.
                        if (activity.pendingText.equals("")) {
                            if (activity.consonantKeys.contains(activity.baseConsonant)) {
                                activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 2);
                            }
                        }
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemConsonants).get(activity.tailKey);
                        activity.suffixFlag = 1;
                    } else if (activity.vowelKeys.contains(activity.tailKey)) {

                        activity.baseVowel = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        // For a vowel pair, one committed character is removed, under the same
                        // conditions as for a consonant pair.
                        if (activity.pendingText.equals("")) {
                            if (activity.vowelKeys.contains(activity.baseVowel)) {
                                activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                            }
                        }
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemVowels).get(activity.tailKey);
                        activity.suffixFlag = 1;
                    }

                    // The pair's output replaces the character pending from the previous prefix,
                    // and the mode returns to 0.
                    activity.pendingText = "";
                    activity.composeState = 0;
                } else if (activity.composeState == 0 && activity.symbolFlag != 1) {

                    // Single-letter windows: for "abc", tailKey is "c", midKey is "b" and farKey
                    // is "ab".
                    activity.tailKey = String.valueOf(s.charAt(s.length() - 1));
                    if (activity.newLength > 1) {
                        activity.midKey = activity.fullInput.substring(activity.fullInput.length() - 2, activity.fullInput.length() - 1);
                    } else {
                        activity.midKey = "";
                    }
                    if (activity.newLength > 2) {
                        activity.farKey = activity.fullInput.substring(activity.fullInput.length() - 3, activity.fullInput.length() - 1);
                    } else {
                        activity.farKey = "";
                    }
                    if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.midKey)) {
                        // One character is removed, from pendingText if it has any and otherwise
                        // from committedText, before the dependent form is stored.
                        if (activity.pendingText.length() == 0) {

                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        } else {
                            activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                        }
                        activity.pendingText = activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.farKey)) {
                        // As above, the last character is removed before the dependent form is
                        // stored.
                        if (activity.pendingText.length() == 0) {
                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        } else {
                            activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                        }
                        activity.pendingText = activity.tables.get(mySelectedItemDependents).get(activity.tailKey);

                    } else if (activity.consonantKeys.contains(activity.tailKey)) {
                        // A plain consonant or vowel only becomes pendingText and stays
                        // uncommitted until a later prefix commits or replaces it.
                        activity.pendingText = activity.tables.get(mySelectedItemConsonants).get(activity.tailKey);
                    } else if (activity.vowelKeys.contains(activity.tailKey)) {
                        activity.pendingText = activity.tables.get(mySelectedItemVowels).get(activity.tailKey);
                    }
                    // The next prefix will try to combine this letter with the one it adds.
                    activity.composeState = 1;
                }
            }
        } catch (Exception e) {
            // Errors such as a substring on a too-short committedText are printed, and the display
            // and history steps still run.
            e.printStackTrace();
        }
        // display current run result
        if (!"".equals(activity.committedText)
                || !"".equals(activity.pendingText)) {
            if (activity.newLength != activity.previousLength) {
                activity.display.setText(" " + activity.committedText + activity.pendingText + " ");
            }
        }
        // Runs on every call, so the display shows each prefix's result, including the empty first
        // one.
        activity.display.setText(" " + activity.committedText + activity.pendingText + " ");
        // record the output after each insertion so that
        // a deletion can revert to the previous entry
        if (activity.newLength > activity.previousLength) {
            // One entry per added character, which the deletion branch counts back through.
            activity.history.add(activity.committedText + activity.pendingText);
        }
        if (activity.newLength != activity.previousLength) {
            // update the length
            activity.previousLength = activity.newLength;
        }

        // True only for the last prefix; for an empty str, the first call with "" already matches,
        // so onWordComplete runs then.
        if (s.equals(str)) {


            activity.onWordComplete();
        }
    }
}
