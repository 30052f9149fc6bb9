/*
 * Holds three int values, sex_target, time_target and age_target, set together by the constructor
 * and changed one at a time by setters. No range is checked, so any int is accepted.
 */
package com.calbeza.forum.entity.pai;

public class PaiNearbyDiaogEntity {

    private int sex_target;
    private int time_target;
    private int age_target;

    public int getSex_target() {
        return sex_target;
    }

    public void setSex_target(int sex_target) {
        this.sex_target = sex_target;
    }

    public int getTime_target() {
        return time_target;
    }

    public void setTime_target(int time_target) {
        this.time_target = time_target;
    }

    public int getAge_target() {
        return age_target;
    }

    public void setAge_target(int age_target) {
        this.age_target = age_target;
    }

    /**
     * Because this constructor is declared, Java supplies no no-argument one, so every instance
     * needs all three values up front.
     */
    public PaiNearbyDiaogEntity(int sex_target, int time_target, int age_target) {
        this.sex_target = sex_target;
        this.time_target = time_target;
        this.age_target = age_target;
    }
}
