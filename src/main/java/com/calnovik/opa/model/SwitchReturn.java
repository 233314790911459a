package com.calnovik.opa.model;

/** The bracelet gateway's reply to switch-mac-address: "Success" or the refusal, with its text. */
public class SwitchReturn {
    public String msg;
    public String text;
}
