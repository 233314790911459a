/*
 * Acts only as the enclosing container for the BencanaNasional record type and has no fields or
 * methods of its own.
 */
package com.calnovik.general.model;

public class ClsErtModel {



    /**
     * An inner class rather than a static nested one, so each instance needs an enclosing
     * ClsErtModel and is created as outer.new BencanaNasional(); its implicit constructor takes
     * that outer instance, so code that looks for a no-argument constructor through reflection
     * finds none.
     */
    public class BencanaNasional {
        /**
         * Nine upper-case string fields, all null until set; START_DATE and END_DATE are kept as
         * text, so no date parsing or start-before-end check happens here.
         */
        public String STATUS,KRITERIA,KODE_BENCANA,PID,DESKRIPSI,START_DATE,END_DATE,CREATED_BY,MODIFIED_BY;

        public String getKRITERIA() {
            return KRITERIA;
        }

        public void setKRITERIA(String KRITERIA) {
            this.KRITERIA = KRITERIA;
        }

        public String getKODE_BENCANA() {
            return KODE_BENCANA;
        }

        public void setKODE_BENCANA(String KODE_BENCANA) {
            this.KODE_BENCANA = KODE_BENCANA;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public String getDESKRIPSI() {
            return DESKRIPSI;
        }

        public void setDESKRIPSI(String DESKRIPSI) {
            this.DESKRIPSI = DESKRIPSI;
        }

        public String getSTART_DATE() {
            return START_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }

        public String getEND_DATE() {
            return END_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public String getMODIFIED_BY() {
            return MODIFIED_BY;
        }

        public void setMODIFIED_BY(String MODIFIED_BY) {
            this.MODIFIED_BY = MODIFIED_BY;
        }
    }

}
