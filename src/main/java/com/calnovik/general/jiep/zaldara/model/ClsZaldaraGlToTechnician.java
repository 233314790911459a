/*
 * Mapping row that pairs a technician_nrp with a gl_nrp under a mapping_id, along with who created
 * it and when. Accessors only read and write the public fields.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraGlToTechnician {
    /**
     * The class does not override equals or hashCode, so two instances with the same ids are still
     * distinct objects and are never merged or compared by value.
     */
    public String mapping_id;
    public String technician_nrp;
    public String gl_nrp;
    public String create_by;
    public DateTime create_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getMapping_id() {
        return mapping_id;
    }

    public String getTechnician_nrp() {
        return technician_nrp;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setMapping_id(String mapping_id) {
        this.mapping_id = mapping_id;
    }

    public void setTechnician_nrp(String technician_nrp) {
        this.technician_nrp = technician_nrp;
    }
}
