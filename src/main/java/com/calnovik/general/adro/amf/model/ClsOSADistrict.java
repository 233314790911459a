package com.calnovik.general.adro.amf.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsOSADistrict {
}
