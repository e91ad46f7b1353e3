/*
 * Callback that carries no arguments, for a click on a "more" control.
 */
package com.rj.sdhs.ui.main.listener;

public interface MoreListener {
    void onClick();
}
