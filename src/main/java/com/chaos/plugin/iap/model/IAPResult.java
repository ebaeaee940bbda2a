/*
 * Holds an in-app-purchase outcome as a status, an optional message and an optional data map, and
 * turns it into a JSON string with Gson. Static factories build a result for each status.
 * toJsonString nests the status's value and key under "status" beside "msg" and "data".
 */
package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Des: IAP返回JSON结果类型
 */
@Keep
public class IAPResult {

    /**
     * 状态
     */
    public IAPResultStatus status;

    /**
     * 消息
     */
    public String msg;

    /**
     * 数据
     */
    public HashMap<String, Object> data;

    public IAPResultStatus getStatus() {
        return status;
    }

    public void setStatus(IAPResultStatus status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public String toJsonString() {
        // Resulting shape: {"status":{"code":value,"info":key},"msg":msg,"data":{...}}, with
        // "data" omitted when data is null.
        HashMap<String, Object> map = new HashMap<>(5);
        try {
            // 状态
            HashMap<String, Object> statusM = new HashMap<>(2);
            // A null status throws here. The catch only prints the trace, so the string comes out
            // as {} because nothing has been put into the map yet.
            statusM.put("code", status.getValue());
            statusM.put("info", status.getKey());
            map.put("status", statusM);
            // 消息
            map.put("msg", msg);
            // 数据
            if (null != data) {
                map.put("data", data);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static IAPResult success(HashMap<String, Object> data) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.SUCCESS;
        result.data = data;
        return result;
    }

    /**
     * Leaves msg and data null, so only the status is serialized.
     */
    public static IAPResult success() {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.SUCCESS;
        return result;
    }

    public static IAPResult fail(String msg) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.FAIL;
        result.msg = msg;
        return result;
    }

    /**
     * Failure that still carries a payload, for callers that need details alongside the message.
     */
    public static IAPResult fail(String msg, HashMap<String, Object> data) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.FAIL;
        result.msg = msg;
        result.data = data;
        return result;
    }

    /**
     * This factory and the two below differ only in the status they set. Each stores msg and
     * leaves data null.
     */
    public static IAPResult cancel(String msg) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.CANCEL;
        result.msg = msg;
        return result;
    }

    public static IAPResult notSupport(String msg) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.NOT_SUPPORT;
        result.msg = msg;
        return result;
    }

    public static IAPResult notInstall(String msg) {
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.NOT_INSTALL;
        result.msg = msg;
        return result;
    }

}
