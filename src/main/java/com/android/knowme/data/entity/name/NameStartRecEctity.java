/*
 * Holds msg and state strings and two separate lists: nameRecord entries of NameRecordBean and
 * record entries of RecordBean. Both element types share birthday, sex and surname strings.
 * NameRecordBean adds an int id, while RecordBean adds a name and a stateX string. All fields are
 * read-only through getters, and the list getters return the stored lists themselves.
 */
package com.android.knowme.data.entity.name;

import java.util.List;

public class NameStartRecEctity {
    private String msg;
    private List<NameRecordBean> nameRecord;
    private List<RecordBean> record;
    private String state;

    public String getMsg() {
        return msg;
    }

    public List<NameRecordBean> getNameRecord() {
        return nameRecord;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public String getState() {
        return state;
    }

    public static class NameRecordBean {
        private String birthday;
        /**
         * id is an int, so an absent value reads as 0.
         */
        private int id;
        private String sex;
        private String surname;

        public String getBirthday() {
            return birthday;
        }

        public int getId() {
            return id;
        }

        public String getSex() {
            return sex;
        }

        public String getSurname() {
            return surname;
        }
    }

    /**
     * RecordBean has no id field, so its entries can only be told apart by their field values.
     */
    public static class RecordBean {
        private String birthday;
        private String name;
        private String sex;
        /**
         * stateX is a field of each record, separate from the outer state string, and is read
         * through getStateX.
         */
        private String stateX;
        private String surname;

        public String getBirthday() {
            return birthday;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getStateX() {
            return stateX;
        }

        public String getSurname() {
            return surname;
        }
    }
}
