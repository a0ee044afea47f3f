/*
 * Gson fills this holder from an inventory response body, binding each field to the JSON key named
 * in its SerializedName annotation. The totals arrive as strings, so callers must parse them
 * before doing arithmetic.
 */
package com.zenraria.consumption.retrofit_responses;

import com.google.gson.annotations.SerializedName;
import com.zenraria.consumption.struct_inventory;

import java.util.ArrayList;

public class JsonResponseInventory {

    @SerializedName("status")
    private String status;

    @SerializedName("tot_qty")
    private String tot_qty;

    @SerializedName("tot_val")
    private String tot_val;

    @SerializedName("msg")
    private String msg;

    /**
     * When the body has no data key, Gson leaves this field null, so getData can return null
     * rather than an empty list.
     */
    @SerializedName("data")
    private ArrayList<struct_inventory> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTot_qty() {
        return tot_qty;
    }

    public void setTot_qty(String tot_qty) {
        this.tot_qty = tot_qty;
    }

    public String getTot_val() {
        return tot_val;
    }

    public void setTot_val(String tot_val) {
        this.tot_val = tot_val;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<struct_inventory> getData() {
        return data;
    }

    public void setData(ArrayList<struct_inventory> data) {
        this.data = data;
    }
}
