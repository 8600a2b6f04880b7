package com.iceteck.silicompressorr;

/**
 * Stand-in for SiliCompressor's video compression (device codecs, not served): no transcoder is
 * here, so every compression reports failure.
 */
public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        listener.onFail();
    }
}
