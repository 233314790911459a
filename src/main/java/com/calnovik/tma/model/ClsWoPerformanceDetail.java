package com.calnovik.tma.model;

/**
 * One work order of a performance status: its title, the reason and the category.
 */
public class ClsWoPerformanceDetail {
    public String title;
    public String reason;
    public String category;

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public String getCategory() {
        return category;
    }
}
