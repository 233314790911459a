package com.calnovik.ocel_lsp.model;

/** An evidence picked for an element. */
public class ClsPilihEvidenceIsian {
    public String label, path;

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
