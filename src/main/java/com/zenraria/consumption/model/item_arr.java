package com.zenraria.consumption.model;

/**
 * One row of the items_arr JSON that ConsumptionScan posts; the field names are the JSON keys.
 */
public class item_arr {

    String matnr;
    String batch;
    String loc;
    String qty;
    String cost;
    String dept;

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }
}
