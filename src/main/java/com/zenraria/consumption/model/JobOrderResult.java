/*
 * Describes a job order reply as a type label and a list of Joborder rows. Joborder is also the
 * Room entity behind the job_order table, so a row taken from the list can be stored directly.
 * Every stored column except id is free text.
 */
package com.zenraria.consumption.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

public class JobOrderResult {

    String type;
    /**
     * data is null until setData is called, because no default list is created here.
     */
    ArrayList<Joborder> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ArrayList<Joborder> getData() {
        return data;
    }

    public void setData(ArrayList<Joborder> data) {
        this.data = data;
    }

    /**
     * Each public field maps to a TEXT column of the same name in job_order. Adding, removing or
     * renaming a field changes the table shape that the database checks when it opens, so the
     * schema version has to move with it.
     */
    @Entity(tableName = "job_order")
    public static class Joborder {
        /**
         * id starts at 0, which Room treats as unset, so each insert gets a fresh auto-incremented
         * key. Two rows with identical field values are therefore stored as two separate rows.
         */
        @PrimaryKey(autoGenerate = true)
        public int id=0;

        public String aufnr;
        public String matnr;
        public String stlnr;
        public String bukrs;
        public String stlal;
        public String objid;
        public String idnrk;
        /**
         * bdmng and enmng are stored as text, so any arithmetic on them needs parsing first.
         */
        public String bdmng;
        public String enmng;
        public String matnr_per;
        public String gip_type;
        public String stats;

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

        public String getStlnr() {
            return stlnr;
        }

        public void setStlnr(String stlnr) {
            this.stlnr = stlnr;
        }

        public String getBukrs() {
            return bukrs;
        }

        public void setBukrs(String bukrs) {
            this.bukrs = bukrs;
        }

        public String getStlal() {
            return stlal;
        }

        public void setStlal(String stlal) {
            this.stlal = stlal;
        }

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public String getIdnrk() {
            return idnrk;
        }

        public void setIdnrk(String idnrk) {
            this.idnrk = idnrk;
        }

        public String getBdmng() {
            return bdmng;
        }

        public void setBdmng(String bdmng) {
            this.bdmng = bdmng;
        }

        public String getEnmng() {
            return enmng;
        }

        public void setEnmng(String enmng) {
            this.enmng = enmng;
        }

        public String getMatnr_per() {
            return matnr_per;
        }

        public void setMatnr_per(String matnr_per) {
            this.matnr_per = matnr_per;
        }

        public String getGip_type() {
            return gip_type;
        }

        public void setGip_type(String gip_type) {
            this.gip_type = gip_type;
        }

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }
    }

}
