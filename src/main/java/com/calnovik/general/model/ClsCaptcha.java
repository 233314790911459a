/*
 * Carries three Strings and a boolean through plain getters and setters that read and write the
 * public fields with no conversion.
 */
package com.calnovik.general.model;

public class ClsCaptcha {
    public String captcha_key;
    public String device_id;
    public String captcha;
    /**
     * A primitive, so it reads false until setStatus is called.
     */
    public boolean status;

    public ClsCaptcha() {

    }

    public String getCaptcha_key() {
        return captcha_key;
    }

    public void setCaptcha_key(String captcha_key) {
        this.captcha_key = captcha_key;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
