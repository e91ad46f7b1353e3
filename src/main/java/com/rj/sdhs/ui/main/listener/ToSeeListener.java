/*
 * Callback that receives a resource id when a view action on that resource fires.
 */
package com.rj.sdhs.ui.main.listener;

public interface ToSeeListener {
    void toSee(String resourcesId);
}
