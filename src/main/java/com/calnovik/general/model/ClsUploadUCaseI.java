/*
 * Holds the outcome of an upload: success and failure counts, a list of file names, a remarks
 * string and a status flag, each with a plain accessor.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsUploadUCaseI {

	/**
	 * Both counts start at 0, and nothing here ties them to the size of filename, so the caller
	 * must keep them consistent.
	 */
	public int countFailed;
	public int countSuccess;
	public List<String> filename;
	public String remarks;
	public boolean status;

	public int getCountFailed() {
		return countFailed;
	}

	public int getCountSuccess() {
		return countSuccess;
	}

	public List<String> getFilename() {
		return filename;
	}

	public String getRemarks() {
		return remarks;
	}

	public boolean isStatus() {
		return status;
	}

	public void setCountFailed(int countFailed) {
		this.countFailed = countFailed;
	}

	public void setCountSuccess(int countSuccess) {
		this.countSuccess = countSuccess;
	}

	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show up here.
	 */
	public void setFilename(List<String> filename) {
		this.filename = filename;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

}
