/*
 * Starts a new RefreshTask, an inner class of the receiver's activity, on each run;
 * FileManagerStorageReceiver posts it two seconds after a storage change.
 */
package com.velneria.sdclip.activity;

class FileManagerRefreshRunnable implements Runnable {

    final FileManagerStorageReceiver receiver;

    FileManagerRefreshRunnable(FileManagerStorageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        FileManagerActivity.RefreshTask task = receiver.activity.new RefreshTask();
        task.execute();
    }
}
