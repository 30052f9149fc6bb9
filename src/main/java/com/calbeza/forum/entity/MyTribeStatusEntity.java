/*
 * Nests a tribe id with an alert object that holds a message and a list of buttons, each a text
 * and a direct string.
 */
package com.calbeza.forum.entity;

import java.util.List;

public class MyTribeStatusEntity {
    public int tribe_id;
    public AlertObjEntity alert_obj;

    public static class AlertObjEntity {
        public List<ButtonsEntity> buttons;
        public String message;

        public static class ButtonsEntity {
            public String text;
            public String direct;
        }
    }
}
