/*
 * Pairs an ad object of a caller-chosen type T with a nonce string, both set and read through
 * plain accessors.
 */
package com.calbeza.forum.entity.gdt;

public class RewardVideoEntity<T> {
    private T ad;
    private String nonce;

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
