/*
 * Holds a status flag, err and remarks strings, one ClsRdpi.ClsRdpiInput and a list of
 * ClsRdpi.ClsRdpiList rows, all as public fields mirrored by get/is and set methods.
 */
package com.calnovik.general.jiep.three_ci.model;

import java.util.List;

public class ClsResponseRdpi {
    public boolean status;
    public String err, remarks;
    public ClsRdpi.ClsRdpiInput rdpi_input;

    public List<ClsRdpi.ClsRdpiList> rdpi;

    public String getErr () {
        return err;
    }

    public List<ClsRdpi.ClsRdpiList> getRdpi () {
        return rdpi;
    }

    public ClsRdpi.ClsRdpiInput getRdpi_input () {
        return rdpi_input;
    }

    public String getRemarks () {
        return remarks;
    }

    public boolean isStatus () {
        return status;
    }

    public void setErr ( String err ) {
        this.err = err;
    }

    /**
     * Keeps the given list reference without copying it; status stays false and the references
     * stay null until set.
     */
    public void setRdpi ( List<ClsRdpi.ClsRdpiList> rdpi ) {
        this.rdpi = rdpi;
    }

    public void setRdpi_input ( ClsRdpi.ClsRdpiInput rdpi_input ) {
        this.rdpi_input = rdpi_input;
    }

    public void setRemarks ( String remarks ) {
        this.remarks = remarks;
    }

    public void setStatus ( boolean status ) {
        this.status = status;
    }
}
