/*
 * Bundles many lookup pieces in one object: a list of tbl_ThreeCi menu rows, GL operator rows,
 * dumping and loading points, one parameter object for each of the condition and fci/dci kinds, a
 * flor pipe parameter with line pumps, predikat rows, one employee data record and a pengamatan
 * string. Every field is public and paired with a getter and setter that use only that field;
 * nothing is computed, validated or defaulted beyond Java's nulls. Three fields are declared among
 * or after the methods rather than at the top, which Java allows, since a field's position in the
 * class body does not affect methods that read it.
 */
package com.calnovik.general.jiep.three_ci.model;

import com.calnovik.onepama.table.general.tbl_Dci;
import com.calnovik.onepama.table.general.tbl_DciMud;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_FciCoal;
import com.calnovik.onepama.table.general.tbl_FciMud;
import com.calnovik.onepama.table.general.tbl_FciOb;
import com.calnovik.onepama.table.general.tbl_FciTopsoil;
import com.calnovik.onepama.table.general.tbl_LandClearing;
import com.calnovik.onepama.table.general.tbl_SoilStockpile;
import com.calnovik.onepama.table.general.tbl_Stockpile;
import com.calnovik.onepama.table.general.tbl_ThreeCi;
import com.calnovik.onepama.table.general.tbl_flor_line_pump;
import com.calnovik.onepama.table.general.tbl_flor_pipe;
import com.calnovik.onepama.table.general.tbl_loading_point_coal;
import com.calnovik.onepama.table.general.tbl_loading_point_ob;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_oji_gl;
import com.calnovik.onepama.table.general.tbl_oji_predikat;

import java.util.List;

public class ClsTreeCi {

    /**
     * Holds tbl_ThreeCi rows as given; this class does not sort, filter or copy them.
     */
    public List<tbl_ThreeCi> list_menu;

    public List<tbl_oji_gl> gl_opr;

    /**
     * Dumping points use tbl_DumpingPoint, while coal and ob loading points come as two separate
     * lists of their own table types.
     */
    public List<tbl_DumpingPoint> dumping_point;
    public List<tbl_loading_point_coal> loading_point_coal;
    public List<tbl_loading_point_ob> loading_point_ob;

    /**
     * The three *_condition fields each hold a single object, not a list, despite the list_
     * prefix; getList_land_clearing_condition therefore returns one tbl_LandClearing or null.
     */
    public tbl_LandClearing list_land_clearing_condition;
    public tbl_SoilStockpile list_soil_stockpile_condition;
    public tbl_Stockpile list_stockpile_condition;
    /**
     * list_fci_mud and fci_mud_parameter share the type tbl_FciMud but are separate fields with
     * separate accessors, so setting one leaves the other unchanged.
     */
    public tbl_FciMud list_fci_mud;
    /**
     * Each *_parameter field holds one table object for its kind; land_clearing_parameter,
     * soil_stockpile_parameter and stockpile_parameter are declared further down but follow the
     * same pattern.
     */
    public tbl_Dci dci_parameter;
    public tbl_FciMud fci_mud_parameter;
    public tbl_FciCoal fci_coal_parameter;
    public tbl_DciMud dci_mud_parameter;
    public tbl_FciOb fci_ob_parameter;
    public tbl_FciTopsoil fci_topsoil_parameter;

    /**
     * The pipe parameter is a single tbl_flor_pipe while line_pump is a list, so one pipe object
     * travels with any number of line pump rows.
     */
    public tbl_flor_pipe pipe_parameter;
    public List<tbl_flor_line_pump> line_pump;

    public List<tbl_oji_predikat> predikat;
    /**
     * A single record rather than a list; it reads null until setData_emp is called.
     */
    public tbl_oji_data_emp data_emp;

    /**
     * Kept as plain text with no parsing here.
     */
    public String pengamatan;

    public tbl_oji_data_emp getData_emp () {
        return data_emp;
    }

    public tbl_Dci getDci_parameter () {
        return dci_parameter;
    }

    public tbl_DciMud getDci_mud_parameter () {
        return dci_mud_parameter;
    }

    public List<tbl_DumpingPoint> getDumping_point () {
        return dumping_point;
    }

    public tbl_FciCoal getFci_coal_parameter () {
        return fci_coal_parameter;
    }

    public tbl_FciMud getFci_mud_parameter () {
        return fci_mud_parameter;
    }

    public tbl_FciOb getFci_ob_parameter () {
        return fci_ob_parameter;
    }

    public tbl_FciTopsoil getFci_topsoil_parameter () {
        return fci_topsoil_parameter;
    }

    public List<tbl_oji_gl> getGl_opr () {
        return gl_opr;
    }

    /**
     * Returns land_clearing_parameter, which is a different field from
     * list_land_clearing_condition even though both are tbl_LandClearing.
     */
    public tbl_LandClearing getLand_clearing_parameter () {
        return land_clearing_parameter;
    }

    public List<tbl_flor_line_pump> getLine_pump () {
        return line_pump;
    }

