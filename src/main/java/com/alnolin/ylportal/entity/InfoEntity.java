/*
 * Serves as one row of a news, public information or service item list and as that item's detail,
 * with every field kept as text. All nine fields have setters, but ftitle and contentUrl have no
 * getter here, so they cannot be read back through this class.
 */
package com.alnolin.ylportal.entity;

/**
 * 资讯、公开信息与服务事项的列表项和详情
 */
public class InfoEntity {

	private String id;
	private String title;
	private String thumbUrl;
	private String showTime;
	private String ftitle;
	private String source;
	/**
	 * hits is a string, so counting or sorting by it needs parsing first; a non-numeric value is
	 * stored as it is.
	 */
	private String hits;
	private String contentUrl;
	private String infoContent;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setFtitle(String ftitle) {
		this.ftitle = ftitle;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getHits() {
		return hits;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getInfoContent() {
		return infoContent;
	}

	public void setInfoContent(String infoContent) {
		this.infoContent = infoContent;
	}
}
