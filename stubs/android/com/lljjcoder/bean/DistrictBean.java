// Stand-in for citypicker's (com.lljjcoder) DistrictBean: a district of the picker's data.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
