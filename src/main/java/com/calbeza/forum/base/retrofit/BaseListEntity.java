/*
 * Generic serializable wrapper whose only field is a public list of T.
 */
package com.calbeza.forum.base.retrofit;

import java.io.Serializable;
import java.util.List;

public class BaseListEntity<T> implements Serializable {
    public List<T> list;
}
