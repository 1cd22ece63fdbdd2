/*
 * NumberFormatter that joins the prefix, the number with one decimal place, and the suffix; for
 * example, "$", 3.14159 and "" give "$3.1".
 */
package com.velneria.sdclip.view.countview;

import java.text.DecimalFormat;

public class CountTextFormatter implements NumberFormatter {

	private final DecimalFormat formatter = new DecimalFormat("#0.0");

	public CountTextFormatter() {
	}

	@Override
	public String format(String prefix, String suffix, float number) {
		return new StringBuilder(String.valueOf(prefix)).append(formatter.format(number))
				.append(suffix).toString();
	}
}
