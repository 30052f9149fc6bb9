/*
 * Holds a titled list of setting Items, each with icon, title, direct and need_login strings.
 * Fields pass straight through their accessors with no validation.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowUserSettingEntity {
    private String title;
    /**
     * show_title is a String here, whereas InfoFlowTxtEntranceEntity and ModuleItemBaseData hold
     * show_title as an int, so the value cannot move between them without converting.
     */
    private String show_title;
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String icon;
        private String title;
        private String direct;
        /**
         * need_login is a String here but a boolean in InfoFlowTxtEntranceEntity.Item and
         * InfoFlowViewPagerAdEntity.Item, so code reading it must compare text rather than test a
         * flag.
         */
        private String need_login;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }
    }
}
