/*
 * Wraps the platform PermissionRequest as an AbsPersmissionRequest so WebviewUtils can handle it;
 * each method forwards to the wrapped request.
 */
package com.calbeza.forum.webviewlibrary;

import android.webkit.PermissionRequest;

public class WebPermissionRequest extends AbsPersmissionRequest{

    /**
     * Must be non-null; every method calls through it without a check.
     */
    PermissionRequest permissionRequest;

    public WebPermissionRequest(PermissionRequest permissionRequest){
        this.permissionRequest = permissionRequest;
    }

    @Override
    public String[] getResources() {
        return permissionRequest.getResources();
    }

    @Override
    public void grant(String[] resources) {
        permissionRequest.grant(resources);
    }

    @Override
    public void deny() {
        permissionRequest.deny();
    }
}
