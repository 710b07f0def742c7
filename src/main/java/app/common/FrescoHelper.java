/*
 * Sets up the Fresco image library once and loads resized images into drawee views. initFresco
 * sizes the bitmap memory cache from the device's memory class, registers a trim handler that
 * clears the cache under memory pressure, and passes the settings to Fresco.initialize. init or
 * initFresco must run before loadResizedImage or handleMemoryPressure, since both go through
 * Fresco's global pipeline. The helper has no fields, so the single shared instance carries no
 * state of its own.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoHelper {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        public static final FrescoHelper INSTANCE = new FrescoHelper();

        public static FrescoHelper getInstance() {
            return INSTANCE;
        }
    }

    public static FrescoHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public void init(Context context) {
        initFresco(context);
    }

    /**
     * 初始化Fresco框架
     *
     * @param context
     */
    public final void initFresco(Context context) {

        // The same byte budget serves both as the total cache size and as the eviction-queue size
        // below.
        int memoryCacheSize = getMemoryCacheSize(context);
        com.facebook.imagepipeline.cache.MemoryCacheParams bitmapCacheParams = new com.facebook.imagepipeline.cache.MemoryCacheParams(
                memoryCacheSize, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                memoryCacheSize, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // 低内存时清理内存缓存
        com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(event -> FrescoHelper.handleMemoryPressure(event));

        // 设置 ImagePipelineConfig
        com.facebook.imagepipeline.core.ImagePipelineConfig config = com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                // 设置图片 Bitmap 优化的配置
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(() -> createMemoryCacheParams(memoryCacheSize, bitmapCacheParams))
                .setMemoryTrimmableRegistry(com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();

        // Global initialization; any Fresco call made earlier, including
        // newDraweeControllerBuilder, fails.
        Fresco.initialize(context, config);
    }

    /**
     * 内存自动优化，低内存时清除更多
     */
    public static void handleMemoryPressure(com.facebook.common.memory.MemoryTrimType event) {
        // The event's type is identified by its suggested trim ratio rather than by identity, so
        // any event whose ratio equals one of these three clears the cache.
        double id = event.getSuggestedTrimRatio();
        if (com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == id
                || com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == id
                || com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == id) {
            // Clears only the memory caches; disk caches are left as they are.
            com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }

    public static com.facebook.imagepipeline.cache.MemoryCacheParams createMemoryCacheParams(int memoryCacheSize, com.facebook.imagepipeline.cache.MemoryCacheParams bitmapCacheParams) {
        // The total byte size follows memoryCacheSize; the other four limits follow bitmapCacheParams.
        return new com.facebook.imagepipeline.cache.MemoryCacheParams(memoryCacheSize, // 内存缓存中总图片的最大大小,以字节为单位。
                bitmapCacheParams.maxCacheEntries, // 内存缓存中图片的最大数量。
                bitmapCacheParams.maxEvictionQueueSize, // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                bitmapCacheParams.maxEvictionQueueEntries, // 内存缓存中准备清除的图片的最大数量。
                bitmapCacheParams.maxCacheEntrySize); // 内存缓存中单个图片的最大大小。
    }

    /**
     * Maps the app's per-process heap class to a cache budget: under 32 MB gives 4 MB, under 64 MB
     * gives 6 MB, otherwise a quarter of the heap. For example, a memory class of 256 gives
     * 268435456 bytes, so the cache gets 67108864 bytes (64 MB).
     */
    public final int getMemoryCacheSize(Context context) {
        int memoryCacheSize;
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // 1048576 字节 = 1MB
            final int maxHeapSizeInMB =
                    activityManager.getMemoryClass() * 1048576;
            final int maxMemoryCacheSize = Math.min(maxHeapSizeInMB, Integer.MAX_VALUE);
            if (maxMemoryCacheSize < (1048576 * 32)) {
                memoryCacheSize = 4 * 1048576;
            } else if (maxMemoryCacheSize < (1048576 * 64)) {
                memoryCacheSize = 6 * 1048576;
            } else {
                memoryCacheSize = maxMemoryCacheSize / 4;
            }
        } else {
            // Without an ActivityManager the middle 6 MB tier is used.
            memoryCacheSize = 6 * 1048576;
        }
        return memoryCacheSize;
    }


    //加载改变图片尺寸的图片
    public static void loadResizedImage(Uri uri, SimpleDraweeView image, int width, int height, boolean isDpChanged) {
        com.facebook.imagepipeline.request.ImageRequest request;
        // When true, width and height are taken as dp and converted to pixels before building the
        // resize options; otherwise they are used as pixels.
        if (isDpChanged) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            ScreenUtils screenUtils = ScreenUtils.INSTANCE;
            width = screenUtils.dp2px(width);
            height = screenUtils.dp2px(height);
            request = imageRequestBuilder
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
        }

        // Passing the view's current controller lets the builder reuse it instead of creating a
        // fresh one for every load.
        image.setController(Fresco.newDraweeControllerBuilder().setUri(uri)  //加载的图片资源
                .setImageRequest(request) //调整图片大小
                .setOldController(image.getController())
                .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<>())
                .build());

    }
}
