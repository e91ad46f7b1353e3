package com.rj.sdhs.common.network;

/**
 * 服务器返回的统一外层结构
 * {"status":1,"message":"...","data":{...},"time":1528968305}
 */
public class BaseBean<T> {

    /**
     * 1 成功；-1 未登录；其他 失败
     */
    public int status;
    /**
     * 服务器提示信息
     */
    public String message;
    /**
     * 数据，可能为 null
     */
    public T data;
    /**
     * 服务器当前时间（秒）
     */
    public long time;
}
