/*
 * A mutable holder for one push message's title, content, time and url, filled through setters; a
 * field left unset stays null.
 */
package com.ys.variety.push;

/**
 * One Getui message: the payload's Title, Content, PushTime and Url.
 */
public class PushMsg {
	private String title;
	private String content;
	private String pushTime;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
