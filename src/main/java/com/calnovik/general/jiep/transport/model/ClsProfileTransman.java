/*
 * Holds a profile reply: a status flag and remarks, a list of Profile entries, a default_profile
 * number and a usingBydefault flag. Every field has a getter and a setter, so the object can be
 * built in code as well as parsed.
 */
package com.calnovik.general.jiep.transport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsProfileTransman {
    public int default_profile;
    public List<Profile> profile;

    /**
     * Gson matches keys case-sensitively, so this annotation is what lets the capitalised JSON key
     * UsingBydefault fill the lower-case field.
     */
    @SerializedName(value = "UsingBydefault")
    public boolean usingBydefault;
    public String remarks;

    public boolean status;

    public int getDefault_profile() {
        return default_profile;
    }

    public List<Profile> getProfile() {
        return profile;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isUsingBydefault() {
        return usingBydefault;
    }

    public void setDefault_profile(int default_profile) {
        this.default_profile = default_profile;
    }

    public void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUsingBydefault(boolean usingBydefault) {
        this.usingBydefault = usingBydefault;
    }

    /**
     * Non-static inner class, so creating one outside parsing needs an enclosing
     * ClsProfileTransman instance; each entry pairs an nrp string with a numeric profile_code and
     * its profile text.
     */
    public class Profile{
        public String nrp;
        public int profile_code;
        public String profile;

        public String getNrp() {
            return nrp;
        }

        public String getProfile() {
            return profile;
        }

        public int getProfile_code() {
            return profile_code;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setProfile_code(int profile_code) {
            this.profile_code = profile_code;
        }
    }
}
