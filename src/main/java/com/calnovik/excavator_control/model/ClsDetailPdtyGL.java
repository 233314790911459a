/*
 * Gathers four parts in one object: a list of Delay_gl, a list of Problem_gl, a single Prod_gl and
 * a single Sh_name, plus a status flag. Each nested type is a non-static inner class, and Data
 * sits inside Problem_gl. Building a full tree by hand therefore runs outer.new Problem_gl(), then
 * problem.new Data(). Every field is public with a plain getter and setter. Nothing checks that
 * the pid, hiveperiod or gl_fleet_nrp values repeated across the parts agree with each other.
 */
package com.calnovik.excavator_control.model;

import java.util.List;

public class ClsDetailPdtyGL {
    /**
     * Both lists are null until set, so a consumer must tell null apart from empty. The getters
     * return the stored list itself, so changes through it reach this object.
     */
    public List<Delay_gl> delay_gl;
    public List<Problem_gl> problem_gl;
    /**
     * Unlike the two lists, prod_gl and sh_name are single objects, each null until a caller
     * assigns one.
     */
    public Prod_gl prod_gl;
    public Sh_name sh_name;
    /**
     * Starts false, and no code in this class sets it from the contents of the other fields.
     */
    public boolean status;

    public List<Delay_gl> getDelay_gl() {
        return delay_gl;
    }

    public List<Problem_gl> getProblem_gl() {
        return problem_gl;
    }

    public Prod_gl getProd_gl() {
        return prod_gl;
    }

