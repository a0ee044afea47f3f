package com.zenraria.consumption.modules.navigation_consumption;

import java.util.ArrayList;

/**
 * Answer of andrd_material_list. status is the text "true" when the search ran.
 */
public class ResponseMaterial {

    String status;
    ArrayList<struct_material> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<struct_material> getData() {
        return data;
    }
}
