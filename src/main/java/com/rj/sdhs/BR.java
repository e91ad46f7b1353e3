package com.rj.sdhs;

/**
 * A utility class to help access generated constants.
 */
public class BR {
    /**
     * The generated class has a static integer field for each bindable variable.
     * These fields have unspecified values and might change.
     */
    public static final int _all = 0;
}
