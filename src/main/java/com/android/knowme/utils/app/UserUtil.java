/*
 * Keeps the user as one static JsonObject, loaded lazily from SharedPreferences on the first read.
 * Every getter reads that object through string or number, and set and upDateUser(UserInfo) write
 * the whole object back. The network refresh asks FateDataModel.getUserInfo by customerId and
 * stores the answer through upDateUser(UserInfo). Being signed in only means having a non-empty
 * customerId, so after quit every getter returns its default.
 */
package com.android.knowme.utils.app;

import android.content.Context;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.UserInfo;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.api.ItemCallback;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user: the userInfo object of user/getUserInfo (or user/login), kept as JSON in
 * SharedPreferences so it survives restarts. Getters read its fields by their JSON names and
 * answer "" or 0 when nobody is signed in.
 */
public class UserUtil {
    private static final String SP_FILE = "userData";
    private static final String SP_KEY = "userInfo";

    /**
     * Null only before the first read; quit sets an empty object, so storage is not read again
     * afterwards.
     */
    private static JsonObject user;

    private static JsonObject user() {
        if (user == null) {
            String json = SPUtil.getData(SP_FILE, SP_KEY, "");
            // An empty stored string means no user; otherwise the stored text must be a JSON
            // object.
            user = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        }
        return user;
    }

    private static String string(String key, String def) {
        JsonElement value = user().get(key);
        // A missing key or a JSON null gives def; any other value goes through getAsString, so a
        // stored number 3 comes back as "3".
        return value == null || value.isJsonNull() ? def : value.getAsString();
    }

    private static int number(String key) {
        try {
            // Works whether the field was stored as a number or as a string. A missing key parses
            // "0"; a value such as "" or "2.0" throws and gives 0.
            return Integer.parseInt(string(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void set(String key, int value) {
        // Changes the cached object, then writes the whole object back with apply, which does not
        // wait for the disk write.
        user().addProperty(key, value);
        SPUtil.putDataByApply(SP_FILE, SP_KEY, user().toString());
    }

    /**
     * Stores the user of a successful answer; an answer without a user changes nothing.
     */
    public static void upDateUser(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserInfo() == null) {
            return;
        }
        // Replaces the whole cache with Gson's tree of the user object, so fields stored before
        // but absent now are dropped, and the JSON names the getters use are the ones Gson writes.
        user = new Gson().toJsonTree(userInfo.getUserInfo()).getAsJsonObject();
        SPUtil.putDataByApply(SP_FILE, SP_KEY, user.toString());
    }

    /**
     * Fetches the signed-in user again and stores it.
     */
    public static void upDateUser() {
        // The cast selects the callback overload; a bare null would be ambiguous between the two
        // one-argument upDateUser methods.
        upDateUser((ItemCallback<UserInfo>) null);
    }

    /**
     * Fetches the signed-in user again, stores it and reports it through onItemChanged(user, 0);
     * a failure reaches showMessage.
     */
    public static void upDateUser(ItemCallback<UserInfo> callback) {
        // Without a customerId there is nothing to fetch, and the callback is not called at all.
        if (!isUserLoginState()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", getCustomerId());
        FateDataModel.getInstance().getUserInfo(null, params, new ApiCallback<UserInfo>() {
            @Override
            public void onCallSuccessful(UserInfo userInfo) {
                // Only state "1" replaces the stored user; any other state keeps it and passes msg
                // to the callback.
                if ("1".equals(userInfo.getState())) {
                    upDateUser(userInfo);
                    if (callback != null) {
                        callback.onItemChanged(userInfo, 0);
                    }
                } else if (callback != null) {
                    callback.showMessage(userInfo.getMsg());
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                // The base ApiCallback handling runs before the callback gets the error message.
                super.onCallFailed(e);
                if (callback != null) {
                    callback.showMessage(e.getMessage());
                }
            }
        });
    }

    /**
     * Forgets the stored user. True when the removal was written.
     */
    public static boolean quit() {
        // The cache is emptied before the write, so getters return their defaults at once even if
        // the commit fails.
        user = new JsonObject();
        // commit writes synchronously and returns whether the removal was saved.
        return AppclicationContextHelper.getApplicationContext().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE)
                .edit().remove(SP_KEY).commit();
    }

    public static boolean isUserLoginState() {
        // Sign-in depends only on customerId; the other fields are not checked.
        return !getCustomerId().isEmpty();
    }

    public static String getCustomerId() {
        return string("customerId", "");
    }

    public static int getNatalId() {
        return number("natalId");
    }

    public static String getNickName() {
        return string("nickName", "");
    }

    public static String getPortrait() {
        return string("portrait", "");
    }

    public static String getOpenId() {
        return string("openId", "");
    }

    public static String getPhone() {
        return string("phone", "");
    }

    public static String getRealName() {
        return string("realName", "");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getBirthday() {
        return string("birthday", "");
    }

    /**
     * 1 male, 2 female.
     */
    public static int getSex() {
        return number("sex");
    }

    public static String getProvincial() {
        // Unlike the other text fields, province and city default to null, so callers must handle
        // null.
        return string("provincial", null);
    }

    public static String getCity() {
        return string("city", null);
    }

    /**
     * "1" when subscribed, else "0".
     */
    public static String getIsDy() {
        return string("isDy", "0");
    }

    public static String getDyTime() {
        return string("dyTime", "");
    }

    public static String getBuyDate() {
        return string("buyDate", "");
    }

    public static int isVip() {
        return number("isVip");
    }

    public static int isFir() {
        return number("isFir");
    }

    public static int isGift() {
        return number("isGift");
    }

    public static void setIsGift(int isGift) {
        set("isGift", isGift);
    }

    public static int getReportAllCoupon() {
        return number("reportAllCoupon");
    }

    public static void setReportAllCoupon(int state) {
        set("reportAllCoupon", state);
    }

    public static int getReportOneCoupon() {
        return number("reportOneCoupon");
    }

    public static void setReportOneCoupon(int state) {
        set("reportOneCoupon", state);
    }
}
