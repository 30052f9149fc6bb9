/*
 * Pairs a letter string with one CountryDetailEntity; both start null, are set only through the
 * setters, and nothing checks that the letter fits the country.
 */
package com.calbeza.forum.entity.login;

public class AllCountryEntity {
    private String letter;
    private CountryDetailEntity countryEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }
}
