/*
 * Holds one answer with two tag lists, homeTags and tags. Each entry carries a code, its text
 * value and a choose flag that stays false unless set.
 */
package com.garroria.bean;

import java.util.List;

public class AppointTag {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two lists use separate classes with the same fields, so their entries cannot share
         * one typed list without converting.
         */
        private List<HomeTagsBean> homeTags;
        private List<TagsBean> tags;

        public List<HomeTagsBean> getHomeTags() {
            return homeTags;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class HomeTagsBean {
            /**
             * choose can be set after parsing, so a screen can mark entries as picked while the
             * code and value stay as the answer gave them.
             */
            private boolean choose;
            private String code;
            private String value;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * TagsBean mirrors HomeTagsBean field for field; a change to one class is not carried over
         * to the other.
         */
        public static class TagsBean {
            private boolean choose;
            private String value;
            private String code;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getValue() {
                return value;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
