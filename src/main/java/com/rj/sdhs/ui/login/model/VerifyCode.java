/*
 * Holds a single String field, code, which is kept as text even when numeric.
 */
package com.rj.sdhs.ui.login.model;

public class VerifyCode {

    /**
     * code : 404
     */

    public String code;
}
