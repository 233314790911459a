/*
 * Holds four String and two int fields with plain getters and setters; no value is computed or
 * checked.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraCheckNrp {

    public String username;
    public String pid_user;
    /**
     * last_try is stored as text, so comparing it with a time needs parsing outside this class.
     */
    public String last_try;
    public String district;
    /**
     * isdefault and islocked are ints, not booleans, so they default to 0 and accept any integer;
     * the class gives no meaning to particular values.
     */
    public int isdefault;
    public int islocked;

    public String getDistrict() {
        return district;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public int getIslocked() {
        return islocked;
    }

    public String getLast_try() {
        return last_try;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getUsername() {
        return username;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public void setIslocked(int islocked) {
        this.islocked = islocked;
    }

    public void setLast_try(String last_try) {
        this.last_try = last_try;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
