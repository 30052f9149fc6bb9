/*
 * Prepares compression parameters and hands the work to ImageUtils.compressImage. The steps are:
 * strip file URI prefixes, mark the target directory with a .nomedia file, return GIFs unchanged,
 * and clamp quality. Target width and height are then computed differently for long images, whose
 * aspect ratio exceeds LONG_IMAGE_RATIO, and normal ones. getFormatOptions and ImageType are
 * standalone helpers for turning a fractional quality string into a percentage and picking a file
 * suffix.
 */
package com.miterix.utilslibrary.image;

import java.io.File;
import java.io.IOException;

public class ImageCompressUtil {
    /**
     * @param sourcePath 原图地址 path
     * @param quality    质量，1~100
     * @param maxSize    边长最大值(将会按照比例缩放)
     * @return 处理后的 图片路径
     */
    public static String compressImage(String sourcePath, String targetPath, int quality, int maxSize) {
        // targetPath is joined to ".nomedia" by plain concatenation, so it must end with a
        // separator for the marker to land inside the directory.
        createNoMediaFile(targetPath);
        if (sourcePath.startsWith("file://")) {
            sourcePath = sourcePath.replace("file://", "");
        }
        if (sourcePath.startsWith("file:/")) {
            sourcePath = sourcePath.replace("file:/", "");
        }

        //GIF 图片直接返回
        if (ImageUtils.getImageMineType(sourcePath) == ImageUtils.TYPE_GIF) {
            return sourcePath;
        }
        // Any quality outside 1..100, including 0 and negatives, becomes 80.
        quality = quality <= 0 || quality > 100 ? Config.DEFAULT_OPTIONS : quality;
        Size imgSize = ImageUtils.getRotationImageSize(sourcePath);
        // 宽和长度
        float width = imgSize.getWidth();
        float height = imgSize.getHeight();
        // Square images take the else branch. For example, 3000x4000 with maxSize 0 is not long
        // (ratio 1.33), so the height is capped at 1920 and the width becomes 1440.
        if (width > height) {
            //图片宽度大于高度(横向的图片)
            if ((width / height) > Config.LONG_IMAGE_RATIO) {
                if (width > Config.MAX_LONG_IMG_WIDTH) {
                    height = height / (width / Config.MAX_LONG_IMG_WIDTH);
                    width = Config.MAX_LONG_IMG_WIDTH;
                }
            } else {
                if (!(width <= getMaxSize(maxSize))) {
                    float ratio = width / getMaxSize(maxSize);
                    width = getMaxSize(maxSize);
                    height = height / ratio;
                }
            }
        } else {
            // For long images only the long side is capped, not by maxSize. For example,
            // 1000x12000 (ratio 12) becomes about 833x10000, and 1000x8000 is left as is.
            if ((height / width) > Config.LONG_IMAGE_RATIO) {
                if (height > Config.MAX_LONG_IMG_HEIGHT) {
                    width = width / (height / Config.MAX_LONG_IMG_HEIGHT);
                    height = Config.MAX_LONG_IMG_HEIGHT;
                }
            } else {
                if (!(height <= getMaxSize(maxSize))) {
                    float ratio = height / getMaxSize(maxSize);
                    height = getMaxSize(maxSize);
                    width = width / ratio;
                }
            }
        }

        // The dimensions are passed as floats, with fractional parts kept, to
        // ImageUtils.compressImage.
        return ImageUtils.compressImage(sourcePath, targetPath, width, height, quality);
    }

    public static class Config {
        /**
         * 允许压缩的最大宽度
         */
        public static final int MAX_LONG_IMG_WIDTH = 2048;
        /**
         * 允许压缩的最大高度
         */
        public static final int MAX_LONG_IMG_HEIGHT = 10000;
        /**
         * 最大边长 默认1920
         */
        public static final int MAX_SIZE = 1920;
        /**
         * 长图的比例
         */
        public static final int LONG_IMAGE_RATIO = 3;
        /**
         * 压缩时的默认质量
         */
        public static final int DEFAULT_OPTIONS = 80;

    }

    /**
     * Turns a fraction string into a percentage, for example "0.75" to 75. Unparsable or null
     * input yields 80, and there is no range check, so "1.5" gives 150.
     */
    public static int getFormatOptions(String options) {
        int quality = Config.DEFAULT_OPTIONS;
        try {
            float num = Float.parseFloat(options);
            quality = (int) (num * 100);
        } catch (Exception e) {
        }

        return quality;
    }

    /**
     * The suffix is ".png" only when ImageUtils detects PNG content; every other type, including
     * GIF, gets ".jpg".
     */
    public static String ImageType(String sourcePath) {
        String suffix = ".jpg";
        if (sourcePath.startsWith("file://")) {
            sourcePath = sourcePath.replace("file://", "");
        }

        if (sourcePath.startsWith("file:/")) {
            sourcePath = sourcePath.replace("file:/", "");
        }

        if (ImageUtils.getImageMineType(sourcePath) == ImageUtils.TYPE_PNG) {
            suffix = ".png";
        }
        return suffix;
    }

    /**
     * 创建 .nomedia文件，使图片不出现在相册中。
     *
     * @param targetPath 目标目录路径。
     */
    private static void createNoMediaFile(String targetPath) {
        final File noMedia = new File(targetPath + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any non-positive maxSize falls back to 1920.
     */
    private static int getMaxSize(int maxSize) {
        if (maxSize > 0) {
            return maxSize;
        }
        return Config.MAX_SIZE;
    }

}
