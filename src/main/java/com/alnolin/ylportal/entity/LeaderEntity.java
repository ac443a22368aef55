/*
 * Carries one leader's id, name, job, photo, biography and details flag as plain strings, each
 * read and written through a getter and setter pair with no checks.
 */
package com.alnolin.ylportal.entity;

/**
 * 领导实体
 */
public class LeaderEntity {

	private String id;
	// 领导姓名
	private String leadername;
	// 领导职位
	private String leaderJob;
	// 领导照片
	private String gkPhoto;
	// 领导简介
	private String gkBio;
	// 是否有详情
	private String isDetails;

	/**
	 * The details flag is kept as a string, and this class does not interpret its values.
	 */
	public String getIsDetails() {
		return isDetails;
	}

	public void setIsDetails(String isDetails) {
		this.isDetails = isDetails;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLeadername() {
		return leadername;
	}

	public void setLeadername(String leadername) {
		this.leadername = leadername;
	}

	public String getLeaderJob() {
		return leaderJob;
	}

	public void setLeaderJob(String leaderJob) {
		this.leaderJob = leaderJob;
	}

	public String getGkPhoto() {
		return gkPhoto;
	}

	public void setGkPhoto(String gkPhoto) {
		this.gkPhoto = gkPhoto;
	}

	public String getGkBio() {
		return gkBio;
	}

	public void setGkBio(String gkBio) {
		this.gkBio = gkBio;
	}

}
