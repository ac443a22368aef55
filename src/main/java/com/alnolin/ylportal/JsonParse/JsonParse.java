/*
 * Static helpers that turn server JSON into the app's entity objects. Responses come in two
 * shapes: a JSONObject holding a "Listinfo" or "ListInfo" array or an "Entity" object, or a
 * JSONArray whose first element carries "state", "msg" and "Entity". Every field read goes through
 * getStringNodeValue or getIntNodeValue, so an absent or JSON-null key yields "" or 0 instead of
 * an exception. getState and getResultEntity gate getQueryList and getMessageDetails. Parse errors
 * are caught inside each method, which then returns whatever it had built so far.
 */
package com.alnolin.ylportal.JsonParse;

import android.util.Log;

import com.calnevex.dialog.entity.DialogMenuItem;
import com.alnolin.ylportal.entity.DownLoadFileEntity;
import com.alnolin.ylportal.entity.EventEntity;
import com.alnolin.ylportal.entity.InfoEntity;
import com.alnolin.ylportal.entity.LeaderEntity;
import com.alnolin.ylportal.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析
 */
public class JsonParse {
	/**
	 * Builds one InfoEntity per element of "Listinfo", reading id, title, thumbUrl and showTime. A
	 * missing array or a non-object element stops the loop, and the error is logged. The list then
	 * keeps the entities added before the failure, so the result is never null but may be empty or
	 * partial.
	 */
	public static ArrayList<InfoEntity> getInfoList(JSONObject jsonObject) {

		ArrayList<InfoEntity> list = new ArrayList<InfoEntity>();

		try {

			// Keys are case-sensitive: this reads "Listinfo", while getDepartMentList and
			// getTypeList read "ListInfo".
			JSONArray t_arry = jsonObject.getJSONArray("Listinfo");

			for (int i = 0; i < t_arry.length(); i++) {

				JSONObject t_join = t_arry.getJSONObject(i);
				InfoEntity entity = new InfoEntity();
				entity.setId(getStringNodeValue(t_join, "id"));
				entity.setTitle(getStringNodeValue(t_join, "title"));
				entity.setThumbUrl(getStringNodeValue(t_join, "thumbUrl"));
				entity.setShowTime(getStringNodeValue(t_join, "showTime"));

				list.add(entity);
			}

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return list;
	}

	/**
	 * Reads the nested "Entity" object. If it is absent, the exception is logged and the entity
	 * comes back with no fields set. Keys missing inside "Entity" become "".
	 */
	public static InfoEntity getInfoDetail(JSONObject jsonObject) {
		InfoEntity entity = new InfoEntity();
		try {
			JSONObject t_detailJson = jsonObject.getJSONObject("Entity");
			entity.setId(getStringNodeValue(t_detailJson, "id"));
			entity.setTitle(getStringNodeValue(t_detailJson, "title"));
			entity.setFtitle(getStringNodeValue(t_detailJson, "ftitle"));
			entity.setSource(getStringNodeValue(t_detailJson, "source"));
			entity.setHits(getStringNodeValue(t_detailJson, "hits"));
			entity.setShowTime(getStringNodeValue(t_detailJson, "showTime"));
			entity.setContentUrl(getStringNodeValue(t_detailJson, "contentUrl"));
			entity.setInfoContent(getStringNodeValue(t_detailJson, "infoContent"));
		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}
		return entity;
	}

	/**
	 * Reads "eventList" into InfoEntity objects that hold only id and title. Failures behave as in
	 * getInfoList.
	 */
	public static ArrayList<InfoEntity> getEventList(JSONObject jsonObject) {

		ArrayList<InfoEntity> list = new ArrayList<InfoEntity>();

		try {

			JSONArray t_arry = jsonObject.getJSONArray("eventList");

			for (int i = 0; i < t_arry.length(); i++) {

				JSONObject t_join = t_arry.getJSONObject(i);
				InfoEntity entity = new InfoEntity();
				entity.setId(getStringNodeValue(t_join, "id"));
				entity.setTitle(getStringNodeValue(t_join, "title"));

				list.add(entity);
			}

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return list;
	}

	/**
	 * The scalar fields are read straight from the given object, not from an "Entity" child. They
	 * are all set before "files" is touched, so they survive a failure in the file list.
	 */
	public static EventEntity getEventDetail(JSONObject jsonObject) {

		EventEntity entity = new EventEntity();

		try {
			entity.setTitle(getStringNodeValue(jsonObject, "title"));
			entity.setRetrievalCode(getStringNodeValue(jsonObject, "retrievalCode"));
			entity.setProperty(getStringNodeValue(jsonObject, "property"));
			entity.setType(getStringNodeValue(jsonObject, "type"));
			entity.setDeptname(getStringNodeValue(jsonObject, "deptname"));
			entity.setAddress(getStringNodeValue(jsonObject, "address"));
			entity.setTelephone(getStringNodeValue(jsonObject, "telephone"));
			entity.setTime(getStringNodeValue(jsonObject, "time"));
			entity.setDeptExt(getStringNodeValue(jsonObject, "deptExt"));
			entity.setStandard(getStringNodeValue(jsonObject, "standard"));
			entity.setBasis(getStringNodeValue(jsonObject, "basis"));
			entity.setApprovalType(getStringNodeValue(jsonObject, "approvalType"));
			entity.setApprovalWay(getStringNodeValue(jsonObject, "approvalWay"));
			entity.setApprovalTime(getStringNodeValue(jsonObject, "approvalTime"));
			entity.setBidWay(getStringNodeValue(jsonObject, "bidWay"));
			entity.setFlow(getStringNodeValue(jsonObject, "flow"));
			entity.setLaw(getStringNodeValue(jsonObject, "law"));
			entity.setCondition(getStringNodeValue(jsonObject, "condition"));
			entity.setMaterial(getStringNodeValue(jsonObject, "material"));

			List<DownLoadFileEntity> downlist = new ArrayList<DownLoadFileEntity>();

			// A missing "files" key makes getJSONArray throw. The catch then skips setFiles,
			// leaving the entity's files untouched while its scalar fields stay filled.
			JSONArray array = jsonObject.getJSONArray("files");

			if (array != null) {

				for (int i = 0; i < array.length(); i++) {

					JSONObject t_join = array.getJSONObject(i);

					DownLoadFileEntity downLoadFileEntity = new DownLoadFileEntity();
					downLoadFileEntity.setExtension(getStringNodeValue(t_join, "extension"));
					downLoadFileEntity.setFile(getStringNodeValue(t_join, "file"));
					downLoadFileEntity.setName(getStringNodeValue(t_join, "name"));
					downLoadFileEntity.setSize(getStringNodeValue(t_join, "size"));
					downLoadFileEntity.setIndex(getStringNodeValue(t_join, "index"));

					downlist.add(downLoadFileEntity);
				}
			}

			// The list is attached only after every element parses. One malformed file element
			// aborts the loop, and no files are set at all.
			entity.setFiles(downlist);

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return entity;
	}

	/**
	 * 留言历史记录解析
	 * @param jsonarray
	 * @return
	 */
	public static List<MessageEntity> getMessageList(JSONArray jsonarray) {
		// Only the first array element is used, and its "Listinfo" array is read. Only
		// JSONException is caught, silently, so an empty array or a missing "Listinfo" returns the
		// list as built so far (often empty).
		List<MessageEntity> dataList = new ArrayList<MessageEntity>();

		try {
			JSONObject jObject = jsonarray.getJSONObject(0);
			if (jsonarray == null) {
				dataList = null;
			} else {
				JSONArray t_results = jObject.getJSONArray("Listinfo");
				for (int i = 0; i < t_results.length(); i++) {
					JSONObject t_join = t_results.getJSONObject(i);
					MessageEntity tempentity = new MessageEntity();

					tempentity.setId(getStringNodeValue(t_join, "id"));
					tempentity.setMsgTitle(getStringNodeValue(t_join,
							"msgTitle"));
					tempentity.setMsgAcceptDtime(getStringNodeValue(t_join,
							"msgAcceptDtime"));
					tempentity.setMsgAddTime(getStringNodeValue(t_join,
							"msgAddTime"));
					tempentity.setMsgStatus(getStringNodeValue(t_join,
							"msgStatus"));

					// Each history entry carries id, title, accept time, add time and status.
					// Other MessageEntity fields stay unset.
					dataList.add(tempentity);
				}
			}

		} catch (JSONException jsone) {

		}
		return dataList;
	}
	
	/**
	 * 部门机构
	 * @param jsonarray
	 * @return
	 */
	public static List<DialogMenuItem> getDepartMentList(JSONObject jsonObject) {

		// Department entries from "ListInfo" (capital I): "id" goes to the item id and "name" to
		// departName. Errors are swallowed, and the list holds the items parsed before the
		// failure.
		List<DialogMenuItem> dataList = new ArrayList<DialogMenuItem>();

		try {
			JSONArray t_results = jsonObject.getJSONArray("ListInfo");
			for (int i = 0; i < t_results.length(); i++) {
				JSONObject t_join = t_results.getJSONObject(i);
				DialogMenuItem tempentity = new DialogMenuItem();

				tempentity.setId(getStringNodeValue(t_join, "id"));
				tempentity.setDepartName(getStringNodeValue(t_join,
						"name"));

				dataList.add(tempentity);
			}

		} catch (JSONException jsone) {

		}
		return dataList;
	}
	
	/**
	 * 问卷类型
	 * @param jsonarray
	 * @return
	 */
	public static List<DialogMenuItem> getTypeList(JSONObject jsonObject) {

		// Same shape as the JSONObject form of getDepartMentList, but the item id comes from
		// "code" instead of "id".
		List<DialogMenuItem> dataList = new ArrayList<DialogMenuItem>();

		try {
			JSONArray t_results = jsonObject.getJSONArray("ListInfo");
			for (int i = 0; i < t_results.length(); i++) {
				JSONObject t_join = t_results.getJSONObject(i);
				DialogMenuItem tempentity = new DialogMenuItem();

				tempentity.setId(getStringNodeValue(t_join, "code"));
				tempentity.setDepartName(getStringNodeValue(t_join,
						"name"));

				dataList.add(tempentity);
			}

		} catch (JSONException jsone) {

		}
		return dataList;
	}
	
	/**
	 * Overload chosen when the caller passes a JSONArray. It reads "ListInfo" from the first
	 * element and takes the name from "deptName" rather than "name".
	 */
	public static List<DialogMenuItem> getDepartMentList(JSONArray jsonarray) {
		List<DialogMenuItem> dataList = new ArrayList<DialogMenuItem>();

		try {
			JSONObject jObject = jsonarray.getJSONObject(0);
			if (jsonarray == null) {
				dataList = null;
			} else {
				JSONArray t_results = jObject.getJSONArray("ListInfo");
				for (int i = 0; i < t_results.length(); i++) {
					JSONObject t_join = t_results.getJSONObject(i);
					DialogMenuItem tempentity = new DialogMenuItem();

					tempentity.setId(getStringNodeValue(t_join, "id"));
					tempentity.setDepartName(getStringNodeValue(t_join,
							"deptName"));

					dataList.add(tempentity);
				}
			}

		} catch (JSONException jsone) {

		}
		return dataList;
	}

	public static List<MessageEntity> getQueryList(JSONArray jsonarray) {
		// There are three possible outcomes. null is returned when state is not 1 or "Entity" is
		// absent, and a one-element list when both are present. An empty or non-object first
		// element throws JSONException, which leaves the initial empty list. For example,
		// [{"state":1,"Entity":{"id":"7"}}] gives one entity with id "7", and [{"state":0}] gives
		// null.
		List<MessageEntity> dataList = new ArrayList<MessageEntity>();
		try {
			JSONObject jObject = jsonarray.getJSONObject(0);
			if (getState(jObject)) {
				JSONObject t_results = getResultEntity(jObject);

				MessageEntity messageEntity = new MessageEntity();
				if (t_results == null) {
					dataList = null;
				} else {
					messageEntity.setId(getStringNodeValue(t_results, "id"));
					messageEntity.setMsgTitle(getStringNodeValue(t_results,
							"msgTitle"));
					messageEntity.setMsgAddTime(getStringNodeValue(t_results,
							"msgAddTime"));
					messageEntity.setMsgStatus(getStringNodeValue(t_results,
							"msgStatus"));
					dataList.add(messageEntity);
				}

			} else {
				dataList = null;
			}
		} catch (JSONException e) {

		}

		return dataList;
	}

	/**
	 * Returns null when state is not 1 or "Entity" is absent. An empty array makes getJSONObject
	 * throw, and the result is then an entity with no fields set.
	 */
	public static MessageEntity getMessageDetails(JSONArray jsonarray) {
		MessageEntity tempentity = new MessageEntity();
		try {
			JSONObject jData = jsonarray.getJSONObject(0);
			// getResultEntity is called twice on the same object. Both calls return the same
			// child, so t_results is non-null inside this branch.
			if (getState(jData) && getResultEntity(jData) != null) {
				JSONObject t_results = getResultEntity(jData);

				// Every field comes from the "Entity" child. Keys absent there become "".
				tempentity.setId(getStringNodeValue(t_results, "id"));
				tempentity.setModelId(getStringNodeValue(t_results, "modelId"));
				tempentity
						.setModelName(getStringNodeValue(t_results, "modelName"));
				tempentity.setUserName(getStringNodeValue(t_results, "userName"));
				tempentity.setUserAge(getStringNodeValue(t_results, "userAge"));
				tempentity.setUserSex(getStringNodeValue(t_results, "userSex"));
				tempentity.setUserIDCard(getStringNodeValue(t_results,
						"userIDCard"));
				tempentity
						.setUserPhone(getStringNodeValue(t_results, "userPhone"));
				tempentity
						.setUserEmail(getStringNodeValue(t_results, "userEmail"));
				tempentity.setUserAddress(getStringNodeValue(t_results,
						"userAddress"));
				tempentity.setUserIp(getStringNodeValue(t_results, "userIp"));
				tempentity.setMsgCode(getStringNodeValue(t_results, "msgCode"));
				tempentity.setMsgTitle(getStringNodeValue(t_results, "msgTitle"));
				tempentity.setMsgContent(getStringNodeValue(t_results,
						"msgContent"));
				tempentity.setMsgIsPublish(getStringNodeValue(t_results,
						"msgIsPublish"));
				tempentity.setMsgIsReply(getStringNodeValue(t_results,
						"msgIsReply"));
				tempentity.setMsgDoContent(getStringNodeValue(t_results,
						"msgDoContent"));
				tempentity.setMsgAddTime(getStringNodeValue(t_results,
						"msgAddTime"));
				tempentity.setMsgIsOpen(getStringNodeValue(t_results,
						"msgIsOpen"));
				tempentity.setMsgAcceptDtime(getStringNodeValue(t_results,
						"msgAcceptDtime"));
				tempentity.setMsgOverTime(getStringNodeValue(t_results,
						"msgOverTime"));
				tempentity.setMsgNoAcceptDtime(getStringNodeValue(t_results,
						"msgNoAcceptDtime"));
				tempentity.setMsgNoAcceptOpin(getStringNodeValue(t_results,
						"msgNoAcceptOpin"));
				tempentity.setMsgZwwxDtime(getStringNodeValue(t_results,
						"msgZwwxDtime"));
				tempentity.setMsgZwwxOpin(getStringNodeValue(t_results,
						"msgZwwxOpin"));
				tempentity.setSubmitDeptId(getStringNodeValue(t_results,
						"submitDeptId"));
				tempentity.setSubmitDeptName(getStringNodeValue(t_results,
						"submitDeptName"));
				tempentity.setMsgDoDeptId(getStringNodeValue(t_results,
						"msgDoDeptId"));
				tempentity.setMsgDoDeptName(getStringNodeValue(t_results,
						"msgDoDeptName"));
				tempentity.setSqGoalId(getStringNodeValue(t_results, "sqGoalId"));
				tempentity.setSqGoalName(getStringNodeValue(t_results,
						"sqGoalName"));
				tempentity.setMsgFiltrateType(getStringNodeValue(t_results,
						"msgFiltrateType"));
				tempentity.setMsgSelectPwd(getStringNodeValue(t_results,
						"msgSelectPwd"));
				tempentity.setMsgStatus(getStringNodeValue(t_results,
						"msgStatus"));
				tempentity.setSuperviseFlag(getStringNodeValue(t_results,
						"superviseFlag"));
				tempentity.setAlarmFlag(getStringNodeValue(t_results,
						"alarmFlag"));
				tempentity.setTimeoutFlag(getStringNodeValue(t_results,
						"timeoutFlag"));
				tempentity.setTimeLimit(getStringNodeValue(t_results,
						"timeLimit"));
				tempentity.setHotReply(getStringNodeValue(t_results, "hotReply"));
				tempentity.setHotReplyName(getStringNodeValue(t_results,
						"hotReplyName"));
				tempentity.setXjpcFlag(getStringNodeValue(t_results, "xjpcFlag"));
				tempentity.setDelayFlag(getStringNodeValue(t_results, "delayFlag"));
				tempentity.setDelayAppFlag(getStringNodeValue(t_results,
						"delayAppFlag"));
				tempentity
						.setFlowInsId(getStringNodeValue(t_results, "flowInsId"));
				tempentity.setFlowInsAppState(getStringNodeValue(t_results,
						"flowInsAppState"));
				tempentity.setDegreeOfSatisfaction(getStringNodeValue(
						t_results, "degreeOfSatisfaction"));

			} else {
				tempentity = null;
			}

		} catch (JSONException e) {

		}

		return tempentity;
	}

	/**
	 * Each element must contain both an "infoBean" and a "gkInfoBean" object. id, name and job
	 * come from infoBean, and isDetails comes from gkInfoBean. A single element missing either
	 * object ends the loop, and earlier entries are kept.
	 */
	public static ArrayList<LeaderEntity> getLeaderist(JSONObject jsonObject) {

		ArrayList<LeaderEntity> list = new ArrayList<LeaderEntity>();

		try {

			JSONArray t_arry = jsonObject.getJSONArray("Listinfo");

			for (int i = 0; i < t_arry.length(); i++) {

				JSONObject t_join = t_arry.getJSONObject(i);
				JSONObject t_join2 = t_join.getJSONObject("infoBean");
				JSONObject t_join3 = t_join.getJSONObject("gkInfoBean");

				LeaderEntity entity = new LeaderEntity();

				entity.setId(getStringNodeValue(t_join2, "id"));
				entity.setLeadername(getStringNodeValue(t_join2, "title"));
				entity.setLeaderJob(getStringNodeValue(t_join2, "leaderJob"));
				entity.setIsDetails(getStringNodeValue(t_join3, "isDetails"));

				list.add(entity);
			}

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return list;
	}

	/**
	 * Like getLeaderist, but only "infoBean" is required, and the result is an InfoEntity with id,
	 * title and showTime.
	 */
	public static ArrayList<InfoEntity> getLeaderHdList(JSONObject jsonObject) {

		ArrayList<InfoEntity> list = new ArrayList<InfoEntity>();

		try {

			JSONArray t_arry = jsonObject.getJSONArray("Listinfo");

			for (int i = 0; i < t_arry.length(); i++) {

				JSONObject t_join = t_arry.getJSONObject(i);
				JSONObject t_join2 = t_join.getJSONObject("infoBean");

				InfoEntity entity = new InfoEntity();

				entity.setId(getStringNodeValue(t_join2, "id"));
				entity.setTitle(getStringNodeValue(t_join2, "title"));
				entity.setShowTime(getStringNodeValue(t_join2, "showTime"));
				list.add(entity);
			}

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return list;
	}

	/**
	 * Reads the "Entity" child. The leader name comes from its "title" key. A missing "Entity" is
	 * logged, and an empty LeaderEntity is returned.
	 */
	public static LeaderEntity getLeaderDetail(JSONObject jsonObject) {

		LeaderEntity entity = new LeaderEntity();

		try {

			JSONObject t_detailJson = jsonObject.getJSONObject("Entity");

			entity.setId(getStringNodeValue(t_detailJson, "id"));
			entity.setLeadername(getStringNodeValue(t_detailJson, "title"));
			entity.setLeaderJob(getStringNodeValue(t_detailJson, "leaderJob"));
			entity.setGkPhoto(getStringNodeValue(t_detailJson, "gkPhoto"));
			entity.setGkBio(getStringNodeValue(t_detailJson, "gkBio"));

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return entity;
	}

	/**
	 * Search hits map "content" into infoContent and "url" into contentUrl, unlike the info list
	 * keys.
	 */
	public static ArrayList<InfoEntity> getSearchList(JSONObject jsonObject) {

		ArrayList<InfoEntity> list = new ArrayList<InfoEntity>();

		try {

			JSONArray t_arry = jsonObject.getJSONArray("Listinfo");

			for (int i = 0; i < t_arry.length(); i++) {

				JSONObject t_join = t_arry.getJSONObject(i);
				InfoEntity entity = new InfoEntity();

				entity.setId(getStringNodeValue(t_join, "id"));
				entity.setTitle(getStringNodeValue(t_join, "title"));
				entity.setInfoContent(getStringNodeValue(t_join, "content"));
				entity.setContentUrl(getStringNodeValue(t_join, "url"));

				list.add(entity);
			}

		} catch (Exception e) {
			Log.d("error", e.getMessage());
		}

		return list;
	}

	/**
	 * 提交返回结果解析
	 * @param array
	 * @return
	 */
	public static boolean isSuccessful(JSONArray array) {

		// code starts at 0 and stays 0 when the array is empty or its first element is not an
		// object. Those cases therefore report false. [{"state":1}] gives true, and [{"state":2}]
		// gives false.
		boolean isSuccess = false;

		JSONObject json = null;
		int code = 0;
		try {
			json = array.getJSONObject(0);
			code = getIntNodeValue(json, "state");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (code == 1) {
			isSuccess = true;
		}

		return isSuccess;
	}

	public static String returnMessage(JSONArray array) {

		// Returns the first element's "msg", or "" when it is absent, JSON null or the array is
		// empty.
		String message = "";

		try {
			JSONObject json = array.getJSONObject(0);
			message = getStringNodeValue(json, "msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return message;
	}

	public static String returnQueryCode(JSONArray array) {
		// Same lookup as returnMessage, but for the "query_code" key.
		String queryCode = "";
		try {
			JSONObject json = array.getJSONObject(0);
			queryCode = getStringNodeValue(json, "query_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return queryCode;
	}

	public static String getStringNodeValue(JSONObject o, String nodeName) {
		// The has/isNull guard makes a missing key and a JSON null both give "" instead of
		// throwing or returning the text "null". getString turns non-string values into text, so
		// {"hits":12} yields "12". o itself must be non-null, because has is called outside the
		// try.
		String str = "";

		boolean t_flag = false;
		t_flag = o.has(nodeName)&&(!o.isNull(nodeName));
		try {
			str = t_flag ? o.getString(nodeName) : "";
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return str;
	}


	/**
	 * 根据KEY值获得上传结果的MESSAGE
	 * 
	 * @param json
	 * @param keystr
	 * @return
	 */
	public static String getMsgByKey(JSONObject json, String keystr) {

		// There is no presence check here, unlike getStringNodeValue. A missing key throws inside
		// the try, and "" is returned after the stack trace is printed.
		String key = "";

		try {

			key = json.getString(keystr);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return key;
	}

	public static int getIntNodeValue(JSONObject o, String nodeName) {
		// Returns 0 for an absent key, a JSON null or a value getInt cannot convert. Callers
		// therefore cannot tell an explicit 0 from a missing key. {"state":1} gives 1.
		int key = 0;

		boolean t_Flag = false;

		t_Flag = o.has(nodeName)&&(!o.isNull(nodeName));

		if (t_Flag) {
			try {
				key = o.getInt(nodeName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return key;
	}

	/**
	 * 获取JSONObject中的状态码 state，1-成功
	 * 
	 * @param jObject
	 * @return
	 */
	public static boolean getState(JSONObject jObject) {
		// Only a state of exactly 1 counts as success. A state of 2, a missing state and a
		// non-numeric state all give false, the last two through getIntNodeValue's 0.
		int result = getIntNodeValue(jObject, "state");

		Boolean isTrue = false;

		if (result == 1) {
			isTrue = true;
		} else {
			isTrue = false;
		}
		return isTrue;
	}
	
	/**
	 * 解析返回实体信息
	 * @param jObject
	 * @return
	 */
	public static JSONObject getResultEntity(JSONObject jObject) {
		// Returns null when "Entity" is missing or is not an object. getQueryList and
		// getMessageDetails test for that null.
		JSONObject t_results = null;
		try {

			t_results = jObject.getJSONObject("Entity");

		} catch (JSONException e) {
			t_results = null;
		}
		return t_results;
	}
}
