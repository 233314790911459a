/*
 * Holds the parsed reply of a finished-exam request: a status flag, a remark string and a list of
 * ClsFinishedExam rows, each exposed through public fields and matching getters.
 */
package com.calnovik.general.jiep.ocel.model;

import java.util.List;

public class ClsFinishedExamReturn {
    /**
     * Null until filled in; getData returns the field as is, so callers must check for both null
     * and an empty list.
     */
    public List<ClsFinishedExam> data;

    public String remark;
    public boolean status;

    public List<ClsFinishedExam> getData() {
        return data;
    }


    public String getRemark() {
        return remark;
    }


    public boolean isStatus() {
        return status;
    }

    /**
     * ClsFinishedExam is a non-static inner class, so each row instance belongs to an enclosing
     * ClsFinishedExamReturn.
     */
    @SuppressWarnings("unused")
    public class ClsFinishedExam{

        public String REGISTRATION_ID;
        public String TEST_CENTER;
        public String CERTIFICATOR_NAME;
        public String MODULE_ID;
        public String MODULE_NAME;
        public String JENIS_UJIAN_DESC;
        public String FINISH_DATE;
        /**
         * The only numeric field; it stays 0.0 when not set, which cannot be told apart from a
         * real zero score.
         */
        public float RESULT_EXAM;
        public String EXAM_STATUS;
        public String UJIAN_NAME;

        public String getREGISTRATION_ID() {
            return REGISTRATION_ID;
        }


        public String getTEST_CENTER() {
            return TEST_CENTER;
        }


        public String getCERTIFICATOR_NAME() {
            return CERTIFICATOR_NAME;
        }


        public String getMODULE_ID() {
            return MODULE_ID;
        }


        public String getMODULE_NAME() {
            return MODULE_NAME;
        }


        public String getJENIS_UJIAN_DESC() {
            return JENIS_UJIAN_DESC;
        }


        public String getFINISH_DATE() {
            return FINISH_DATE;
        }


        public float getRESULT_EXAM() {
            return RESULT_EXAM;
        }


        public String getEXAM_STATUS() {
            return EXAM_STATUS;
        }


        public String getUJIAN_NAME() {
            return UJIAN_NAME;
        }

    }
}
