/*
 * Holds msg and state strings and a customerRelation list of CustomerRelationBean entries. Each
 * entry has name, birthday, createTime and id strings, an int count and an int sex. The boolean
 * check is the one field with a setter, so entries in the shared list can be flagged in place.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class UserRelationEntity {
    private List<CustomerRelationBean> customerRelation;
    private String msg;
    private String state;

    public List<CustomerRelationBean> getCustomerRelation() {
        return customerRelation;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public static class CustomerRelationBean {
        private String birthday;
        private int count;
        private String createTime;
        private String id;
        /**
         * check defaults to false until setCheck changes it.
         */
        private boolean check;
        private String name;
        /**
         * sex is an int here, whereas LibraryMainUser.CustomerRelationBean stores sex as a String,
         * so the two nested classes of the same name are not interchangeable.
         */
        private int sex;

        public String getBirthday() {
            return birthday;
        }

        public int getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }
    }
}
