/*
 * Holds the msg, isFirst, isBless and state strings read from JSON. Its two static methods parse a
 * JSON object into one IsPray, or a JSON array into a list, using a fresh Gson each time.
 */
package com.android.knowme.data.entity.find.pray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IsPray {
    private String msg;
    private String isFirst;
    private String isBless;
    private String state;

    /**
     * Fields not present in the JSON stay null, because all four fields are Strings. Malformed
     * input makes Gson throw JsonSyntaxException rather than return a partial object.
     */
    public static IsPray objectFromData(String str) {
        return new Gson().fromJson(str, IsPray.class);
    }

    public static List<IsPray> arrayIsPrayFromData(String str) {
        // The empty anonymous subclass is what lets TypeToken capture ArrayList<IsPray> at
        // runtime. Without it, erasure leaves Gson with no element type, so the elements would not
        // come back as IsPray objects.
        Type listType = new TypeToken<ArrayList<IsPray>>()
        {
        }.getType();
        return new Gson().fromJson(str, listType);
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getIsBless() {
        return isBless;
    }

    public void setIsBless(String isBless) {
        this.isBless = isBless;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
