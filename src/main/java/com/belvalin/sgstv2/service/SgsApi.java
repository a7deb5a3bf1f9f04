/*
 * Declares the server calls as a Retrofit interface; ApiManager builds it against its endpoint,
 * and each path below is resolved on that endpoint. Every method takes a Callback last and returns
 * void, so Retrofit runs it asynchronously and delivers the parsed response or the error to the
 * callback. Form posts send each Field or FieldMap entry as a form field, while the GET calls put
 * their parameters in the query string.
 */
package com.belvalin.sgstv2.service;

import com.belvalin.sgstv2.entity.AgentResult;
import com.belvalin.sgstv2.entity.CompanyBasicResult;
import com.belvalin.sgstv2.entity.CompanyDetailResult;
import com.belvalin.sgstv2.entity.ComplainResult;
import com.belvalin.sgstv2.entity.GeneralResult;
import com.belvalin.sgstv2.entity.HomeHeaderResult;
import com.belvalin.sgstv2.entity.HomeNewsResult;
import com.belvalin.sgstv2.entity.ProgressResult;
import com.belvalin.sgstv2.entity.Result;
import com.belvalin.sgstv2.entity.Type;
import com.belvalin.sgstv2.entity.Upgrade;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface SgsApi {

    /**
     * Most paths are built from this prefix; the upgrade path spells it out literally, and the
     * last two paths do not use it.
     */
    String PREFIX = "/mobile";
    /**
     * 后台版本升级接口
     * @param callback
     */
    String API_UPGRADE = "/mobile/updateByVersionAction.action";
    @GET(API_UPGRADE)
    void upgrade(Callback<Upgrade> callback);
    /**
     * 获取动态首页图片
     * @param callback
     */
    String API_PICNEWS = PREFIX+"/newsAction!getNewsForApp.action";
    /**
     * picNews, newsFeed and newsList all reach the same path with a type parameter. The first two
     * post it as a form field, newsList sends it in the query, and each parses the response into
     * its own result type.
     */
    @FormUrlEncoded
    @POST(API_PICNEWS)
    void picNews(@Field("type")String type,Callback<HomeHeaderResult> callback);
    /**
     * 获取动态首页新闻列表
     * @param callback 
     */
    String API_NEWSFEED =PREFIX+ "/newsAction!getNewsForApp.action";
    @FormUrlEncoded
    @POST(API_NEWSFEED)
    void newsFeed(@Field("type")String type,Callback<HomeNewsResult> callback);
    //列表新闻查询
    @GET("/mobile/newsAction!getNewsForApp.action")
    void newsList(@Query("type")String type, Callback<GeneralResult> callback);


    /**
     * 企业名称状态查询接口
     *  企业登记状态查询接口
     * @param callback
     */
    String API_STATQUERY = PREFIX+"/appStatAction!queryApp.action";
    /**
     * One call serves both status queries; the map's keys become the form field names, so the
     * caller decides which fields are sent.
     */
    @FormUrlEncoded
    @POST(API_STATQUERY)
    void statQuery(@FieldMap Map<String ,String> statMap,Callback<ProgressResult> callback);
    /**
     * 投诉建议列表查询接口
     * @param complainMap
     * @param callback
     */
    String API_COMPLAINQUERY = PREFIX+"/cnnReportPreAction!findReportProgress.action";
    @FormUrlEncoded
    @POST(API_COMPLAINQUERY)
    void complainQuery(@FieldMap Map<String ,String> complainMap,Callback<ComplainResult> callback);
    /**
     * 投诉建议提交
     * @param submitMap
     * @param callback
     */
    String API_COMPLAINSUB = PREFIX+"/cnnReportPreAction!saveReportPre.action";
    @FormUrlEncoded
    @POST(API_COMPLAINSUB)
    void complainSub(@FieldMap Map<String,String> submitMap,Callback<GeneralResult> callback);
    /**
     * 投诉建议 提交意见
     * @param submitMap
     * @param callback
     */
    String API_SUBOPIN = PREFIX+"/cnnReportPreAction!saveAccess.action";
    @FormUrlEncoded
    @POST(API_SUBOPIN)
    void subOpin(@FieldMap Map<String,String> submitMap,Callback<GeneralResult> callback);

    /**
     * 接口：企业基本信息查询接口
     * @param regNo
     * @param entName
     * @param callback
     */
    String API_COMBASIC = PREFIX+"/enterpriseInfoAction!getBasicInfoForApp.action";
    /**
     * Parameter order is entName, then regNo, each sent as the form field of that name.
     */
    @FormUrlEncoded
    @POST(API_COMBASIC)
    void basicQuery(@Field("entName")String entName,@Field("regNo")String regNo, Callback<CompanyBasicResult> callback);
    /*
        上海企业信用信息公示系统企业详情
     */
    String API_COMDETAIL = PREFIX+"/enterpriseInfoAction!getDetailInfoForApp.action";
    @FormUrlEncoded
    @POST(API_COMDETAIL)
    void comDetail(@Field("etpsId")String etpsId,Callback<CompanyDetailResult> callback);

    /**
     * 经济信息查询（商事代理机构查询）
     * @param agentMap
     * @param callback
     */
    String API_AGENTQUERY = PREFIX+"/queryCertificateAgentAction!findCertificateAgent.action";
    @FormUrlEncoded
    @POST(API_AGENTQUERY)
    void agentQuery(@FieldMap Map<String ,String> agentMap,Callback<AgentResult> callback);
    /**
     * 静安上传内容
     */
    String API_SAVE_CONTENT = "/xb!saveContent.action";
    /**
     * This path and the next skip the prefix, and the untyped Map's entries are each added to the
     * query string.
     */
    @GET(API_SAVE_CONTENT)
    void saveContent(@QueryMap Map map, Callback<Result> callback);
    /**
     * 静安获取类型
     */
    String API_GET_DIC_TYPE = "/xb!getDicType.action";
    /**
     * The Result is parsed with a list of Type as its generic payload.
     */
    @GET(API_GET_DIC_TYPE)
    void getDicType(Callback<Result<List<Type>>> callback);

}
