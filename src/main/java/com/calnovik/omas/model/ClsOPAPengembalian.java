/*
 * Mutable holder of five String values, a java.util.Date and a Boolean status. Each is a public
 * field with a getter and setter that pass values through directly.
 */
package com.calnovik.omas.model;

import java.util.Date;

public class ClsOPAPengembalian {
	/**
	 * nama and name are two distinct fields with separate accessors, and setting one leaves the
	 * other unchanged.
	 */
	public String nama, name, nrp, pid, keterangan;

	/**
	 * The setter stores the given Date reference and the getter hands the same object back.
	 * Changing that Date afterwards therefore also changes what this holder reports.
	 */
	public Date tanggal_mengembalikan;

	/**
	 * A Boolean wrapper, so null means unset. Unboxing it while unset throws NullPointerException.
	 */
	public Boolean status;

	public String getKeterangan() {
		return keterangan;
	}

	public String getNama() {
		return nama;
	}

	public String getName() {
		return name;
	}

	public String getNrp() {
		return nrp;
	}

	public String getPid() {
		return pid;
	}

	public Boolean getStatus() {
		return status;
	}

	public Date getTanggal_mengembalikan() {
		return tanggal_mengembalikan;
	}

	public void setKeterangan(String keterangan) {
		this.keterangan = keterangan;
	}

	public void setNama(String nama) {
		this.nama = nama;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setTanggal_mengembalikan(Date tanggal_mengembalikan) {
		this.tanggal_mengembalikan = tanggal_mengembalikan;
	}
}
