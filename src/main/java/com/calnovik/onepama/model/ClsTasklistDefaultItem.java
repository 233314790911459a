package com.calnovik.onepama.model;

/**
 * One detail item of a task: subject, body and footer text (HTML).
 */
public class ClsTasklistDefaultItem {
    public String subject;
    public String body;
    public String footer;

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getFooter() {
        return footer;
    }
}
