/*
 * Holds one attachment of a service guide as five text fields filled through setters; only file,
 * name and size can be read back here, and nothing is checked or converted on the way in.
 */
package com.alnolin.ylportal.entity;

/**
 * 办事指南的附件
 */
public class DownLoadFileEntity {

	private String extension;
	private String file;
	private String name;
	private String size;
	private String index;

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setIndex(String index) {
		this.index = index;
	}
}
