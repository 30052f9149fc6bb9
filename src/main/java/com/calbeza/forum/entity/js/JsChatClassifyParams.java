/*
 * An empty serializable type with no fields or methods, so instances carry no state.
 */
package com.calbeza.forum.entity.js;

import java.io.Serializable;

public class JsChatClassifyParams implements Serializable {
}
