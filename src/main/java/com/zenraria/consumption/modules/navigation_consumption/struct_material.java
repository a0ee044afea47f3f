/*
 * Gson model for one material, holding the catalogue fields, the per-batch stock list and the
 * values the dialogs fill in: batch, location, stock, quantity, cost center, department, challan
 * number and remarks. Annotated fields read the JSON key named in @SerializedName. Fields without
 * the annotation use their own field names as keys under Gson's default naming. Every value is
 * kept as a String, so numeric checks such as quantity against stock parse the text at the point
 * of use.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class struct_material {
    /**
     * The material code arrives under the JSON key "matnr".
     */
    @SerializedName("matnr")
    private String key;
    @SerializedName("cntrycode")
    private String contcode;
    @SerializedName("mdesc")
    private String mat_name;
    @SerializedName("bunit")
    private String unit_code;
    @SerializedName("hsn_desc")
    private String hsn_desc;
    @SerializedName("hsn_code")
    private String hsn_code;
    @SerializedName("matlk")
    private String cat_code;
    @SerializedName("untds")
    private String unit;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("cat_desc")
    private String cat_desc;
    @SerializedName("cat_id")
    private String cat_id;
    @SerializedName("status")
    private String status;
    @SerializedName("taxvalue")
    private String taxvalue;
    @SerializedName("description")
    private String description;
    /**
     * Package-private, unlike the other fields, and filled from "stock_arr". Gson leaves it null
     * when the key is absent, so callers reading getBatch_data should allow for null.
     */
    @SerializedName("stock_arr")
    ArrayList<struct_batch> batch_data;
    /**
     * These fields are filled by dlg_list_batches and dialog_consumption or read by name from
     * JSON. Each pair of id and description is set together, and null in both means nothing has
     * been chosen.
     */
    private String batch, location, stock, quantity,costId, costDesc, departmentId, departmentDesc, postingDate, challanNumber, remarks;

    @SerializedName("msg")
    private String msg;
    @SerializedName("taxcd")
    private String taxcd;

    /**
     * A display name that dlg_list_batches builds from mat_name, batch and location, separated by
     * spaces.
     */
    private String temp_mat_name;

    /**
     * Prints every field in declaration order. batch_data is rendered through the list's own
     * toString, which calls toString on each struct_batch.
     */
    @Override
    public String toString() {
        return "struct_material{" +
                "key='" + key + '\'' +
                ", contcode='" + contcode + '\'' +
                ", mat_name='" + mat_name + '\'' +
                ", unit_code='" + unit_code + '\'' +
                ", hsn_desc='" + hsn_desc + '\'' +
                ", hsn_code='" + hsn_code + '\'' +
                ", cat_code='" + cat_code + '\'' +
                ", unit='" + unit + '\'' +
                ", mrp='" + mrp + '\'' +
                ", cat_desc='" + cat_desc + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", status='" + status + '\'' +
                ", taxvalue='" + taxvalue + '\'' +
                ", description='" + description + '\'' +
                ", batch_data=" + batch_data +
                ", batch='" + batch + '\'' +
                ", location='" + location + '\'' +
                ", stock='" + stock + '\'' +
                ", quantity='" + quantity + '\'' +
                ", costId='" + costId + '\'' +
                ", costDesc='" + costDesc + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentDesc='" + departmentDesc + '\'' +
                ", postingDate='" + postingDate + '\'' +
                ", challanNumber='" + challanNumber + '\'' +
                ", remarks='" + remarks + '\'' +
                ", msg='" + msg + '\'' +
                ", taxcd='" + taxcd + '\'' +
                ", temp_mat_name='" + temp_mat_name + '\'' +
                '}';
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public String getChallanNumber() {
        return challanNumber;
    }

    /**
     * Overwritten with the field's text on every accepted Add, so an empty field stores "" rather
     * than null.
     */
    public void setChallanNumber(String challanNumber) {
        this.challanNumber = challanNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * A non-null value is what makes dialog_consumption show costDesc when it opens.
     */
    public String getCostId() {
        return costId;
    }

    /**
     * Set to null together with costDesc when the placeholder row is picked.
     */
    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostDesc() {
        return costDesc;
    }

    public void setCostDesc(String costDesc) {
        this.costDesc = costDesc;
    }

    /**
     * Checked for null before departmentDesc is shown in the dialog.
     */
    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentDesc() {
        return departmentDesc;
    }

    public void setDepartmentDesc(String departmentDesc) {
        this.departmentDesc = departmentDesc;
    }

    /**
     * Holds the text of the last accepted quantity, e.g. "2.0" after the dialog's float
     * round-trip.
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * dialog_consumption writes String.valueOf(float) here, only after the value has passed the
     * zero and stock checks.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Read by dialog_consumption through new BigDecimal, so it must hold numeric text before Add
     * is pressed.
     */
    public String getStock() {
        return stock;
    }

    /**
     * Set from the chosen batch's stock in dlg_list_batches.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect this material.
     */
    public ArrayList<struct_batch> getBatch_data() {
        return batch_data;
    }

    public void setBatch_data(ArrayList<struct_batch> batch_data) {
        this.batch_data = batch_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaxvalue() {
        return taxvalue;
    }

    public void setTaxvalue(String taxvalue) {
        this.taxvalue = taxvalue;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTaxcd() {
        return taxcd;
    }

    public void setTaxcd(String taxcd) {
        this.taxcd = taxcd;
    }

    public String getContcode() {
        return contcode;
    }

    public void setContcode(String contcode) {
        this.contcode = contcode;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public String getHsn_desc() {
        return hsn_desc;
    }

    public void setHsn_desc(String hsn_desc) {
        this.hsn_desc = hsn_desc;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public String getCat_code() {
        return cat_code;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public void setCat_desc(String cat_desc) {
        this.cat_desc = cat_desc;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getTemp_mat_name() {
        return temp_mat_name;
    }

    /**
     * Only dlg_list_batches sets this in the code shown.
     */
    public void setTemp_mat_name(String temp_mat_name) {
        this.temp_mat_name = temp_mat_name;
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

    /**
     * Set from the chosen batch. dialog_consumption displays it but does not change it.
     */
    public void setBatch(String batch) {
        this.batch = batch;
    }
}
