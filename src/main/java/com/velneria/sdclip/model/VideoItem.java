package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 媒体库中的视频文件
 */
public class VideoItem extends FileItem {
}
