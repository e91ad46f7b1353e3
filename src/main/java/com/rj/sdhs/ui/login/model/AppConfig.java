/*
 * Data holder with a single public String field, content.
 */
package com.rj.sdhs.ui.login.model;

public class AppConfig {

    public String content;
}
