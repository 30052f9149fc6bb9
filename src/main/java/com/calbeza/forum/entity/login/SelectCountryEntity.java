/*
 * A serializable country list grouped by letter: data holds the groups, and each CountryDataEntity
 * pairs one letter string with the CountryDetailEntity entries filed under it.
 */
package com.calbeza.forum.entity.login;

import java.io.Serializable;
import java.util.List;

public class SelectCountryEntity implements Serializable {
    private List<CountryDataEntity> data;

    public List<CountryDataEntity> getData() {
        return data;
    }

    public void setData(List<CountryDataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so a group can be built or deserialized without an outer SelectCountryEntity
     * instance.
     */
    public static class CountryDataEntity implements Serializable {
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