    /**
     * Declared between methods; Java treats it the same as a field at the top, and it starts null
     * like the others.
     */
    public tbl_LandClearing land_clearing_parameter;

    public tbl_FciMud getList_fci_mud () {
        return list_fci_mud;
    }

    public tbl_LandClearing getList_land_clearing_condition () {
        return list_land_clearing_condition;
    }

    public List<tbl_ThreeCi> getList_menu () {
        return list_menu;
    }

    public tbl_SoilStockpile getList_soil_stockpile_condition () {
        return list_soil_stockpile_condition;
    }

    public tbl_Stockpile getList_stockpile_condition () {
        return list_stockpile_condition;
    }

    public List<tbl_loading_point_coal> getLoading_point_coal () {
        return loading_point_coal;
    }

    public List<tbl_loading_point_ob> getLoading_point_ob () {
        return loading_point_ob;
    }

    public String getPengamatan () {
        return pengamatan;
    }

    public tbl_flor_pipe getPipe_parameter () {
        return pipe_parameter;
    }

    public List<tbl_oji_predikat> getPredikat () {
        return predikat;
    }

    public tbl_SoilStockpile getSoil_stockpile_parameter () {
        return soil_stockpile_parameter;
    }

    public tbl_Stockpile getStockpile_parameter () {
        return stockpile_parameter;
    }

    public void setData_emp ( tbl_oji_data_emp data_emp ) {
        this.data_emp = data_emp;
    }

    public void setDci_mud_parameter ( tbl_DciMud dci_mud_parameter ) {
        this.dci_mud_parameter = dci_mud_parameter;
    }

    public void setDci_parameter ( tbl_Dci dci_parameter ) {
        this.dci_parameter = dci_parameter;
    }

    public void setDumping_point ( List<tbl_DumpingPoint> dumping_point ) {
        this.dumping_point = dumping_point;
    }

    public void setFci_coal_parameter ( tbl_FciCoal fci_coal_parameter ) {
        this.fci_coal_parameter = fci_coal_parameter;
    }

    public void setFci_mud_parameter ( tbl_FciMud fci_mud_parameter ) {
        this.fci_mud_parameter = fci_mud_parameter;
    }

    public void setFci_ob_parameter ( tbl_FciOb fci_ob_parameter ) {
        this.fci_ob_parameter = fci_ob_parameter;
    }

    public void setFci_topsoil_parameter ( tbl_FciTopsoil fci_topsoil_parameter ) {
        this.fci_topsoil_parameter = fci_topsoil_parameter;
    }

    public void setGl_opr ( List<tbl_oji_gl> gl_opr ) {
        this.gl_opr = gl_opr;
    }

    /**
     * Writes land_clearing_parameter only; list_land_clearing_condition needs its own setter.
     */
    public void setLand_clearing_parameter ( tbl_LandClearing land_clearing_parameter ) {
        this.land_clearing_parameter = land_clearing_parameter;
    }

    public void setLine_pump ( List<tbl_flor_line_pump> line_pump ) {
        this.line_pump = line_pump;
    }

    public void setList_fci_mud ( tbl_FciMud list_fci_mud ) {
        this.list_fci_mud = list_fci_mud;
    }

    public void setList_land_clearing_condition ( tbl_LandClearing list_land_clearing_condition ) {
        this.list_land_clearing_condition = list_land_clearing_condition;
    }

    public void setList_menu ( List<tbl_ThreeCi> list_menu ) {
        this.list_menu = list_menu;
    }

    public void setList_soil_stockpile_condition ( tbl_SoilStockpile list_soil_stockpile_condition ) {
        this.list_soil_stockpile_condition = list_soil_stockpile_condition;
    }

    public void setList_stockpile_condition ( tbl_Stockpile list_stockpile_condition ) {
        this.list_stockpile_condition = list_stockpile_condition;
    }

    public void setLoading_point_coal ( List<tbl_loading_point_coal> loading_point_coal ) {
        this.loading_point_coal = loading_point_coal;
    }

    public void setLoading_point_ob ( List<tbl_loading_point_ob> loading_point_ob ) {
        this.loading_point_ob = loading_point_ob;
    }

    public void setPengamatan ( String pengamatan ) {
        this.pengamatan = pengamatan;
    }

    public void setPipe_parameter ( tbl_flor_pipe pipe_parameter ) {
        this.pipe_parameter = pipe_parameter;
    }

    public void setPredikat ( List<tbl_oji_predikat> predikat ) {
        this.predikat = predikat;
    }

    public void setSoil_stockpile_parameter ( tbl_SoilStockpile soil_stockpile_parameter ) {
        this.soil_stockpile_parameter = soil_stockpile_parameter;
    }

    public void setStockpile_parameter ( tbl_Stockpile stockpile_parameter ) {
        this.stockpile_parameter = stockpile_parameter;
    }

    /**
     * Declared after all methods yet read by getSoil_stockpile_parameter and
     * getStockpile_parameter above, which Java permits because declaration order limits only field
     * initializers, not method bodies.
     */
    public tbl_SoilStockpile soil_stockpile_parameter;
    public tbl_Stockpile stockpile_parameter;

}
