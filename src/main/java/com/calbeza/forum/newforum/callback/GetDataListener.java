/*
 * A generic one-method callback that hands a value of type E to its implementer.
 */
package com.calbeza.forum.newforum.callback;

public interface GetDataListener<E> {
    void getData(E data);
}
