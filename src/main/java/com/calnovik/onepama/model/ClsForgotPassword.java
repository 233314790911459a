package com.calnovik.onepama.model;

/**
 * Forgot-password request: the user's id and birth date (yyyyMMdd).
 */
public class ClsForgotPassword {
    public String username;
    public String birthdate;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
}
