/*
 * Declares empty nested DataEntity, SortEntity and ThreadEntity classes with no fields or methods.
 */
package com.calbeza.forum.entity.forum;

public class ForumListActivityEntity {
    public static class DataEntity {
        public static class SortEntity {
        }

        public static class ThreadEntity {
        }
    }
}
