package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 媒体库中的文档文件
 */
public class DocumentItem extends FileItem {
}
