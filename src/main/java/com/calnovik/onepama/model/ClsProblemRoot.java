/*
 * Pairs a header string with a list of strings. The setter keeps the caller's list itself, so
 * later edits to that list show through getProblemRoots.
 */
package com.calnovik.onepama.model;

import java.util.List;

public class ClsProblemRoot {
    public String header;
    public List<String> problemRoots;

    public String getHeader() {
        return header;
    }

    public List<String> getProblemRoots() {
        return problemRoots;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setProblemRoots(List<String> problemRoots) {
        this.problemRoots = problemRoots;
    }
}
