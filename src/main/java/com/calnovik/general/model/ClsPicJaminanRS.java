/*
 * Pairs two text values with a list of ClsPicContact entries in a mutable bean. The setter keeps
 * the list reference it receives, so the getter returns that same list, including any later edits
 * made to it.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsPicContact;

import java.util.List;

public class ClsPicJaminanRS {
        public String telp,tunj_rawat;
        public List<ClsPicContact> pic;

        public String getTunj_rawat() {
            return tunj_rawat;
        }

        public List<ClsPicContact> getPic() {
            return pic;
        }

        public String getTelp() {
            return telp;
        }

        public void setTunj_rawat(String tunj_rawat) {
            this.tunj_rawat = tunj_rawat;
        }

        public void setPic(List<ClsPicContact> pic) {
            this.pic = pic;
        }

        public void setTelp(String telp) {
            this.telp = telp;
        }
}
