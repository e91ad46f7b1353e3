/*
 * A Serializable id and name item with a selection flag, so it can go into a Bundle or Intent.
 */
package com.rj.sdhs.ui.common.model;

import java.io.Serializable;

public class IndustryOrProblemType implements Serializable {

    public String id;
    public String name;
    public boolean isSelect;

    public IndustryOrProblemType() {
    }
}
