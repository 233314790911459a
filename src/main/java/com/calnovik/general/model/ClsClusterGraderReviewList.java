/*
 * Wraps a List of ClsClusterGrader. The getter returns the stored reference itself, so changes
 * made through it alter this object's list.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsClusterGraderReviewList {
    public List<ClsClusterGrader> clusterGrader;

    public ClsClusterGraderReviewList() {
    }

    public List<ClsClusterGrader> getClusterGrader() {
        return clusterGrader;
    }

    public void setClusterGrader(List<ClsClusterGrader> clusterGrader) {
        this.clusterGrader = clusterGrader;
    }
}
