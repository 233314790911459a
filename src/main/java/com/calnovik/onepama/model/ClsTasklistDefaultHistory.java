package com.calnovik.onepama.model;

/**
 * One entry of a task's history: subject, date and body text (HTML).
 */
public class ClsTasklistDefaultHistory {
    public String subject;
    public String date_;
    public String body;

    public String getSubject() {
        return subject;
    }

    public String getDate_() {
        return date_;
    }

    public String getBody() {
        return body;
    }
}
