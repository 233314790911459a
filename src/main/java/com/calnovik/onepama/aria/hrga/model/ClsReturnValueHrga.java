/*
 * Result holder that repeats the status, messages and remarks trio of ClsReturnMessage. It adds
 * five more strings and a list of objects of its own class, so one value can carry nested entries
 * of the same shape.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsReturnValueHrga {
    
	public boolean status;
    public String messages;
    public String akhir;
    public String remarks;
    public String tanggal;
    public String keperluan;
    public String hasil;
    /**
     * The accessors for this list are named getAkhir_cuti and setAkhir_cuti, so JavaBeans
     * introspection sees a property called akhir_cuti while the field is list_akhir_cuti. Mapping
     * by field and mapping by accessor therefore use different names.
     */
    public List<ClsReturnValueHrga> list_akhir_cuti;
    public String nomor_st;

    public String getAkhir() {
		return akhir;
	}

    public List<ClsReturnValueHrga> getAkhir_cuti() {
        return list_akhir_cuti;
    }

	public String getHasil() {
		return hasil;
	}
    public String getKeperluan() {
		return keperluan;
	}
	public String getMessages() {
        return messages;
    }
    public String getNomor_st() {
        return nomor_st;
    }
    public String getRemarks() {
        return remarks;
    }
	public String getTanggal() {
		return tanggal;
	}
	public boolean isStatus() {
        return status;
    }
    public void setAkhir(String akhir) {
		this.akhir = akhir;
	}

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAkhir_cuti. Null is accepted and stays null.
     */
    public void setAkhir_cuti(List<ClsReturnValueHrga> list_akhir_cuti) {
        this.list_akhir_cuti = list_akhir_cuti;
    }
    public void setHasil(String hasil) {
		this.hasil = hasil;
	}

    public void setKeperluan(String keperluan) {
		this.keperluan = keperluan;
	}

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}
	public void setStatus(boolean status) {
        this.status = status;
    }
}
