/*
 * Error value for install-data listeners: an integer code, with negative constants defined below,
 * and a message, both mutable through setters. toString renders them for logs.
 */
package com.fm.openinstall.model;

public class OpenInstallError {

    /**
     * The codes are negative and not contiguous: -3, -8 and -9 have no constant, so code using
     * them should not assume a dense range.
     */
    public static final int ERROR_UNKNOWN             = -1;//未知错误
    public static final int ERROR_CANCELLED           = -2;//操作被取消
    public static final int ERROR_PARSE               = -4;
    public static final int ERROR_NETWORK             = -5;//网络异常
    /**
     * Deprecated constants still compile, with a warning, and keep the values -6 and -7.
     */
    @Deprecated
    public static final int ERROR_TIMEOUT             = -6;//请求超时
    @Deprecated
    public static final int ERROR_SERVER              = -7;//请求异常
    public static final int ERROR_INVALID_PARAMS      = -10;//参数错误
    public static final int ERROR_PERMISSION_DENIED   = -11;//没有权限
    public static final int ERROR_INVALID_APP_KEY     = -12; //AppKey错误
    public static final int ERROR_INVALID_STATE       = -20;//调用时序错误


    /**
     * Defaults to 0 under the no-argument constructor, and 0 matches none of the constants;
     * errorMsg then stays null.
     */
    private int errorCode;//错误码
    private String errorMsg;//错误信息

    /**
     * 无参构造
     */
    public OpenInstallError() {
    }

    /**
     * 有参构造
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public OpenInstallError(int errorCode, String errorMsg) {
        // No checks are made here: any code and a null message are accepted as given.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * @return 返回错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode 设置错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param errorMsg 设置错误信息
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * @return 返回错误信息
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "Error{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
