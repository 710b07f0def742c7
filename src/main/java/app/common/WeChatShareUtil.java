/*
 * Wraps the WeChat open SDK for sharing images and mini programs and for launching them. Each send
 * creates an IWXAPI for the fixed appId, or for a given id, and sends one request. Image shares go
 * to the timeline; mini-program shares go to a chat session after Glide has loaded the share image
 * asynchronously. compressThumb shrinks each thumbnail to the size limit that the calling share
 * method passes in.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtil;
import com.velnono.base.entity.ShareEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import config.BaseUrlStore;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 分享小程序到微信
 */
public class WeChatShareUtil {

  /**
   * Tries lossless PNG first and returns it if it fits within maxBytes; otherwise re-encodes as
   * JPEG at quality 90, 80 and so on down to 20, stopping at the first fit. After the quality-20
   * attempt the loop breaks, so the result may still exceed maxBytes.
   */
  public static byte[] compressThumb(Bitmap bitmap, int maxBytes) {
    ByteArrayOutputStream result = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, result);
    // 超过上限时逐步降低JPEG质量，最低到20
    int quality = 90;
    while (result.toByteArray().length > maxBytes) {
      if (quality == 10) {
        break;
      }
      result.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, result);
      quality -= 10;
    }
    return result.toByteArray();
  }

  public static final String appId = "YOUR_WECHAT_APP_ID";
  public static final String miniProgramUserName = "YOUR_MINI_PROGRAM_ID";
  public static final String homeUrl = "http://lodging.example/";

  /**
   * @return 环境类型为1或2时原样返回，否则返回0
   */
  public static int getServiceType(Context context) {
    int type = new BaseUrlStore(context).getEnvType();
    if (type == 1) {
      return 1;
    } else if (type == 2) {
      return 2;
    }
    return 0;
  }

  public static void openCustomerServiceChat(Context context, String corpId, String url) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
    // The request is sent only when the installed app reports at least this API level; otherwise
    // nothing happens and the caller is not told.
    if (api.getWXAppSupportAPI() >= 671090490) {
      WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
      req.corpId = corpId;
      req.url = url;
      api.sendReq(req);
    }
  }

  public static IWXAPI createApi(Context context) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
    // Registers the id before returning, so callers can send requests right away.
    api.registerApp(appId);
    return api;
  }

  public static IWXAPI createApiWithId(Context context, String id) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, id);
    api.registerApp(id);
    return api;
  }

  public static void shareImage(Context context, Bitmap bitmap) {
    IWXAPI api = createApi(context);
    WXImageObject imgObj = new WXImageObject(bitmap);
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;
    msg.thumbData = compressThumb(bitmap, 64 * 1024);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction id, so calls made in different
    // milliseconds get distinct ids.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneTimeline;
    api.sendReq(req);
  }

  public static void launchMiniProgram(Context context, WXLaunchMiniProgram.Req req) {
    IWXAPI api = createApi(context);
    api.sendReq(req);
  }

  public static void launchMiniProgramWithId(Context context, WXLaunchMiniProgram.Req req, String id) {
    IWXAPI api = createApiWithId(context, id);
    api.sendReq(req);
  }

  public static void shareMiniProgram(Context context, ShareEntity entity) {
    if (entity == null || entity.getShare_info() == null)
      return;
    // Sending happens only inside the Glide callback after the image has loaded; the method itself
    // returns at once.
    com.bumptech.glide.Glide.with(context)
        .asBitmap()
        .load(entity.getShare_info().getHd_image_url())
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (resource != null) {
              IWXAPI api = createApi(context);
              WXMiniProgramObject object = new WXMiniProgramObject();
              object.webpageUrl = homeUrl;
              object.miniprogramType = parseMiniProgramType(entity.getShare_info().getMini_program_type());
              object.userName = entity.getShare_info().getUser_name();
              object.path = entity.getShare_info().getPath();
              WXMediaMessage msg = new WXMediaMessage(object);
              msg.title = entity.getShare_info().getTitle();
              msg.description = entity.getShare_info().getDesc();
              // Mini-program thumbnails get a 128 KB limit, twice the 64 KB that image shares use.
              msg.thumbData = compressThumb(resource, 128 * 1024);
              SendMessageToWX.Req req = new SendMessageToWX.Req();
              req.transaction = String.valueOf(System.currentTimeMillis());
              req.message = msg;
              req.scene = SendMessageToWX.Req.WXSceneSession;
              api.sendReq(req);
            } else {
              ToastUtil.showError("获取分享图片失败");
            }
          }
        });
  }

  /**
   * Only "1" and "2" pass through; any other string maps to 0, the same way getServiceType maps
   * unknown types.
   */
  public static int parseMiniProgramType(String originVal) {
    switch (originVal) {
      case "1":
        return 1;
      case "2":
        return 2;
      default:
        return 0;
    }
  }

}
