/*
 * Carries a Perbaikan record of fourteen String fields and one int counter, alongside a list of
 * tbl_sap_image rows. The outer class only stores and returns these two references. Every String
 * getter in Perbaikan passes its field through ApiContainer.orNotAvailable, while
 * getTEMUAN_OVERDUE returns the int as stored. Setters write values unchanged, so reading the
 * public fields directly bypasses the helper.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import app.util.ApiContainer;

import java.util.List;

public class ClsSAPPerbaikan {

    public Perbaikan perbaikan;
    /**
     * Holds images separately from the Perbaikan record; nothing here checks that they belong to
     * the same ID_TICKET.
     */
    public List<tbl_sap_image> listImageAfter;

    public List<tbl_sap_image> getListImageAfter() {
        return listImageAfter;
    }

    public Perbaikan getPerbaikan() {
        return perbaikan;
    }

    public void setListImageAfter(List<tbl_sap_image> listImageAfter) {
        this.listImageAfter = listImageAfter;
    }

    public void setPerbaikan(Perbaikan perbaikan) {
        this.perbaikan = perbaikan;
    }

    /**
     * Perbaikan is an inner, non-static class, so creating one needs an enclosing ClsSAPPerbaikan,
     * as in holder.new Perbaikan(), and it keeps a reference to that holder.
     */
    public class Perbaikan {
        /**
         * Each is null until set; ASSIGNMENT_DATE, PERBAIKAN_TANGGAL, PERBAIKAN_JAM and
         * TEMUAN_DUE_DATE are text, not parsed dates or times, so ordering or comparing them needs
         * parsing by the caller.
         */
        public String ASSIGNMENT_DATE, ID_TICKET, IS_PERBAIKAN_SENDIRI, NAMA_ASSIGNMENT, NAMA_PIC_PERBAIKAN, NRP_ASSIGNMENT,
                NRP_PERBAIKAN_LANGSUNG, NRP_PIC_PERBAIKAN, PERBAIKAN_DESKRIPSI, PERBAIKAN_JAM, PERBAIKAN_TANGGAL,
                POSISI_ASSIGNMENT, POSISI_PIC_PERBAIKAN, TEMUAN_DUE_DATE;
        /**
         * Defaults to 0 as a primitive int, so an unset record and a stored zero look the same to
         * getTEMUAN_OVERDUE.
         */
        public int TEMUAN_OVERDUE;

        public String getASSIGNMENT_DATE() {
            return ApiContainer.orNotAvailable(ASSIGNMENT_DATE);
        }

        public String getID_TICKET() {
            return ApiContainer.orNotAvailable(ID_TICKET);
        }

        /**
         * IS_PERBAIKAN_SENDIRI is kept as a String rather than a boolean, so this getter yields
         * text from the helper, not a true or false value.
         */
        public String getIS_PERBAIKAN_SENDIRI() {
            return ApiContainer.orNotAvailable(IS_PERBAIKAN_SENDIRI);
        }

        public String getNAMA_ASSIGNMENT() {
            return ApiContainer.orNotAvailable(NAMA_ASSIGNMENT);
        }

        public String getNAMA_PIC_PERBAIKAN() {
            return ApiContainer.orNotAvailable(NAMA_PIC_PERBAIKAN);
        }

        public String getNRP_ASSIGNMENT() {
            return ApiContainer.orNotAvailable(NRP_ASSIGNMENT);
        }

        public String getNRP_PERBAIKAN_LANGSUNG() {
            return ApiContainer.orNotAvailable(NRP_PERBAIKAN_LANGSUNG);
        }

        public String getNRP_PIC_PERBAIKAN() {
            return ApiContainer.orNotAvailable(NRP_PIC_PERBAIKAN);
        }

        public String getPERBAIKAN_DESKRIPSI() {
            return ApiContainer.orNotAvailable(PERBAIKAN_DESKRIPSI);
        }

        public String getPERBAIKAN_JAM() {
            return ApiContainer.orNotAvailable(PERBAIKAN_JAM);
        }

        public String getPERBAIKAN_TANGGAL() {
            return ApiContainer.orNotAvailable(PERBAIKAN_TANGGAL);
        }

        public String getPOSISI_ASSIGNMENT() {
            return ApiContainer.orNotAvailable(POSISI_ASSIGNMENT);
        }

        public String getPOSISI_PIC_PERBAIKAN() {
            return ApiContainer.orNotAvailable(POSISI_PIC_PERBAIKAN);
        }

        /**
         * TEMUAN_DUE_DATE and TEMUAN_OVERDUE also appear in ClsSAPDeskripsi.Deskripsi; the two
         * classes hold independent copies, and nothing here keeps them in step.
         */
        public String getTEMUAN_DUE_DATE() {
            return ApiContainer.orNotAvailable(TEMUAN_DUE_DATE);
        }

        public int getTEMUAN_OVERDUE() {
            return TEMUAN_OVERDUE;
        }

        /**
         * As with every setter in Perbaikan, the argument is stored as given with no null or
         * format check; the helper applies only when a getter reads it.
         */
        public void setASSIGNMENT_DATE(String ASSIGNMENT_DATE) {
            this.ASSIGNMENT_DATE = ASSIGNMENT_DATE;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public void setIS_PERBAIKAN_SENDIRI(String IS_PERBAIKAN_SENDIRI) {
            this.IS_PERBAIKAN_SENDIRI = IS_PERBAIKAN_SENDIRI;
        }

        public void setNAMA_ASSIGNMENT(String NAMA_ASSIGNMENT) {
            this.NAMA_ASSIGNMENT = NAMA_ASSIGNMENT;
        }

        public void setNAMA_PIC_PERBAIKAN(String NAMA_PIC_PERBAIKAN) {
            this.NAMA_PIC_PERBAIKAN = NAMA_PIC_PERBAIKAN;
        }

        public void setNRP_ASSIGNMENT(String NRP_ASSIGNMENT) {
            this.NRP_ASSIGNMENT = NRP_ASSIGNMENT;
        }

        public void setNRP_PERBAIKAN_LANGSUNG(String NRP_PERBAIKAN_LANGSUNG) {
            this.NRP_PERBAIKAN_LANGSUNG = NRP_PERBAIKAN_LANGSUNG;
        }

        public void setNRP_PIC_PERBAIKAN(String NRP_PIC_PERBAIKAN) {
            this.NRP_PIC_PERBAIKAN = NRP_PIC_PERBAIKAN;
        }

        public void setPERBAIKAN_DESKRIPSI(String PERBAIKAN_DESKRIPSI) {
            this.PERBAIKAN_DESKRIPSI = PERBAIKAN_DESKRIPSI;
        }

        public void setPERBAIKAN_JAM(String PERBAIKAN_JAM) {
            this.PERBAIKAN_JAM = PERBAIKAN_JAM;
        }

        public void setPERBAIKAN_TANGGAL(String PERBAIKAN_TANGGAL) {
            this.PERBAIKAN_TANGGAL = PERBAIKAN_TANGGAL;
        }

        public void setPOSISI_ASSIGNMENT(String POSISI_ASSIGNMENT) {
            this.POSISI_ASSIGNMENT = POSISI_ASSIGNMENT;
        }

        public void setPOSISI_PIC_PERBAIKAN(String POSISI_PIC_PERBAIKAN) {
            this.POSISI_PIC_PERBAIKAN = POSISI_PIC_PERBAIKAN;
        }

        public void setTEMUAN_DUE_DATE(String TEMUAN_DUE_DATE) {
            this.TEMUAN_DUE_DATE = TEMUAN_DUE_DATE;
        }

        public void setTEMUAN_OVERDUE(int TEMUAN_OVERDUE) {
            this.TEMUAN_OVERDUE = TEMUAN_OVERDUE;
        }
    }

}
