// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): told how a call ended.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
