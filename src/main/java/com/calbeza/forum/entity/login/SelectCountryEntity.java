/*
 * Groups CountryDetailEntity objects under letters: the outer data list holds CountryDataEntity
 * entries, each pairing one letter with its own list of details.
 */
package com.calbeza.forum.entity.login;

import java.util.List;

public class SelectCountryEntity {
    private List<CountryDataEntity> data;

    public List<CountryDataEntity> getData() {
        return data;
    }

    public void setData(List<CountryDataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built without an outer instance; setList keeps the caller's list
     * reference, so later changes to that list show through getList.
     */
    public static class CountryDataEntity {
        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
