package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * One meeting of a QC team as GetOutsandingPertemuanDetail lists it: its title, attendance
 * percentage and the steps discussed.
 */
public class ClsPertemuan implements Serializable {
    public String pertemuan_desc;

    public String getPertemuan_desc() {
        return pertemuan_desc;
    }

    public void setPertemuan_desc(String pertemuan_desc) {
        this.pertemuan_desc = pertemuan_desc;
    }
    public double percentage;

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
    public List<ClsPertemuanDetail.ClsPertemuanDetailR> pertemuan_data;

    public List<ClsPertemuanDetail.ClsPertemuanDetailR> getPertemuan_data() {
        return pertemuan_data;
    }

    public void setPertemuan_data(List<ClsPertemuanDetail.ClsPertemuanDetailR> pertemuan_data) {
        this.pertemuan_data = pertemuan_data;
    }
    /** One meeting detail: the meeting number and the step (langkah) it covered; also a step option. */
    public static class ClsPertemuanDetail implements Serializable {
        public String NO_QC;

        public String getNO_QC() {
            return NO_QC;
        }

        public void setNO_QC(String NO_QC) {
            this.NO_QC = NO_QC;
        }
        public String TANGGAL_PERTEMUAN;

        public String getTANGGAL_PERTEMUAN() {
            return TANGGAL_PERTEMUAN;
        }

        public void setTANGGAL_PERTEMUAN(String TANGGAL_PERTEMUAN) {
            this.TANGGAL_PERTEMUAN = TANGGAL_PERTEMUAN;
        }
        public String AGENDA;

        public String getAGENDA() {
            return AGENDA;
        }

        public void setAGENDA(String AGENDA) {
            this.AGENDA = AGENDA;
        }
        public String FILE_NAME;

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }
        public String FILE_URL;

        public String getFILE_URL() {
            return FILE_URL;
        }

        public void setFILE_URL(String FILE_URL) {
            this.FILE_URL = FILE_URL;
        }
        public int PERTEMUAN_KE;

        public int getPERTEMUAN_KE() {
            return PERTEMUAN_KE;
        }

        public void setPERTEMUAN_KE(int PERTEMUAN_KE) {
            this.PERTEMUAN_KE = PERTEMUAN_KE;
        }
        public int LANGKAH_KE;

        public int getLANGKAH_KE() {
            return LANGKAH_KE;
        }

        public void setLANGKAH_KE(int LANGKAH_KE) {
            this.LANGKAH_KE = LANGKAH_KE;
        }
        /** A step row of a meeting, wrapping its detail. */
        public static class ClsPertemuanDetailR implements Serializable {
            public ClsPertemuanDetail pertemuan_detail;

            public ClsPertemuanDetail getPertemuan_detail() {
                return pertemuan_detail;
            }

            public void setPertemuan_detail(ClsPertemuanDetail pertemuan_detail) {
                this.pertemuan_detail = pertemuan_detail;
            }
        }
    }
}
