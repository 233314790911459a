/*
 * Holds three Strings, apkversion, release_date and new_features, with plain getters and setters
 * that store and return values unchanged. release_date is kept as text and is not parsed here.
 */
package com.calnovik.onepama.model;

public class ClsRevisionHistory {

    public String apkversion;
    public String release_date;
    public String new_features;

    public String getApkversion() {
        return apkversion;
    }

    public void setApkversion(String apkversion) {
        this.apkversion = apkversion;
    }

    public String getNew_features() {
        return new_features;
    }

    public void setNew_features(String new_features) {
        this.new_features = new_features;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }
}
