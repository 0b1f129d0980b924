/*
 * Reads a list of messages from data.messageInfoList, each with a creation time, a system time, an
 * image, content text and an int type. All fields except type are Strings.
 */
package com.garroria.bean;

import java.util.List;

public class MessagDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessageInfoListBean> messageInfoList;

        public List<MessageInfoListBean> getMessageInfoList() {
            return messageInfoList;
        }

        public static class MessageInfoListBean {
            private String createTime;
            /**
             * type is an int, so a missing key reads as 0, the same as an explicit 0.
             */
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
