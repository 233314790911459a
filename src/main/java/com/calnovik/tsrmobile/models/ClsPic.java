/*
 * Holds five Strings, keyed to a ticket by id_ticket: pengawas and the three partner fields, all
 * declared on one line and exposed through plain getters and setters.
 */
package com.calnovik.tsrmobile.models;

public class ClsPic {

    /**
     * With no annotations, these names are also the JSON keys under Gson's default naming, the
     * same keys ClsListTicket maps into its camel-case partner and pengawas fields.
     */
    public String id_ticket, partner_dua, partner_satu, partner_tiga, pengawas;

    public String getId_ticket() {
        return id_ticket;
    }

    public String getPartner_dua() {
        return partner_dua;
    }

    public String getPartner_satu() {
        return partner_satu;
    }

    public String getPartner_tiga() {
        return partner_tiga;
    }

    public String getPengawas() {
        return pengawas;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setPartner_dua(String partner_dua) {
        this.partner_dua = partner_dua;
    }

    public void setPartner_satu(String partner_satu) {
        this.partner_satu = partner_satu;
    }

    public void setPartner_tiga(String partner_tiga) {
        this.partner_tiga = partner_tiga;
    }

    public void setPengawas(String pengawas) {
        this.pengawas = pengawas;
    }
}
