package com.garroria.bean;

public class MessagDetails {
    public static class DataBean {
        public static class MessageInfoListBean {
            private String createTime;
            private int type;
            private String image;
            private String content;
            private String sysTime;

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public String getContent() {
                return content;
            }

            public String getSysTime() {
                return sysTime;
            }
        }
    }
}
