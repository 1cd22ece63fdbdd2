/*
 * Runnable that stops the service held by the given cleanup listener; it is posted with a delay
 * once cleaning has finished.
 */
package com.velneria.sdclip.service;

class DelayedStopTask implements Runnable {
  final ServiceCleanupListener listener;

  DelayedStopTask(ServiceCleanupListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.service.stopSelf();
  }
}
