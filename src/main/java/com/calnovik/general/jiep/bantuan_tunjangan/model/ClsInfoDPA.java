/*
 * Holds one response block built from a balance record (ClsSaldo), a user input record
 * (ClsUserInput) and two plain strings, LastActiveDPAMobile and StatusPeserta. The outer accessors
 * only store and return references, so the nested objects are shared rather than copied, and each
 * stays null until set. Both nested classes are inner rather than static, so code outside an
 * instance must create them through an existing ClsInfoDPA, as in info.new ClsSaldo(). Every value
 * is a string, so the monthly amounts are kept as text and never parsed here. ClsInfoTunjangan
 * holds one of these as its dpa field.
 */
package com.calnovik.general.jiep.bantuan_tunjangan.model;

public class ClsInfoDPA {

    public ClsSaldo saldo;

    public ClsUserInput UserInput;

    public String LastActiveDPAMobile;

    public String StatusPeserta;


    public void setSaldo(ClsSaldo saldo){
        this.saldo = saldo;
    }
    public ClsSaldo getSaldo(){
        return this.saldo;
    }
    public void setUserInput(ClsUserInput UserInput){
        this.UserInput = UserInput;
    }
    public ClsUserInput getUserInput(){
        return this.UserInput;
    }
    public void setLastActiveDPAMobile(String LastActiveDPAMobile){
        this.LastActiveDPAMobile = LastActiveDPAMobile;
    }
    public String getLastActiveDPAMobile(){
        return this.LastActiveDPAMobile;
    }
    public void setStatusPeserta(String StatusPeserta){
        this.StatusPeserta = StatusPeserta;
    }
    public String getStatusPeserta(){
        return this.StatusPeserta;
    }

    /**
     * Balance record with the monthly IPK and IPS values, their HP variants, KdPeserta, sld_mp and
     * Periode, all strings with pass-through accessors. As an inner class, each instance keeps a
     * reference to the ClsInfoDPA that created it.
     */
    public class ClsSaldo{

        public String IPKMonthly;

        public String HPIPKMonthly;

        public String KdPeserta;

        public String IPSMonthly;

        public String HPIPSMonthly;

        /**
         * The accessors for sld_mp sit above its field declaration; Java allows that order, so
         * moving the field changes nothing.
         */
        public String getSld_mp() {
            return sld_mp;
        }

        public void setSld_mp(String sld_mp) {
            this.sld_mp = sld_mp;
        }

        public String sld_mp;

        public String Periode;

        public void setIPKMonthly(String IPKMonthly){
            this.IPKMonthly = IPKMonthly;
        }
        public String getIPKMonthly(){
            return this.IPKMonthly;
        }
        public void setHPIPKMonthly(String HPIPKMonthly){
            this.HPIPKMonthly = HPIPKMonthly;
        }
        public String getHPIPKMonthly(){
            return this.HPIPKMonthly;
        }
        public void setKdPeserta(String KdPeserta){
            this.KdPeserta = KdPeserta;
        }
        public String getKdPeserta(){
            return this.KdPeserta;
        }
        public void setIPSMonthly(String IPSMonthly){
            this.IPSMonthly = IPSMonthly;
        }
        public String getIPSMonthly(){
            return this.IPSMonthly;
        }
        public void setHPIPSMonthly(String HPIPSMonthly){
            this.HPIPSMonthly = HPIPSMonthly;
        }
        public String getHPIPSMonthly(){
            return this.HPIPSMonthly;
        }
        public void setPeriode(String Periode){
            this.Periode = Periode;
        }
        public String getPeriode(){
            return this.Periode;
        }


    }
    /**
     * User input record with KdPeserta, email and nohp. KdPeserta also appears in ClsSaldo, and
     * nothing here keeps the two values in step.
     */
    public class ClsUserInput{

        public String KdPeserta;

        public String email;

        public String nohp;
        public void setKdPeserta(String KdPeserta){
            this.KdPeserta = KdPeserta;
        }
        public String getKdPeserta(){
            return this.KdPeserta;
        }
        public void setEmail(String email){
            this.email = email;
        }
        public String getEmail(){
            return this.email;
        }
        public void setNohp(String nohp){
            this.nohp = nohp;
        }
        public String getNohp(){
            return this.nohp;
        }

    }

}
