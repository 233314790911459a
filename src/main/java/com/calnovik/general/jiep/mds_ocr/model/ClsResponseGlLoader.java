/*
 * Response shape for mapping data: data holds ClsListMappingGlLoaderNew rows, gl_fleet,
 * gl_disposal and sh hold ClsGlSh lists, loader holds strings, and remarks, err and status carry
 * the outcome. Unlike the other wrappers, it is a top-level class with both remarks and a separate
 * err string. Each setter stores its argument as is, and unset lists stay null.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsResponseGlLoader {
    public List<ClsListMappingGlLoaderNew> data;
    public List<ClsGlSh> gl_fleet;
    public List<ClsGlSh> gl_disposal;
    public List<ClsGlSh> sh;
    public List<String> loader;
    public String remarks;
    public String err;
    /**
     * False until set; it is independent of err, so a non-null err alongside status true is
     * possible.
     */
    public boolean status;

    public List<ClsListMappingGlLoaderNew> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public List<ClsGlSh> getGl_disposal() {
        return gl_disposal;
    }

    public List<ClsGlSh> getGl_fleet() {
        return gl_fleet;
    }

    public List<String> getLoader() {
        return loader;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<ClsGlSh> getSh() {
        return sh;
    }

    public void setData(List<ClsListMappingGlLoaderNew> data) {
        this.data = data;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setGl_disposal(List<ClsGlSh> gl_disposal) {
        this.gl_disposal = gl_disposal;
    }

    public void setGl_fleet(List<ClsGlSh> gl_fleet) {
        this.gl_fleet = gl_fleet;
    }

    public void setLoader(List<String> loader) {
        this.loader = loader;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSh(List<ClsGlSh> sh) {
        this.sh = sh;
    }
}
