/*
 * Wraps a single asset_no string with a getter and setter; the value starts null.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalAssetNo {
    public String asset_no;

    public String getAsset_no() {
        return asset_no;
    }

    public void setAsset_no(String asset_no) {
        this.asset_no = asset_no;
    }
}
