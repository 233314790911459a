/*
 * Holds one row of a menu tree as plain mutable state: menu, submenu and five levels, each kept
 * both as an int and as a k_-prefixed String, plus status and distrik text. Every field is public
 * and also has a get/set pair on that same field, so direct access and the accessors always agree.
 * No constructor is declared, so a new instance starts with every int at 0 and every String at
 * null, and nothing here checks or links the paired values.
 */
package com.calnovik.tangrat.model;

public class ClsGetMasterQuestion {
    /**
     * Each k_ string pairs by suffix with an int on the next line (k_level3 with level3); setting
     * one side never updates the other, so callers must fill both.
     */
    public String k_menu, k_submenu, k_level1,k_level2,k_level3,k_level4,k_level5,status,distrik;
    /**
     * An int that was never set reads as 0, so a 0 here looks the same as an unset level.
     */
    public int menu, submenu, level1, level2, level3, level4, level5;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getK_level1() {
        return k_level1;
    }

    public void setK_level1(String k_level1) {
        this.k_level1 = k_level1;
    }

    public String getK_level2() {
        return k_level2;
    }

    public void setK_level2(String k_level2) {
        this.k_level2 = k_level2;
    }

    public String getK_level3() {
        return k_level3;
    }

    public void setK_level3(String k_level3) {
        this.k_level3 = k_level3;
    }

    public String getK_level4() {
        return k_level4;
    }

    public void setK_level4(String k_level4) {
        this.k_level4 = k_level4;
    }

    public String getK_level5() {
        return k_level5;
    }

    public void setK_level5(String k_level5) {
        this.k_level5 = k_level5;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public int getSubmenu() {
        return submenu;
    }

    public void setSubmenu(int submenu) {
        this.submenu = submenu;
    }

    public String getK_menu() {
        return k_menu;
    }

    public void setK_menu(String k_menu) {
        this.k_menu = k_menu;
    }

    public String getK_submenu() {
        return k_submenu;
    }

    public void setK_submenu(String k_submenu) {
        this.k_submenu = k_submenu;
    }

    /**
     * level1 through level5 follow one pattern; nothing here limits how many levels are filled or
     * requires them to be filled in order.
     */
    public int getLevel1() {
        return level1;
    }

    public void setLevel1(int level1) {
        this.level1 = level1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getLevel3() {
        return level3;
    }

    public void setLevel3(int level3) {
        this.level3 = level3;
    }

    public int getLevel4() {
        return level4;
    }

    public void setLevel4(int level4) {
        this.level4 = level4;
    }

    public int getLevel5() {
        return level5;
    }

    public void setLevel5(int level5) {
        this.level5 = level5;
    }
}
