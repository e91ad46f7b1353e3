// Stand-in for the app's server: App/Upload (base64 images kept in memory, served back by GET).
package com.rj.sdhs.server;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static com.rj.sdhs.server.Store.obj;

class UploadApi {
    private final Store st;

    UploadApi(StubServer srv) {
        st = srv.st;
        srv.on("Upload/imageUpLoad", q -> {
            q.me();
            q.message = "上传成功";
            return obj("url", save(q.need("upload", "请选择图片")));
        });
        srv.on("Upload/imageMultiUpLoad", q -> {
            q.me();
            List<Object> out = new ArrayList<>();
            for (String one : q.all("upload")) {
                out.add(obj("url", save(one)));
            }
            if (out.isEmpty()) {
                throw new Fail("请选择图片");
            }
            q.message = "上传成功";
            return out;
        });
    }

    /** Stores the decoded bytes under /uploads/&lt;day&gt;/&lt;md5&gt;.png|jpg and returns that path. */
    private String save(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片数据无效");
        }
        if (bytes.length == 0) {
            throw new Fail("图片数据无效");
        }
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        String path = "/uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date(st.nowSec() * 1000)) + "/" + hex
                + (jpeg ? ".jpg" : ".png");
        st.files.put(path, bytes);
        return path;
    }
}
