/*
 * Checks whether the default locale's language code is "zh", ignoring case.
 */
package com.velneria.sdclip.util;

import java.util.Locale;

/**
 * 应用信息工具
 */
public class AppInfoUtils {

	/** 当前系统语言是否为中文 */
	public static boolean isChineseLocale() {
		return "zh".equals(Locale.getDefault().getLanguage().toLowerCase());
	}
}
