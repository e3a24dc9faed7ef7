// Stand-in for Fresco's image request (com.facebook.imagepipeline.request.ImageRequest) with the
// obfuscated member names the ad SDK's producers call (Fresco itself serves the class, but not
// these names): d() local thumbnail previews enabled, h()/i() preferred height/width, m() resize
// options, o() source file.
package com.facebook.imagepipeline.request;

import java.io.File;

public class ImageRequest {
    public static class ResizeOptions {
        public final int width;
        public final int height;

        public ResizeOptions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final File sourceFile;
    private final ResizeOptions resizeOptions;
    private final boolean localThumbnailPreviewsEnabled;

    public ImageRequest(File sourceFile, ResizeOptions resizeOptions, boolean localThumbnailPreviewsEnabled) {
        this.sourceFile = sourceFile;
        this.resizeOptions = resizeOptions;
        this.localThumbnailPreviewsEnabled = localThumbnailPreviewsEnabled;
    }

    public boolean d() {
        return localThumbnailPreviewsEnabled;
    }

    public int h() {
        return resizeOptions != null ? resizeOptions.height : 2048;
    }

    public int i() {
        return resizeOptions != null ? resizeOptions.width : 2048;
    }

    public ResizeOptions m() {
        return resizeOptions;
    }

    public File o() {
        return sourceFile;
    }
}
