/*
 * Click handler that calls redo on Main's paint view on every click and has no other effect.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.view.View;

class PaintRedoListener implements View.OnClickListener {
    final Main main;

    PaintRedoListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.paintView.redo();
    }
}
