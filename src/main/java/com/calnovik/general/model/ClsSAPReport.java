/*
 * Groups nine row types for report data as non-static inner classes of ClsSAPReport, each a plain
 * holder whose public fields are paired with getters and setters that read or store the field
 * unchanged. No type refers to another and none holds shared state; the outer class has no members
 * of its own and serves only as the enclosing scope. Because the inner classes are not static,
 * creating one with new needs an outer instance, as in report.new ClsReportTopClose(). Counts are
 * int and default to 0, while text, date and year values are String and default to null.
 */
package com.calnovik.general.model;

/**
 * SAP report POJO models
 *
 * <p>Groups the SAP report row classes used for DTO mapping.
 */
public class ClsSAPReport {

    /**
     * One detail row per ticket; TGL_TICKET is kept as a String, so its date format is whatever
     * the setter was given, and nothing here parses or checks it.
     */
    public class ClsReportPencapaianDetail {
        /**
         * Fields are public, so callers may bypass the accessors; either route sees the same
         * value, since the accessors do no conversion.
         */
        public String TGL_TICKET;
        public String ID_TICKET;
        /**
         * STATUS is free text; no set of allowed values is enforced here.
         */
        public String STATUS;
        public String TEMUAN_KODE_BAHAYA;

        public String getTGL_TICKET() {
            return TGL_TICKET;
        }

