/*
 * Holds a list of training records together with a status flag and a remarks string, as read from
 * JSON. The three outer fields bind by their own names and the AllTraining fields bind by their
 * @SerializedName keys. There are no setters, so any change goes through the public fields.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsRisalahAndAction {
    public List<AllTraining> all_training;
    public String remarks;
    /**
     * Primitive, so an absent status reads false.
     */
    public boolean status;

    public List<AllTraining> getAll_training() {
        return all_training;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Non-static inner class, so an instance made by hand needs an enclosing ClsRisalahAndAction,
     * as in outer.new AllTraining().
     */
    public class AllTraining {
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        /**
         * The key is spelled KODE_DESC_TRAINNING with a double N. The incoming JSON must use
         * exactly that spelling or the field stays null.
         */
        @SerializedName("KODE_DESC_TRAINNING")
        public String kODE_DESC_TRAINNING;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;
        @SerializedName("PID")
        public String pID;
        @SerializedName("SILABUS_TRAINING")
        public String sILABUS_TRAINING;
        /**
         * An int that is 0 when SORT is absent. Nothing in this class orders records by it, so any
         * sorting is left to callers.
         */
        @SerializedName("SORT")
        public int sORT;

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public String getkODE_DESC_TRAINNING() {
            return kODE_DESC_TRAINNING;
        }

        public String getlAST_MOD_BY() {
            return lAST_MOD_BY;
        }

        public String getlAST_MOD_TIME() {
            return lAST_MOD_TIME;
        }

        public String getpID() {
            return pID;
        }

        public String getsILABUS_TRAINING() {
            return sILABUS_TRAINING;
        }

        public int getsORT() {
            return sORT;
        }
    }
}
