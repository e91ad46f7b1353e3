package com.rj.sdhs.ui.userinfo.listener;

/**
 * 添加笔记
 */

public interface AddNoteListener {
}