    public Sh_name getSh_name() {
        return sh_name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDelay_gl(List<Delay_gl> delay_gl) {
        this.delay_gl = delay_gl;
    }

    public void setProblem_gl(List<Problem_gl> problem_gl) {
        this.problem_gl = problem_gl;
    }

    public void setProd_gl(Prod_gl prod_gl) {
        this.prod_gl = prod_gl;
    }

    public void setSh_name(Sh_name sh_name) {
        this.sh_name = sh_name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Holds one delay entry with both delay_plan and delay_actual as doubles. No difference or
     * ratio is computed from them; code that needs one must derive it from the two stored values.
     */
    public class Delay_gl{
        public double delay_actual;
        public String delay_code;
        public String delay_desc;
        public double delay_plan;
        public String dstrct_code;
        public String equipno;
        public String gl_fleet_name;
        public String gl_fleet_nrp;
        /**
         * The same field names appear in Prod_gl and Sh_name. Each copy is set separately, so
         * changing one does not update the others.
         */
        public String hiveperiod;
        public String pid;

        public double getDelay_actual() {
            return delay_actual;
        }

        public String getDelay_code() {
            return delay_code;
        }

        public String getDelay_desc() {
            return delay_desc;
        }

        public double getDelay_plan() {
            return delay_plan;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getEquipno() {
            return equipno;
        }

        public String getGl_fleet_name() {
            return gl_fleet_name;
        }

        public String getGl_fleet_nrp() {
            return gl_fleet_nrp;
        }

        public String getHiveperiod() {
            return hiveperiod;
        }

        public String getPid() {
            return pid;
        }

        public void setDelay_actual(double delay_actual) {
            this.delay_actual = delay_actual;
        }

        public void setDelay_code(String delay_code) {
            this.delay_code = delay_code;
        }

        public void setDelay_desc(String delay_desc) {
            this.delay_desc = delay_desc;
        }

        public void setDelay_plan(double delay_plan) {
            this.delay_plan = delay_plan;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setEquipno(String equipno) {
            this.equipno = equipno;
        }

        public void setGl_fleet_name(String gl_fleet_name) {
            this.gl_fleet_name = gl_fleet_name;
        }

        public void setGl_fleet_nrp(String gl_fleet_nrp) {
            this.gl_fleet_nrp = gl_fleet_nrp;
        }

        public void setHiveperiod(String hiveperiod) {
            this.hiveperiod = hiveperiod;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * Groups a list of Data entries under one equipno. list_data is null until set, and no check
     * ties each entry to that equipno.
     */
    public class Problem_gl{
        public String equipno;
        public List<Data> list_data;

        public String getEquipno() {
            return equipno;
        }

        public List<Data> getList_data() {
            return list_data;
        }

        public void setEquipno(String equipno) {
            this.equipno = equipno;
        }

        public void setList_data(List<Data> list_data) {
            this.list_data = list_data;
        }

        /**
         * Inner to Problem_gl, so every Data needs an existing Problem_gl instance to be created,
         * for example problem.new Data().
         */
        public class Data{
            public int jml_all_unit;
            public int jml_problem_unit;
            public String pid;
            /**
             * presentase_problem_unit is stored as given and is never worked out from the two
             * counts above. Setting jml_problem_unit to 3 and jml_all_unit to 12 leaves it at 0.0
             * until it is set. Because no division happens here, a jml_all_unit of 0 raises no
             * error in this class.
             */
            public double presentase_problem_unit;
            public String problem_code;
            public String problem_desc;

            public int getJml_all_unit() {
                return jml_all_unit;
            }

            public int getJml_problem_unit() {
                return jml_problem_unit;
            }

            public String getPid() {
                return pid;
            }

            public double getPresentase_problem_unit() {
                return presentase_problem_unit;
            }

            public String getProblem_code() {
                return problem_code;
            }

            public String getProblem_desc() {
                return problem_desc;
            }

            public void setJml_all_unit(int jml_all_unit) {
                this.jml_all_unit = jml_all_unit;
            }

            public void setJml_problem_unit(int jml_problem_unit) {
                this.jml_problem_unit = jml_problem_unit;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPresentase_problem_unit(double presentase_problem_unit) {
                this.presentase_problem_unit = presentase_problem_unit;
            }

            public void setProblem_code(String problem_code) {
                this.problem_code = problem_code;
            }

            public void setProblem_desc(String problem_desc) {
                this.problem_desc = problem_desc;
            }
        }
    }

    public class Prod_gl{
        public String gl_fleet_nrp;
        public String hiveperiod;
        public String pid;
        /**
         * prod_ach is an independent stored double. Setting prod_actual to 80 and prod_plan to 100
         * still leaves prod_ach at 0.0 until a caller sets it.
         */
        public double prod_ach;
        public double prod_actual;
        public double prod_plan;

        public String getGl_fleet_nrp() {
            return gl_fleet_nrp;
        }

        public String getHiveperiod() {
            return hiveperiod;
        }

        public String getPid() {
            return pid;
        }

        public double getProd_ach() {
            return prod_ach;
        }

        public double getProd_actual() {
            return prod_actual;
        }

        public double getProd_plan() {
            return prod_plan;
        }

        public void setGl_fleet_nrp(String gl_fleet_nrp) {
            this.gl_fleet_nrp = gl_fleet_nrp;
        }

        public void setHiveperiod(String hiveperiod) {
            this.hiveperiod = hiveperiod;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProd_ach(double prod_ach) {
            this.prod_ach = prod_ach;
        }

        public void setProd_actual(double prod_actual) {
            this.prod_actual = prod_actual;
        }

        public void setProd_plan(double prod_plan) {
            this.prod_plan = prod_plan;
        }
    }

    /**
     * Holds strings in _nama and _nrp pairs for gl_fleet and sh_fleet. The field here is spelled
     * gl_fleet_nama, while Delay_gl uses gl_fleet_name, so code that copies between them must use
     * each spelling as written.
     */
    public class Sh_name{
        public String dstrct_code;
        public String gl_fleet_nama;
        public String gl_fleet_nrp;
        public String gl_sect_pid;
        public String sh_fleet_nama;
        public String sh_fleet_nrp;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGl_fleet_nama() {
            return gl_fleet_nama;
        }

        public String getGl_fleet_nrp() {
            return gl_fleet_nrp;
        }

        public String getGl_sect_pid() {
            return gl_sect_pid;
        }

        public String getSh_fleet_nama() {
            return sh_fleet_nama;
        }

        public String getSh_fleet_nrp() {
            return sh_fleet_nrp;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGl_fleet_nama(String gl_fleet_nama) {
            this.gl_fleet_nama = gl_fleet_nama;
        }

        public void setGl_fleet_nrp(String gl_fleet_nrp) {
            this.gl_fleet_nrp = gl_fleet_nrp;
        }

        public void setGl_sect_pid(String gl_sect_pid) {
            this.gl_sect_pid = gl_sect_pid;
        }

        public void setSh_fleet_nama(String sh_fleet_nama) {
            this.sh_fleet_nama = sh_fleet_nama;
        }

        public void setSh_fleet_nrp(String sh_fleet_nrp) {
            this.sh_fleet_nrp = sh_fleet_nrp;
        }
    }
}
