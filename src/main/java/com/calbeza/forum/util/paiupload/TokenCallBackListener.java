/*
 * Callback pair for an upload-token request: onSuccess gets the wrapped token data, onError a
 * message.
 */
package com.calbeza.forum.util.paiupload;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.UploadTokenEntity;

public interface TokenCallBackListener {
    /*
     * succ
     * */
    void onSuccess(BaseEntity<UploadTokenEntity.Data> uploadTokenEntityBaseEntity);

    void onError(String msg);
}
