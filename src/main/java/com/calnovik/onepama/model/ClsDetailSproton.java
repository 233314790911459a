/*
 * Wraps a response holding a list of Datum rows, a remarks string and a status flag. Gson maps the
 * upper-case JSON keys of each row onto Datum fields through @SerializedName; the outer class has
 * getters only, so its fields are filled reflectively or by direct assignment.
 */
package com.calnovik.onepama.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsDetailSproton {

    public List<Datum> data;
    public String remarks;
    public boolean status;

    public List<Datum> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Non-static inner class, so every Datum instance is tied to an enclosing ClsDetailSproton
     * instance.
     */
    public class Datum {
        /**
         * The annotation value must match the JSON key exactly, including case; renaming the Java
         * field does not change the key.
         */
        @SerializedName("ID_PROFILE")
        public String iD_PROFILE;
        @SerializedName("NO_BA")
        public String nO_BA;
        @SerializedName("PID")
        public String pID;
        @SerializedName("TEXT_BODY")
        public String tEXT_BODY;
        @SerializedName("TEXT_SPLITTER")
        public String tEXT_SPLITTER;
        @SerializedName("IS_ACTIVE")
        public boolean iS_ACTIVE;

        public String getiD_PROFILE() {
            return iD_PROFILE;
        }

        public String getnO_BA() {
            return nO_BA;
        }

        public String getpID() {
            return pID;
        }

        public String gettEXT_BODY() {
            return tEXT_BODY;
        }

        public String gettEXT_SPLITTER() {
            return tEXT_SPLITTER;
        }

        public boolean isiS_ACTIVE() {
            return iS_ACTIVE;
        }
    }

}
