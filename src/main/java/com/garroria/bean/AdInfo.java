/*
 * Holds the ad answer: data.ad gives one ad's picture url, its id and the url of its detail page.
 * Any key missing from the answer leaves its field null.
 */
package com.garroria.bean;

public class AdInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AdBean ad;

        public AdBean getAd() {
            return ad;
        }

        public static class AdBean {
            private String imgUrl;
            private String id;
            private String detailUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getId() {
                return id;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
