/*
 * FileItem subclass for a music track that adds album id, artist, duration and album art. setTitle
 * writes the inherited name, so getName and getFileName return the title.
 */
package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 媒体库中的音乐：标题即文件条目的名称
 */
public class AudioItem extends FileItem {
	private int albumId;
	private String artist;
	private int duration;
	private String albumArt;

	public void setTitle(String title) {
		setName(title);
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setAlbumArt(String albumArt) {
		this.albumArt = albumArt;
	}
}
