/*
 * Mutable record of one inventory entry with fourteen String fields. Gson maps each field through
 * @SerializedName to a JSON key spelled the same as the field. Every value is kept as text,
 * quantities and amounts included. The constructor sets all fields in parameter order, and each
 * field has a plain getter and setter with no checks.
 */
package com.zenraria.consumption;

import com.google.gson.annotations.SerializedName;

public class struct_inventory {

    /**
     * The JSON keys come from these annotations, not from the field names. Renaming a field
     * therefore keeps its JSON key as long as the annotation is left unchanged.
     */
    @SerializedName("matnr")
    private String matnr;
    @SerializedName("mvav")
    private String mvav;
    /**
     * total_qty, total_value and moving_average hold numbers as strings. Readers must parse them,
     * and a null or non-numeric value is not rejected here.
     */
    @SerializedName("total_qty")
    private String total_qty;
    @SerializedName("total_value")
    private String  total_value;
    @SerializedName("location")
    private String  location;
    @SerializedName("batch")
    private String  batch;
    @SerializedName("moving_average")
    private String moving_average;
    @SerializedName("mat_name")
    private String mat_name;
    @SerializedName("mat_desc")
    private String mat_desc;
    @SerializedName("grp_id")
    private String grp_id;
    @SerializedName("internal_name")
    private String internal_name;
    @SerializedName("external_name")
    private String external_name;
    @SerializedName("group_txt")
    private String group_txt;
    @SerializedName("unit_ds")
    private String unit_ds;

    /**
     * All fourteen parameters are Strings, so swapping two arguments still compiles; keep the
     * order from matnr through unit_ds. The class has no no-argument constructor, so Gson bypasses
     * this constructor and writes the fields directly, leaving any absent key null.
     */
    public struct_inventory(String matnr, String mvav, String total_qty, String total_value, String location, String batch, String moving_average, String mat_name, String mat_desc, String grp_id, String internal_name, String external_name, String group_txt, String unit_ds) {
        this.matnr = matnr;
        this.mvav = mvav;
        this.total_qty = total_qty;
        this.total_value = total_value;
        this.location = location;
        this.batch = batch;
        this.moving_average = moving_average;
        this.mat_name = mat_name;
        this.mat_desc = mat_desc;
        this.grp_id = grp_id;
        this.internal_name = internal_name;
        this.external_name = external_name;
        this.group_txt = group_txt;
        this.unit_ds = unit_ds;
    }

    public String getMatnr() {
        return matnr;
    }

    /**
     * Setters assign the value as given, null included, with no validation.
     */
    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getMvav() {
        return mvav;
    }

    public void setMvav(String mvav) {
        this.mvav = mvav;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getMoving_average() {
        return moving_average;
    }

    public void setMoving_average(String moving_average) {
        this.moving_average = moving_average;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getMat_desc() {
        return mat_desc;
    }

    public void setMat_desc(String mat_desc) {
        this.mat_desc = mat_desc;
    }

    public String getGrp_id() {
        return grp_id;
    }

    public void setGrp_id(String grp_id) {
        this.grp_id = grp_id;
    }

    public String getInternal_name() {
        return internal_name;
    }

    public void setInternal_name(String internal_name) {
        this.internal_name = internal_name;
    }

    public String getExternal_name() {
        return external_name;
    }

    public void setExternal_name(String external_name) {
        this.external_name = external_name;
    }

    public String getGroup_txt() {
        return group_txt;
    }

    public void setGroup_txt(String group_txt) {
        this.group_txt = group_txt;
    }

    public String getUnit_ds() {
        return unit_ds;
    }

    public void setUnit_ds(String unit_ds) {
        this.unit_ds = unit_ds;
    }
}
