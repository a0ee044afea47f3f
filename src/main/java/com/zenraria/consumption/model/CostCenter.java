/*
 * A plain holder for the cost-center answer: a type text and a nested list of Center rows, each a
 * code and its description, all strings. The outer class has only getters, so its data is read and
 * never replaced.
 */
package com.zenraria.consumption.model;

import java.util.ArrayList;

/**
 * data holds one list, the cost centers, at index 0.
 */
public class CostCenter {

    String type;
    ArrayList<ArrayList<Center>> data;

    public String getType() {
        return type;
    }

    public ArrayList<ArrayList<Center>> getData() {
        return data;
    }

    /**
     * Its setters let code build or change a Center after it is read.
     */
    public static class Center {
        String code;
        String desc;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
