/*
 * Bundles the inner Perbaikan record with a list of tbl_sap_image rows under listImageAfter.
 * Perbaikan stores raw values in public fields, and its setters store the argument unchanged. Each
 * of its String getters returns ApiContainer.textOrNa of its field, so reading a field directly
 * and reading it through its getter can give different results. TEMUAN_OVERDUE, the only int, is
 * returned as stored and starts at 0.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import app.util.ApiContainer;

import java.util.List;

public class ClsSAPPerbaikan {
    /**
     * listImageAfter keeps the reference given to its setter, so later edits to that list show
     * through the getter.
     */
    public List<tbl_sap_image> listImageAfter;
    public Perbaikan perbaikan;

    public List<tbl_sap_image> getListImageAfter() {
        return listImageAfter;
    }

    public void setListImageAfter(List<tbl_sap_image> listImageAfter) {
        this.listImageAfter = listImageAfter;
    }

    public Perbaikan getPerbaikan() {
        return perbaikan;
    }

    public void setPerbaikan(Perbaikan perbaikan) {
        this.perbaikan = perbaikan;
    }

    /**
     * Perbaikan is a non-static inner class, so an instance needs an enclosing ClsSAPPerbaikan and
     * is created with outer.new Perbaikan().
     */
    public class Perbaikan {
        public String ID_TICKET;
        /**
         * TEMUAN_OVERDUE and TEMUAN_DUE_DATE share names with fields in ClsSAPDeskripsi.Deskripsi,
         * but the two classes hold separate values. Setting one does not change the other.
         */
        public int TEMUAN_OVERDUE;
        public String TEMUAN_DUE_DATE;
        public String NRP_ASSIGNMENT;
        public String NAMA_ASSIGNMENT;
        public String NRP_PIC_PERBAIKAN;
        public String NAMA_PIC_PERBAIKAN;
        /**
         * PERBAIKAN_TANGGAL and PERBAIKAN_JAM are separate Strings; nothing here joins, parses or
         * checks them.
         */
        public String PERBAIKAN_TANGGAL;
        public String PERBAIKAN_DESKRIPSI;
        public String PERBAIKAN_JAM;
        public String POSISI_ASSIGNMENT;
        public String POSISI_PIC_PERBAIKAN;
        /**
         * IS_PERBAIKAN_SENDIRI is held as a String rather than a boolean. Tests on it therefore
         * compare text, and through its getter they compare the textOrNa result rather than the
         * stored value.
         */
        public String IS_PERBAIKAN_SENDIRI;
        public String NRP_PERBAIKAN_LANGSUNG;
        public String ASSIGNMENT_DATE;

        /**
         * The String getters here all follow one pattern: pass the field to ApiContainer.textOrNa
         * and return the result. A change to that helper therefore changes every String read in
         * this class.
         */
        public String getASSIGNMENT_DATE() {
            return ApiContainer.textOrNa(ASSIGNMENT_DATE);
        }

        public void setASSIGNMENT_DATE(String ASSIGNMENT_DATE) {
            this.ASSIGNMENT_DATE = ASSIGNMENT_DATE;
        }

        public String getID_TICKET() {
            return ApiContainer.textOrNa(ID_TICKET);
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public String getIS_PERBAIKAN_SENDIRI() {
            return ApiContainer.textOrNa(IS_PERBAIKAN_SENDIRI);
        }

        public void setIS_PERBAIKAN_SENDIRI(String IS_PERBAIKAN_SENDIRI) {
            this.IS_PERBAIKAN_SENDIRI = IS_PERBAIKAN_SENDIRI;
        }

        public String getNAMA_ASSIGNMENT() {
            return ApiContainer.textOrNa(NAMA_ASSIGNMENT);
        }

        public void setNAMA_ASSIGNMENT(String NAMA_ASSIGNMENT) {
            this.NAMA_ASSIGNMENT = NAMA_ASSIGNMENT;
        }

        public String getNAMA_PIC_PERBAIKAN() {
            return ApiContainer.textOrNa(NAMA_PIC_PERBAIKAN);
        }

        public void setNAMA_PIC_PERBAIKAN(String NAMA_PIC_PERBAIKAN) {
            this.NAMA_PIC_PERBAIKAN = NAMA_PIC_PERBAIKAN;
        }

        public String getNRP_ASSIGNMENT() {
            return ApiContainer.textOrNa(NRP_ASSIGNMENT);
        }

        public void setNRP_ASSIGNMENT(String NRP_ASSIGNMENT) {
            this.NRP_ASSIGNMENT = NRP_ASSIGNMENT;
        }

        public String getNRP_PERBAIKAN_LANGSUNG() {
            return ApiContainer.textOrNa(NRP_PERBAIKAN_LANGSUNG);
        }

        public void setNRP_PERBAIKAN_LANGSUNG(String NRP_PERBAIKAN_LANGSUNG) {
            this.NRP_PERBAIKAN_LANGSUNG = NRP_PERBAIKAN_LANGSUNG;
        }

        public String getNRP_PIC_PERBAIKAN() {
            return ApiContainer.textOrNa(NRP_PIC_PERBAIKAN);
        }

        public void setNRP_PIC_PERBAIKAN(String NRP_PIC_PERBAIKAN) {
            this.NRP_PIC_PERBAIKAN = NRP_PIC_PERBAIKAN;
        }

        public String getPERBAIKAN_DESKRIPSI() {
            return ApiContainer.textOrNa(PERBAIKAN_DESKRIPSI);
        }

        public void setPERBAIKAN_DESKRIPSI(String PERBAIKAN_DESKRIPSI) {
            this.PERBAIKAN_DESKRIPSI = PERBAIKAN_DESKRIPSI;
        }

        public String getPERBAIKAN_JAM() {
            return ApiContainer.textOrNa(PERBAIKAN_JAM);
        }

        public void setPERBAIKAN_JAM(String PERBAIKAN_JAM) {
            this.PERBAIKAN_JAM = PERBAIKAN_JAM;
        }

        public String getPERBAIKAN_TANGGAL() {
            return ApiContainer.textOrNa(PERBAIKAN_TANGGAL);
        }

        public void setPERBAIKAN_TANGGAL(String PERBAIKAN_TANGGAL) {
            this.PERBAIKAN_TANGGAL = PERBAIKAN_TANGGAL;
        }

        public String getPOSISI_ASSIGNMENT() {
            return ApiContainer.textOrNa(POSISI_ASSIGNMENT);
        }

        public void setPOSISI_ASSIGNMENT(String POSISI_ASSIGNMENT) {
            this.POSISI_ASSIGNMENT = POSISI_ASSIGNMENT;
        }

        public String getPOSISI_PIC_PERBAIKAN() {
            return ApiContainer.textOrNa(POSISI_PIC_PERBAIKAN);
        }

        public void setPOSISI_PIC_PERBAIKAN(String POSISI_PIC_PERBAIKAN) {
            this.POSISI_PIC_PERBAIKAN = POSISI_PIC_PERBAIKAN;
        }

        /**
         * The int getter skips the helper and returns the stored count, which is 0 if it was never
         * set.
         */
        public int getTEMUAN_OVERDUE() {
            return TEMUAN_OVERDUE;
        }

        public void setTEMUAN_OVERDUE(int TEMUAN_OVERDUE) {
            this.TEMUAN_OVERDUE = TEMUAN_OVERDUE;
        }

        public String getTEMUAN_DUE_DATE() {
            return ApiContainer.textOrNa(TEMUAN_DUE_DATE);
        }

        public void setTEMUAN_DUE_DATE(String TEMUAN_DUE_DATE) {
            this.TEMUAN_DUE_DATE = TEMUAN_DUE_DATE;
        }
    }
}
