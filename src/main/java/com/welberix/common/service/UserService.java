/*
 * Declares Retrofit endpoints for the backend. Each method is a POST to a path relative to the
 * Retrofit base URL and returns an RxJava Observable. Nothing is sent until the Observable is
 * subscribed, and each new subscription sends the request again. Most methods send form-encoded
 * fields from a map built by the caller. fileUpload instead sends a multipart body made of named
 * parts plus a list of file parts. Responses come back either as a raw Object shaped by the
 * converter or wrapped in ResultModel<Object>.
 */
package com.welberix.common.service;

import com.welberix.common.network.ResultModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserService {

    /*
     * 获取当前登录用户信息
     * **/
    @POST("je/rbac/user/getCurrentUserInfo")
    Observable<Object> getCurrentUserInfo();

    /*
     * 获取用户权限
     * **/
    @FormUrlEncoded
    @POST("je/rbac/perm/getUserPermTree")
    Observable<Object> getUserPermTree(@FieldMap Map<String, Object> params);

    //业务流程数
    @FormUrlEncoded
    @POST("je/portal/portal/getPortalNum")
    Observable<Object> getPortalNum(@FieldMap Map<String, Object> params);

    //public
    @FormUrlEncoded
    @POST("je/load")
    Observable<ResultModel<Object>> loadData(@FieldMap Map<String, Object> params);

    //public
    @FormUrlEncoded
    @POST("je/doSave")
    Observable<Object> doSave(@FieldMap Map<String, Object> params);

//    public
    @FormUrlEncoded
    @POST("je/doUpdate")
    Observable<Object> doUpdate(@FieldMap Map<String, Object> params);

    //public
    @FormUrlEncoded
    @POST("je/doRemove")
    Observable<Object> doRemove(@FieldMap Map<String, Object> params);

    //各个流程详情页加载信息 getInfoById
    @FormUrlEncoded
    @POST("je/getInfoById")
    Observable<Object> getInfoById(@FieldMap Map<String, Object> params);

    //流程
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/getCurrentTask")
    Observable<ResultModel<Object>> getCurrentTask(@FieldMap Map<String, Object> params);

    //流程 流程实例创建
    @FormUrlEncoded
    @POST("je/jbpm/processInfo")
    Observable<ResultModel<Object>> processInstance(@FieldMap Map<String, Object> params);


    //流程 table列表
    @FormUrlEncoded
    @POST("je/jbpm/processInfo/load")
    Observable<Object> getProcessInfoLoad(@FieldMap Map<String, Object> params);

    //流程 table列 点击item项时调用
    @FormUrlEncoded
    @POST("je/jbpm/processInfo/getInfoById")
    Observable<Object> getProcessInfo(@FieldMap Map<String, Object> params);

    //保存
    @FormUrlEncoded
    @POST("je/doInsertUpdateList")
    Observable<ResultModel<Object>> doInsertUpdateList(@FieldMap Map<String, Object> params);

    //流程控制 事项审核 loadTaskAssgine
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/loadTaskAssgine")
    Observable<Object> loadTaskAssgine(@FieldMap Map<String, Object> params);

    //流程控制 事项审核 loadWfInfo
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/loadWfInfo")
    Observable<ResultModel<Object>> loadWfInfo(@FieldMap Map<String, Object> params);


    //流程控制 事项审核 completeTask
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/completeTask")
    Observable<ResultModel<Object>> completeTask(@FieldMap Map<String, Object> params);

    //流程控制 事项审核  loadProcessHistory
    @FormUrlEncoded
    @POST("je/jbpm/processInfo/loadProcessHistory")
    Observable<Object> loadProcessHistory(@FieldMap Map<String, Object> params);

    //流程控制 与前节点沟通    doPrompt
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/doPrompt")
    Observable<ResultModel<Object>> doPrompt(@FieldMap Map<String, Object> params);

    //流程控制 撤回     sponsorProcess
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/sponsorProcess")
    Observable<ResultModel<Object>> sponsorProcess(@FieldMap Map<String, Object> params);

    //流程控制 呼叫     callProcess
    @FormUrlEncoded
    @POST("je/jbpm/taskInfo/callProcess")
    Observable<ResultModel<Object>> callProcess(@FieldMap Map<String, Object> params);

    //bill和jft tree
    @FormUrlEncoded
    @POST("je/dd/ddItem/getTree")
    Observable<Object> getTree(@FieldMap Map<String, Object> params);

    /**
     * Unlike most paths here, this one has no je/ prefix, so it resolves directly under the base
     * URL path rather than beside the je/ endpoints.
     */
    @FormUrlEncoded
    @POST("rbac/login/login")
    Observable<ResultModel<Object>> login(@FieldMap Map<String, Object> params);

    /**
     * Each map key becomes a form field name and each value its string form. A null key or value
     * makes Retrofit reject the request instead of sending it.
     */
    @FormUrlEncoded
    @POST("rbac/login/checkLoginCode")
    Observable<ResultModel<Object>> checkLoginCode(@FieldMap Map<String, Object> params);

    /**
     * The map is sent as given, so an empty map yields a POST with an empty form body.
     */
    @FormUrlEncoded
    @POST("rbac/login/sendRandom")
    Observable<ResultModel<Object>> sendRandom(@FieldMap Map<String, Object> params);

    /**
     * Form encoding percent-escapes keys and values, so characters such as + or & in a submitted
     * code arrive intact.
     */
    @FormUrlEncoded
    @POST("rbac/login/validateRandom")
    Observable<ResultModel<Object>> validateRandom(@FieldMap Map<String, Object> params);

    /**
     * 融资申请保存
     */
    @FormUrlEncoded
    @POST("je/tgj/rzsq")
    Observable<ResultModel<Object>> financingApplication(@FieldMap Map<String, Object> params);

    /**
     * 融资申请状态更改
     */
    @FormUrlEncoded
    @POST("je/tgj/rzsq/changeStatus")
    Observable<ResultModel<Object>> changeStatus(@FieldMap Map<String, Object> params);

    /**
     * 资源申请的状态更改
     */
    @FormUrlEncoded
    @POST("je/zzgc/zysq/changeStatus")
    Observable<ResultModel<Object>> resourceChangeStatus(@FieldMap Map<String, Object> params);

    /**
     * 文件上传
     *
     * @param partMap 请求参数
     * @param file    文件
     */
    @Multipart
    @POST("je/document/file")
    Observable<Object> fileUpload(@PartMap Map<String, RequestBody> partMap,
                                  @Part List<MultipartBody.Part> file
    );


    /**
     * Wrapped in ResultModel like the other status-style calls, so callers read the outcome from
     * that wrapper rather than from a raw Object.
     */
    @FormUrlEncoded
    @POST("je/develop/excel/downloadKey")
    Observable<ResultModel<Object>> downloadKey(@FieldMap Map<String, Object> params);

    /**
     * Differs from getTree only in its path and in wrapping the result in ResultModel instead of
     * returning a raw Object.
     */
    @FormUrlEncoded
    @POST("je/dd/tree/loadLinkTree")
    Observable<ResultModel<Object>> loadLinkTree(@FieldMap Map<String, Object> params);

}
