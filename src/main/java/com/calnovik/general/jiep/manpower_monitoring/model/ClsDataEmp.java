/*
 * Carries one employee record (identifiers, organisation fields, position, profile and two pica
 * flags) as public fields mirrored by getters and setters, and is Serializable so it can go
 * through Java serialization; every field is a String or an int, and both of those serialize.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.io.Serializable;

public class ClsDataEmp implements Serializable {
    public String nrp;
    public String name;
    public String dept_code;
    public String div_func;
    public String distrik;
    public String pos_title;
    public String profile;
    /**
     * Held as int rather than boolean, so any value is accepted with no range check; a new
     * instance starts at 0 for both, while the String fields start as null.
     */
    public int is_creator_pica;
    public int is_approval_pica;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_func() {
        return div_func;
    }

    public int getIs_approval_pica() {
        return is_approval_pica;
    }

    public int getIs_creator_pica() {
        return is_creator_pica;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Setters assign directly with no validation, so writing the public field has the same effect.
     */
    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public void setIs_approval_pica(int is_approval_pica) {
        this.is_approval_pica = is_approval_pica;
    }

    public void setIs_creator_pica(int is_creator_pica) {
        this.is_creator_pica = is_creator_pica;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
