/*
 * Abstract web-page permission request that reports its resources and is granted or denied.
 */
package com.calbeza.forum.webviewlibrary;

public abstract class AbsPersmissionRequest {
    public abstract String[] getResources();

    public abstract void grant(String[] resources);

    public abstract void deny();
}
