package com.zenraria.consumption.modules.navigation_consumption;

/**
 * One stock_arr row of a material: a batch at a location with its stock, all as text.
 */
public class struct_batch {

    String batch;
    String location;
    String stock;

    public String getBatch() {
        return batch;
    }

    public String getLocation() {
        return location;
    }

    public String getStock() {
        return stock;
    }
}
