package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 媒体库中的图片文件
 */
public class ImageItem extends FileItem {
}
