/*
 * Bundles one Employee, lists of Menu and Banner entries, one Sel object, a status flag and two
 * message strings into a single response object. Each field is public and also exposed by a getter
 * and setter that read or assign it directly, with no checks and no copying.
 */
package com.calnovik.cdo.model.home;

import java.util.List;

public class DataHomeResponse{
	/**
	 * This is a boxed Boolean, so it can be null and must be checked before unboxing.
	 */
	public Boolean status;
	public Employee data_employee;
	/**
	 * The lists are held by the reference the setters receive, and nothing here validates their
	 * entries or guards against null.
	 */
	public List<Menu> data_menu;
	public List<Banner> data_banner;
	public String error;
	public String remarks;
	public Sel data_sel;

	public List<Banner> getData_banner() {
		return data_banner;
	}

	public Employee getData_employee() {
		return data_employee;
	}

	public List<Menu> getData_menu() {
		return data_menu;
	}

	public Sel getData_sel() {
		return data_sel;
	}

	public String getError() {
		return error;
	}

	public String getRemarks() {
		return remarks;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setData_banner(List<Banner> data_banner) {
		this.data_banner = data_banner;
	}

	public void setData_employee(Employee data_employee) {
		this.data_employee = data_employee;
	}

	public void setData_menu(List<Menu> data_menu) {
		this.data_menu = data_menu;
	}

	public void setData_sel(Sel data_sel) {
		this.data_sel = data_sel;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}
}
