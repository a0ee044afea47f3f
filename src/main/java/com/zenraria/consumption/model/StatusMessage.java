package com.zenraria.consumption.model;

/**
 * Answer of save_consumption and we_forgotpass_mail: type is "success" or "error", msg the
 * server's message and doc the document number of a saved consumption.
 */
public class StatusMessage {

    String type;
    String msg;
    String doc;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getDoc() {
        return doc;
    }
}
