/*
 * Carries one status flag, an error string and four separate lists of monitoring records, each
 * typed by a class from the same package. The get/set pairs only read and write the public fields.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseDataMonitorAll {
    /**
     * Primitive and false until set, and nothing here ties its value to whether err is null.
     */
    public boolean status;
    public String err;
    /**
     * Each of the four lists starts null and is set on its own, so any of them may be null while
     * the others are filled. The getters return the stored list, not a copy.
     */
    public List<ClsDataAFM> data_afm;
    public List<ClsDataAWL> data_awl;
    public List<ClsDataAWS> data_aws;
    public List<ResponseAWSHujan> data_aws_hujan;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public List<ClsDataAFM> getData_afm() {
        return data_afm;
    }

    public void setData_afm(List<ClsDataAFM> data_afm) {
        this.data_afm = data_afm;
    }

    public List<ClsDataAWL> getData_awl() {
        return data_awl;
    }

    public void setData_awl(List<ClsDataAWL> data_awl) {
        this.data_awl = data_awl;
    }

    public List<ClsDataAWS> getData_aws() {
        return data_aws;
    }

    public void setData_aws(List<ClsDataAWS> data_aws) {
        this.data_aws = data_aws;
    }

    public List<ResponseAWSHujan> getData_aws_hujan() {
        return data_aws_hujan;
    }

    public void setData_aws_hujan(List<ResponseAWSHujan> data_aws_hujan) {
        this.data_aws_hujan = data_aws_hujan;
    }
}
