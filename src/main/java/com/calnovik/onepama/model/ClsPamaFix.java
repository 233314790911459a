package com.calnovik.onepama.model;

/**
 * One PamaFix document of a category: its description and the link of its PDF.
 */
public class ClsPamaFix {
    public String description;
    public String attachment;

    public String getDescription() {
        return description;
    }

    public String getAttachment() {
        return attachment;
    }
}
