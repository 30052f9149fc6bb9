package com.calbeza.forum.entity.infoflowmodule;

public class InfoFlowStickTopEntity {
    private int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
