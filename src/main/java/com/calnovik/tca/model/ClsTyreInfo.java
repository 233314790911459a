package com.calnovik.tca.model;

import java.util.List;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_m_tca_last_hmkm;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.onepama.table.tca.tca_tbl_r_kerusakan;
import com.calnovik.onepama.table.tca.tca_tbl_r_component;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.onepama.table.tca.tbl_r_reason_no_toptread;

/**
 * The reply of ServiceTCA/GetTyreInfoNew2: the district's tyre data that the TCA screens keep on the device.
 */
public class ClsTyreInfo {
    public List<tbl_t_tyre_info> tyreinfo;
    public List<tbl_m_tca_last_hmkm> kmhm;
    public List<tbl_vw_mobile_tyre_list> listtyre;
    public List<tca_tbl_r_kerusakan> listkerusakan;
    public List<tca_tbl_r_component> listcomponent;
    public List<tca_tbl_top_tread> listTopTread;
    public List<tbl_r_reason_no_toptread> listReasonTopTread;

    public List<tbl_t_tyre_info> getTyreinfo() {
        return tyreinfo;
    }

    public void setTyreinfo(List<tbl_t_tyre_info> tyreinfo) {
        this.tyreinfo = tyreinfo;
    }

    public List<tbl_m_tca_last_hmkm> getKmhm() {
        return kmhm;
    }

    public void setKmhm(List<tbl_m_tca_last_hmkm> kmhm) {
        this.kmhm = kmhm;
    }

    public List<tbl_vw_mobile_tyre_list> getListtyre() {
        return listtyre;
    }

    public void setListtyre(List<tbl_vw_mobile_tyre_list> listtyre) {
        this.listtyre = listtyre;
    }

    public List<tca_tbl_r_kerusakan> getListkerusakan() {
        return listkerusakan;
    }

    public void setListkerusakan(List<tca_tbl_r_kerusakan> listkerusakan) {
        this.listkerusakan = listkerusakan;
    }

    public List<tca_tbl_r_component> getListcomponent() {
        return listcomponent;
    }

    public void setListcomponent(List<tca_tbl_r_component> listcomponent) {
        this.listcomponent = listcomponent;
    }

    public List<tca_tbl_top_tread> getListTopTread() {
        return listTopTread;
    }

    public void setListTopTread(List<tca_tbl_top_tread> listTopTread) {
        this.listTopTread = listTopTread;
    }

    public List<tbl_r_reason_no_toptread> getListReasonTopTread() {
        return listReasonTopTread;
    }

    public void setListReasonTopTread(List<tbl_r_reason_no_toptread> listReasonTopTread) {
        this.listReasonTopTread = listReasonTopTread;
    }
}
