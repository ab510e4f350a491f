/*
 * Transliterates the edit text into MainActivityTT's outputView on every change, and keeps all
 * working state in fields of the activity. afterTextChanged compares the new length with
 * previousInputLength. Growth maps the newest letter, alone or paired with the one before it,
 * through scriptTables for selectedLanguage, while shrinkage rolls the output back from
 * outputHistory, which gains one snapshot per added character. outputText holds committed output
 * and outputSuffix holds a letter's mapping that may still combine with the next letter, and
 * composing records which step comes next.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

// Converts typed Latin letters into the selected language's script while the user types
class MessageTextWatcher implements TextWatcher {
    final MainActivityTT activity;

    MessageTextWatcher(MainActivityTT activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // symbolTyped marks a non-letter keystroke. It is cleared on every edit and set again only
        // in the growth branch.
        activity.symbolTyped = 0;
        activity.inputLength = s.length();

        activity.typedText = s.toString();
        // Lookup tables of the selected language: consonants (c), vowels (v) and vowel signs (d)
        String currentlangConsonants = activity.selectedLanguage + "c";
        String currentlangVowels = activity.selectedLanguage + "v";
        String currentlangMatras = activity.selectedLanguage + "d";

        // The key lists are rebuilt on each edit, so a change of selectedLanguage applies from the
        // next keystroke. candidates and pendingWords both hold the vowel keys, and history holds
        // the consonant keys.
        activity.history = new ArrayList<String>(activity.scriptTables.get(currentlangConsonants).keySet());
        activity.candidates = new ArrayList<String>(activity.scriptTables.get(currentlangVowels).keySet());
        activity.pendingWords = new ArrayList<String>(activity.scriptTables.get(currentlangVowels).keySet());


        // With trimRequested at 1, the last four snapshots are dropped and the flag is cleared.
        // Below four snapshots the flag stays set until enough have accumulated.
        if(activity.outputHistory.size()>=4){
            if(activity.trimRequested ==1) {

                activity.outputHistory.remove(activity.outputHistory.size() - 1);
                activity.outputHistory.remove(activity.outputHistory.size() - 1);
                activity.outputHistory.remove(activity.outputHistory.size() - 1);
                activity.outputHistory.remove(activity.outputHistory.size() - 1);
                activity.trimRequested=0;
            }
        }
        // A resultCode of 1 resets the history to two single-space snapshots before this edit is
        // handled, and clears itself so the reset happens once.
        if(activity.resultCode == 1){
            activity.resultCode=0;
            activity.outputHistory.clear();
            activity.outputHistory.add(" ");
            activity.outputHistory.add(" ");
        }

        // Text got shorter: restore the output saved before the removed keystrokes
        if(activity.inputLength < activity.previousInputLength) {

            try {
                // Example: with five snapshots and two characters deleted, outputText becomes
                // snapshot index 2, the state before those keystrokes, and indices 3 and 4 are
                // dropped. If removed reaches the snapshot count, the output is emptied.
                int removed = activity.previousInputLength - activity.inputLength;
                if (activity.outputHistory.size() <= removed) {
                    activity.outputText = "";
                    activity.outputSuffix = "";
                } else {
                    activity.outputText = activity.outputHistory.get(activity.outputHistory.size() - 1 - removed).toString();
                    activity.outputSuffix = "";
                }
                activity.outputHistory.subList(Math.max(0, activity.outputHistory.size() - removed), activity.outputHistory.size()).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // composing is flipped rather than reset, so the flip decides whether the next letter
            // takes the single-letter path or the two-letter path.
            if (activity.composing == 1) {
                activity.composing = 0;
            } else {
                activity.composing = 1;
            }


        }


        try {

            if (activity.inputLength > activity.previousInputLength) {

                if (activity.inputLength > 0 && activity.inputLength != activity.previousInputLength) {
                    activity.lastInput = String.valueOf(s.charAt(s.length() - 1));
                }

                // A non-letter is never transliterated. Any pending suffix is committed first to
                // keep the order, then the character is appended as typed, and symbolTyped blocks
                // both mapping paths for this keystroke.
                if (activity.lastInput.matches("[a-zA-Z]") || activity.inputLength == activity.previousInputLength) {
                    activity.symbolTyped = 0;
                } else {
                    if (!"".equals(activity.outputSuffix)) {
                        activity.outputText = activity.outputText + activity.outputSuffix;
                        activity.outputSuffix = "";
                    }
                    activity.outputText = activity.outputText + activity.lastInput;
                    activity.symbolTyped = 1;


                }

                activity.inputBuffer = "" + s.toString();


                // The last two typed characters, or empty for one-character input, decide whether
                // the newest letter combines with the previous one.
                activity.composedText = activity.inputLength > 1 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 2, activity.inputBuffer.length()) : "";
                if ((activity.candidates.contains(activity.composedText) || activity.history.contains(activity.composedText) || activity.pendingWords.contains(activity.composedText)) && activity.composing == 1 && activity.symbolTyped != 1) {
                    activity.composing = 1;
                }

                // When the pair is not a key in any table, the pending suffix is committed and
                // composing is cleared, so the newest letter goes through the single-letter path.
                if ((!activity.candidates.contains(activity.composedText) && !activity.history.contains(activity.composedText) && !activity.pendingWords.contains(activity.composedText)) && activity.symbolTyped != 1) {
                    activity.composing = 0;
                    activity.outputText = activity.outputText + activity.outputSuffix;
                    activity.outputSuffix = "";

                }
                activity.tokenCount = 0;


                // Two-letter key: replace the pending character with the combined one
                if (activity.inputLength > 1 && activity.composing == 1 && activity.inputLength > activity.previousInputLength && activity.symbolTyped !=1) {


                    activity.composedText = activity.inputBuffer.substring(activity.inputBuffer.length() - 2, activity.inputBuffer.length());


                    // pendingKey is the one character before the pair and previousKey the two
                    // before it. Each is empty when the text is too short, so pendingKey needs at
                    // least three characters.
                    activity.pendingKey = activity.inputLength > 2 ? activity.inputBuffer.substring((activity.inputBuffer.length() - 3), (activity.inputBuffer.length() - 2)) : "";

                    activity.previousKey = activity.inputLength > 3 ? activity.inputBuffer.substring((activity.inputBuffer.length() - 4), (activity.inputBuffer.length() - 2)) : "";

                    // A vowel pair after a consonant key takes its mapping from the vowel-sign
                    // table. When the consonant is the two characters before the pair, one
                    // character is first cut from outputText unless the pair starts with "a".
                    if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.pendingKey)) {
                        activity.vowelKeyBase = activity.composedText.substring(0, activity.composedText.length() - 1);

                        activity.outputText = activity.outputText + activity.scriptTables.get(currentlangMatras).get(activity.composedText);

                    } else if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.previousKey)) {
                        activity.vowelKeyBase = activity.composedText.substring(0, activity.composedText.length() - 1);


                        if (!activity.vowelKeyBase.equals("a")) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        }
                        activity.outputText = activity.outputText + activity.scriptTables.get(currentlangMatras).get(activity.composedText);


                    } else if (activity.history.contains(activity.composedText)) {

                        // If the first letter is itself a consonant key and the suffix is empty,
                        // as after a deletion restore, its output is already committed. The last
                        // two characters are then cut before the pair's mapping is appended.
                        activity.currentWord = activity.composedText.substring(0, activity.composedText.length() - 1);

                        if (activity.outputSuffix.equals("") && activity.history.contains(activity.currentWord)) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 2);
                        }
                        activity.outputText = activity.outputText + activity.scriptTables.get(currentlangConsonants).get(activity.composedText);
                        activity.tokenCount = 1;
                    } else if (activity.candidates.contains(activity.composedText)) {
                        // Vowel pairs work the same way, except that one character is cut when the
                        // first letter is itself a vowel key.
                        activity.lastText = activity.composedText.substring(0, activity.composedText.length() - 1);

                        if (activity.outputSuffix.equals("") && activity.candidates.contains(activity.lastText)) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        }
                        activity.outputText = activity.outputText + activity.scriptTables.get(currentlangVowels).get(activity.composedText);
                        activity.tokenCount = 1;
                    }


                    // The first letter's pending mapping is discarded because the pair's mapping
                    // replaces it. composing returns to 0 so the next letter starts fresh.
                    activity.outputSuffix = "";


                    activity.composing = 0;
                } else if (activity.composing == 0 && activity.symbolTyped != 1) {

                    // Single-letter key: keep the mapped character pending in the suffix
                    activity.composedText = String.valueOf(s.charAt(s.length() - 1));

                    activity.pendingKey = activity.inputLength > 1 ? activity.inputBuffer.substring((activity.inputBuffer.length() - 2), (activity.inputBuffer.length() - 1)) : "";

                    activity.previousKey = activity.inputLength > 2 ? activity.inputBuffer.substring((activity.inputBuffer.length() - 3), (activity.inputBuffer.length() - 1)) : "";



                    // Hypothetical trace: with "k" a consonant key and "i" a vowel key, typing "k"
                    // holds its mapping in the suffix. Typing "i" next, when "ki" is not a key,
                    // commits that suffix above and then lands here; the suffix is now empty, so
                    // one character is cut from outputText and the vowel-sign mapping for "i"
                    // becomes the suffix.
                    if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.pendingKey)) {
                        if (activity.outputSuffix.length() == 0) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        } else {
                            activity.outputSuffix = activity.outputSuffix.substring(0, activity.outputSuffix.length() - 1);
                        }

                        activity.outputSuffix = activity.scriptTables.get(currentlangMatras).get(activity.composedText);

                    } else if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.previousKey)) {

                        if (activity.outputSuffix.length() == 0) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);

                        } else {
                            activity.outputSuffix = activity.outputSuffix.substring(0, activity.outputSuffix.length() - 1);
                        }

                        activity.outputSuffix = activity.scriptTables.get(currentlangMatras).get(activity.composedText);


                    } else if (activity.history.contains(activity.composedText)) {


                        // Plain consonant and vowel letters are held in the suffix, so a following
                        // letter can still replace them.
                        activity.outputSuffix = activity.scriptTables.get(currentlangConsonants).get(activity.composedText);
                    } else if (activity.candidates.contains(activity.composedText)) {

                        activity.outputSuffix = activity.scriptTables.get(currentlangVowels).get(activity.composedText);


                    }
                    // A composing value of 1 lets the next keystroke combine with this pending
                    // letter.
                    activity.composing = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view shows committed text plus the suffix, padded with a space on each side, and is
        // not touched when the length is unchanged.
        if (!"".equals(activity.outputText) || !"".equals(activity.outputSuffix) || activity.inputLength < activity.previousInputLength) {

            if(activity.inputLength != activity.previousInputLength) {
                activity.outputView.setText(" " + activity.outputText + activity.outputSuffix + " ");
            }
        }

        if(activity.inputLength > activity.previousInputLength){
            // The deletion branch counts on one snapshot per keystroke to step back by the number
            // of characters removed.
            activity.outputHistory.add(activity.outputText+activity.outputSuffix);
        }

        if (activity.inputLength != activity.previousInputLength) {
            // This runs last because every comparison above needs the length from the previous
            // edit.
            activity.previousInputLength = activity.inputLength;
        }


    }
}