        public void setTGL_TICKET(String TGL_TICKET) {
            this.TGL_TICKET = TGL_TICKET;
        }

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return TEMUAN_KODE_BAHAYA;
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }
    }

    /**
     * Department row: TEMUAN_TANGGAL stays a raw String while LEADTIME_DAYS is an int, so a row
     * whose lead time was never set reads as 0 days and cannot be told apart from a real zero.
     */
    public class ClsReportDepartemen {
        public String ID_TICKET;
        public String STATUS;
        /**
         * TEMUAN_TANGGAL and ID_TICKET are passed through unchanged, so a null given to the setter
         * comes back as null.
         */
        public String TEMUAN_TANGGAL;
        public String TEMUAN_KODE_BAHAYA;
        public int LEADTIME_DAYS;

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTEMUAN_TANGGAL() {
            return TEMUAN_TANGGAL;
        }

        public void setTEMUAN_TANGGAL(String TEMUAN_TANGGAL) {
            this.TEMUAN_TANGGAL = TEMUAN_TANGGAL;
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return TEMUAN_KODE_BAHAYA;
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }

        public int getLEADTIME_DAYS() {
            return LEADTIME_DAYS;
        }

        /**
         * Stores the value as given; negative or very large day counts are accepted, since no
         * range is checked.
         */
        public void setLEADTIME_DAYS(int LEADTIME_DAYS) {
            this.LEADTIME_DAYS = LEADTIME_DAYS;
        }
    }

    /**
     * Monthly approval totals: the month is held twice, as the number BULAN and the text
     * BULAN_DESC, and the two are set separately, so nothing keeps them in step; TAHUN is a
     * String, unlike BULAN.
     */
    public class ClsReportApproval {
        public int BULAN;
        public String BULAN_DESC;
        public String TAHUN;
        /**
         * The three counts are independent ints; nothing here checks that JUMLAH_DISETUJUI plus
         * JUMLAH_DITOLAK stays within JUMLAH_TASKLIST.
         */
        public int JUMLAH_TASKLIST;
        public int JUMLAH_DISETUJUI;
        public int JUMLAH_DITOLAK;

        public int getBULAN() {
            return BULAN;
        }

        public void setBULAN(int BULAN) {
            this.BULAN = BULAN;
        }

        public String getBULAN_DESC() {
            return BULAN_DESC;
        }

        public void setBULAN_DESC(String BULAN_DESC) {
            this.BULAN_DESC = BULAN_DESC;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }

        public int getJUMLAH_TASKLIST() {
            return JUMLAH_TASKLIST;
        }

        public void setJUMLAH_TASKLIST(int JUMLAH_TASKLIST) {
            this.JUMLAH_TASKLIST = JUMLAH_TASKLIST;
        }

        public int getJUMLAH_DISETUJUI() {
            return JUMLAH_DISETUJUI;
        }

        public void setJUMLAH_DISETUJUI(int JUMLAH_DISETUJUI) {
            this.JUMLAH_DISETUJUI = JUMLAH_DISETUJUI;
        }

        public int getJUMLAH_DITOLAK() {
            return JUMLAH_DITOLAK;
        }

        public void setJUMLAH_DITOLAK(int JUMLAH_DITOLAK) {
            this.JUMLAH_DITOLAK = JUMLAH_DITOLAK;
        }
    }

    /**
     * Ranking row keyed by PEMBUAT_TICKET, with a JUMLAH count and an ID_TICKET; it shares the
     * PEMBUAT_TICKET and JUMLAH pair with ClsReportTopCreator but is a separate type, so one
     * cannot be assigned to the other.
     */
    public class ClsReportTopComment {
        public String PEMBUAT_TICKET;
        /**
         * JUMLAH is an int count defaulting to 0, so an unset row ranks as if it had no entries.
         */
        public int JUMLAH;
        public String ID_TICKET;

        public String getPEMBUAT_TICKET() {
            return PEMBUAT_TICKET;
        }

        public void setPEMBUAT_TICKET(String PEMBUAT_TICKET) {
            this.PEMBUAT_TICKET = PEMBUAT_TICKET;
        }

        public int getJUMLAH() {
            return JUMLAH;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }
    }

    /**
     * Same shape as ClsReportTopComment, except that the third field is NRP instead of ID_TICKET.
     */
    public class ClsReportTopCreator {
        public String PEMBUAT_TICKET;
        public int JUMLAH;
        public String NRP;

        public String getPEMBUAT_TICKET() {
            return PEMBUAT_TICKET;
        }

        public void setPEMBUAT_TICKET(String PEMBUAT_TICKET) {
            this.PEMBUAT_TICKET = PEMBUAT_TICKET;
        }

        public int getJUMLAH() {
            return JUMLAH;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public String getNRP() {
            return NRP;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }
    }

    /**
     * Ranking row whose label is NAME and whose key is PIC_NRP, with the count again in JUMLAH;
     * any order between rows is left to whoever builds the list.
     */
    public class ClsReportTopClose {
        public String NAME;
        public int JUMLAH;
        public String PIC_NRP;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getJUMLAH() {
            return JUMLAH;
        }

        public void setJUMLAH(int JUMLAH) {
            this.JUMLAH = JUMLAH;
        }

        public String getPIC_NRP() {
            return PIC_NRP;
        }

        public void setPIC_NRP(String PIC_NRP) {
            this.PIC_NRP = PIC_NRP;
        }
    }

    /**
     * Monthly summary of seven int counters plus BULAN and TAHUN; here BULAN is a String, whereas
     * ClsReportApproval and ClsReportPencapaian hold it as an int, so code moving a month between
     * these rows must convert it.
     */
    public class ClsReportPencapaianEnh {
        public int DIBUAT_SENDIRI_JMLH;
        public int DIBUAT_DIPERBAIKI_SENDIRI;
        public int DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        public int DISELESAIKAN_JMLH;
        public int DISELESAIKAN_COMPLETE;
        /**
         * TOTAL_JUMLAH_TIKET and TOTAL_COMPLETE are stored values, not sums of the other counters;
         * setting DIBUAT_SENDIRI_JMLH, for example, leaves them unchanged.
         */
        public int TOTAL_JUMLAH_TIKET;
        public int TOTAL_COMPLETE;
        public String BULAN;
        public String TAHUN;

        public int getDIBUAT_SENDIRI_JMLH() {
            return DIBUAT_SENDIRI_JMLH;
        }

        public void setDIBUAT_SENDIRI_JMLH(int DIBUAT_SENDIRI_JMLH) {
            this.DIBUAT_SENDIRI_JMLH = DIBUAT_SENDIRI_JMLH;
        }

        public int getDIBUAT_DIPERBAIKI_SENDIRI() {
            return DIBUAT_DIPERBAIKI_SENDIRI;
        }

        public void setDIBUAT_DIPERBAIKI_SENDIRI(int DIBUAT_DIPERBAIKI_SENDIRI) {
            this.DIBUAT_DIPERBAIKI_SENDIRI = DIBUAT_DIPERBAIKI_SENDIRI;
        }

        public int getDIBUAT_DIPERBAIKI_SENDIRI_COMPLETE() {
            return DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        }

        public void setDIBUAT_DIPERBAIKI_SENDIRI_COMPLETE(int DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE) {
            this.DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE = DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE;
        }

        public int getDISELESAIKAN_JMLH() {
            return DISELESAIKAN_JMLH;
        }

        public void setDISELESAIKAN_JMLH(int DISELESAIKAN_JMLH) {
            this.DISELESAIKAN_JMLH = DISELESAIKAN_JMLH;
        }

        public int getDISELESAIKAN_COMPLETE() {
            return DISELESAIKAN_COMPLETE;
        }

        public void setDISELESAIKAN_COMPLETE(int DISELESAIKAN_COMPLETE) {
            this.DISELESAIKAN_COMPLETE = DISELESAIKAN_COMPLETE;
        }

        public int getTOTAL_JUMLAH_TIKET() {
            return TOTAL_JUMLAH_TIKET;
        }

        public void setTOTAL_JUMLAH_TIKET(int TOTAL_JUMLAH_TIKET) {
            this.TOTAL_JUMLAH_TIKET = TOTAL_JUMLAH_TIKET;
        }

        public int getTOTAL_COMPLETE() {
            return TOTAL_COMPLETE;
        }

        public void setTOTAL_COMPLETE(int TOTAL_COMPLETE) {
            this.TOTAL_COMPLETE = TOTAL_COMPLETE;
        }

        public String getBULAN() {
            return BULAN;
        }

        public void setBULAN(String BULAN) {
            this.BULAN = BULAN;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }
    }

    /**
     * One count per combination of month, year, TEMUAN_JENIS and CREATED_BY, carried in
     * TOTAL_TICKET; BULAN is numeric and BULAN_DESC holds its text form, each set on its own.
     */
    public class ClsReportPencapaian {

        public int BULAN;
        public String TAHUN;
        public String TEMUAN_JENIS;
        public String CREATED_BY;
        public int TOTAL_TICKET;
        public String BULAN_DESC;

        public int getBULAN() {
            return BULAN;
        }

        public void setBULAN(int BULAN) {
            this.BULAN = BULAN;
        }

        public String getTAHUN() {
            return TAHUN;
        }

        public void setTAHUN(String TAHUN) {
            this.TAHUN = TAHUN;
        }

        public String getTEMUAN_JENIS() {
            return TEMUAN_JENIS;
        }

        public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
            this.TEMUAN_JENIS = TEMUAN_JENIS;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public int getTOTAL_TICKET() {
            return TOTAL_TICKET;
        }

        public void setTOTAL_TICKET(int TOTAL_TICKET) {
            this.TOTAL_TICKET = TOTAL_TICKET;
        }

        public String getBULAN_DESC() {
            return BULAN_DESC;
        }

        public void setBULAN_DESC(String BULAN_DESC) {
            this.BULAN_DESC = BULAN_DESC;
        }
    }

    /**
     * Per-person tallies in two parallel groups, KTA_ and TTA_, each with a total and four status
     * counts, plus three ACH values.
     */
    public class ClsReportPencvapaianIndividu {

        public int KTA_TOTAL;
        public int KTA_OPEN;
        public int KTA_ONPROGRESS;
        public int KTA_COMPLETE;
        public int KTA_CLOSE;
        public int TTA_TOTAL;
        public int TTA_OPEN;
        public int TTA_ONPROGRESS;
        public int TTA_COMPLETE;
        public int TTA_CLOSE;
        /**
         * ACH_KTA, ACH_TTA and TOTAL_ACH are ints, so a value such as 66.7 cannot be held and must
         * be rounded or truncated before it is set; none of them is computed from the KTA_ or TTA_
         * counts here.
         */
        public int ACH_KTA;
        public int ACH_TTA;
        public int TOTAL_ACH;

        /**
         * Accessors in this class, like the rest of the file, return and store values unchanged,
         * so a count that was never set reads as 0.
         */
        public int getKTA_TOTAL() {
            return KTA_TOTAL;
        }

        public void setKTA_TOTAL(int KTA_TOTAL) {
            this.KTA_TOTAL = KTA_TOTAL;
        }

        public int getKTA_OPEN() {
            return KTA_OPEN;
        }

        public void setKTA_OPEN(int KTA_OPEN) {
            this.KTA_OPEN = KTA_OPEN;
        }

        public int getKTA_ONPROGRESS() {
            return KTA_ONPROGRESS;
        }

        public void setKTA_ONPROGRESS(int KTA_ONPROGRESS) {
            this.KTA_ONPROGRESS = KTA_ONPROGRESS;
        }

        public int getKTA_COMPLETE() {
            return KTA_COMPLETE;
        }

        public void setKTA_COMPLETE(int KTA_COMPLETE) {
            this.KTA_COMPLETE = KTA_COMPLETE;
        }

        public int getKTA_CLOSE() {
            return KTA_CLOSE;
        }

        public void setKTA_CLOSE(int KTA_CLOSE) {
            this.KTA_CLOSE = KTA_CLOSE;
        }

        public int getTTA_TOTAL() {
            return TTA_TOTAL;
        }

        public void setTTA_TOTAL(int TTA_TOTAL) {
            this.TTA_TOTAL = TTA_TOTAL;
        }

        public int getTTA_OPEN() {
            return TTA_OPEN;
        }

        public void setTTA_OPEN(int TTA_OPEN) {
            this.TTA_OPEN = TTA_OPEN;
        }

        public int getTTA_ONPROGRESS() {
            return TTA_ONPROGRESS;
        }

        public void setTTA_ONPROGRESS(int TTA_ONPROGRESS) {
            this.TTA_ONPROGRESS = TTA_ONPROGRESS;
        }

        public int getTTA_COMPLETE() {
            return TTA_COMPLETE;
        }

        public void setTTA_COMPLETE(int TTA_COMPLETE) {
            this.TTA_COMPLETE = TTA_COMPLETE;
        }

        public int getTTA_CLOSE() {
            return TTA_CLOSE;
        }

        public void setTTA_CLOSE(int TTA_CLOSE) {
            this.TTA_CLOSE = TTA_CLOSE;
        }

        public int getACH_KTA() {
            return ACH_KTA;
        }

        public void setACH_KTA(int ACH_KTA) {
            this.ACH_KTA = ACH_KTA;
        }

        public int getACH_TTA() {
            return ACH_TTA;
        }

        public void setACH_TTA(int ACH_TTA) {
            this.ACH_TTA = ACH_TTA;
        }

        public int getTOTAL_ACH() {
            return TOTAL_ACH;
        }

        public void setTOTAL_ACH(int TOTAL_ACH) {
            this.TOTAL_ACH = TOTAL_ACH;
        }
    }
}
