// Stand-in for Umeng push's alias callback (com.umeng.umsdk:push; its push channel is native).
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
