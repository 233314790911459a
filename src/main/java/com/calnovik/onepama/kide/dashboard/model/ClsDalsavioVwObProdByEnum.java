/*
 * Holds one row of the list returned by ob_produksi_enum; Gson sets the public fields by JSON key,
 * so the total must arrive under the exact key total_prod.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwObProdByEnum {

    public String distrik;
    public String lokasi;
    public String equipment;
    public Double total_prod;

    public Double geTtotal_prod() {
        return total_prod;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    /**
     * Takes a primitive double, which is boxed into the Double field, so this setter never stores
     * null; a null value can only come from Gson or direct field access.
     */
    public void setTotal_prod(double total_prod) {
        this.total_prod = total_prod;
    }
}
