/*
 * Reads a list of message entries from data.messageInfoList, each with an int type, a lot id, a
 * name, an image, content and creation and system times.
 */
package com.garroria.bean;

import java.util.List;

public class MessageList {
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
            /**
             * type is an int and reads 0 when absent.
             */
            private int type;
            private String createTime;
            private String lotId;
            /**
             * This field is named img here but image in MessagDetails, so the two item classes
             * read different JSON keys.
             */
            private String img;
            private String name;
            private String content;
            private String sysTime;

            public int getType() {
                return type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLotId() {
                return lotId;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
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
