/*
 * Nests a ResultForumEntity holding an int tid and a tips string; the outer class has no state,
 * and tid reads 0 until set.
 */
package com.calbeza.forum.entity.forum;

public class ResultPublishForumEntity {
    public static class ResultForumEntity {
        private int tid;
        private String tips;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
