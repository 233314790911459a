/*
 * Top-level container that groups the benefit data: a list of ClsKacamata claims, a list of
 * ClsHistoryPengobatan records, two lists of ClsBantuanTunjangan label-value entries
 * (info_tunjangan and info_kacamata) and one ClsInfoDPA block. Setters store the list reference
 * itself and getters return it, so callers share one list. Any list, and the dpa block, is null
 * until set, so readers must check for that.
 */
package com.calnovik.general.jiep.bantuan_tunjangan.model;

import java.util.List;

public class ClsInfoTunjangan {

    public List<ClsKacamata> klaim_kacamata;

    public List <ClsHistoryPengobatan> history_aviva;

    public List<ClsBantuanTunjangan> info_tunjangan;

    public List<ClsBantuanTunjangan> info_kacamata;

    public ClsInfoDPA dpa;

    public void setKlaim_kacamata(List<ClsKacamata> klaim_kacamata){
        this.klaim_kacamata = klaim_kacamata;
    }
    public List<ClsKacamata> getKlaim_kacamata(){
        return this.klaim_kacamata;
    }
    public void setHistory_aviva(List<ClsHistoryPengobatan> history_aviva){
        this.history_aviva = history_aviva;
    }
    public List<ClsHistoryPengobatan> getHistory_aviva(){
        return this.history_aviva;
    }
    public void setInfo_tunjangan(List<ClsBantuanTunjangan> info_tunjangan){
        this.info_tunjangan = info_tunjangan;
    }
    public List<ClsBantuanTunjangan> getInfo_tunjangan(){
        return this.info_tunjangan;
    }
    public void setInfo_kacamata(List<ClsBantuanTunjangan> info_kacamata){
        this.info_kacamata = info_kacamata;
    }
    public List<ClsBantuanTunjangan> getInfo_kacamata(){
        return this.info_kacamata;
    }
    public void setDpa(ClsInfoDPA dpa){
        this.dpa = dpa;
    }
    public ClsInfoDPA getDpa(){
        return this.dpa;
    }

}
