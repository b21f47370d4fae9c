/*
 * Holds one bigtype string list, which is the body type of the tongchengfabufenleibig call in
 * CitiesService.
 */
package com.telravo.cities.entities;

import java.util.List;

public class BigTypeEntity {

    private List<String> bigtype;

    public List<String> getBigtype() {
        return bigtype;
    }

    public void setBigtype(List<String> bigtype) {
        this.bigtype = bigtype;
    }
}
