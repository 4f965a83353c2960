/*
 * Province data for a picker: the province name is the picker text, and each city holds its own
 * name and a list of area names.
 */
package com.android.knowme.data.json;

import com.android.knowme.widgets.rili.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One province of assets/province.json: {"name": ..., "city": [{"name": ..., "area": [...]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Gson reads the JSON key "city" into cityList, so the field can be renamed freely but the
     * annotation value must match the file.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city has no picker text of its own; its area list holds plain strings.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
