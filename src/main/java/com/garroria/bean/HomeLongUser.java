/*
 * Carries one lot's id and name plus a type name and a type message as a single data object rather
 * than a list. Each value is a String and stays null when its key is absent.
 */
package com.garroria.bean;

public class HomeLongUser {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lotId;
        private String lotName;
        private String typeMessage;
        private String typeName;

        public String getLotId() {
            return lotId;
        }

        public String getLotName() {
            return lotName;
        }

        public String getTypeMessage() {
            return typeMessage;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
