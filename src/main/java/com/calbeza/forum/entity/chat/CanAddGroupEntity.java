/*
 * The outer class only namespaces DataEntity, which carries an int in and a text string through
 * plain accessors. in reads 0 until set.
 */
package com.calbeza.forum.entity.chat;

public class CanAddGroupEntity {
    public static class DataEntity {
        private int in;
        private String text;

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
