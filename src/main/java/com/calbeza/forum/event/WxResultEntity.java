/*
 * Holds one SDK BaseResp, which stays null until setBaseResp runs because only the implicit
 * constructor exists.
 */
package com.calbeza.forum.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调结果实体
 */
public class WxResultEntity {
    private BaseResp baseResp;

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
