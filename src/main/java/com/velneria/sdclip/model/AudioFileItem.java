package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 媒体库中的录音文件
 */
public class AudioFileItem extends FileItem {
}
