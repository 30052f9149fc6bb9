/*
 * Describes one attachment, whose type code (1 to 6) decides which address fields apply. The class
 * is Serializable with a fixed serialVersionUID, so stored forms stay readable while the fields
 * stay compatible. getUrl and getOrigin_url return an empty string instead of null. The preview
 * flag is left out of fastjson output.
 */
package com.calbeza.forum.entity.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable{

	/**
	 * Fixed version id so serialized instances still match after unrelated changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private int type; //附件类型。1图片、2音频、3视频、4网址、5直播、6普通文件。
	private String url; //附件地址。
	private int width; //宽度。当type=1时会返回宽度。
	private int height; //高度。当type=1时会返回高度。
	private String origin_url;//type=1时：原图，type=5时大图 ,type=2时 音频 ,type=3时，高清视频 ,type=4时，网址 ,type=6时，原文件
	private String play_url;//type=3时 有效，低清视频
	private String down_url;//普通文件下载地址
	private int aid;
    private String thumb_url;//type=3时 附件封面图片
    /**
     * Raw response text kept with the attachment; only its getter and setter use it.
     */
    private String response;

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	private int length;//当type=3时会返回视频时长（单位毫秒 /1000后是秒。）

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	private String url_little;

	public String getUrl_little() {
		return url_little;
	}

	public void setUrl_little(String url_little) {
		this.url_little = url_little;
	}

	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}

	public String getPlay_url() {
		return play_url;
	}


	/**
	 * Skipped when fastjson serializes the object, so the flag stays local and is not sent out.
	 */
	@JSONField(serialize = false)
	private boolean isChooseForPreview;//附件是否选中为预览图。

	public boolean isChooseForPreview() {
		return isChooseForPreview;
	}

	public void setChooseForPreview(boolean chooseForPreview) {
		isChooseForPreview = chooseForPreview;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	/**
	 * Covers type, url, size, the origin, play and download addresses, aid and the preview flag;
	 * thumb_url, length, url_little and response are not printed.
	 */
	@Override
	public String toString() {
		return "CommonAttachEntity{" +
				"type=" + type +
				", url='" + url + '\'' +
				", width=" + width +
				", height=" + height +
				", origin_url='" + origin_url + '\'' +
				", play_url='" + play_url + '\'' +
				", down_url='" + down_url + '\'' +
				", aid=" + aid +
				", isChooseForPreview=" + isChooseForPreview +
				", isNeedOrigin=" +
				125;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Null becomes an empty string, so callers can use the result without a null check.
	 */
	public String getUrl() {
		return url != null ? url : "";
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Same null-to-empty rule as getUrl; down_url and play_url have no such guard.
	 */
	public String getOrigin_url() {
		return origin_url != null ? origin_url : "";
	}

	public void setOrigin_url(String origin_url) {
		this.origin_url = origin_url;
	}

	public String getDown_url() {
		return down_url;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
