/*
 * Turns the transfer thread's message codes into TransferListener callbacks on the handler's
 * looper, reading the thread's listener, progress counters and handler directly. Each callback is
 * skipped when no listener is set.
 */
package com.velneria.sdclip.backup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;

import java.util.Locale;

class TransferHandler extends Handler {
	final TransferThread transferThread;

	TransferHandler(TransferThread transferThread, Looper looper) {
		super(looper);
		this.transferThread = transferThread;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case TransferThread.MSG_START:
			if (transferThread.listener != null) {
				transferThread.listener.onStart();
			}
			break;
		// The no-space text comes from a string resource when the default locale's language is
		// Chinese, and is a fixed English sentence otherwise.
		case TransferThread.MSG_NO_SPACE: {//空间不足
			if (transferThread.listener != null) {
				String language = Locale.getDefault().getLanguage();
				String country = Locale.getDefault().getCountry();
				if ("zh".equals(language.toLowerCase())) {
					transferThread.listener.onNoSpace(MyApplication.getAppContext().getString(
							R.string.act_file_encrypt_operate_no_space));
				} else {
					transferThread.listener
							.onNoSpace("Target storage space is insufficient");
				}
			}
			break;
		}
		case TransferThread.MSG_PROGRESS: {//进度
			// Reposts itself one second ahead before reporting, so progress ticks about once a
			// second until finish or cancel removes the pending message.
			transferThread.handler.sendEmptyMessageDelayed(TransferThread.MSG_PROGRESS, 1000);
			if (transferThread.listener != null) {
				transferThread.listener.onProgress(transferThread.getTransferred(), transferThread.total);
			}
			break;
		}
		case TransferThread.MSG_FINISH:
			// Clears the pending tick so no progress report follows the finish callback.
			transferThread.handler.removeMessages(TransferThread.MSG_PROGRESS);
			if (transferThread.listener != null) {
				transferThread.listener.onFinish();
			}
			break;
		case TransferThread.MSG_CANCEL:
			if (transferThread.listener != null) {
				transferThread.listener.onCancel();
			}
			break;
		case TransferThread.MSG_ERROR: {
			String error = (String) msg.obj;
			if (transferThread.listener != null) {
				transferThread.listener.onError(error);
			}
		}
		}
	}
}
