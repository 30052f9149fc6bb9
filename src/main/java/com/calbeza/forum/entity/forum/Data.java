/*
 * Stamps the construction time once and never changes it.
 */
package com.calbeza.forum.entity.forum;

/**
 * The time this object was made, in milliseconds; publish pages build their task id from it.
 */
public class Data {
    /**
     * Two objects made within one clock tick hold equal values.
     */
    private final long data = System.currentTimeMillis();

    public long getData() {
        return data;
    }
}
