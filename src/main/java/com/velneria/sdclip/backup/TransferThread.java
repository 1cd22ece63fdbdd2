/*
 * Base for worker threads that move files while reporting to a TransferListener. Subclasses set
 * total, add bytes through addTransferred or onCopied, check cancelFlag, and post the message
 * codes below to a TransferHandler, which delivers the callbacks on the main looper.
 */
package com.velneria.sdclip.backup;

import android.os.Handler;
import android.os.Looper;

public abstract class TransferThread extends Thread implements CopyListener {
	protected static final int MSG_START = 20;
	protected static final int MSG_NO_SPACE = 21;
	protected static final int MSG_PROGRESS = 22;
	protected static final int MSG_FINISH = 23;
	protected static final int MSG_CANCEL = 24;
	protected static final int MSG_ERROR = 25;

	public interface TransferListener {
		void onStart();

		void onNoSpace(String message);

		void onProgress(long transferred, long total);

		void onFinish();

		void onCancel();

		void onError(String message);
	}

	protected CancelFlag cancelFlag = new CancelFlag();
	protected TransferListener listener;
	protected Handler handler;
	protected long total = 0;
	long transferred = 0;

	public TransferThread(TransferListener listener, Looper looper) {
		this.listener = listener;
		initHandler(looper);
	}

	/**
	 * The handler is bound to the main looper, so every listener callback runs on the main thread.
	 */
	private void initHandler(Looper looper) {
		handler = new TransferHandler(this, Looper.getMainLooper());
	}

	/**
	 * Synchronized because the worker adds bytes while the handler reads them on another thread.
	 */
	public synchronized long getTransferred() {
		return transferred;
	}

	public synchronized void addTransferred(long size) {
		this.transferred += size;
	}

	/**
	 * Returns 0 when total is 0, so an empty job avoids dividing by zero.
	 */
	public synchronized double getProgress() {
		return total == 0 ? 0 : ((double) getTransferred()) / total;
	}

	public void cancel() {
		cancelFlag.cancel();
		handler.removeMessages(MSG_PROGRESS);
	}

	@Override
	public void onCopied(int size) {
		addTransferred(size);
	}

}
