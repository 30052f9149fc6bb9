/*
 * Event built either from a tag or from a bind-success flag; each constructor sets only its own
 * field, and the function name is set separately through its setter.
 */
package com.calbeza.forum.event.webview;

public class QfH5_JumpBindMobileEvent {
    private String tag;
    private String functionName;
    /**是否绑定成功*/
    private boolean isBindSuccess;

    /**
     * isBindSuccess stays false here.
     */
    public QfH5_JumpBindMobileEvent(String tag){
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
    /**
     * tag stays null here, and functionName too unless setFunctionName is called.
     */
    public QfH5_JumpBindMobileEvent(boolean isBindSuccess){
        this.isBindSuccess = isBindSuccess;
    }

    public boolean isBindSuccess() {
        return isBindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        isBindSuccess = bindSuccess;
    }
}
