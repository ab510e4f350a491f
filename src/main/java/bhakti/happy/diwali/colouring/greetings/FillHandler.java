/*
 * Dismisses the fill's progress dialog and then runs its completion callback, on the looper of the
 * thread that built the handler.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.os.Handler;
import android.os.Message;

class FillHandler extends Handler {
	final FillThread fillThread;

	/**
	 * Keeps the thread whose dialog and callback handleMessage uses; the message's contents are
	 * not read.
	 */
	FillHandler(FillThread fillThread) {
		this.fillThread = fillThread;
	}

	@Override
	public void handleMessage(Message msg) {
		fillThread.progressDialog.dismiss();
		fillThread.onFinished.run();
	}
}
