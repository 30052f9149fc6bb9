/*
 * The outer class has no members and only namespaces the static nested NoticeEntityData, which
 * holds an int number and a txt string.
 */
package com.calbeza.forum.entity;

public class NoticeEntity {
    public static class NoticeEntityData {
        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
