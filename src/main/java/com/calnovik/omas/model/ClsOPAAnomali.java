/*
 * Mutable holder of nineteen String values, each a public field with a getter and setter that read
 * or assign it directly, so both access paths share the same state. The fields ending in
 * _observasi and those ending in _selesai sit side by side with no rule linking them to status.
 * Setting status does not fill tanggal_selesai or keterangan_selesai, and those can be set while
 * status stays unchanged.
 */
package com.calnovik.omas.model;

public class ClsOPAAnomali {
	/**
	 * tanggal, tanggal_observasi and tanggal_selesai are three separate strings. None is derived
	 * from another, and no format is checked.
	 */
	public String tanggal, keterangan_observasi, pid, shift, nrp, nama,
			tanggal_observasi, foto_observasi, update_at, update_by, category,
			status, keterangan_selesai, pid_trans, deskripsi_problem,
			foto_selesai, jam_tidur, tanggal_selesai, link_foto;

	public String getCategory() {
		return category;
	}

	public String getDeskripsi_problem() {
		return deskripsi_problem;
	}

	public String getFoto_observasi() {
		return foto_observasi;
	}

	public String getFoto_selesai() {
		return foto_selesai;
	}

	public String getJam_tidur() {
		return jam_tidur;
	}

	public String getKeterangan_observasi() {
		return keterangan_observasi;
	}

	public String getKeterangan_selesai() {
		return keterangan_selesai;
	}

	/**
	 * link_foto is stored apart from foto_observasi and foto_selesai and is not built from either
	 * of them.
	 */
	public String getLink_foto() {
		return link_foto;
	}

	public String getNama() {
		return nama;
	}

	public String getNrp() {
		return nrp;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * Returns pid_trans, which is stored apart from pid. Setting one never changes the other.
	 */
	public String getPid_trans() {
		return pid_trans;
	}

	public String getShift() {
		return shift;
	}

	public String getStatus() {
		return status;
	}

	public String getTanggal() {
		return tanggal;
	}

	public String getTanggal_observasi() {
		return tanggal_observasi;
	}

	public String getTanggal_selesai() {
		return tanggal_selesai;
	}

	public String getUpdate_at() {
		return update_at;
	}

	public String getUpdate_by() {
		return update_by;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDeskripsi_problem(String deskripsi_problem) {
		this.deskripsi_problem = deskripsi_problem;
	}

	public void setFoto_observasi(String foto_observasi) {
		this.foto_observasi = foto_observasi;
	}

	public void setFoto_selesai(String foto_selesai) {
		this.foto_selesai = foto_selesai;
	}

	public void setJam_tidur(String jam_tidur) {
		this.jam_tidur = jam_tidur;
	}

	public void setKeterangan_observasi(String keterangan_observasi) {
		this.keterangan_observasi = keterangan_observasi;
	}

	public void setKeterangan_selesai(String keterangan_selesai) {
		this.keterangan_selesai = keterangan_selesai;
	}

	public void setLink_foto(String link_foto) {
		this.link_foto = link_foto;
	}

	public void setNama(String nama) {
		this.nama = nama;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPid_trans(String pid_trans) {
		this.pid_trans = pid_trans;
	}

	public void setShift(String shift) {
		this.shift = shift;
	}

	/**
	 * Changes only status. tanggal_selesai, foto_selesai and keterangan_selesai keep whatever they
	 * held before.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}

	public void setTanggal_observasi(String tanggal_observasi) {
		this.tanggal_observasi = tanggal_observasi;
	}

	public void setTanggal_selesai(String tanggal_selesai) {
		this.tanggal_selesai = tanggal_selesai;
	}

	public void setUpdate_at(String update_at) {
		this.update_at = update_at;
	}

	/**
	 * update_by and update_at are not stamped by any other setter, so callers must set them on
	 * each change they want recorded.
	 */
	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}

}
