/*
 * View contract extending BaseDisplay with success and fail callbacks, each keyed by an int code.
 */
package com.rj.sdhs.common;

import com.softgarden.baselibrary.base.BaseDisplay;

public interface IPresenter extends BaseDisplay {
    void success(int code, Object object);

    void fail(int code, Object object);
}
