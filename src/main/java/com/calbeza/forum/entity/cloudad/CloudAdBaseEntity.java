/*
 * Generic holder of one value of type T, which is null until set.
 */
package com.calbeza.forum.entity.cloudad;

public class CloudAdBaseEntity<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
