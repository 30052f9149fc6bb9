/*
 * Holds one shipping-address data object, which stays null until setAddressData runs because only
 * the implicit constructor exists.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;

/**
 * 重新选择地址
 */
public class PayAddressRefreshEvent {
    private MyShippingAddressEntity.MyShippingAddressData addressData;

    public MyShippingAddressEntity.MyShippingAddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(MyShippingAddressEntity.MyShippingAddressData addressData) {
        this.addressData = addressData;
    }
}
