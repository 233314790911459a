package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * A validation decision on a QC (PersetujuanMD, PersetujuanManagement, PersetujuanRisalah).
 */
public class ClsSubmitValidasi implements Serializable {
    public String NO_QC;

    public String getNO_QC() {
        return NO_QC;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String CATATAN_MD_OFFICER;

    public String getCATATAN_MD_OFFICER() {
        return CATATAN_MD_OFFICER;
    }

    public void setCATATAN_MD_OFFICER(String CATATAN_MD_OFFICER) {
        this.CATATAN_MD_OFFICER = CATATAN_MD_OFFICER;
    }
    public String KI_KOMENTAR_MANAGEMENT;

    public String getKI_KOMENTAR_MANAGEMENT() {
        return KI_KOMENTAR_MANAGEMENT;
    }

    public void setKI_KOMENTAR_MANAGEMENT(String KI_KOMENTAR_MANAGEMENT) {
        this.KI_KOMENTAR_MANAGEMENT = KI_KOMENTAR_MANAGEMENT;
    }
}
