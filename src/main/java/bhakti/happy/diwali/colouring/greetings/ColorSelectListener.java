/*
 * A single callback that receives the chosen colour as a packed colour int.
 */
package bhakti.happy.diwali.colouring.greetings;

// Receives the colour picked in a ColorPickerDialog.
interface ColorSelectListener {
    void applyColor(int color);
}
