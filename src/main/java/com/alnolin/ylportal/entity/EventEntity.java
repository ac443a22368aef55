/*
 * Carries the detail of one service guide as plain data: nineteen text fields and one list of
 * attachment entries, each with a getter and a setter that store or return the value with no
 * checks, trimming or conversion. An instance is filled field by field, so any field never set
 * stays null, and readers must allow for that.
 */
package com.alnolin.ylportal.entity;

import java.util.List;

/**
 * 办事指南详情
 */
public class EventEntity {

	/**
	 * Values such as time, telephone and approvalTime are kept as the raw strings given, so any
	 * format rule belongs to whoever sets them.
	 */
	private String title;
	private String retrievalCode;
	private String property;
	private String type;
	private String deptname;
	private String address;
	private String telephone;
	private String time;
	private String deptExt;
	private String standard;
	private String basis;
	private String approvalType;
	private String approvalWay;
	private String approvalTime;
	private String bidWay;
	private String flow;
	private String law;
	private String condition;
	private String material;
	/**
	 * Each entry describes one downloadable attachment; the list is null until setFiles runs, and
	 * an empty list is a separate case from null.
	 */
	private List<DownLoadFileEntity> files;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRetrievalCode() {
		return retrievalCode;
	}

	public void setRetrievalCode(String retrievalCode) {
		this.retrievalCode = retrievalCode;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDeptExt() {
		return deptExt;
	}

	public void setDeptExt(String deptExt) {
		this.deptExt = deptExt;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getBasis() {
		return basis;
	}

	public void setBasis(String basis) {
		this.basis = basis;
	}

	public String getApprovalType() {
		return approvalType;
	}

	public void setApprovalType(String approvalType) {
		this.approvalType = approvalType;
	}

	public String getApprovalWay() {
		return approvalWay;
	}

	public void setApprovalWay(String approvalWay) {
		this.approvalWay = approvalWay;
	}

	public String getApprovalTime() {
		return approvalTime;
	}

	public void setApprovalTime(String approvalTime) {
		this.approvalTime = approvalTime;
	}

	public String getBidWay() {
		return bidWay;
	}

	public void setBidWay(String bidWay) {
		this.bidWay = bidWay;
	}

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public String getLaw() {
		return law;
	}

	public void setLaw(String law) {
		this.law = law;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public List<DownLoadFileEntity> getFiles() {
		return files;
	}

	/**
	 * Stores the caller's list reference itself, not a copy, so later adds or removes on that list
	 * show up through getFiles.
	 */
	public void setFiles(List<DownLoadFileEntity> files) {
		this.files = files;
	}
}
