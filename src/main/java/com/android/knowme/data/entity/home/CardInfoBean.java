/*
 * Describes one home-screen card: a genre code, two image strings, a card id and a name, and a
 * MapBean holding the card's content. MapBean packs many kinds of data into one type: five int
 * scores, purchase and report flags, week texts, a list of TimeBean entries, a count string and a
 * bless entry. Only TimeBean has a constructor, so it can be built in code as well as filled from
 * outside.
 */
package com.android.knowme.data.entity.home;

import com.android.knowme.data.entity.find.pray.BlessBean;
import java.util.List;

public class CardInfoBean {
    private int genre;
    private MapBean map;
    /**
     * The card has its own img and img2; MapBean carries a second pair with the same names, and
     * the two pairs are distinct fields.
     */
    private String img;
    private String img2;
    private String cardId;
    private String name;

    public int getGenre() {
        return genre;
    }

    public MapBean getMap() {
        return map;
    }

    public String getImg() {
        return img;
    }

    public String getImg2() {
        return img2;
    }

    public String getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    /**
     * Exposes only getters; no field here has a setter or constructor, so values are set from
     * outside, and an int field that is never set reads as 0.
     */
    public static class MapBean {
        private int cause;
        private String code;
        private int emotion;
        private int fortunes;
        private int friend;
        private int health;
        private String img;
        private String img2;
        /**
         * isBuy and isReport are ints, not booleans, so callers compare them to numbers.
         */
        private int isBuy;
        private int isReport;
        private String subtitle;
        private String title;
        private String week;
        private String weekMeans;
        private int year;
        /**
         * time uses the nested TimeBean below, which unlike TimeTimeBean.TimeBean has no bgId and
         * no isOpen field.
         */
        private List<TimeBean> time;
        private String count;
        /**
         * bless uses the BlessBean type imported from the pray package.
         */
        private BlessBean bless;
        private String solar;

        public int getCause() {
            return cause;
        }

        public String getCode() {
            return code;
        }

        public int getEmotion() {
            return emotion;
        }

        public int getFortunes() {
            return fortunes;
        }

        public int getFriend() {
            return friend;
        }

        public int getHealth() {
            return health;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsReport() {
            return isReport;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getWeek() {
            return week;
        }

        public String getWeekMeans() {
            return weekMeans;
        }

        public int getYear() {
            return year;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }

        public BlessBean getBless() {
            return bless;
        }

        public String getSolar() {
            return solar;
        }

        /**
         * The constructor sets all four fields and there are no setters, so no method here changes
         * an instance after it is built.
         */
        public static class TimeBean {
            private int id;
            private String time;
            private String title;
            private int type;

            public TimeBean(int id, String time, String title, int type) {
                this.id = id;
                this.time = time;
                this.title = title;
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
