/*
 * Holds one integer payment result, posted as an event by the WeChat payment callback screen to
 * report how a payment ended.
 */
package com.belvirix.zhiwozhixiang.wxapi;

public class PayStatus {

    /**
     * 0: 支付失败或取消
     * 1:支付成功
     */
    private int code ;

    public PayStatus(int code){
        this.code = code ;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
