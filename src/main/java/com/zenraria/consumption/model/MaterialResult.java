/*
 * Models a material lookup reply: a type label and one Data object carrying two lists. matnr_list
 * holds full Material rows, and base_matnr holds lighter BaseMaterial rows that keep only matnr
 * and two description strings. Every quantity is held as a String except s_qty, a double, so
 * arithmetic across them needs parsing first. No setter validates or copies its input.
 */
package com.zenraria.consumption.model;

import java.util.ArrayList;

public class MaterialResult {

    String type;
    /**
     * data is a single object rather than a list, so both lists are reached through getData().
     * Either list may be null independently of the other.
     */
    Data data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * description and mdesc are separate fields, and neither is filled from the other.
     */
    public static class BaseMaterial {
        String matnr;
        String description;
        String mdesc;

        public String getMdesc() {
            return mdesc;
        }

        public void setMdesc(String mdesc) {
            this.mdesc = mdesc;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
        }
    }

    /**
     * Material shares several field names with Joborder and Consumed, such as matnr, gip_type,
     * enmng and untds. It is a separate class, and nothing here converts between them.
     */
    public static class Material {
        String matnr;
        /**
         * meins, b_unit and bunit are three distinct fields. b_unit and bunit differ only by the
         * underscore, and each getter returns its own value.
         */
        String meins;
        String b_unit;
        String consumed_qty;
        /**
         * pending_qty is a String here while Consumed keeps a double of the same name, so a value
         * moving between the two needs parsing or formatting.
         */
        String pending_qty;
        String gamng;
        String gip_type;
        String untds;
        String description;
        String bunit;
        String mdesc;
        String matlk;
        String s_id;
        String enmng;
        /**
         * s_qty defaults to 0.0 when never set, so an unset value reads the same as a real zero.
         */
        double s_qty;

        public double getS_qty() {
            return s_qty;
        }

        public void setS_qty(double s_qty) {
            this.s_qty = s_qty;
        }

        public String getEnmng() {
            return enmng;
        }

        public void setEnmng(String enmng) {
            this.enmng = enmng;
        }

        public String getS_id() {
            return s_id;
        }

        public void setS_id(String s_id) {
            this.s_id = s_id;
        }

        public String getMatlk() {
            return matlk;
        }

        public void setMatlk(String matlk) {
            this.matlk = matlk;
        }

        public String getMdesc() {
            return mdesc;
        }

        public void setMdesc(String mdesc) {
            this.mdesc = mdesc;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBunit() {
            return bunit;
        }

        public void setBunit(String bunit) {
            this.bunit = bunit;
        }

        public String getUntds() {
            return untds;
        }

        public void setUntds(String untds) {
            this.untds = untds;
        }

        public String getGip_type() {
            return gip_type;
        }

        public void setGip_type(String gip_type) {
            this.gip_type = gip_type;
        }

        public String getGamng() {
            return gamng;
        }

        public void setGamng(String gamng) {
            this.gamng = gamng;
        }

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
        }

        public String getMeins() {
            return meins;
        }

        public void setMeins(String meins) {
            this.meins = meins;
        }

        public String getB_unit() {
            return b_unit;
        }

        public void setB_unit(String b_unit) {
            this.b_unit = b_unit;
        }

        public String getConsumed_qty() {
            return consumed_qty;
        }

        public void setConsumed_qty(String consumed_qty) {
            this.consumed_qty = consumed_qty;
        }

        public String getPending_qty() {
            return pending_qty;
        }

        public void setPending_qty(String pending_qty) {
            this.pending_qty = pending_qty;
        }
    }

    /**
     * Both lists start null. The getters return the stored lists themselves, so changes made by a
     * caller show through this object.
     */
    public static class Data {
        ArrayList<Material> matnr_list;
        ArrayList<BaseMaterial> base_matnr;

        public ArrayList<Material> getMatnr_list() {
            return matnr_list;
        }

        public void setMatnr_list(ArrayList<Material> matnr_list) {
            this.matnr_list = matnr_list;
        }

        public ArrayList<BaseMaterial> getBase_matnr() {
            return base_matnr;
        }

        public void setBase_matnr(ArrayList<BaseMaterial> base_matnr) {
            this.base_matnr = base_matnr;
        }
    }
}
