// Stand-in for the camera QR scanner (preview and decoding): no camera is opened; the text of system property sdhs.scan is handed on as the scanned code, on the main thread.
package com.rj.sdhs.ui.common.libzing;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class QrCodeDecoder {

    public interface Callback {
        void onDecoded(String text);
    }

    /**
     * Shows the preview in the given view and reports the first code read; with no setting, no
     * code is ever read.
     */
    public static void start(ViewGroup preview, Callback callback) {
        String text = System.getProperty("sdhs.scan");
        if (text != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onDecoded(text));
        }
    }
}
