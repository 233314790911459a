/*
 * Holds one intangible entry as four strings, KETERANGAN, PARAMETER_CODE, MANFAAT and Text, each
 * with a plain getter and setter. The static nested ClsIntangibleT carries the same four values
 * and can be created without any ClsIntangible instance.
 */
package com.calnovik.general.jiep.new_points.model;

public class ClsIntangible {

    /**
     * The field is named Text with a capital T, unlike the nested class's lowercase text, so
     * anything that maps by field name treats the two as different keys.
     */
    public String KETERANGAN, PARAMETER_CODE, MANFAAT, Text;

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getMANFAAT() {
        return MANFAAT;
    }

    public String getPARAMETER_CODE() {
        return PARAMETER_CODE;
    }

    public String getText() {
        return Text;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setMANFAAT(String MANFAAT) {
        this.MANFAAT = MANFAAT;
    }

    public void setPARAMETER_CODE(String PARAMETER_CODE) {
        this.PARAMETER_CODE = PARAMETER_CODE;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * Static, unlike the inner classes in the other models, so new ClsIntangible.ClsIntangibleT()
     * works on its own.
     */
    public static class ClsIntangibleT {
        public String MANFAAT;
        public String KETERANGAN;
        public String PARAMETER_CODE;
        public String text;

        public String getKETERANGAN() {
            return KETERANGAN;
        }

        public String getMANFAAT() {
            return MANFAAT;
        }

        public String getPARAMETER_CODE() {
            return PARAMETER_CODE;
        }

        public String getText() {
            return text;
        }

        public void setKETERANGAN(String KETERANGAN) {
            this.KETERANGAN = KETERANGAN;
        }

        public void setMANFAAT(String MANFAAT) {
            this.MANFAAT = MANFAAT;
        }

        public void setPARAMETER_CODE(String PARAMETER_CODE) {
            this.PARAMETER_CODE = PARAMETER_CODE;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
