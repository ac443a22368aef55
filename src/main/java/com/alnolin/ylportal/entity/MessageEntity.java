/*
 * Carries one message record: submitter data, title and content, department routing, time stamps,
 * status flags and a satisfaction rating. Each field is exposed through a plain setter and getter
 * that neither validate nor convert. The class implements Serializable, so a record can be written
 * whole, for example into an Android Intent or Bundle. The list adapter for messages reads only
 * the title, the add time and the status.
 */
package com.alnolin.ylportal.entity;

import java.io.Serializable;

/**
 * 留言详情实体类
 */

public class MessageEntity implements Serializable {

	/**
	 * Identifier kept as a string; nothing here checks it for null or uniqueness.
	 */
	private String id;
	/**
	 * A primitive long, so an unset operation time reads as 0 rather than null, unlike every other
	 * field.
	 */
	private long optime; // 操作时间
	private String modelId;// 模块ID
	private String modelName;// 模块名称
	/**
	 * The user fields below hold the submitter's personal data as strings, age included, so no
	 * numeric range is enforced.
	 */
	private String userName;// 用户姓名
	private String userAge;// 用户年龄
	private String userSex;// 用户性别
	private String userIDCard;// 用户身份证号码
	private String userPhone;// 用户手机号码
	private String userEmail;// 用户邮箱
	private String userAddress;// 用户住址
	private String userIp;// 用户ip
	/**
	 * Message code is a separate string from id, and this class does not link the two.
	 */
	private String msgCode;// 留言编号
	private String msgTitle;// 留言标题
	private String msgContent;// 留言内容
	/**
	 * The is-publish, is-reply and is-open flags are strings, not booleans, so callers compare
	 * their text values.
	 */
	private String msgIsPublish;// 是否公开
	private String msgIsReply;// 是否回复
	private String msgDoContent;// 回复内容
	/**
	 * Add time stays a string here; the list adapter passes it to Utils.formatDateTime and wraps
	 * the result in square brackets for display.
	 */
	private String msgAddTime;// 留言时间
	private String msgIsOpen;// 是否签收
	private String msgAcceptDtime;// 签收时间
	private String msgOverTime;// 办结时间
	private String msgNoAcceptDtime;// 退件时间
	private String msgNoAcceptOpin;// 退件意见
	/**
	 * These two are typed Object, so they serialize only when the value held is itself
	 * serializable.
	 */
	private Object msgZwwxDtime;
	private Object msgZwwxOpin;
	/**
	 * The submitting and handling departments each keep an id and a name separately; setting one
	 * does not update the other.
	 */
	private String submitDeptId;// 提交部门ID
	private String submitDeptName;// 提交部门名称
	private String msgDoDeptId;// 处理部门ID
	private String msgDoDeptName;// 处理部门名称
	private String sqGoalId;
	private String sqGoalName;
	private String msgFiltrateType;
	private String msgSelectPwd;// 查询密码
	/**
	 * The list adapter compares this with "1" to show a row as in progress; every other value is
	 * shown as finished.
	 */
	private String msgStatus;// 状态 1代表处理中
	private String superviseFlag;
	private String alarmFlag;
	private String timeoutFlag;
	/**
	 * Time limit is a string; no unit or format is imposed here.
	 */
	private String timeLimit;// 限时
	/**
	 * Hot reply id and name are set independently, like the department pairs.
	 */
	private String hotReply;// 热点回复id
	private String hotReplyName;// 热点回复名称
	private String xjpcFlag;
	/**
	 * Satisfaction rating, whose accessors sit after all the others at the end of the class.
	 */
	private String degreeOfSatisfaction; // 满意度
	private String delayFlag;
	private String delayAppFlag;
	private String flowInsId;
	private String flowInsAppState;
	/**
	 * The setters store the argument as given, including null, with no trimming, parsing or range
	 * check.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Takes a primitive, so a null operation time cannot be stored.
	 */
	public void setOptime(long optime) {
		this.optime = optime;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserIDCard(String userIDCard) {
		this.userIDCard = userIDCard;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgIsPublish(String msgIsPublish) {
		this.msgIsPublish = msgIsPublish;
	}

	public void setMsgIsReply(String msgIsReply) {
		this.msgIsReply = msgIsReply;
	}

	public void setMsgDoContent(String msgDoContent) {
		this.msgDoContent = msgDoContent;
	}

	/**
	 * Any string is accepted here; formatting happens later, when the adapter binds a row.
	 */
	public void setMsgAddTime(String msgAddTime) {
		this.msgAddTime = msgAddTime;
	}

	public void setMsgIsOpen(String msgIsOpen) {
		this.msgIsOpen = msgIsOpen;
	}

	public void setMsgAcceptDtime(String msgAcceptDtime) {
		this.msgAcceptDtime = msgAcceptDtime;
	}

	public void setMsgOverTime(String msgOverTime) {
		this.msgOverTime = msgOverTime;
	}

	public void setMsgNoAcceptDtime(String msgNoAcceptDtime) {
		this.msgNoAcceptDtime = msgNoAcceptDtime;
	}

	public void setMsgNoAcceptOpin(String msgNoAcceptOpin) {
		this.msgNoAcceptOpin = msgNoAcceptOpin;
	}

	/**
	 * Accepts any object; the field's Object type decides whether the record can still be
	 * serialized.
	 */
	public void setMsgZwwxDtime(Object msgZwwxDtime) {
		this.msgZwwxDtime = msgZwwxDtime;
	}

	public void setMsgZwwxOpin(Object msgZwwxOpin) {
		this.msgZwwxOpin = msgZwwxOpin;
	}

	public void setSubmitDeptId(String submitDeptId) {
		this.submitDeptId = submitDeptId;
	}

	public void setSubmitDeptName(String submitDeptName) {
		this.submitDeptName = submitDeptName;
	}

	public void setMsgDoDeptId(String msgDoDeptId) {
		this.msgDoDeptId = msgDoDeptId;
	}

	public void setMsgDoDeptName(String msgDoDeptName) {
		this.msgDoDeptName = msgDoDeptName;
	}

	public void setSqGoalId(String sqGoalId) {
		this.sqGoalId = sqGoalId;
	}

	public void setSqGoalName(String sqGoalName) {
		this.sqGoalName = sqGoalName;
	}

	public void setMsgFiltrateType(String msgFiltrateType) {
		this.msgFiltrateType = msgFiltrateType;
	}

	public void setMsgSelectPwd(String msgSelectPwd) {
		this.msgSelectPwd = msgSelectPwd;
	}

	/**
	 * Only the value "1" changes what the list row shows; set "1" for a message in progress.
	 */
	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}

	public void setSuperviseFlag(String superviseFlag) {
		this.superviseFlag = superviseFlag;
	}

	public void setAlarmFlag(String alarmFlag) {
		this.alarmFlag = alarmFlag;
	}

	public void setTimeoutFlag(String timeoutFlag) {
		this.timeoutFlag = timeoutFlag;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setHotReply(String hotReply) {
		this.hotReply = hotReply;
	}

	public void setHotReplyName(String hotReplyName) {
		this.hotReplyName = hotReplyName;
	}

	public void setXjpcFlag(String xjpcFlag) {
		this.xjpcFlag = xjpcFlag;
	}

	public void setDelayFlag(String delayFlag) {
		this.delayFlag = delayFlag;
	}

	public void setDelayAppFlag(String delayAppFlag) {
		this.delayAppFlag = delayAppFlag;
	}

	public void setFlowInsId(String flowInsId) {
		this.flowInsId = flowInsId;
	}

	public void setFlowInsAppState(String flowInsAppState) {
		this.flowInsAppState = flowInsAppState;
	}

	/**
	 * The getters return the stored references directly, so a field set to null, or never set,
	 * comes back as null.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns 0 when no operation time was set.
	 */
	public long getOptime() {
		return optime;
	}

	public String getModelId() {
		return modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserAge() {
		return userAge;
	}

	public String getUserSex() {
		return userSex;
	}

	public String getUserIDCard() {
		return userIDCard;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public String getUserIp() {
		return userIp;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getMsgIsPublish() {
		return msgIsPublish;
	}

	public String getMsgIsReply() {
		return msgIsReply;
	}

	public String getMsgDoContent() {
		return msgDoContent;
	}

	public String getMsgAddTime() {
		return msgAddTime;
	}

	public String getMsgIsOpen() {
		return msgIsOpen;
	}

	public String getMsgAcceptDtime() {
		return msgAcceptDtime;
	}

	public String getMsgOverTime() {
		return msgOverTime;
	}

	public String getMsgNoAcceptDtime() {
		return msgNoAcceptDtime;
	}

	public String getMsgNoAcceptOpin() {
		return msgNoAcceptOpin;
	}

	public Object getMsgZwwxDtime() {
		return msgZwwxDtime;
	}

	public Object getMsgZwwxOpin() {
		return msgZwwxOpin;
	}

	public String getSubmitDeptId() {
		return submitDeptId;
	}

	public String getSubmitDeptName() {
		return submitDeptName;
	}

	public String getMsgDoDeptId() {
		return msgDoDeptId;
	}

	public String getMsgDoDeptName() {
		return msgDoDeptName;
	}

	public String getSqGoalId() {
		return sqGoalId;
	}

	public String getSqGoalName() {
		return sqGoalName;
	}

	public String getMsgFiltrateType() {
		return msgFiltrateType;
	}

	public String getMsgSelectPwd() {
		return msgSelectPwd;
	}

	/**
	 * Read by the list adapter on every row bind to pick the status text and icon.
	 */
	public String getMsgStatus() {
		return msgStatus;
	}

	public String getSuperviseFlag() {
		return superviseFlag;
	}

	public String getAlarmFlag() {
		return alarmFlag;
	}

	public String getTimeoutFlag() {
		return timeoutFlag;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public String getHotReply() {
		return hotReply;
	}

	public String getHotReplyName() {
		return hotReplyName;
	}

	public String getXjpcFlag() {
		return xjpcFlag;
	}

	public String getDelayFlag() {
		return delayFlag;
	}

	public String getDelayAppFlag() {
		return delayAppFlag;
	}

	public String getFlowInsId() {
		return flowInsId;
	}

	public String getFlowInsAppState() {
		return flowInsAppState;
	}

	/**
	 * Returns the rating string as set through setDegreeOfSatisfaction, or null if it was never
	 * set.
	 */
	public String getDegreeOfSatisfaction() {
		return degreeOfSatisfaction;
	}

	public void setDegreeOfSatisfaction(String degreeOfSatisfaction) {
		this.degreeOfSatisfaction = degreeOfSatisfaction;
	}

}
