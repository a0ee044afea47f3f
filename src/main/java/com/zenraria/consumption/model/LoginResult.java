/*
 * Carries the reply to a login request: a numeric status and message, account details such as
 * api_key, name and bukrs, and a Settings object of four switches. Two small nested holders each
 * carry a single msg. Fields are plain and unchecked. Only cmp_domain is bound to its JSON key
 * explicitly, through Gson's SerializedName annotation.
 */
package com.zenraria.consumption.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    Stng stngs;
    Modid modid;

    Settings consumption_stngs_arr;
    /**
     * status is a primitive int, so it reads 0 when never set rather than null.
     */
    int status;
    String msg;
    String api_key;
    String name;
    String idcrd;
    String bukrs;
    String uname;
    String pass;

    /**
     * The annotation pins the JSON key to cmp_domain even if the Java field is later renamed.
     */
    @SerializedName(value = "cmp_domain")
    private String cmp_domain;

    public String getCmp_domain() {
        return cmp_domain;
    }

    public void setCmp_domain(String cmp_domain) {
        this.cmp_domain = cmp_domain;
    }

    public Settings getConsumption_stngs_arr() {
        return consumption_stngs_arr;
    }

    public void setConsumption_stngs_arr(Settings consumption_stngs_arr) {
        this.consumption_stngs_arr = consumption_stngs_arr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String setMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getMsg() {
        return msg;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcrd() {
        return idcrd;
    }

    public void setIdcrd(String idcrd) {
        this.idcrd = idcrd;
    }

    public Stng getStngs() {
        return stngs;
    }

    public void setStngs(Stng stngs) {
        this.stngs = stngs;
    }

    public Modid getModid() {
        return modid;
    }

    public void setModid(Modid modid) {
        this.modid = modid;
    }

    /**
     * Stng and Modid are inner, non-static classes, so creating one needs an enclosing
     * LoginResult. Their single msg field has no getter and is reachable only from within this
     * package.
     */
    class Stng {
        String msg;
    }

    class Modid {
        String msg;
    }

    /**
     * Settings holds four independent on/off switches, each false unless set. Nothing here
     * combines them or checks them against each other.
     */
    public static class Settings {
        boolean  CONENBJOB;
        boolean  CONISSDEP;
        boolean  CONCOST;
        boolean  MOBCONSUM;

        public boolean isCONENBJOB() {
            return CONENBJOB;
        }

        public void setCONENBJOB(boolean CONENBJOB) {
            this.CONENBJOB = CONENBJOB;
        }

        public boolean isCONISSDEP() {
            return CONISSDEP;
        }

        public void setCONISSDEP(boolean CONISSDEP) {
            this.CONISSDEP = CONISSDEP;
        }

        public boolean isCONCOST() {
            return CONCOST;
        }

        public void setCONCOST(boolean CONCOST) {
            this.CONCOST = CONCOST;
        }

        public boolean isMOBCONSUM() {
            return MOBCONSUM;
        }

        public void setMOBCONSUM(boolean MOBCONSUM) {
            this.MOBCONSUM = MOBCONSUM;
        }
    }
}
