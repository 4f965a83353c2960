/*
 * Holds a response made of msg and state strings plus a customerRelation list of
 * CustomerRelationBean records. Each record carries a person's name, birthday, sex, relationship
 * and bazi strings, and an int natalId and an int score. Every field is private and exposed only
 * through getters, so nothing in this class assigns them. getCustomerRelation returns the stored
 * list itself, not a copy, so callers share that list and can modify it.
 */
package com.android.knowme.data.entity.library;

import java.util.List;

public class LibraryMainUser {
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
        private String bazi;
        private String birthday;
        private String name;
        /**
         * natalId and score are plain ints, so an unset value reads as 0 rather than null, unlike
         * the String fields beside them.
         */
        private int natalId;
        private String relationship;
        private int score;
        private String sex;

        public String getBazi() {
            return bazi;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getName() {
            return name;
        }

        public int getNatalId() {
            return natalId;
        }

        public String getRelationship() {
            return relationship;
        }

        public int getScore() {
            return score;
        }

        public String getSex() {
            return sex;
        }
    }
}
