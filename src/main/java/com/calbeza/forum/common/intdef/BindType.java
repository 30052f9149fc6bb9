/*
 * Runtime-retained marker annotation with no members, readable through reflection.
 */
package com.calbeza.forum.common.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindType {
}
