package com.calnovik.onepama.model;

/**
 * Privacy policy text (HTML).
 */
public class ClsPrivacyPolicy {
    public String detail;

    public String getDetail() {
        return detail;
    }
}
