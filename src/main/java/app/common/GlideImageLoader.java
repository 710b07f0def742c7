/*
 * Static helpers that each build one Glide request and deliver the result into an ImageView. Each
 * helper fixes a source (drawable resource id, url string or File), an optional decode format,
 * placeholder and error images from the module's mipmap resources, and optional transforms or a
 * size override. Most also set DiskCacheStrategy.RESOURCE, which caches the decoded and
 * transformed result. Most calls sit in a try/catch that prints and swallows exceptions thrown
 * while the request is built, such as Glide.with on a destroyed activity; the helpers without one
 * let those reach the caller. The fixed-size variants resize the view's layout params from the
 * decoded image's aspect ratio.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.velnono.base.R.mipmap;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.io.File;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class GlideImageLoader {

    /**
     * Loads a drawable resource id, showing loadingpic2 while loading and loadingpic on error.
     */
    public static void loadResIdPlain(@NonNull Context context, int resId, @NonNull ImageView imageView) {
        try {
            Glide.with(context).load(resId).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Callers name these by the plain loads below.
    public static void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView) { loadUrlRgb565(context, url, imageView); }
    /**
     * Forwards to loadUrlWithPlaceholder, which uses the one drawable for both placeholder and
     * error and has no try/catch.
     */
    public static void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView, int placeholder) { loadUrlWithPlaceholder(context, url, imageView, placeholder); }
    /**
     * This overload takes error before placeholder, while loadUrlWithPlaceholders takes
     * placeholder before error, so the arguments are swapped on the way through.
     */
    public static void loadImageWithPlaceholders(@NonNull Context context, String url, @NonNull ImageView imageView, int error, int placeholder) { loadUrlWithPlaceholders(context, url, imageView, placeholder, error); }

    /**
     * PREFER_RGB_565 decodes at 2 bytes per pixel without alpha, half the memory of ARGB_8888.
     * Trimming removes spaces around the url so they do not become part of the request.
     */
    public static void loadUrlRgb565(@NonNull Context context, String url, @NonNull ImageView imageView) {
        try {
            // A null url is handed to load as null, so Glide clears the view and shows the error
            // image. Every other method here that could trim a null url does the same.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url == null ? null : url.trim()).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlArgb8888(@NonNull Context context, String url, @NonNull ImageView imageView, int placeHolder) {
        try {
            // Decodes ARGB_8888 to keep transparency, and shows the caller's placeHolder both
            // while loading and on failure.
            Glide.with(context).load(url == null ? null : url.trim()).format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888).placeholder(placeHolder).error(placeHolder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlWithPlaceholders(@NonNull Context context, String url, @NonNull ImageView imageView, int placeHolder, int error) {
        try {
            // When ImageUtils.isUsableText rejects the url, Glide is not called. The view gets
            // loadingpic directly, and the placeHolder and error arguments go unused.
            if (ImageUtils.isUsableText(url)) {
                Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url.trim()).placeholder(placeHolder).error(error).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
            } else {
                imageView.setImageResource(mipmap.loadingpic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlBitmapRgb565(@NonNull Context context, String url, @NonNull ImageView imageView) {
        try {
            // Same as loadUrlRgb565, except that loadingpic is used for both placeholder and
            // error.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url == null ? null : url.trim()).placeholder(mipmap.loadingpic).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadBitmapFixedHeight(@NonNull Context context, String url, @NonNull final ImageView imageView, final int targetHeight) {
        // Integer.MIN_VALUE for both sizes asks Glide for the bitmap at its original size, since
        // the view is sized from that bitmap afterwards.
        Glide.with(context).asBitmap().load(url).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                float imageWidth = (float) resource.getWidth();
                float imageHeight = (float) resource.getHeight();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = targetHeight;
                // Width follows the image's aspect ratio at the fixed height: a 400x200 bitmap
                // with targetHeight 100 gives width 200. The params object is changed in place,
                // and the bitmap is set directly on the view.
                params.width = (int) (imageWidth / imageHeight * (float) params.height);
                imageView.setImageBitmap(resource);
            }
        });
    }

    public static void loadBitmapFixedWidth(@NonNull Context context, String url, @NonNull final ImageView imageView, final int targetWidthDp) {
        // Also requests the original bitmap size, then fixes the view's width to targetWidthDp as
        // given.
        Glide.with(context).asBitmap().load(url).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                float imageWidth = (float) resource.getWidth();
                float imageHeight = (float) resource.getHeight();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = targetWidthDp;
                // Height keeps the aspect ratio: targetWidthDp 300 with a 600x400 bitmap gives 300
                // * (400 / 600) = 200.
                params.height = (int) ((float) params.width * (imageHeight / imageWidth));
                imageView.setImageBitmap(resource);
            }
        });
    }

    public static void loadResIdWithRounded(@NonNull Context context, @DrawableRes int resourceId, @NonNull ImageView imageView) {
        // CircleCrop cuts the resource into a circle, and icon_header_default covers both loading
        // and failure. This call is not wrapped in try/catch.
        Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(resourceId).placeholder(mipmap.icon_header_default).error(mipmap.icon_header_default).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
    }

    public static void loadHeaderDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        // Uses the default header image as both placeholder and error image.
        loadUrlCircle(context, url, imageView, mipmap.icon_header_default1);
    }

    public static void loadUrlCircle(@NonNull Context context, String url, @NonNull ImageView imageView, int placeHolder) {
        try {
            // Circle crop with the caller's placeHolder for both states. Unlike loadUrlRgb565, no
            // decode format is set, so Glide's default format applies.
            Glide.with(context).asDrawable().load(url == null ? null : url.trim()).placeholder(placeHolder).error(placeHolder).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadFileRgb565(@NonNull Context context, File file, @NonNull ImageView imageView) {
        try {
            // No placeholder or error image is set, so the view shows nothing while the file loads
            // or if the load fails.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(file).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadGifResId(@NonNull Context context, int resId, @NonNull ImageView imageView) {
        try {
            // asGif requests an animated GifDrawable, so the resource must decode as a GIF for the
            // load to succeed.
            Glide.with(context).asGif().load(resId).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadGifResIdFixedWidth(@NonNull Context context, int resId, @NonNull final ImageView imageView, final int screenWidth) {
        try {
            // The listener only resizes the view. Returning false from both callbacks lets Glide
            // still deliver the result or the error drawable to the view.
            Glide.with(context).asGif().load(resId).listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    float imageWidth = (float) resource.getIntrinsicWidth();
                    float imageHeight = (float) resource.getIntrinsicHeight();
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    float k = imageWidth / imageHeight;
                    // k is width over height of the GIF's intrinsic size; a 200x100 GIF with
                    // screenWidth 1080 gives k = 2 and height 540, and the view takes width 1080.
                    float actualHeight = (float) screenWidth / k;
                    params.height = (int) actualHeight;
                    params.width = screenWidth;
                    // setLayoutParams pushes the new size to the view so it is laid out again.
                    imageView.setLayoutParams(params);
                    return false;
                }
            }).placeholder(mipmap.icon_float_window_default).error(mipmap.icon_float_window_default).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadGifUrl(@NonNull Context context, String url, @NonNull ImageView imageView) {
        try {
            // Animated counterpart of loadUrlRgb565, with the same placeholder and error images.
            Glide.with(context).asGif().load(url == null ? null : url.trim()).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadGifUrlFixedWidth(@NonNull Context context, String url, @NonNull final ImageView imageView, final int screenWidth) {
        try {
            // Same sizing rule as loadGifResIdFixedWidth, applied to a trimmed url.
            Glide.with(context).asGif().load(url == null ? null : url.trim()).listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    float imageWidth = (float) resource.getIntrinsicWidth();
                    float imageHeight = (float) resource.getIntrinsicHeight();
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    float k = imageWidth / imageHeight;
                    float actualHeight = (float) screenWidth / k;
                    params.height = (int) actualHeight;
                    params.width = screenWidth;
                    imageView.setLayoutParams(params);
                    return false;
                }
            }).placeholder(mipmap.icon_float_window_default).error(mipmap.icon_float_window_default).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadGifFile(@NonNull Context context, File file, @NonNull ImageView imageView) {
        try {
            // Loads a GIF from a local file, with the same loading images as the url variant.
            Glide.with(context).asGif().load(file).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Transforms run in array order: CenterCrop first fills the target size, then RoundedCorners
     * rounds the corners of that cropped bitmap.
     */
    public static void loadResIdWithTransforms(@NonNull Context context, int resId, @NonNull ImageView imageView, int radius) {
        try {
            // radius goes through ScreenUtils.dp2px before it reaches RoundedCorners, so callers pass the
            // unconverted value.
            Glide.with(context).asDrawable().load(resId).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ScreenUtils.dp2px(radius))}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlWithTransforms(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        try {
            // Here the corners are rounded on the decoded image first, and FitCenter then scales
            // it to fit, so the whole image stays visible.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url == null ? null : url.trim()).placeholder(mipmap.loadingpic2).error(mipmap.loadingpic).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ScreenUtils.dp2px(radius)), new FitCenter()}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlResized(@NonNull Context context, String url, @NonNull ImageView imageView, int width, int height) {
        try {
            // override(width, height) makes Glide produce the image at that pixel size before
            // CenterCrop fills it. No diskCacheStrategy call is made, so Glide's default strategy
            // applies, and the url is not trimmed.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url).placeholder(mipmap.loadingpic).error(mipmap.loadingpic).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).override(width, height).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlResizedWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, int width, int height, @DrawableRes int placeholder) {
        try {
            // Same as loadUrlResized, with the caller's placeholder used for both loading and
            // error.
            Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url).placeholder(placeholder).error(placeholder).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).override(width, height).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadUrlSimple(@NonNull Context context, String url, @NonNull ImageView imageView) {
        // This helper and the two after it have no try/catch and do not trim the url, so
        // exceptions from building the request reach the caller.
        Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url).placeholder(mipmap.loadingpic).error(mipmap.loadingpic).into(imageView);
    }

    public static void loadUrlWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadUrlSizedWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, int width, int height) {
        // Asks Glide for an image at the given pixel size; no crop transform is applied.
        Glide.with(context).asDrawable().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).load(url).placeholder(mipmap.loadingpic).error(mipmap.loadingpic).override(width, height).into(imageView);
    }
}
