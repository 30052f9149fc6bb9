/*
 * Wraps a list of AuthListEntity rows with an instructions string; the list is kept by reference
 * and is null until setList is called.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class AuthInfoEntity {
    private List<AuthListEntity> list;
    private String instructions;

    public List<AuthListEntity> getList() {
        return list;
    }

    public void setList(List<AuthListEntity> list) {
        this.list = list;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
