/*
 * Holds report row shapes as non-static inner classes of one outer class. Several are keyed by
 * BULAN and TAHUN and carry counts. Others are per-ticket rows with status and dates, or top-list
 * rows that pair an identity with a JUMLAH count. One is an individual tally of KTA_ and TTA_
 * status counters. Each row class only stores values through public fields with matching getters
 * and setters. None of them computes, validates or converts anything, so every count, total and
 * ratio must arrive already worked out. Because the classes are inner rather than static nested,
 * building one directly needs an enclosing instance, as in report.new ClsReportApproval().
 */
package com.calnovik.sap.models;

/**
 * Has no fields or methods of its own; it only encloses the row classes, and each row instance
 * keeps a hidden reference to the ClsSAPReport it was created through.
 */
public class ClsSAPReport {
    /**
     * BULAN is an int while BULAN_DESC and TAHUN are Strings, so sorting rows by TAHUN compares
     * text: "9" sorts after "10", which matches numeric order only while every year has the same
     * number of digits.
     */
    public class ClsReportPencapaian {
        public int BULAN;
        public String BULAN_DESC;
        public String TAHUN;
        public String CREATED_BY;
        public String TEMUAN_JENIS;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a real count of zero.
         */
        public int TOTAL_TICKET;

        public int getBULAN() {
            return BULAN;
        }

        public String getBULAN_DESC() {
            return BULAN_DESC;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public String getTEMUAN_JENIS() {
            return TEMUAN_JENIS;
        }

        public int getTOTAL_TICKET() {
            return TOTAL_TICKET;
        }

        public void setBULAN(int BULAN) {
            this.BULAN = BULAN;
        }

        public void setBULAN_DESC(String BULAN_DESC) {
            this.BULAN_DESC = BULAN_DESC;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }

        public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
            this.TEMUAN_JENIS = TEMUAN_JENIS;
        }

        public void setTOTAL_TICKET(int TOTAL_TICKET) {
            this.TOTAL_TICKET = TOTAL_TICKET;
        }
    }
    /**
     * TGL_TICKET is kept as an unparsed String, so its format is whatever the filler supplied and
     * no date check happens in this class.
     */
    public class ClsReportPencapaianDetail {
        public String ID_TICKET;
        public String TEMUAN_KODE_BAHAYA;
        public String STATUS;
        public String TGL_TICKET;

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return TEMUAN_KODE_BAHAYA;
        }

        public String getTGL_TICKET() {
            return TGL_TICKET;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }

