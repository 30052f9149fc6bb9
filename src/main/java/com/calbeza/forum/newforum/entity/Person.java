/*
 * Holds a name and an age, both as strings; with the no-argument constructor both stay null until
 * the setters run.
 */
package com.calbeza.forum.newforum.entity;

public class Person {
    private String name;
    private String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }

    public Person() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
