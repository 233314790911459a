/*
 * Holds a login request's six String fields with getters and setters, and nests Return, the reply,
 * whose eleven fields have getters only. Since Return has no setters, its fields are filled by
 * direct assignment or by reflective mapping onto the public fields.
 */
package com.calnovik.onepama.model;

public class ClsLogin {
    public String username;
    public String password;
    /**
     * captcha and captcha_key are separate fields, with no check that both are set together.
     */
    public String captcha;
    public String captcha_key;
    /**
     * app and appl are two distinct fields that differ by one letter; each has its own accessor
     * pair, and neither fills the other.
     */
    public String app;
    public String appl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptcha_key() {
        return captcha_key;
    }

    public void setCaptcha_key(String captcha_key) {
        this.captcha_key = captcha_key;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getAppl() {
        return appl;
    }

    public void setAppl(String appl) {
        this.appl = appl;
    }

    /**
     * Login reply. success tells whether the credentials were accepted; on a refusal remarks holds
     * the reason and show_captcha asks for a captcha on the next try.
     */
    public static class Return {
        /**
         * Primitive boolean, so an absent value reads as false rather than null. A reply that
         * omits success, show_captcha, is_password_default, is_evvivia or is_mfa looks the same as
         * one stating false.
         */
        public boolean success;
        public String remarks;
        public boolean show_captcha;
        public String token;
        public String name;
        public String district;
        public String pid_user;
        /**
         * expired_date is a String, and nothing here parses it or compares it with the current
         * time.
         */
        public String expired_date;
        public boolean is_password_default;
        public boolean is_evvivia;
        public boolean is_mfa;

        public boolean isSuccess() {
            return success;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isShow_captcha() {
            return show_captcha;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getDistrict() {
            return district;
        }

        public String getPid_user() {
            return pid_user;
        }

        public String getExpired_date() {
            return expired_date;
        }

        public boolean isIs_password_default() {
            return is_password_default;
        }

        public boolean isIs_evvivia() {
            return is_evvivia;
        }

        public boolean isIs_mfa() {
            return is_mfa;
        }
    }
}
