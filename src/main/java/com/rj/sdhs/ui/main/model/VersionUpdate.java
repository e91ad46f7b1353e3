package com.rj.sdhs.ui.main.model;

public class VersionUpdate {
    /**
     * renew : 1  是否强制更新  0 否 1 是
     * edition : 2 版本号
     */

    public int renew;
    /**
     * edition is an int, so versions compare numerically rather than as strings.
     */
    public int edition;
}
