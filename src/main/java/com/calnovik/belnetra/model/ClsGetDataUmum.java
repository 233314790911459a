/*
 * Gathers the five lists of the getDataAllBelneTra response into one object, which Gson decodes
 * from the keys list_gl, list_gl2, list_instruktur, list_operator and list_sh. Four of the element
 * types are also what getDataGL, getDataInstrukturOnsite, getDataOperator and getDataSH return on
 * their own.
 */
package com.calnovik.belnetra.model;

import java.util.List;

/**
 * Combined result of getDataAllBelneTra. Each list is null until set, so check it before
 * iterating.
 */
public class ClsGetDataUmum {
    public List<ClsGetDataGL> list_gl;
    /**
     * list_gl2 holds ClsBelneTraSafety rows, not ClsGetDataGL rows like list_gl.
     */
    public List<ClsBelneTraSafety> list_gl2;
    public List<ClsGetDataInstruktur> list_instruktur;
    public List<ClsGetDataOperator> list_operator;
    public List<ClsGetDataSH> list_sh;

    /**
     * The getters return the stored list itself, so adding or removing items through it changes
     * this object's contents.
     */
    public List<ClsGetDataGL> getList_gl() {
        return list_gl;
    }

    public List<ClsBelneTraSafety> getList_gl2() {
        return list_gl2;
    }

    public List<ClsGetDataInstruktur> getList_instruktur() {
        return list_instruktur;
    }

    public List<ClsGetDataOperator> getList_operator() {
        return list_operator;
    }

    public List<ClsGetDataSH> getList_sh() {
        return list_sh;
    }

    public void setList_gl(List<ClsGetDataGL> list_gl) {
        this.list_gl = list_gl;
    }

    public void setList_gl2(List<ClsBelneTraSafety> list_gl2) {
        this.list_gl2 = list_gl2;
    }

    public void setList_instruktur(List<ClsGetDataInstruktur> list_instruktur) {
        this.list_instruktur = list_instruktur;
    }

    public void setList_operator(List<ClsGetDataOperator> list_operator) {
        this.list_operator = list_operator;
    }

    public void setList_sh(List<ClsGetDataSH> list_sh) {
        this.list_sh = list_sh;
    }
}
