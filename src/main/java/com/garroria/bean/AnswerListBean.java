/*
 * Holds a list answer: code and info carry the server's result as text, and data.ansvers holds the
 * answers offered for choosing.
 */
package com.garroria.bean;

import java.util.List;

public class AnswerListBean {
    private DataBean data;
    private String code;
    private String info;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public static class DataBean {
        private List<AnsversBean> ansvers;

        public List<AnsversBean> getAnsvers() {
            return ansvers;
        }

        public static class AnsversBean {
            /**
             * choose has the only setter here, so it can be changed after parsing, e.g. to mark
             * the answer picked. It starts false when the answer omits it.
             */
            private boolean choose;
            private String id;
            private String name;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
