/*
 * An upload contract for one File or a list of Files, with the int codes 10000 and 20000 named
 * after each call.
 */
package com.rj.sdhs.ui.common.presenter;

import java.io.File;
import java.util.List;

public interface IUploadPresenter {
    int uploadOne = 10000;// 上传单个文件
    int uploadMore = 20000;// 上传多个文件

    void uploadOne(File file);
    void uploadMore(List<File> fileList);
}
