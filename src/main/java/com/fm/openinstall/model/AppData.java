/*
 * Serializable holder for an install's channel string and custom data string, both starting as
 * empty strings.
 */
package com.fm.openinstall.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AppData implements Serializable {

    public String channel = "", data = "";

    /**
     * @return 渠道信息
     */
    public String getChannel() {
        return channel;
    }

    /**
     *
     * @return 自定义参数
     */
    public String getData() {
        return data;
    }

    /**
     * True only when both fields are null or empty. For example, a null channel with data "x"
     * gives false, so that data is delivered by NonEmptyDataCallback.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getChannel()) && TextUtils.isEmpty(getData());
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppData{" +
                "channel='" + channel + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
