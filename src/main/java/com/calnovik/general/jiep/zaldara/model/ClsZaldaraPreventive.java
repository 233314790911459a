/*
 * Wraps three preventive transaction lists (rows, details and headers) in a nested Data object
 * that hangs off a ClsReturnValue subclass. A caller reaches a list in two steps, getData() and
 * then the list getter. Because data is null until setData is called, the first step must be
 * checked before the second.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_detail;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import java.util.List;

public class ClsZaldaraPreventive extends ClsReturnValue {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be built with new ClsZaldaraPreventive.Data() without an outer instance
     * and filled before being handed to setData.
     */
    public static class Data{
        public List<tbl_zaldara_preventive_trans> data_transaksi;
        public List<tbl_zaldara_preventive_trans_detail> detail_transaksi;
        public List<tbl_zaldara_preventive_trans_header> header_transaksi;

        public List<tbl_zaldara_preventive_trans> getData_transaksi() {
            return data_transaksi;
        }

        public void setData_transaksi(List<tbl_zaldara_preventive_trans> data_transaksi) {
            this.data_transaksi = data_transaksi;
        }

        public List<tbl_zaldara_preventive_trans_detail> getDetail_transaksi() {
            return detail_transaksi;
        }

        public void setDetail_transaksi(List<tbl_zaldara_preventive_trans_detail> detail_transaksi) {
            this.detail_transaksi = detail_transaksi;
        }

        public List<tbl_zaldara_preventive_trans_header> getHeader_transaksi() {
            return header_transaksi;
        }

        public void setHeader_transaksi(List<tbl_zaldara_preventive_trans_header> header_transaksi) {
            this.header_transaksi = header_transaksi;
        }
    }
}
