/*
 * An empty marker interface that declares no methods.
 */
package com.calbeza.forum.newforum.callback;

public interface GetPostItemCallback {
}
