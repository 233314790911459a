/*
 * Holds one dashboard entry filled by Gson: a distrik and an alamat plus the nested
 * ClsLokasiKarantina list under the key data. The accessors only read and write the public fields.
 */
package com.calnovik.karvid.model;

import java.util.List;

public class ClsDashKarantina {
    /**
     * Stays null when the response has no data key, so check it before iterating.
     */
    public List<ClsLokasiKarantina> data;
    public String distrik,alamat;

    public String getAlamat() {
        return alamat;
    }

    public List<ClsLokasiKarantina> getData() {
        return data;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setData(List<ClsLokasiKarantina> data) {
        this.data = data;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }


}
