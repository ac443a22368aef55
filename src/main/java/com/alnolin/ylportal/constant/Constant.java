/*
 * Holds the server base addresses and the endpoint URLs the app calls, each endpoint built by
 * appending a path to one of the bases. The fields are static and not final. Each derived URL is
 * concatenated once when the class initializes, so it keeps the base value seen at that moment.
 */
package com.alnolin.ylportal.constant;

/**
 * 用户、接口常量信息
 */
public class Constant {
	
	/**
	 * Base for every baseRest endpoint below; reassigning it later leaves the URLs already built
	 * from it unchanged.
	 */
	public static String URLROOT = "http://www.portal.example/drosin_cms";
	
	/**
	 * Base for the two ggfw event URLs below, which do not go through the baseRest path.
	 */
	public static String URLROOT0 = "http://www.portal.example";
	/**
	 * Ends with a query separator, so callers append the request parameters directly.
	 */
	public static String DOWNLOADROOT = "http://203.0.113.10:8888/ggfw/event/file/download.jspx?";
	public static String ROOT = "http://203.0.113.10:8888";
	
	public static String findInfoList = URLROOT + "/baseRest/findInfoList";//资讯分类列表信息
	public static String findInfoDetails = URLROOT + "/baseRest/findInfoDetails"; //资讯分类详情
	
	public static String findGkGgmlInfoList = URLROOT + "/baseRest/findGkGgmlInfoList";//公开列表信息
	public static String findGkInfoDetails = URLROOT + "/baseRest/findGkInfoDetails"; //公开详情信息
	public static String findGkInfoList = URLROOT+"/baseRest/findGkInfoList"; //财政公开的信息
	
	public static String eventList = URLROOT0 + "/ggfw/eventList.jspx";
	/**
	 * Ends with a slash, so an identifier is appended as the last path segment.
	 */
	public static String eventDetails = URLROOT0 + "/ggfw/eventDetails/";
	
	public static String searchByKeyName = URLROOT + "/baseRest/searchByKeyName"; //资讯查询
	
	public static String findAppealMessageList = URLROOT+"/baseRest/findAppealMessageList";   //我要留言
	public static String addAppealMessage = URLROOT+"/baseRest/addAppealMessage"; //添加留言
	public static String addSatisDimenScore = URLROOT+"/baseRest/addSatisDimenScore";  //留言满意度评价
	public static String getDeptOrLeaderByMidPage = URLROOT+"/baseRest/getDeptOrLeaderByMidPage";  //留言查询  获取领导 部门
	public static String findDictionaryListByCode = URLROOT+"/baseRest/findDictionaryListByCode"; //留言查询  获取留言类型
	public static String getMsgByQueryCode = URLROOT+"/baseRest/getMsgByQueryCode"; //留言查询--提案查询
	public static String findAppealMessageDetails = URLROOT+"/baseRest/findAppealMessageDetailsById"; //留言详情
	public static String findAppVersion = URLROOT+"/baseRest/findAppVersion"; //版本更新
	}
