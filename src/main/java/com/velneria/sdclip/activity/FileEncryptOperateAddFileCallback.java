/*
 * Relays each encryption TransferThread event to FileEncryptOperateAddFileActivity with one direct
 * call per callback. It does no thread switching of its own.
 */
package com.velneria.sdclip.activity;

import com.velneria.sdclip.backup.TransferThread;

/**
 * 加密线程的回调，交给加密界面处理。界面自身不能实现 TransferListener：
 * 接口的 onStart 会与 Activity 的生命周期 onStart 重名。
 */
class FileEncryptOperateAddFileCallback implements TransferThread.TransferListener {

    final FileEncryptOperateAddFileActivity activity;

    FileEncryptOperateAddFileCallback(FileEncryptOperateAddFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The transfer start ends the screen's preparing state.
        activity.onPrepareFinish();
    }

    @Override
    public void onNoSpace(String message) {
        activity.onNoSpace(message);
    }

    @Override
    public void onProgress(long transferred, long total) {
        activity.onProgress(transferred, total);
    }

    @Override
    public void onFinish() {
        activity.onFinish();
    }

    @Override
    public void onCancel() {
        // A cancel puts the screen back into its preparing state through onPrepareStart, not
        // through a separate cancel handler.
        activity.onPrepareStart();
    }

    @Override
    public void onError(String message) {
        activity.onError(message);
    }
}
