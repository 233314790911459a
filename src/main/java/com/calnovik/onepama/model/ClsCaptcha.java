/*
 * Holds the pieces of a captcha exchange: the captcha text, a device id, a captcha key and a
 * boolean status, each exposed through a getter and setter over a public field.
 */
package com.calnovik.onepama.model;

public class ClsCaptcha {

    public String captcha, device_id, captcha_key;
    /**
     * Primitive boolean, so it reads false until set.
     */
    public boolean status;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptcha_key() {
        return captcha_key;
    }

    public String getDevice_id() {
        return device_id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptcha_key(String captcha_key) {
        this.captcha_key = captcha_key;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
