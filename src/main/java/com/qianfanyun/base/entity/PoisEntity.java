/*
 * Bean for one nearby place, with its coordinates held in the nested Point, which is null until
 * set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A point of interest near a location: its name, street address and coordinates (x is the
 * longitude, y the latitude). hasSelected marks the row the user picked in a list.
 */
public class PoisEntity implements Serializable {

    private String name;
    private String addr;
    private Point point;
    /**
     * False by default, so a freshly built entry counts as not picked.
     */
    private boolean hasSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public static class Point implements Serializable {
        private double x;
        private double y;

        /**
         * Leaves both coordinates at 0.0 until the setters run.
         */
        public Point() {
        }

        /**
         * Takes x then y, that is, longitude before latitude.
         */
        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