        public void setTGL_TICKET(String TGL_TICKET) {
            this.TGL_TICKET = TGL_TICKET;
        }
    }
    /**
     * Nothing ties JUMLAH_DISETUJUI and JUMLAH_DITOLAK to JUMLAH_TASKLIST; the class does not
     * require the two outcome counts to add up to the tasklist count.
     */
    public class ClsReportApproval {
        public int BULAN;
        public String BULAN_DESC;
        public String TAHUN;
        public int JUMLAH_TASKLIST;
        public int JUMLAH_DITOLAK;

        public int getBULAN() {
            return BULAN;
        }

        public String getBULAN_DESC() {
            return BULAN_DESC;
        }

        /**
         * Reads JUMLAH_DISETUJUI even though that field is declared at the bottom of the class; in
         * Java, field position does not affect access from methods.
         */
        public int getJUMLAH_DISETUJUI() {
            return JUMLAH_DISETUJUI;
        }

        public int getJUMLAH_DITOLAK() {
            return JUMLAH_DITOLAK;
        }

        public int getJUMLAH_TASKLIST() {
            return JUMLAH_TASKLIST;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public void setBULAN(int BULAN) {
            this.BULAN = BULAN;
        }

        public void setBULAN_DESC(String BULAN_DESC) {
            this.BULAN_DESC = BULAN_DESC;
        }

        public void setJUMLAH_DISETUJUI(int JUMLAH_DISETUJUI) {
            this.JUMLAH_DISETUJUI = JUMLAH_DISETUJUI;
        }

        public void setJUMLAH_DITOLAK(int JUMLAH_DITOLAK) {
            this.JUMLAH_DITOLAK = JUMLAH_DITOLAK;
        }

        public void setJUMLAH_TASKLIST(int JUMLAH_TASKLIST) {
            this.JUMLAH_TASKLIST = JUMLAH_TASKLIST;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }

        /**
         * Public like every other field here, so callers can write it directly without going
         * through setJUMLAH_DISETUJUI.
         */
        public int JUMLAH_DISETUJUI;
    }
    /**
     * LEADTIME_DAYS is stored as given, while TEMUAN_TANGGAL stays a String, so no lead time is
     * derived from the date in this class.
     */
    public class ClsReportDepartemen {
        public String ID_TICKET;
        public String TEMUAN_TANGGAL;
        public String TEMUAN_KODE_BAHAYA;
        public String STATUS;
        public int LEADTIME_DAYS;

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public int getLEADTIME_DAYS() {
            return LEADTIME_DAYS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return TEMUAN_KODE_BAHAYA;
        }

        public String getTEMUAN_TANGGAL() {
            return TEMUAN_TANGGAL;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public void setLEADTIME_DAYS(int LEADTIME_DAYS) {
            this.LEADTIME_DAYS = LEADTIME_DAYS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }

        public void setTEMUAN_TANGGAL(String TEMUAN_TANGGAL) {
            this.TEMUAN_TANGGAL = TEMUAN_TANGGAL;
        }
    }
    /**
     * A top-list row holds one ID_TICKET, its PEMBUAT_TICKET and a JUMLAH count; no rank is
     * stored, so any ranking comes from the order of the list the caller holds.
     */
    public class ClsReportTopComment {
        public String ID_TICKET;
        public String PEMBUAT_TICKET;
        public int JUMLAH;

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public int getJUMLAH() {
            return JUMLAH;
        }

        public String getPEMBUAT_TICKET() {
            return PEMBUAT_TICKET;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public void setPEMBUAT_TICKET(String PEMBUAT_TICKET) {
            this.PEMBUAT_TICKET = PEMBUAT_TICKET;
        }
    }
    /**
     * Same count-plus-identity shape as ClsReportTopComment, but keyed by PEMBUAT_TICKET and NRP
     * instead of by ticket.
     */
    public class ClsReportTopCreator {
        public String PEMBUAT_TICKET;
        public String NRP;
        public int JUMLAH;

        public int getJUMLAH() {
            return JUMLAH;
        }

        public String getNRP() {
            return NRP;
        }

        public String getPEMBUAT_TICKET() {
            return PEMBUAT_TICKET;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPEMBUAT_TICKET(String PEMBUAT_TICKET) {
            this.PEMBUAT_TICKET = PEMBUAT_TICKET;
        }
    }
    /**
     * Identity here is PIC_NRP plus NAME; JUMLAH follows the same int count convention as the
     * other top-list rows.
     */
    public class ClsReportTopClose {
        public String PIC_NRP;
        public String NAME;
        public int JUMLAH;

        public int getJUMLAH() {
            return JUMLAH;
        }

        public String getNAME() {
            return NAME;
        }

        public String getPIC_NRP() {
            return PIC_NRP;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setPIC_NRP(String PIC_NRP) {
            this.PIC_NRP = PIC_NRP;
        }
    }
    /**
     * Unlike ClsReportPencapaian, BULAN here is a String. Moving a month between the two row types
     * needs a conversion, e.g. Integer.parseInt(row.getBULAN()), which throws
     * NumberFormatException on non-numeric text or null.
     */
    public class ClsReportPencapaianEnh {
        public String BULAN;
        public String TAHUN;
        public int DIBUAT_SENDIRI_JMLH;
        public int DIBUAT_DIPERBAIKI_SENDIRI;
        public int DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        public int TOTAL_COMPLETE;
        public int DISELESAIKAN_COMPLETE;
        public int DISELESAIKAN_JMLH;
        /**
         * TOTAL_COMPLETE and TOTAL_JUMLAH_TIKET are stored values, not sums. Changing a component
         * count through its setter leaves these totals as they were until they are set too.
         */
        public int TOTAL_JUMLAH_TIKET;

        public String getBULAN() {
            return BULAN;
        }

        public int getDIBUAT_DIPERBAIKI_SENDIRI() {
            return DIBUAT_DIPERBAIKI_SENDIRI;
        }

        public int getDIBUAT_DIPERBAIKI_SENDIRI_COMPLETE() {
            return DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        }

        public int getDIBUAT_SENDIRI_JMLH() {
            return DIBUAT_SENDIRI_JMLH;
        }

        public int getDISELESAIKAN_COMPLETE() {
            return DISELESAIKAN_COMPLETE;
        }

        public int getDISELESAIKAN_JMLH() {
            return DISELESAIKAN_JMLH;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public int getTOTAL_COMPLETE() {
            return TOTAL_COMPLETE;
        }

        public int getTOTAL_JUMLAH_TIKET() {
            return TOTAL_JUMLAH_TIKET;
        }

        public void setBULAN(String BULAN) {
            this.BULAN = BULAN;
        }

        public void setDIBUAT_DIPERBAIKI_SENDIRI(int DIBUAT_DIPERBAIKI_SENDIRI) {
            this.DIBUAT_DIPERBAIKI_SENDIRI = DIBUAT_DIPERBAIKI_SENDIRI;
        }

        public void setDIBUAT_DIPERBAIKI_SENDIRI_COMPLETE(int DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE) {
            this.DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE = DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        }

        public void setDIBUAT_SENDIRI_JMLH(int DIBUAT_SENDIRI_JMLH) {
            this.DIBUAT_SENDIRI_JMLH = DIBUAT_SENDIRI_JMLH;
        }

        public void setDISELESAIKAN_COMPLETE(int DISELESAIKAN_COMPLETE) {
            this.DISELESAIKAN_COMPLETE = DISELESAIKAN_COMPLETE;
        }

        public void setDISELESAIKAN_JMLH(int DISELESAIKAN_JMLH) {
            this.DISELESAIKAN_JMLH = DISELESAIKAN_JMLH;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }

        public void setTOTAL_COMPLETE(int TOTAL_COMPLETE) {
            this.TOTAL_COMPLETE = TOTAL_COMPLETE;
        }

        public void setTOTAL_JUMLAH_TIKET(int TOTAL_JUMLAH_TIKET) {
            this.TOTAL_JUMLAH_TIKET = TOTAL_JUMLAH_TIKET;
        }
    }

    /**
     * Each of the KTA_ and TTA_ groups has OPEN, ONPROGRESS, COMPLETE and CLOSE counters, plus a
     * stored _TOTAL and an ACH_ value; there is also one TOTAL_ACH.
     */
    public class ClsReportPencvapaianIndividu {
        public int KTA_OPEN;
        public int KTA_ONPROGRESS;
        public int KTA_COMPLETE;
        public int KTA_CLOSE;
        public int TTA_OPEN;
        public int TTA_ONPROGRESS;
        public int TTA_COMPLETE;
        public int TTA_CLOSE;
        /**
         * KTA_TOTAL and TTA_TOTAL are plain fields, not sums of the four counters. For example,
         * setting KTA_OPEN to 2 and KTA_CLOSE to 3 still leaves KTA_TOTAL at 0 until setKTA_TOTAL
         * is called.
         */
        public int KTA_TOTAL;
        public int TTA_TOTAL;
        /**
         * The ACH values are ints, so any share placed here is already a whole number. For
         * example, 2 of 3 as a percentage can only be held as 66 or 67, never 66.7.
         */
        public int TOTAL_ACH;
        public int ACH_KTA;
        public int ACH_TTA;

        public int getACH_KTA() {
            return ACH_KTA;
        }

        public int getACH_TTA() {
            return ACH_TTA;
        }

        public int getKTA_CLOSE() {
            return KTA_CLOSE;
        }

        public int getKTA_COMPLETE() {
            return KTA_COMPLETE;
        }

        public int getKTA_ONPROGRESS() {
            return KTA_ONPROGRESS;
        }

        public int getKTA_OPEN() {
            return KTA_OPEN;
        }

        public int getKTA_TOTAL() {
            return KTA_TOTAL;
        }

        public int getTOTAL_ACH() {
            return TOTAL_ACH;
        }

        public int getTTA_CLOSE() {
            return TTA_CLOSE;
        }

        public int getTTA_COMPLETE() {
            return TTA_COMPLETE;
        }

        public int getTTA_ONPROGRESS() {
            return TTA_ONPROGRESS;
        }

        public int getTTA_OPEN() {
            return TTA_OPEN;
        }

        public int getTTA_TOTAL() {
            return TTA_TOTAL;
        }

        public void setACH_KTA(int ACH_KTA) {
            this.ACH_KTA = ACH_KTA;
        }

        public void setACH_TTA(int ACH_TTA) {
            this.ACH_TTA = ACH_TTA;
        }

        public void setKTA_CLOSE(int KTA_CLOSE) {
            this.KTA_CLOSE = KTA_CLOSE;
        }

        public void setKTA_COMPLETE(int KTA_COMPLETE) {
            this.KTA_COMPLETE = KTA_COMPLETE;
        }

        public void setKTA_ONPROGRESS(int KTA_ONPROGRESS) {
            this.KTA_ONPROGRESS = KTA_ONPROGRESS;
        }

        public void setKTA_OPEN(int KTA_OPEN) {
            this.KTA_OPEN = KTA_OPEN;
        }

        public void setKTA_TOTAL(int KTA_TOTAL) {
            this.KTA_TOTAL = KTA_TOTAL;
        }

        public void setTOTAL_ACH(int TOTAL_ACH) {
            this.TOTAL_ACH = TOTAL_ACH;
        }

        public void setTTA_CLOSE(int TTA_CLOSE) {
            this.TTA_CLOSE = TTA_CLOSE;
        }

        public void setTTA_COMPLETE(int TTA_COMPLETE) {
            this.TTA_COMPLETE = TTA_COMPLETE;
        }

        public void setTTA_ONPROGRESS(int TTA_ONPROGRESS) {
            this.TTA_ONPROGRESS = TTA_ONPROGRESS;
        }

        public void setTTA_OPEN(int TTA_OPEN) {
            this.TTA_OPEN = TTA_OPEN;
        }

        public void setTTA_TOTAL(int TTA_TOTAL) {
            this.TTA_TOTAL = TTA_TOTAL;
        }
    }
}
