/*
 * Extends the event package's AddressCancelEvent with a tag, a functionName and a noneAddress
 * flag. The two-argument constructor fixes tag and functionName, which have no setters; the
 * no-argument one leaves both null.
 */
package com.calbeza.forum.entity.reward;

public class AddressCancelEvent extends com.calbeza.forum.event.AddressCancelEvent {
    private String tag;
    private String functionName;
    private boolean noneAddress;

    public AddressCancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public AddressCancelEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * noneAddress has a setter but no getter here and defaults to false.
     */
    public void setNoneAddress(boolean noneAddress) {
        this.noneAddress = noneAddress;
    }
}
