/*
 * Reference lists returned by getHeaderReference: gl entries as nrp and nama pairs, equipment
 * numbers with locations, and string choices for component section, component, sub component and
 * symptom.
 */
package com.calnovik.plant_briderex.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

public class ClsHeaderReference extends ClsReturnValue {
    public List<ClsGl> gl;
    public List<ClsEgi> egi;
    public List<String> data_component_section;
    public List<String> data_component;
    public List<String> data_sub_component;
    public List<String> data_symtom;

    public class ClsEgi{
        public String equip_no;
        public String location;
    }

    public class ClsGl{
        public String nrp;
        public String nama;
    }
}
