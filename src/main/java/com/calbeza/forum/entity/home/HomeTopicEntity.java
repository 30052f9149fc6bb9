/*
 * Declares an outer class and a nested DataEntity, both without fields or methods.
 */
package com.calbeza.forum.entity.home;

public class HomeTopicEntity {
    public static class DataEntity {
    }
}
