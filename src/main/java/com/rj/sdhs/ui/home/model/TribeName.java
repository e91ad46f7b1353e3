/*
 * Serializable pair of id and name strings.
 */
package com.rj.sdhs.ui.home.model;

import java.io.Serializable;

public class TribeName implements Serializable{
    public String id;
    public String name;
}
