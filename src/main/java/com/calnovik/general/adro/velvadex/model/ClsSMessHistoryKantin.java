package com.calnovik.general.adro.velvadex.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsSMessHistoryKantin {
}
