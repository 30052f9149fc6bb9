/*
 * Describes the contract for a handler that applies a skin value for one named layout attribute to
 * a view, with the ConfigProvider passed in for access to the current config.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.view.View;

/**
 * Applies the skin value of one layout attribute to a view. getAttributeName names the attribute
 * it handles; applySkin gets the attribute name and the value it refers to (a colour such as
 * "#ff0000", or a resource entry name).
 */
public abstract class BaseAttributeProcessor {

    public abstract void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName);

    public abstract String getAttributeName();
}
