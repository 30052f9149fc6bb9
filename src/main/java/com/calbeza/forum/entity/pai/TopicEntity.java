/*
 * Nests DataEntity, which marks a named topic with an id, a direct string and a
 * startPosition/endPosition pair; PaiNewDetailEntity keeps lists of these as topics and tags.
 */
package com.calbeza.forum.entity.pai;

public class TopicEntity {
    public static class DataEntity {
        /**
         * Both positions are plain ints defaulting to 0, with no check that startPosition is at
         * most endPosition.
         */
        private int startPosition;
        private int endPosition;
        private String name;
        private int id;
        private String direct;

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
