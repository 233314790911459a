/*
 * Request body for InterfaceTCA.cekUnitDT. Under Gson's default naming, the three field names
 * become the JSON keys distrik, unit_number and section.
 */
package com.calnovik.tca.model;

public class ClsParamsUnitDT {
    public String distrik;

    public String unit_number;

    public String section;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
