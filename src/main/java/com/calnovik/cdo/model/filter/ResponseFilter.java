/*
 * Wraps a list of Filter entries together with a status flag and two message strings. All fields
 * are public, so direct field access and the accessors read and write the same values.
 */
package com.calnovik.cdo.model.filter;

import java.util.List;

public class ResponseFilter{
	/**
	 * This is a boxed Boolean, so it is null until set, and unboxing it in a condition such as if
	 * (getStatus()) then throws NullPointerException.
	 */
	public Boolean status;
	public String remarks;
	public String error;
	public List<Filter> data;

	public List<Filter> getData() {
		return data;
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

	/**
	 * Stores the caller's list reference itself rather than a copy, so later changes to that list
	 * show up here.
	 */
	public void setData(List<Filter> data) {
		this.data = data;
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
