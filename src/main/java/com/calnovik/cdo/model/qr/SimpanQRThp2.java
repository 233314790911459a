package com.calnovik.cdo.model.qr;

import java.util.List;

/**
 * Body of the Quick Response step-2 save: the three months' entries, the evaluation, the
 * want/able/know (MAU/MAMPU/TAHU) items and the header they belong to.
 */
public class SimpanQRThp2 {
    public String PID_QUICK_RESPONSE_HEADER;
    public List<BulanQr> BULAN_1;
    public List<BulanQr> BULAN_2;
    public List<BulanQr> BULAN_3;
    public List<Evaluasi> EVALUASI;
    public List<MAU> MAU;
    public List<MAMPU> MAMPU;
    public List<TAHU> TAHU;

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setBULAN_1(List<BulanQr> BULAN_1) {
        this.BULAN_1 = BULAN_1;
    }

    public void setBULAN_2(List<BulanQr> BULAN_2) {
        this.BULAN_2 = BULAN_2;
    }

    public void setBULAN_3(List<BulanQr> BULAN_3) {
        this.BULAN_3 = BULAN_3;
    }

    public void setEVALUASI(List<Evaluasi> EVALUASI) {
        this.EVALUASI = EVALUASI;
    }

    public void setMAU(List<MAU> MAU) {
        this.MAU = MAU;
    }

    public void setMAMPU(List<MAMPU> MAMPU) {
        this.MAMPU = MAMPU;
    }

    public void setTAHU(List<TAHU> TAHU) {
        this.TAHU = TAHU;
    }
}
