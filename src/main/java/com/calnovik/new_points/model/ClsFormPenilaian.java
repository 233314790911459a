/*
 * Represents one row of an assessment form: the KRITERIA, SUB_KRITERIA_PENILAIAN and PENJELASAN
 * texts, four PENILAIAN_ text options, the ints NO, RESULT, URUTAN and IDX, and the doubles BOBOT
 * and RESULT_ROW. ClsFormPenilaianR groups a list of these rows with a ClsDetailQC, remarks and
 * status. ClsFormPenilaianS holds NO_QC, PID, NO, IDX and INPUT_NILAI together with GRADE and
 * FINAL_RESULT. No method computes anything; every value is stored and returned as given.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsFormPenilaian {
    public String PID;
    public String KRITERIA;
    public String PENILAIAN_1;
    public String PENILAIAN_2;
    public String PENILAIAN_3;
    public String PENILAIAN_4;
    public String PENJELASAN;
    public String SUB_KRITERIA_PENILAIAN;
    /**
     * The int fields default to 0 and cannot be null, so a row whose values were never set reads 0
     * rather than missing.
     */
    public int NO;
    public int RESULT;
    public int URUTAN;
    public int IDX;
    /**
     * BOBOT and RESULT_ROW are doubles with no rounding here, so any display or sum has to handle
     * fractional values itself.
     */
    public double BOBOT;
    public double RESULT_ROW;

    public double getBOBOT() {
        return BOBOT;
    }

    public int getIDX() {
        return IDX;
    }

    public String getKRITERIA() {
        return KRITERIA;
    }

    public int getNO() {
        return NO;
    }

    public String getPENILAIAN_1() {
        return PENILAIAN_1;
    }

    public String getPENILAIAN_2() {
        return PENILAIAN_2;
    }

    public String getPENILAIAN_3() {
        return PENILAIAN_3;
    }

    public String getPENILAIAN_4() {
        return PENILAIAN_4;
    }

    public String getPENJELASAN() {
        return PENJELASAN;
    }

    public String getPID() {
        return PID;
    }

    public int getRESULT() {
        return RESULT;
    }

    public double getRESULT_ROW() {
        return RESULT_ROW;
    }

    public String getSUB_KRITERIA_PENILAIAN() {
        return SUB_KRITERIA_PENILAIAN;
    }

    public int getURUTAN() {
        return URUTAN;
    }

    /**
     * Accepts any double, including negatives, NaN or infinity; no range check is made.
     */
    public void setBOBOT(double BOBOT) {
        this.BOBOT = BOBOT;
    }

    public void setIDX(int IDX) {
        this.IDX = IDX;
    }

    public void setKRITERIA(String KRITERIA) {
        this.KRITERIA = KRITERIA;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    public void setPENILAIAN_1(String PENILAIAN_1) {
        this.PENILAIAN_1 = PENILAIAN_1;
    }

    public void setPENILAIAN_2(String PENILAIAN_2) {
        this.PENILAIAN_2 = PENILAIAN_2;
    }

    public void setPENILAIAN_3(String PENILAIAN_3) {
        this.PENILAIAN_3 = PENILAIAN_3;
    }

    public void setPENILAIAN_4(String PENILAIAN_4) {
        this.PENILAIAN_4 = PENILAIAN_4;
    }

    public void setPENJELASAN(String PENJELASAN) {
        this.PENJELASAN = PENJELASAN;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    /**
     * RESULT takes only whole numbers, unlike the double RESULT_ROW, so a caller holding a
     * fractional score has to convert it before calling.
     */
    public void setRESULT(int RESULT) {
        this.RESULT = RESULT;
    }

    public void setRESULT_ROW(double RESULT_ROW) {
        this.RESULT_ROW = RESULT_ROW;
    }

    public void setSUB_KRITERIA_PENILAIAN(String SUB_KRITERIA_PENILAIAN) {
        this.SUB_KRITERIA_PENILAIAN = SUB_KRITERIA_PENILAIAN;
    }

    public void setURUTAN(int URUTAN) {
        this.URUTAN = URUTAN;
    }

    /**
     * A static nested class, so it can be created without a ClsFormPenilaian instance. The list
     * and data start null, and the getters return the stored references rather than copies.
     */
    public static class ClsFormPenilaianR {
        public List<ClsFormPenilaian> formpenialain;
        public ClsDetailQC data;
        public String remarks;
        public boolean status;

        public ClsDetailQC getData() {
            return data;
        }

        public List<ClsFormPenilaian> getFormpenialain() {
            return formpenialain;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsDetailQC data) {
            this.data = data;
        }

        public void setFormpenialain(List<ClsFormPenilaian> formpenialain) {
            this.formpenialain = formpenialain;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * A static nested class whose numeric fields default to 0 and strings to null; FINAL_RESULT is
     * a double while INPUT_NILAI, NO and IDX are ints.
     */
    public static class ClsFormPenilaianS {
        public String GRADE;
        public double FINAL_RESULT;
        public String NO_QC;
        public String PID;
        public int NO;
        public int INPUT_NILAI;
        public int IDX;

        public double getFINAL_RESULT() {
            return FINAL_RESULT;
        }

        public String getGRADE() {
            return GRADE;
        }

        public int getIDX() {
            return IDX;
        }

        public int getINPUT_NILAI() {
            return INPUT_NILAI;
        }

        public int getNO() {
            return NO;
        }

        public String getNO_QC() {
            return NO_QC;
        }

        public String getPID() {
            return PID;
        }

        public void setFINAL_RESULT(double FINAL_RESULT) {
            this.FINAL_RESULT = FINAL_RESULT;
        }

        public void setGRADE(String GRADE) {
            this.GRADE = GRADE;
        }

        public void setIDX(int IDX) {
            this.IDX = IDX;
        }

        /**
         * INPUT_NILAI takes any int with no bound enforced, so any limit on the value has to be
         * kept by the caller.
         */
        public void setINPUT_NILAI(int INPUT_NILAI) {
            this.INPUT_NILAI = INPUT_NILAI;
        }

        public void setNO(int NO) {
            this.NO = NO;
        }

        public void setNO_QC(String NO_QC) {
            this.NO_QC = NO_QC;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }
    }
}
