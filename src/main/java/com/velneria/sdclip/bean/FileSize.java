/*
 * Public-field pair of a scaled number and its unit label, with no behavior.
 */
package com.velneria.sdclip.bean;

/**
 * 文件大小：数值和单位（B、KB、MB、GB）
 */
public class FileSize {
	public float value;
	public String unit;
}
