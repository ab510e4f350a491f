/*
 * Turns a roman-letter string into script text by replaying it one prefix at a time, as though
 * typed. Every call reads and writes shared state on MainActivityTT: lookup tables chosen by
 * selectedLanguage, the committed outputText, the pending outputSuffix, the composing flag and an
 * outputHistory of snapshots. A letter first goes into outputSuffix; the next letter may combine
 * with it into a two-letter table key that replaces it. The final prefix shows the result in
 * outputView and then calls resetState.
 */
package bhakti.happy.diwali.colouring.greetings;

import java.util.ArrayList;

class InputTransliterator {
    /**
     * All transliteration state lives on this activity, and this class keeps none of its own.
     */
    final MainActivityTT activity;

    InputTransliterator(MainActivityTT activity, String inputText) {
        this.activity = activity;
        transliterate(inputText);
    }

    public void transliterate(String roman) {
        // The bound is inclusive, so a 3-letter input gives 4 calls with prefixes of length 0, 1,
        // 2 and 3.
        for(int i=0;i<=roman.length();i++) {
            String prefix = roman.substring(0, i);
            updateOutput(prefix,roman);
            if (i==roman.length())
            {
            }
        }
    }

    public void updateOutput(String prefix, String roman)
    {
        activity.symbolTyped=0;
        // inputLength is the current length, previousInputLength the one from the previous call.
        // Greater means a character was added, smaller means one was removed.
        activity.inputLength = prefix.length();
        activity.typedText=prefix.toString();
        String currentlangConsonants=activity.selectedLanguage+"c",
                currentlangVowels=activity.selectedLanguage+"v",
                currentlangMatras=activity.selectedLanguage+"d";
        // Key lists are rebuilt on every call from the tables for the current selectedLanguage, so
        // a language change takes effect at the next character; candidates and pendingWords both
        // hold the vowel-table keys.
        activity.history= new ArrayList<String>(activity.scriptTables.get(currentlangConsonants).keySet());
        activity.candidates = new ArrayList<String>(activity.scriptTables.get(currentlangVowels).keySet());
        activity.pendingWords = new ArrayList<String>(activity.scriptTables.get(currentlangVowels).keySet());
        if (activity.outputHistory.size() >= 4 && activity.trimRequested == 1) {
            activity.outputHistory.remove(activity.outputHistory.size() - 1);
            activity.outputHistory.remove(activity.outputHistory.size() - 1);
            activity.outputHistory.remove(activity.outputHistory.size() - 1);
            activity.outputHistory.remove(activity.outputHistory.size() - 1);
            activity.trimRequested = 0;
        }
        // resultCode 1 resets history to two single-space entries, giving the shrink branch below
        // an entry at size-2 to fall back to.
        if (activity.resultCode == 1) {
            activity.resultCode = 0;
            activity.outputHistory.clear();
            activity.outputHistory.add(" ");
            activity.outputHistory.add(" ");
        }
        // transliterate only passes growing prefixes, so this shrink branch fires only when
        // previousInputLength is left larger by an earlier call.
        if (activity.inputLength < activity.previousInputLength) {
            try {
                // Restores the snapshot before the last one; for example, with history [" ", " ",
                // "X", "XY"], outputText becomes "X" and "XY" is removed.
                if (activity.outputHistory.size() == 1) {
                    activity.outputText = "";
                    activity.outputSuffix = "";
                } else {
                    activity.outputText = activity.outputHistory.get(activity.outputHistory.size() - 2).toString();
                    activity.outputSuffix = "";
                }
                activity.outputHistory.remove(activity.outputHistory.size() - 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (activity.composing == 1)
                activity.composing = 0;
            else
                activity.composing = 1;
        }
        try {
            if (activity.inputLength > activity.previousInputLength) {
                if (activity.inputLength > 0 && activity.inputLength != activity.previousInputLength) {
                    activity.lastInput = String.valueOf(prefix.charAt(prefix.length() - 1));
                }
                // Letters go through the tables. Any other character is appended as-is after any
                // pending suffix, and symbolTyped 1 then skips the table lookups.
                if (activity.lastInput.matches("[a-zA-Z]") || activity.inputLength == activity.previousInputLength) {
                    activity.symbolTyped = 0;
                } else {
                    // Any pending suffix is committed first, so the symbol lands after the letter
                    // that was waiting.
                    if (!"".equals(activity.outputSuffix)) {
                        activity.outputText += activity.outputSuffix;
                        activity.outputSuffix = "";
                    }
                    activity.outputText += activity.lastInput;
                    activity.symbolTyped = 1;
                }
                activity.inputBuffer = "" + prefix.toString();
                // The last two input letters form the pair key, and inputs of length 0 or 1 give
                // "".
                activity.composedText = activity.inputLength > 1 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 2, activity.inputBuffer.length()) : "";
                if ((activity.candidates.contains(activity.composedText) || activity.history.contains(activity.composedText) || activity.pendingWords.contains(activity.composedText)) && activity.composing == 1 && activity.symbolTyped != 1) {
                    activity.composing = 1;
                } else if (!activity.candidates.contains(activity.composedText) && !activity.history.contains(activity.composedText) && !activity.pendingWords.contains(activity.composedText) && activity.symbolTyped != 1) {
                    activity.composing = 0;
                    activity.outputText += activity.outputSuffix;
                    activity.outputSuffix = "";
                }
                activity.tokenCount = 0;
                if (activity.inputLength > 1 && activity.composing == 1 && activity.inputLength > activity.previousInputLength && activity.symbolTyped != 1) {
                    activity.composedText = activity.inputBuffer.substring(activity.inputBuffer.length() - 2, activity.inputBuffer.length());
                    // pendingKey is the single letter before the pair, and previousKey is the two
                    // letters before it; both are "" when the input is too short.
                    activity.pendingKey = activity.inputLength > 2 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 3, activity.inputBuffer.length() - 2) : "";
                    activity.previousKey = activity.inputLength > 3 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 4, activity.inputBuffer.length() - 2) : "";
                    if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.pendingKey)) {
                        activity.vowelKeyBase = activity.composedText.substring(0, activity.composedText.length() - 1);
                        activity.outputText += activity.scriptTables.get(currentlangMatras).get(activity.composedText);
                    } else if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.previousKey)) {
                        activity.vowelKeyBase = activity.composedText.substring(0, activity.composedText.length() - 1);
                        if (!activity.vowelKeyBase.equals("a")) {
                            // The last committed character is dropped unless the first letter of
                            // the vowel key is "a"; then the pair's value from the d table is
                            // appended.
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        }
                        activity.outputText += activity.scriptTables.get(currentlangMatras).get(activity.composedText);
                    } else if (activity.history.contains(activity.composedText)) {
                        activity.currentWord = activity.composedText.substring(0, activity.composedText.length() - 1);
                        if (activity.outputSuffix.equals(""))
                            if (activity.history.contains(activity.currentWord))
                                activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 2);
                        activity.outputText += activity.scriptTables.get(currentlangConsonants).get(activity.composedText);
                        activity.tokenCount = 1;
                    } else if (activity.candidates.contains(activity.composedText)) {
                        activity.lastText = activity.composedText.substring(0, activity.composedText.length() - 1);
                        if (activity.outputSuffix.equals(""))
                            if (activity.candidates.contains(activity.lastText))
                                activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        activity.outputText += activity.scriptTables.get(currentlangVowels).get(activity.composedText);
                        activity.tokenCount = 1;
                    }
                    // After any pair step the suffix is cleared and composing returns to 0, so the
                    // next letter starts a fresh single-letter step.
                    activity.outputSuffix = "";
                    activity.composing = 0;
                } else if (activity.composing == 0 && activity.symbolTyped != 1) {
                    // This is the single-letter step: the newest letter is looked up alone, and
                    // its neighbours are measured one position further back than in the pair step.
                    activity.composedText = String.valueOf(prefix.charAt(prefix.length() - 1));
                    activity.pendingKey = activity.inputLength > 1 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 2, activity.inputBuffer.length() - 1) : "";
                    activity.previousKey = activity.inputLength > 2 ? activity.inputBuffer.substring(activity.inputBuffer.length() - 3, activity.inputBuffer.length() - 1) : "";
                    if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.pendingKey)) {
                        // The length test sees the suffix from before this letter, so one
                        // character is trimmed from outputText when nothing was pending and from
                        // outputSuffix otherwise; then the d-table value becomes the new suffix.
                        if (activity.outputSuffix.length() == 0) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        } else {
                            activity.outputSuffix = activity.outputSuffix.substring(0, activity.outputSuffix.length() - 1);
                        }
                        activity.outputSuffix = activity.scriptTables.get(currentlangMatras).get(activity.composedText);
                    } else if (activity.pendingWords.contains(activity.composedText) && activity.history.contains(activity.previousKey)) {
                        // As in the branch above, the length test checks the suffix from before
                        // this vowel.
                        if (activity.outputSuffix.length() == 0) {
                            activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
                        } else {
                            activity.outputSuffix = activity.outputSuffix.substring(0, activity.outputSuffix.length() - 1);
                        }
                        activity.outputSuffix = activity.scriptTables.get(currentlangMatras).get(activity.composedText);
                    } else if (activity.history.contains(activity.composedText)) {
                        // Consonant and vowel values are held uncommitted in outputSuffix so that
                        // the next letter can still replace them as part of a pair.
                        activity.outputSuffix = activity.scriptTables.get(currentlangConsonants).get(activity.composedText);
                    } else if (activity.candidates.contains(activity.composedText)) {
                        activity.outputSuffix = activity.scriptTables.get(currentlangVowels).get(activity.composedText);
                    }
                    // composing 1 makes the next letter try the pair step first.
                    activity.composing = 1;
                }
            }
        } catch (Exception ex) {
            // An exception such as a substring on too short an outputText is printed, and the call
            // still goes on to the display and bookkeeping below.
            ex.printStackTrace();
        }
        if ((!"".equals(activity.outputText) || !"".equals(activity.outputSuffix)) && activity.inputLength != activity.previousInputLength) {
            activity.outputView.setText(" " +
                    (activity.outputText + activity.outputSuffix) + " ");
        }
        // The view always shows committed text plus the pending suffix, padded with one space on
        // each side.
        activity.outputView.setText(" " +
                (activity.outputText + activity.outputSuffix) + " ");
        // A snapshot is stored only when the input grew, which keeps history aligned with the
        // snapshots the shrink branch pops.
        if (activity.inputLength > activity.previousInputLength) {
            activity.outputHistory.add(activity.outputText + activity.outputSuffix);
        }
        if (activity.inputLength != activity.previousInputLength)
        {
            // This is updated last, because every comparison above needs the length from the
            // previous call.
            activity.previousInputLength=activity.inputLength;
        }
        // Only the final, full prefix triggers resetState, after its output has already been
        // displayed.
        if (prefix.equals(roman)) {
            activity.resetState();
        }

    }
}
