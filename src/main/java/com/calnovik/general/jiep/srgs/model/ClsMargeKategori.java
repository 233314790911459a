/*
 * Plain data holders with no logic: the outer object carries a list of HeaderKatagori entries, and
 * each entry pairs a katagori string with two lists of detail rows, one of ClsDetailOutClose.Datum
 * and one of ClsDetailCeklisIndex.ListDatum. Fields are public and also have getters and setters,
 * so either path reads the same value.
 */
package com.calnovik.general.jiep.srgs.model;

import java.util.List;

public class ClsMargeKategori {

    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show through here.
     */
    public List<HeaderKatagori> katagoris;

    public List<HeaderKatagori> getKatagoris() {
        return katagoris;
    }

    public void setKatagoris(List<HeaderKatagori> katagoris) {
        this.katagoris = katagoris;
    }

    /**
     * Holds a katagori string and one list of ClsDetailOutClose.Datum, the same shape as
     * HeaderKatagori without its ClsDetailCeklisIndex.ListDatum list.
     */
    public static class outSubheader{
        public String katagori;

        public List<ClsDetailOutClose.Datum> subKatagori;

        public String getKatagori() {
            return katagori;
        }

        public void setKatagori(String katagori) {
            this.katagori = katagori;
        }

        public List<ClsDetailOutClose.Datum> getSubKatagori() {
            return subKatagori;
        }

        public void setSubKatagori(List<ClsDetailOutClose.Datum> subKatagori) {
            this.subKatagori = subKatagori;
        }
    }

    public static class HeaderKatagori{
        public String katagori;

        public List<ClsDetailOutClose.Datum> outSubKatagori;

        public List<ClsDetailCeklisIndex.ListDatum> subKatagori;

        public String getKatagori() {
            return katagori;
        }

        public List<ClsDetailOutClose.Datum> getOutSubKatagori() {
            return outSubKatagori;
        }

        public List<ClsDetailCeklisIndex.ListDatum> getSubKatagori() {
            return subKatagori;
        }

        public void setKatagori(String katagori) {
            this.katagori = katagori;
        }

        public void setOutSubKatagori(List<ClsDetailOutClose.Datum> outSubKatagori) {
            this.outSubKatagori = outSubKatagori;
        }

        public void setSubKatagori(List<ClsDetailCeklisIndex.ListDatum> subKatagori) {
            this.subKatagori = subKatagori;
        }
    }

}
