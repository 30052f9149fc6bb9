/*
 * Adds nothing: the constructor hands both arguments to the parent, so this bridge behaves exactly
 * like it.
 */
package com.calbeza.forum.js.system;

/**
 * The bridge of the site's own (wap) pages: the same prompt() bridge as {@link SystemJsCallJava},
 * for the class the wap pages may call.
 */
public class SystemJsWapCallJava extends SystemJsCallJava {

    public SystemJsWapCallJava(String injectedName, Class injectedCls) {
        super(injectedName, injectedCls);
    }
}
