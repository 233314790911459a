/*
 * Groups a list of ClsVHMSData entries under two String keys, opr and unit, with public fields and
 * plain accessors. Each entry holds numeric measures plus references to a ClsLoader and a
 * ClsHauler, so reaching an entry's loader values goes through data, then the entry, then
 * data_loader, and any of those links may be null until set.
 */
package com.calnovik.rapor_operator.model;

import java.util.List;

public class ClsVHMS {
    public String opr;
    public String unit;
    /**
     * data starts null rather than empty, so iterating it on a fresh instance throws
     * NullPointerException; getData and setData share one list reference without copying.
     */
    public List<ClsVHMSData> data;

    public List<ClsVHMSData> getData() {
        return data;
    }

    public String getOpr() {
        return opr;
    }

    public String getUnit() {
        return unit;
    }

    public void setData(List<ClsVHMSData> data) {
        this.data = data;
    }

    public void setOpr(String opr) {
        this.opr = opr;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * ClsVHMSData is static, so entries are built on their own without an enclosing ClsVHMS. The
     * String loader field and the data_loader object are set independently, and nothing keeps them
     * in step.
     */
    public static class ClsVHMSData {
        public String loader;
        public double ritasi;
        public double hm;
        /**
         * jam is an int while the other measures are doubles, so a fractional value must be cast
         * and is truncated; 2.6 becomes 2.
         */
        public int jam;
        public String type;
        public double loading_time;
        public double speed;
        public ClsLoader data_loader;
        public ClsHauler data_hauler;

        public ClsHauler getData_hauler() {
            return data_hauler;
        }

        public ClsLoader getData_loader() {
            return data_loader;
        }

        public double getHm() {
            return hm;
        }

        public int getJam() {
            return jam;
        }

        public String getLoader() {
            return loader;
        }

        public double getLoading_time() {
            return loading_time;
        }

        public double getRitasi() {
            return ritasi;
        }

        public double getSpeed() {
            return speed;
        }

        public String getType() {
            return type;
        }

        public void setData_hauler(ClsHauler data_hauler) {
            this.data_hauler = data_hauler;
        }

        public void setData_loader(ClsLoader data_loader) {
            this.data_loader = data_loader;
        }

        public void setHm(double hm) {
            this.hm = hm;
        }

        public void setJam(int jam) {
            this.jam = jam;
        }

        public void setLoader(String loader) {
            this.loader = loader;
        }

        public void setLoading_time(double loading_time) {
            this.loading_time = loading_time;
        }

        public void setRitasi(double ritasi) {
            this.ritasi = ritasi;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
