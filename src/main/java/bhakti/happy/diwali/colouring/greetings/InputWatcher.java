/*
 * Converts each edit of the watched text into transliterated output; only afterTextChanged acts.
 * It loads the key tables named by selectedItem plus "c", "v" or "d". It then compares newLength
 * with previousLength, rolling back from history on a deletion or combining keys on an insertion.
 * Finally it shows committedText plus pendingText in display and records that output in history.
 * composeState alternates between two modes. In 0, the newest letter alone becomes pendingText. In
 * 1, the last two letters are combined straight into committedText. All of this state lives on the
 * activity, where SuggestionEngine reads and writes the same fields.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

class InputWatcher implements TextWatcher {
    final MainActivityT activity;


    InputWatcher(MainActivityT activity) {
        this.activity = activity;

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // reset the flag
        activity.symbolFlag = 0;
        // Everything below depends on newLength compared with previousLength, which is updated at
        // the end: smaller means a deletion, larger means an insertion, and equal leaves the
        // buffers and history unchanged.
        activity.newLength = editable.length();
        activity.lastInput = editable.toString();
        // rebuild the consonant and vowel key lists
        // for the selected item
        String mySelectedItemConsonants = activity.selectedItem + "c";
        String mySelectedItemVowels = activity.selectedItem + "v";
        String mySelectedItemDependents = activity.selectedItem + "d";
        // keySet is called directly on each lookup, outside any try, so the "c" and "v" tables
        // must exist for the selected item.
        activity.consonantKeys = new ArrayList<String>(activity.tables.get(mySelectedItemConsonants).keySet());

        activity.vowelKeys = new ArrayList<String>(activity.tables.get(mySelectedItemVowels).keySet());
        // vowelKeysAlt is built from the same vowel table as vowelKeys, so both lists hold the
        // same keys.
        activity.vowelKeysAlt = new ArrayList<String>(activity.tables.get(mySelectedItemVowels).keySet());
        // drop the last four history entries when trimming is requested
        if (activity.history.size() >= 4 &&
                activity.trimFlag == 1) {
            // With fewer than four entries nothing is removed, and trimFlag stays 1 until a later
            // call finds enough entries.
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.history.remove(activity.history.size() - 1);
            activity.trimFlag = 0;
        }
        // start a fresh history when a reset is requested
        if (activity.resetFlag == 1) {
            activity.resetFlag = 0;
            activity.history.clear();
            // After one insertion history is [" ", " ", x]; deleting that character then restores
            // the placeholder at index 1 rather than reaching the clearing branch.
            activity.history.add(" ");
            activity.history.add(" ");
        }
        // the amount of text in the display has decreased
        // so revert back to the previous character
        if (activity.newLength < activity.previousLength) {
            try {
                // The last entry is the current output, so the one from before the removed
                // characters is restored. Without one both buffers clear.
                int removed = activity.previousLength - activity.newLength;
                // Example: history [" ", " ", "x", "xy"], previousLength 2, newLength 1, so
                // removed is 1 and committedText becomes history.get(2), which is "x".
                if (activity.history.size() <= removed) {
                    activity.committedText = "";
                    activity.pendingText = "";
                } else {
                    activity.committedText = activity.history.get
                            (activity.history.size() - 1 - removed).toString();
                    activity.pendingText = "";
                }
                // Drops the entries for the removed characters; Math.max keeps the start at 0 when
                // more characters were removed than there are entries.
                activity.history.subList(Math.max(0, activity.history.size() - removed), activity.history.size()).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // translation state should change when the user deletes a character
            if (activity.composeState == 1) {
                // Flipping the mode sends the next insertion to the other branch below: from 1 it
                // goes to the single-letter branch, and from 0 to the pair-combining branch.
                activity.composeState = 0;
            } else
                activity.composeState = 1;
        }
        // the text in the display has changed
        // so reconstruct the text in the display
        try {
            if (activity.newLength > activity.previousLength) {
                if (activity.newLength > 0 && activity.newLength != activity.previousLength) {
                    // The newest character is always taken from the end of the text, even if the
                    // user typed somewhere in the middle.
                    activity.lastChar = String.valueOf(editable.charAt(editable.length() - 1));
                }
                // A non-letter such as a digit, space or punctuation mark first commits any
                // pending character, is then appended unchanged, and sets symbolFlag so neither
                // translating branch runs for this edit.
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
                activity.fullInput = "" + editable.toString();
                if (activity.newLength > 1) {
                    // The last two characters, for example "bc" for "abc". With a single character
                    // this is "", which matches no key.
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
                // When the last two characters form no key, the pending character is committed and
                // the mode drops to 0, so the newest letter is handled on its own below.
                if (activity.vowelKeys.contains(activity.tailKey) == false
                        && activity.consonantKeys.contains(activity.tailKey) == false
                        && activity.vowelKeysAlt.contains(activity.tailKey) == false
                        && activity.symbolFlag != 1) {
                    activity.composeState = 0;
                    activity.committedText = activity.committedText + activity.pendingText;
                    activity.pendingText = "";

                }


                // Set to 1 below only when a two-letter consonant or vowel key is committed.
                activity.suffixFlag = 0;
                // if we are appending, and we are translating,
                // combine the last two keys; a vowel key after a
                // consonant key maps to its dependent vowel form
                if (activity.newLength > 1 && activity.composeState == 1 &&
                        activity.newLength > activity.previousLength && activity.symbolFlag != 1) {


                    // For "abcd": tailKey is "cd", midKey is "b" and farKey is "ab". For "abc",
                    // farKey is "", and for "ab", midKey is "" as well.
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
                    // A vowel pair directly after a consonant letter appends its dependent form
                    // from the "d" table; baseKey, the pair's first letter, is not read in this
                    // case.
                    if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.midKey)) {
                        activity.baseKey = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.farKey)) {

                        activity.baseKey = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        // When the consonant is the two letters before the pair, the last
                        // committed character is removed before the dependent form is added,
                        // unless the pair starts with "a".
                        if (!activity.baseKey.equals("a")) {
                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        }

                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.consonantKeys.contains(activity.tailKey)) {
                        activity.baseConsonant = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        // When nothing is pending and the pair's first letter is itself a
                        // consonant key, two committed characters are removed before the pair's
                        // consonant is appended.
                        if (activity.pendingText.equals("")) {
                            if (activity.consonantKeys.contains(activity.baseConsonant)) {
                                activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 2);
                            }
                        }
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemConsonants).get(activity.tailKey);
                        activity.suffixFlag = 1;
                    } else if (activity.vowelKeys.contains(activity.tailKey)) {

                        // For a vowel pair, one committed character is removed under the same
                        // conditions before the pair's vowel is appended.
                        activity.baseVowel = activity.tailKey.substring(0, activity.tailKey.length() - 1);
                        if (activity.pendingText.equals("")) {
                            if (activity.vowelKeys.contains(activity.baseVowel)) {
                                activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                            }
                        }
                        activity.committedText = activity.committedText + activity.tables.get(mySelectedItemVowels).get(activity.tailKey);
                        activity.suffixFlag = 1;
                    }

                    // Because the tail is a key here, one of the four cases above has matched. Its
                    // output replaces the character that was pending from the previous letter.
                    activity.pendingText = "";
                    activity.composeState = 0;
                } else if (activity.composeState == 0 && activity.symbolFlag != 1) {

                    // Single-letter windows: for "abc", tailKey is "c", midKey is "b" and farKey
                    // is "ab".
                    activity.tailKey = String.valueOf(editable.charAt(editable.length() - 1));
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
                        if (activity.pendingText.length() == 0) {

                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        } else {
                            activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                        }
                        activity.pendingText = activity.tables.get(mySelectedItemDependents).get(activity.tailKey);
                    } else if (activity.vowelKeysAlt.contains(activity.tailKey)
                            && activity.consonantKeys.contains(activity.farKey)) {
                        // As above, one character is removed from committedText or pendingText
                        // before pendingText is replaced by the dependent form.
                        if (activity.pendingText.length() == 0) {
                            activity.committedText = activity.committedText.substring(0, activity.committedText.length() - 1);
                        } else {
                            activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                        }
                        activity.pendingText = activity.tables.get(mySelectedItemDependents).get(activity.tailKey);

                    } else if (activity.consonantKeys.contains(activity.tailKey)) {
                        // A plain consonant or vowel only sets pendingText; a letter that is no
                        // key leaves pendingText as it was.
                        activity.pendingText = activity.tables.get(mySelectedItemConsonants).get(activity.tailKey);
                    } else if (activity.vowelKeys.contains(activity.tailKey)) {
                        activity.pendingText = activity.tables.get(mySelectedItemVowels).get(activity.tailKey);
                    }
                    // The next insertion will try to combine this letter with the following one.
                    activity.composeState = 1;
                }
            }
        } catch (Exception e) {
            // Errors such as a substring on a committedText shorter than the count it removes are
            // printed here, and the display and history steps below still run.
            e.printStackTrace();
        }
        // display current run result
        if (!"".equals(activity.committedText)
                || !"".equals(activity.pendingText) || activity.newLength < activity.previousLength) {
            // The output is padded with one space on each side, and it is shown even when empty if
            // the text shrank.
            if (activity.newLength != activity.previousLength) {
                activity.display.setText(" " + activity.committedText + activity.pendingText + " ");
            }
        }
        // record the output after each insertion so that
        // a deletion can revert to the previous entry
        if (activity.newLength > activity.previousLength) {
            // One entry per insertion, which is what the deletion branch counts back through by
            // the number of removed characters.
            activity.history.add(activity.committedText + activity.pendingText);
        }
        if (activity.newLength != activity.previousLength) {
            // update the length
            activity.previousLength = activity.newLength;
        }

    }


}
