/*
 * Mutable holder for one record made of twenty-six String values, five Boolean values and three
 * more String values, all public fields with getter and setter pairs that read or assign them
 * directly. Nothing ties the fields together. Setting status, for example, leaves approveby,
 * closedby and every Boolean field untouched, so callers must keep them consistent. Every field
 * starts as null, the Boolean ones included, because they are wrapper objects rather than
 * primitives.
 */
package com.calnovik.omas.model;

public class ClsMaintenanceOmas {
	/**
	 * All of these are free text. rating and priority must be parsed by the caller before any
	 * ordering or arithmetic, and null must be handled. No relation between jam_start and jam_stop
	 * is enforced, and none between assigned_to and pic_departemen either.
	 */
	public String pid, departemen, lokasi, unit, district,
			deskripsi, activity, jam_start,
			jam_stop, shift, status, createby, pic_departemen, assigned_to,
			approveremark, approveby, wo_number, kendala, closedesc,
			closedby, fotobanyak, pelapor, tanggal, rating, link,priority;

	/**
	 * These use the Boolean wrapper, so each has three states: true, false, and null when never
	 * set. Unboxing an unset one, as in if (getDo_maintenance()), throws NullPointerException,
	 * whereas Boolean.TRUE.equals(getDo_maintenance()) treats null as false.
	 */
	public Boolean create_maintenance, do_maintenance,
			approval_maintenance, review_maintenance, penilaian_maintenance;

	/**
	 * Declared apart from the first group but held and accessed the same way. The bean property
	 * read through getCatagory is named catagory, so renaming the field or its accessors changes
	 * that name.
	 */
	public String catagory, core, name;

	public String getActivity() {
		return activity;
	}

	/**
	 * Because the type is the Boolean wrapper, the JavaBeans convention recognises only this get
	 * form as the property reader, not an is form. Changing the field to primitive boolean would
	 * change which accessor name is expected.
	 */
	public Boolean getApproval_maintenance() {
		return approval_maintenance;
	}

	public String getApproveby() {
		return approveby;
	}

	public String getApproveremark() {
		return approveremark;
	}

	public String getAssigned_to() {
		return assigned_to;
	}

	public String getCatagory() {
		return catagory;
	}

	public String getClosedby() {
		return closedby;
	}

	public String getClosedesc() {
		return closedesc;
	}

	public String getCore() {
		return core;
	}

	public Boolean getCreate_maintenance() {
		return create_maintenance;
	}

	public String getCreateby() {
		return createby;
	}

	public String getDepartemen() {
		return departemen;
	}

	public String getDeskripsi() {
		return deskripsi;
	}

	public String getDistrict() {
		return district;
	}

	public Boolean getDo_maintenance() {
		return do_maintenance;
	}

	public String getFotobanyak() {
		return fotobanyak;
	}

	public String getJam_start() {
		return jam_start;
	}

	public String getJam_stop() {
		return jam_stop;
	}

	public String getKendala() {
		return kendala;
	}

	public String getLink() {
		return link;
	}

	public String getLokasi() {
		return lokasi;
	}

	public String getName() {
		return name;
	}

	public String getPelapor() {
		return pelapor;
	}

	public Boolean getPenilaian_maintenance() {
		return penilaian_maintenance;
	}

	public String getPic_departemen() {
		return pic_departemen;
	}

	public String getPid() {
		return pid;
	}

	public String getPriority() {
		return priority;
	}

	public String getRating() {
		return rating;
	}

	public Boolean getReview_maintenance() {
		return review_maintenance;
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

	public String getUnit() {
		return unit;
	}

	public String getWo_number() {
		return wo_number;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	/**
	 * Accepts null, which puts the flag back into its unset state rather than setting it to false.
	 */
	public void setApproval_maintenance(Boolean approval_maintenance) {
		this.approval_maintenance = approval_maintenance;
	}

	public void setApproveby(String approveby) {
		this.approveby = approveby;
	}

	public void setApproveremark(String approveremark) {
		this.approveremark = approveremark;
	}

	public void setAssigned_to(String assigned_to) {
		this.assigned_to = assigned_to;
	}

	public void setCatagory(String catagory) {
		this.catagory = catagory;
	}

	/**
	 * closedby, closedesc and approveby are each written only by their own setter or a direct
	 * field write. Closing or approving does not fill any of them as a side effect.
	 */
	public void setClosedby(String closedby) {
		this.closedby = closedby;
	}

	public void setClosedesc(String closedesc) {
		this.closedesc = closedesc;
	}

	public void setCore(String core) {
		this.core = core;
	}

	public void setCreate_maintenance(Boolean create_maintenance) {
		this.create_maintenance = create_maintenance;
	}

	public void setCreateby(String createby) {
		this.createby = createby;
	}

	public void setDepartemen(String departemen) {
		this.departemen = departemen;
	}

	public void setDeskripsi(String deskripsi) {
		this.deskripsi = deskripsi;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDo_maintenance(Boolean do_maintenance) {
		this.do_maintenance = do_maintenance;
	}

	public void setFotobanyak(String fotobanyak) {
		this.fotobanyak = fotobanyak;
	}

	public void setJam_start(String jam_start) {
		this.jam_start = jam_start;
	}

	public void setJam_stop(String jam_stop) {
		this.jam_stop = jam_stop;
	}

	public void setKendala(String kendala) {
		this.kendala = kendala;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLokasi(String lokasi) {
		this.lokasi = lokasi;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPelapor(String pelapor) {
		this.pelapor = pelapor;
	}

	public void setPenilaian_maintenance(Boolean penilaian_maintenance) {
		this.penilaian_maintenance = penilaian_maintenance;
	}

	public void setPic_departemen(String pic_departemen) {
		this.pic_departemen = pic_departemen;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setReview_maintenance(Boolean review_maintenance) {
		this.review_maintenance = review_maintenance;
	}

	public void setShift(String shift) {
		this.shift = shift;
	}

	/**
	 * Only status changes. No Boolean flag and none of approveby, closedby or closedesc is updated
	 * to match.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setWo_number(String wo_number) {
		this.wo_number = wo_number;
	}
}
