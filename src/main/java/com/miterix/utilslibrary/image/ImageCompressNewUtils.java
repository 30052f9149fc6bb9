/*
 * Compresses an image file into a target directory and returns the new file's path, or the source
 * path when the source is a GIF or the work fails. compressImageNew first caps both sides at
 * ConfigNew limits and, unless the original size is kept, scales the shortest side down to
 * MAX_SIZE. It then decodes with a power-of-two sample size through
 * decodeSampledBitmapFromResource and calculateInSampleSize, and rotates the bitmap by the image's
 * rotation angle. getSizeCompressPath then lowers JPEG quality until the bytes fit maxSize and
 * writes them under a hashed name from getFileName.
 */
package com.miterix.utilslibrary.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;
import com.miterix.utilslibrary.file.FileSizeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressNewUtils {
    public static String compressImageNew(String path, String targetPath, int quality, int maxSize, boolean original) {
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        // GIFs are skipped because re-encoding a decoded bitmap would keep only a single frame.
        if (ImageUtils.isGifImage(path)) {
            return path;
        }
        //首先获取源图片的宽高
        Size sourceImgSize = ImageUtils.getRotationImageSize(path);
        // These sizes come from getRotationImageSize, so for a rotated photo they may be swapped
        // relative to the stored pixels that the decoder later sees.
        int width = sourceImgSize.getWidth();
        int height = sourceImgSize.getHeight();
        int targetWidth, targetHeight;
        //判断原图片是不是长宽小于 ConfigNew.MAX_LONG_IMG_WIDTH ConfigNew.MAX_LONG_IMG_HEIGHT
        if (width < ConfigNew.MAX_LONG_IMG_WIDTH && height < ConfigNew.MAX_LONG_IMG_HEIGHT) {
            //只要不大于我们设定的极限值(ConfigNew.MAX_LONG_IMG_WIDTH,ConfigNew.MAX_LONG_IMG_HEIGHT)，不处理
            targetHeight = height;
            // Below 9999 on both sides, the first pass keeps the size unchanged.
            targetWidth = width;
        } else {
            //图片大小大于极限值，处理
            //按超出比例较大的一边进行缩放
            if (height/(float) ConfigNew.MAX_LONG_IMG_HEIGHT > width / (float)ConfigNew.MAX_LONG_IMG_WIDTH) {
                //高度超出比例更大，高度以我们设定的压缩值为准，缩放比例为 高度/设定值  宽度 为相同的比例缩放
                targetWidth = (int) (width / (height/((float) ConfigNew.MAX_LONG_IMG_HEIGHT)));
                // The side that overflows by the larger factor is pinned to the cap and the other
                // side is divided by that same factor. For example, 12000x4000 has factors of
                // about 1.2 and 0.4, so it takes the width branch and becomes 9999 x roughly 3333.
                targetHeight = ConfigNew.MAX_LONG_IMG_HEIGHT;
            } else {
                //宽度超出比例更大,宽度以我们设定的压缩值为准，缩放比例为 源宽度/设定值值  高度 为相同的比例缩放
                targetHeight = (int) (height / (width/((float) ConfigNew.MAX_LONG_IMG_WIDTH)));
                targetWidth = ConfigNew.MAX_LONG_IMG_WIDTH;
            }
        }
        LogUtils.e("DebugWJ","压缩or处理后的目标宽度"+ targetWidth);
        LogUtils.e("DebugWJ","压缩or处理后的目标高度"+ targetHeight);
        if (original) {
            //原图不缩放
        } else {
            // Scaling uses the shortest side, so long images keep their long side. For example,
            // 4000x3000 gives ratio 3000/1080 ≈ 2.78, which yields 1440x1080, while 1000x800 is
            // left untouched.
            int leastSideLength = Math.min(targetHeight,targetWidth);
            if (leastSideLength > ConfigNew.MAX_SIZE) {
                float ratio = leastSideLength / (float) ConfigNew.MAX_SIZE;
                if (targetWidth > targetHeight) {
                    //宽度为长边，高度为短边
                    //在长宽比不变的条件下缩放图片，使最短边为ConfigNew.MAX_SIZE(即短边保持为ConfigNew.MAX_SIZE)
                    targetHeight = ConfigNew.MAX_SIZE;
                    targetWidth = (int) (targetWidth / ratio);
                } else {
                    //宽度为短边，高度为长边
                    targetWidth = ConfigNew.MAX_SIZE;
                    targetHeight = (int) (targetHeight / ratio);
                }
            }
        }
        LogUtils.e("DebugWJ", "压缩线程" + Thread.currentThread().getName());
        Bitmap bitmap = decodeSampledBitmapFromResource(path, targetWidth, targetHeight);
        // When original was false, the clamp below has already run, so this retry decodes with the
        // same target. The sizes only shrink here when original was true.
        if (bitmap == null) {//bitmap 解码失败，重新计算并按照 1080X的方式进行二次最后尝试
            LogUtils.e("DebugWJ", "bitmap == null 第一次解码失败");
            int leastSideLength = Math.min(targetHeight,targetWidth);
            if (leastSideLength > ConfigNew.MAX_SIZE) {
                float ratio = leastSideLength / (float) ConfigNew.MAX_SIZE;
                if (targetWidth > targetHeight) {
                    //宽度为长边，高度为短边
                    //在长宽比不变的条件下缩放图片，使最短边为ConfigNew.MAX_SIZE(即短边保持为ConfigNew.MAX_SIZE)
                    targetHeight = ConfigNew.MAX_SIZE;
                    targetWidth = (int) (targetWidth / ratio);
                } else {
                    //宽度为短边，高度为长边
                    targetWidth = ConfigNew.MAX_SIZE;
                    targetHeight = (int) (targetHeight / ratio);
                }
            }
            bitmap = decodeSampledBitmapFromResource(path, targetWidth, targetHeight);
        }
        LogUtils.e("DebugWJ", "压缩线程" + Thread.currentThread().getName());
        LogUtils.e("DebugWJ","压缩or处理后的目标宽度"+ targetWidth);
        if (bitmap == null) {
            LogUtils.e("DebugWJ", path + "图片第二次解码失败");
            // Falling back to the source path means callers never get null and cannot tell a
            // decode failure from a skip.
            return path;
        }
        LogUtils.e("DebugWJ", path + "图片解码成功");
        LogUtils.e("DebugWJ", "图片压缩后（未旋转）的宽 " + bitmap.getWidth());
        LogUtils.e("DebugWJ", "图片压缩后（未旋转）的高 " + bitmap.getHeight());
        //根据图片的方向旋转bitmap
        int angle = ImageUtils.getImageRotationAngle(path);
        // Rotation is applied after decoding so that sampling works on the smaller bitmap. The
        // filter flag smooths non-right-angle results.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        LogUtils.e("DebugWJ", "旋转后图片的宽 " + rotationBitmap.getWidth());
        LogUtils.e("DebugWJ", "旋转后的图片的高 " + rotationBitmap.getHeight());
        // Ownership of rotationBitmap passes here; getSizeCompressPath recycles it in every
        // outcome.
        return getSizeCompressPath(path, targetPath, maxSize, rotationBitmap, original,  quality);
    }

    /**
     * Limits read by compressImageNew: 9999 caps either side before anything else, and MAX_SIZE is
     * applied to the shortest side, not the longest.
     */
    public static class ConfigNew {
        /**
         * 允许压缩的最大宽度
         */
        public static final int MAX_LONG_IMG_WIDTH = 9999;
        /**
         * 允许压缩的最大高度
         */
        public static final int MAX_LONG_IMG_HEIGHT = 9999;
        /**
         * 最大边长 默认1080
         */
        public static final int MAX_SIZE = 1080;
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
     * @param path          图片路径
     * @param reqWidth      返回图宽
     * @param reqHeight     返回图高
     * @return 解码后的 bitmap，失败时为 null
     */
    private static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        // Two passes: the bounds-only decode fills outWidth and outHeight without allocating
        // pixels, and the second decode uses the computed sample size. The second decode returns
        // null when the file can't be decoded.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //获取图片原始信息
        BitmapFactory.decodeFile(path, options);
        //计算压缩系数
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        //实际创建 bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @return 计算压缩系数，如计算结果为 n 则创建的bitmap为原图的 1/n
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // These are the stored pixel dimensions, not the rotated ones used to compute the targets.
        // If the bounds decode failed they are 0, which yields 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Returns 1 when the image already fits. Otherwise the loop doubles while both sides
        // divided by the current factor stay at or above their targets.
        if (height > reqHeight || width > reqWidth) {
            // The full sizes are tested, not halves, so the loop stops one step later than the
            // usual half-size test. Example: 4000x3000 to 1080x810 gives 4, decoding at 1000x750,
            // below the target.
            LogUtils.e("DebugWJ","halfWidth==>" + width);
            LogUtils.e("DebugWJ","halfHeight==>" + height);
            //对于 inSimpleSize 我们一般取2的次方如 inSimpleSize =1,2,4,8 inSimpleSize = 6,5,7,9 还是会按照 inSimpleSize =4,8 方式解析
            while ((height / inSampleSize >= reqHeight)
                    && (width / inSampleSize >= reqWidth)) {
                inSampleSize *= 2;
                LogUtils.e("DebugWJ","inSampleSize==>" + inSampleSize);
            }
        }
        LogUtils.e("DebugWJ", "calculateInSampleSize计算后的 inSampleSize " + inSampleSize);
        return inSampleSize;
    }
    /**
     * 尺寸压缩
     *
     * @param path           压缩的图片路径
     * @param targetPath  压缩后图片要保存的路径
     * @param maxSize        最大限制体积
     * @param rotationBitmap  压缩后图片的bitmap对象目标图片
     * @param original       是否为原图，是原图不压缩
     * @param quality  非原图时的压缩质量
     *
     * @return 压缩后图片的本地路径
     */
    private static String getSizeCompressPath(final String path, String targetPath, final int maxSize, final Bitmap rotationBitmap, boolean original,  int quality) {
        // The maxSize limit is compared with encoded byte counts, so it is a byte limit, not a
        // pixel size.
        boolean isSuccess = false;
        File rotationImgFile = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String fileName = new File(path).getName();
        // Quality 100 is encoded first to learn the largest output size before choosing any lower
        // quality.
        rotationBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//不压缩，获取原始质量图片
        int options = 100;
        //原始图片大小
        double size = FileSizeUtils.getFileOrFilesSize(path, FileSizeUtils.SIZETYPE_B);
        //接口限制图片大小
        int realMaxSize = maxSize;
        //两者大小进行比较，取其中的最小值作为压缩限制条件
        int minSize = Math.min((int) size, realMaxSize);
        if (baos.toByteArray().length > realMaxSize) {
            //发现压缩未达到limit,还需要进行质量压缩
            LogUtils.e("DebugWJ", "baos.toByteArray().==>"+ baos.toByteArray().length);
            // Quality drops by 10 per pass: 90, 80, down to 10. That is at most nine re-encodes,
            // and the loop stops at 10 even if the bytes still exceed maxSize.
            while (baos.toByteArray().length > realMaxSize) {
                baos.reset();
                options -= 10;
                options = options <= 10 ? 10 : options;
                rotationBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                if (options <= 10) { //最多只压缩到 10 质量
                    break;
                }
            }
            LogUtils.e("DebugWJ", "图片大小超过了限制" +
                    "\n非原图 压缩质量 quality==>"+quality +
                    "\n原始图片大小==>"+size +
                    "\n接口限制的图片大小==>"+realMaxSize +
                    "\n两者对比最小值==>"+minSize +
                    "\n循环压缩质量==>"+options);
        } else {//未到达限制
            // The requested quality is only used when no size reduction was needed. Oversized
            // images use the loop's quality instead of it.
            if (!original) {//若为原图直接跳过，保持原质量
                baos.reset();
                rotationBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
        }
        LogUtils.e("DebugWJ", "非原图 压缩质量 quality==>"+quality +
                "\n原始图片大小==>"+size +
                "\n接口限制的图片大小==>"+realMaxSize +
                "\n两者对比最小值==>"+minSize +
                "\n循环压缩质量==>"+options);
        FileOutputStream out = null;
        try {
            //是否创建新的文件路径
            File targetPathFile = new File(targetPath);
            // mkdirs creates any missing parent directories. Its result is not checked, and a
            // failure surfaces as an exception from the stream below.
            if (!targetPathFile.exists()) {//判断转换后的图片在磁盘上的存放路径是否存在
                targetPathFile.mkdirs();
            }
            // The file name is recomputed from the full path, replacing the plain name taken
            // earlier, so repeated compressions of one source produce distinct files.
            fileName = getFileName(path);
            rotationImgFile = new File(targetPathFile, fileName);
            if (!rotationImgFile.exists()) {
                rotationImgFile.createNewFile();
            }
            out = new FileOutputStream(rotationImgFile);
            out.write(baos.toByteArray());
            out.flush();
            out.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            // Recycling happens even on success, so the caller must not touch the bitmap
            // afterwards.
            if (rotationBitmap != null) {
                rotationBitmap.recycle();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // isSuccess is set only after the bytes were written and the stream closed, so a partial
        // write falls back to the source path.
        if (isSuccess && (rotationImgFile != null) && (!StringUtils.isEmpty(rotationImgFile.getPath()))) {
            LogUtils.e("DebugWJ", "图片压缩成功，返回压缩后保存地址==> " + rotationImgFile.getPath());
            return rotationImgFile.getPath();
        } else {
            LogUtils.e("DebugWJ", "图片压缩失败，返回原图地址==> " + path);
            return path;
        }
    }

    /**
     * The extension depends on ".png" appearing anywhere in the path, not only at its end. The
     * name is the MD5Utils code of the path plus the current milliseconds. The method is
     * synchronized on the class.
     */
    private static synchronized String getFileName(String path) {
        String fileName = path;
        if (fileName.contains(".png")) {
            fileName = MD5Utils.getCode(fileName + System.currentTimeMillis()) + ".png";
        } else {
            fileName = MD5Utils.getCode(fileName + System.currentTimeMillis()) + ".jpg";
        }
        return fileName;
    }



}
