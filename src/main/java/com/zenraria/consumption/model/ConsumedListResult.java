/*
 * Holds a list reply as a type label plus a list of Consumed rows, each row a flat set of string
 * fields and one numeric pending_qty. Values go in and out only through getters and setters that
 * neither check nor copy their input, so nulls and empty lists pass through unchanged. Because
 * getData returns the stored list itself, a caller that changes it changes what every holder of
 * this object sees.
 */
package com.zenraria.consumption.model;

import java.util.ArrayList;

public class ConsumedListResult {

    /**
     * type is kept as an opaque label; nothing in this class reads or compares it.
     */
    String type;
    /**
     * data stays null until setData is called, because no default empty list is created.
     */
    ArrayList<Consumed> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ArrayList<Consumed> getData() {
        return data;
    }

    public void setData(ArrayList<Consumed> data) {
        this.data = data;
    }

    /**
     * One consumed row in which every quantity-like field except pending_qty stays a String.
     * Callers therefore parse qty before doing any arithmetic with it.
     */
    public static class Consumed{
        String budat;
        String doc_no;
        String aufnr;
        String matnr;
        String matnr_desc;
        /**
         * qty is text, so a value such as "2.5" must be parsed before it can be compared with the
         * double pending_qty.
         */
        String qty;
        String lgort;
        String chorg;
        String creon;
        String untds;
        String unit_cd;
        String kostcd;
        String dpccd;
        String dep_desc;
        /**
         * pending_qty defaults to 0.0 when never set, so an unset row cannot be told apart from
         * one with a real zero.
         */
        double pending_qty;

        public String getBudat() {
            return budat;
        }

        public void setBudat(String budat) {
            this.budat = budat;
        }

        public String getDoc_no() {
            return doc_no;
        }

        public void setDoc_no(String doc_no) {
            this.doc_no = doc_no;
        }

        public String getAufnr() {
            return aufnr;
        }

        public void setAufnr(String aufnr) {
            this.aufnr = aufnr;
        }

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
        }

        public String getMatnr_desc() {
            return matnr_desc;
        }

        public void setMatnr_desc(String matnr_desc) {
            this.matnr_desc = matnr_desc;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getUnit_cd() {
            return unit_cd;
        }

        public void setUnit_cd(String unit_cd) {
            this.unit_cd = unit_cd;
        }

        public String getLgort() {
            return lgort;
        }

        public void setLgort(String lgort) {
            this.lgort = lgort;
        }

        public String getChorg() {
            return chorg;
        }

        public void setChorg(String chorg) {
            this.chorg = chorg;
        }

        public String getCreon() {
            return creon;
        }

        public void setCreon(String creon) {
            this.creon = creon;
        }

        public String getUntds() {
            return untds;
        }

        public void setUntds(String untds) {
            this.untds = untds;
        }

        public String getKostcd() {
            return kostcd;
        }

        public void setKostcd(String kostcd) {
            this.kostcd = kostcd;
        }

        public String getDpccd() {
            return dpccd;
        }

        public void setDpccd(String dpccd) {
            this.dpccd = dpccd;
        }

        public String getDep_desc() {
            return dep_desc;
        }

        public void setDep_desc(String dep_desc) {
            this.dep_desc = dep_desc;
        }

        public double getPending_qty() {
            return pending_qty;
        }

        public void setPending_qty(double pending_qty) {
            this.pending_qty = pending_qty;
        }
    }
}
