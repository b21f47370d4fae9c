/*
 * Result holder for an upload batch. successList and failList are plain string lists, and
 * successHashMap pairs string keys with string values for the entries that succeeded.
 */
package com.telravo.common.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadResult {
    ArrayList<String> successList;
    /**
     * Only successHashMap starts initialised. The two lists stay null until their setters run, so
     * readers must null-check them.
     */
    HashMap<String,String> successHashMap = new HashMap<>();

    ArrayList<String> failList;


    public ArrayList<String> getSuccessList() {
        return successList;
    }

    public void setSuccessList(ArrayList<String> successList) {
        this.successList = successList;
    }

    public HashMap<String, String> getSuccessHashMap() {
        return successHashMap;
    }

    public void setSuccessHashMap(HashMap<String, String> successHashMap) {
        this.successHashMap = successHashMap;
    }

    public ArrayList<String> getFailList() {
        return failList;
    }

    public void setFailList(ArrayList<String> failList) {
        this.failList = failList;
    }

}
