// Stand-in for citypicker's (com.lljjcoder) ProvinceBean: a province of the picker's data.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
