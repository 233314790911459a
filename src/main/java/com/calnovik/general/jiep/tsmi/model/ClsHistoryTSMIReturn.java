/*
 * Holds a history response: a status flag, remark text and a list of rows whose fields (id,
 * location, area, creation date, creator, status, area id) are all strings exposed through
 * getters.
 */
package com.calnovik.general.jiep.tsmi.model;

import java.util.List;

public class ClsHistoryTSMIReturn {
    public boolean status;
    public String remarks;

    /**
     * Can be null when the response carries no list. getData returns it as is.
     */
    public List<ClsHistoryTSMI> data;

    /**
     * A non-static inner class, so each row instance is tied to an enclosing ClsHistoryTSMIReturn
     * instance.
     */
    public class ClsHistoryTSMI {
        public String ID_TSMI;
        public String LOKASI;
        public String AREA;
        public String CREATED_DATE;
        public String CREATED_BY;
        public String STATUS;
        public String ID_AREA;

        public String getID_TSMI() {
            return ID_TSMI;
        }

        public String getLOKASI() {
            return LOKASI;
        }

        public String getAREA() {
            return AREA;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getID_AREA() {
            return ID_AREA;
        }
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsHistoryTSMI> getData() {
        return data;
    }
}
