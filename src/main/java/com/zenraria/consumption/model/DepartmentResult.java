/*
 * A plain holder for the department answer: a type text and a nested list of Department rows, each
 * a code and its description, all strings. The outer class has only getters, so its data is read
 * and never replaced.
 */
package com.zenraria.consumption.model;

import java.util.ArrayList;

/**
 * data holds one list, the departments, at index 0.
 */
public class DepartmentResult {

    String type;
    ArrayList<ArrayList<Department>> data;

    public String getType() {
        return type;
    }

    public ArrayList<ArrayList<Department>> getData() {
        return data;
    }

    /**
     * Its setters let code build or change a Department after it is read.
     */
    public static class Department {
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
