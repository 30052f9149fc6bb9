/*
 * Stores an int named address and a String name behind plain getters and setters, with no
 * validation.
 */
package com.calbeza.forum.entity;

public class TestBean {
    private int address;
    private String name;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
