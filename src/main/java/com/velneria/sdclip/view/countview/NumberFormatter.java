/*
 * Contract for turning a float into display text between a prefix and a suffix.
 */
package com.velneria.sdclip.view.countview;

public interface NumberFormatter {
	public String format(String prefix, String suffix, float number);
}
