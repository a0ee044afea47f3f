package com.zenraria.consumption.model;

import java.util.ArrayList;

/**
 * data holds one list, the batches at the chosen location with their stock, at index 0.
 */
public class BatchLocationResult {

    String type;
    ArrayList<ArrayList<BatchLocation>> data;

    public String getType() {
        return type;
    }

    public ArrayList<ArrayList<BatchLocation>> getData() {
        return data;
    }

    public static class BatchLocation {
        String batch;
        String qty;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getQty() {
            return qty;
        }
    }
}
