/*
 * One no-argument callback, onComplete, for signalling that a task finished.
 */
package com.velneria.sdclip.listener;

public interface TaskListener {
	public void onComplete();
}
