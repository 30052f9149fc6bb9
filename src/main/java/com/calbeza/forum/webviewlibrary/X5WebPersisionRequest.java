/*
 * Wraps the X5 SDK's PermissionRequest as an AbsPersmissionRequest, so WebviewUtils handles X5
 * pages with the same code as system ones.
 */
package com.calbeza.forum.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class X5WebPersisionRequest extends AbsPersmissionRequest{

    /**
     * Must be non-null, since getResources, grant and deny call it without a check.
     */
    PermissionRequest permissionRequest;

    public X5WebPersisionRequest(PermissionRequest permissionRequest){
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
