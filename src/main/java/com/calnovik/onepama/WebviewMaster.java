package com.calnovik.onepama;

/**
 * The web page screen under the name the notification, task-list and report callers start it by.
 * It takes the same extras as WebPreview ("urls", "header") and is that screen.
 */
public class WebviewMaster extends WebPreview {
}
