/*
 * One-way cancel flag, synchronized so threads sharing it see the latest value.
 */
package com.velneria.sdclip.backup;

public class CancelFlag {

	private boolean cancelled = false;

	public synchronized boolean isCancelled() {
		return cancelled;
	}

	public synchronized void cancel() {
		this.cancelled = true;
	}
}
