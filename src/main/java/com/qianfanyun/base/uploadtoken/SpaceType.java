/*
 * Has one constant, PUBLIC; value() lowercases its name with the root locale to form the
 * space_type field.
 */
package com.qianfanyun.base.uploadtoken;

import java.util.Locale;

/**
 * The storage space an upload goes to; files in the public space are readable by URL.
 */
public enum SpaceType {
    PUBLIC;

    /**
     * The name sent to the server, e.g. "public".
     */
    public String value() {
        return name().toLowerCase(Locale.ROOT);
    }
}
