/*
 * Holds four paragraph strings and three lists of strings, alongside pid and district, each
 * reachable as a public field or through a getter and setter that only read or assign it. The
 * lists are held by reference, not copied.
 */
package com.calnovik.general.adro.pandora.model;

import java.util.List;

public class PandoraEvviviaText {
    public String pid;
    public String district;
    public String paragraf1;
    public String paragraf2;
    public String paragraf3;
    public String paragraf4;
    /**
     * Null until set. setPoint1 keeps the caller's list, so adding to that list afterwards, or to
     * the one returned by getPoint1, changes this object's content too; the same holds for point2
     * and point3.
     */
    public List<String> point1;
    public List<String> point2;
    public List<String> point3;

    public String getDistrict() {
        return district;
    }

    public String getParagraf1() {
        return paragraf1;
    }

    public String getParagraf2() {
        return paragraf2;
    }

    public String getParagraf3() {
        return paragraf3;
    }

    public String getParagraf4() {
        return paragraf4;
    }

    public String getPid() {
        return pid;
    }

    public List<String> getPoint1() {
        return point1;
    }

    public List<String> getPoint2() {
        return point2;
    }

    public List<String> getPoint3() {
        return point3;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setParagraf1(String paragraf1) {
        this.paragraf1 = paragraf1;
    }

    public void setParagraf2(String paragraf2) {
        this.paragraf2 = paragraf2;
    }

    public void setParagraf3(String paragraf3) {
        this.paragraf3 = paragraf3;
    }

    public void setParagraf4(String paragraf4) {
        this.paragraf4 = paragraf4;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPoint1(List<String> point1) {
        this.point1 = point1;
    }

    public void setPoint2(List<String> point2) {
        this.point2 = point2;
    }

    public void setPoint3(List<String> point3) {
        this.point3 = point3;
    }
}
