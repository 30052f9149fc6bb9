/*
 * Wraps one integer relate value in a nested static class; the outer class holds no state.
 */
package com.calbeza.forum.entity.chat;

public class RelateEntity {
    public static class DataBean {
        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
