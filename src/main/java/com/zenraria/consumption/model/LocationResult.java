package com.zenraria.consumption.model;

import java.util.ArrayList;

/**
 * data holds one list, the locations where the material is stocked, at index 0.
 */
public class LocationResult {

    String type;
    ArrayList<ArrayList<City>> data;

    public String getType() {
        return type;
    }

    public ArrayList<ArrayList<City>> getData() {
        return data;
    }

    public static class City {
        String code;
        String desc;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
