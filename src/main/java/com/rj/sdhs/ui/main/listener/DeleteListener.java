/*
 * Callback that receives the id of an item whose delete control was clicked.
 */
package com.rj.sdhs.ui.main.listener;

public interface DeleteListener {
    void onClickDelete(String tid);
}
