package com.calnovik.general.mtbu.quarotix.model;

/**
 * A mechanic's competency certification.
 */
public class ClsQuarotixListCertificationMekanik {
    public String nrp;
    public String nama;
    public String sect;
    public String egi;
    public String competency;
    public String pnc;
    public String asesor;
    public String status;
    public String tahun;
    public String quartal;
    public String updateat;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getSect() {
        return sect;
    }

    public String getEgi() {
        return egi;
    }

    public String getCompetency() {
        return competency;
    }

    public String getPnc() {
        return pnc;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getStatus() {
        return status;
    }

    public String getTahun() {
        return tahun;
    }

    public String getQuartal() {
        return quartal;
    }

    public String getUpdateat() {
        return updateat;
    }
}
