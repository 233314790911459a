package com.calnovik.general.jiep.flus.model;

/**
 * One entry of a task's timeline; content is HTML text.
 */
public class Timeline {
    public String content;

    public String getContent() {
        return content;
    }
}
