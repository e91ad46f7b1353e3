/*
 * Holds a tribe's id, name and logo strings.
 */
package com.rj.sdhs.ui.home.model;

public class Tribe {
    public String id;
    public String name;
    public String logo;
}
