// Stand-in for AMap search StreetNumber: street and house number of an address.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street, number;

    public StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() { return street; }
    public String getNumber() { return number; }
}
