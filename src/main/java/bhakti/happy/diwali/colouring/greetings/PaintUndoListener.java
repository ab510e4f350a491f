/*
 * Click handler that calls undo on Main's paint view on every click and has no other effect.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class PaintUndoListener implements View.OnClickListener {
    final Main main;

    PaintUndoListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.paintView.undo();
    }
}
