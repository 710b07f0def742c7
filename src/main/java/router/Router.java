/*
 * Turns URL strings from the app into actions. openUrl sorts them by prefix into WeChat or Alipay
 * mini-program launches, web views, phone dialing, WeChat sharing, clipboard copies, toasts, a
 * QR-code dialog and tab switching, and hands everything else to navigate. navigate rewrites a set
 * of older page paths and merges query parameters into a Bundle. When a page needs login and the
 * user is not logged in, it opens the login page and saves the intended path as next_page_path.
 * openWebUrl applies a similar login rule to a ShareInfo, and the class keeps no state of its own
 * beyond the shared instance that getInstance returns.
 */
package router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalio.baseui.toast.ToastUtil;
import com.bumptech.glide.Glide;
import com.velnono.base.R;
import com.velnono.base.entity.CommonBean;
import com.velnono.base.entity.CommonResp;
import com.velnono.base.entity.ShareInfo;
import com.velnono.base.entity.ShareToWechatEntity;
import com.velnono.base.entity.ShowWorkWxQrCodeResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.ApiConfig;

import org.greenrobot.eventbus.EventBus;

import app.common.ImageSaver;
import app.common.ImageUtils;
import app.common.JsonUtils;
import app.common.LoadingDialogUtil;
import app.common.StringUtils2;
import app.common.UrlUtils;
import app.common.WeChatShareUtil;
import app.network.HouseApi;
import app.ui.request.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Set;

import prirodex.PriroDex;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class Router {
    /**
     * openUrl tests the two mini-program prefixes with startsWith, while openWebUrl tests them
     * with contains.
     */
    public static final String ALI_MINI_PROGRAM_URL = "AliMiniProgram://miniProgram";
    public static final String WX_MINI_PROGRAM_URL = "WXMiniProgram://miniProgram";
    public static final String SHARE_TO_WECHAT_URL = "Realtorwell://startApp/OARApplicationBaseModule/shareToWechat";
    public static final String COPY_STRING_URL = "Realtorwell://startApp/OARADModule/copyStringContent";
    public static final String OPEN_WECHAT_SCAN_URL = "Realtorwell://startApp/OARADModule/openWeChatScan";
    public static final String SHOW_TOAST_URL = "Realtorwell://startApp/OARApplicationBaseModule/showToastTip";
    /**
     * Prefixes are matched case-sensitively, so these lower-case "realtorwell" constants only
     * match URLs written in lower case, and the capitalized ones only match "Realtorwell".
     */
    public static final String ADD_WECHAT_SERVICER_URL = "realtorwell://startApp/OARRenterSourceModule/addWechatServicerPage";
    public static final String SHARE_COMMISSION_WAY_URL = "realtorwell://startApp/OARRenterSourceModule/shareCommissionWayPage";
    public static final String SELECT_TABBAR_URL = "realtorwell://startApp/OARApplicationBaseModule/selectTabbarPage";
    public static final String PUBLISH_FRIENDSHIP_URL = "Realtorwell://startApp/OARHouseModule/OARPublishFirendShipPage";

    /**
     * Because the instance sits in a nested class, it is created when SingletonHolder is first
     * used, which happens on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final Router INSTANCE = new Router();
        public static Router getInstance() {
            return INSTANCE;
        }

    }
    public Router(){
    }
    public static Router getInstance() {
        return SingletonHolder.getInstance();
    }
    /**
     * Opens the page that a ShareInfo points to. Mini-program URLs go to their launchers, and any
     * other URL is split into host, path and query, of which only the path and query are used for
     * the route.
     */
    public void openWebUrl(Context context,ShareInfo shareInfo){
        if (shareInfo!=null && StringUtils2.isNotEmpty(shareInfo.getWeb_url())) {
            if (shareInfo.getWeb_url().contains(WX_MINI_PROGRAM_URL)) {
                openWxMiniProgram(context, shareInfo.getWeb_url());
                return;
            } else if (shareInfo.getWeb_url().contains(ALI_MINI_PROGRAM_URL)) {
                openAlipayMiniProgram(context,shareInfo.getWeb_url());
                return;
            }
        } else {
            return;
        }
        // shareInfo and its web_url are non-null from here on; without them nothing opens.
        Uri uri = Uri.parse(shareInfo.getWeb_url().trim());
        String url=  uri.getHost();
        String path=uri.getPath();
        // A URL without a host, such as a bare "/A/b" path, is rejected with a toast and not
        // routed.
        if (url==null){
            StringUtils2.showToast("urlScheme不合法");
            return;
        }

        // Stays null when the URL has no query, and openWithBundle then receives null.
        Bundle queryParams=null;
        Set<String> paramNames=uri.getQueryParameterNames();
        if(StringUtils2.isSetNotEmpty(paramNames)){
            queryParams=new Bundle();
            for (String name:paramNames){
                queryParams.putString(name,uri.getQueryParameter(name));
            }
        }

        // Here login is required only when need_login is exactly "1", unlike navigate, which also
        // accepts "true"; a logged-in user always goes straight to the path.
        if (StringUtils2.isLoggedIn(context) || ! "1".equals(shareInfo.getNeed_login())) {
                NavigationHelper.instance.openWithBundle(context,path,queryParams);
        }  else{
            if (queryParams!=null){
                queryParams.putString("next_page_path",path);
            }else{
                queryParams=new Bundle();
                queryParams.putString("next_page_path",path);
            }
            NavigationHelper.instance.openWithBundle(context,"/OARUserInfoModule/presentLoginPage",queryParams);
        }
    }

    /** 解析并打开url：小程序、网页、电话以及应用内页面
    * AliMiniProgram://miniProgram 支付宝小程序
    * WXMiniProgram://miniProgram 微信小程序
    * */
    @SuppressLint("CheckResult")
    public void openUrl(Context context,String url){
        // The checks run in a fixed order and the first matching prefix wins; any URL that matches
        // none is treated as an in-app route by navigate.
        if (!StringUtils2.isNotEmpty(url)){
            return;
        }
        if (url.startsWith(WX_MINI_PROGRAM_URL)) {
            openWxMiniProgram(context, url);
            return ;
        } else if (url.startsWith(ALI_MINI_PROGRAM_URL)) {
            openAlipayMiniProgram(context,url);
            return ;
        }

        if (url.startsWith("http://")||url.startsWith("https://")){
            openWebView(context,url);
            return ;
        }
        if (url.startsWith("tel://")){
            dial(context,url);
            return ;
        }
        if (url.startsWith(SHARE_TO_WECHAT_URL)) {
            shareToWechat(context,url);
            return ;
        }
        if (url.startsWith(COPY_STRING_URL)) {
            // Copies the decoded content parameter; a URL without one passes null to
            // copyToClipboard.
            Uri uri=Uri.parse(url);
            StringUtils2.copyToClipboard(context,uri.getQueryParameter("content"));
            return ;
        }

        if (url.startsWith(SHOW_TOAST_URL)) {
            Uri uri=Uri.parse(url);
            ToastUtil.show(uri.getQueryParameter("tip"));
            return ;
        }
        if (url.startsWith(ADD_WECHAT_SERVICER_URL)) {
            // The loading dialog is shown before the request and dismissed in each of the three
            // callbacks, so every outcome closes it.
            Dialog dialog= LoadingDialogUtil.createLoadingDialog(context);
            dialog.show();
            // The QR-code request runs on the IO scheduler, and its callbacks run on the main
            // thread, where the dialog and toasts are touched.
            ApiConfig.getClientRetrofit().create(HouseApi.class).showWorkWxQrCode().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShowWorkWxQrCodeResp>() {
                @Override
                public void onFailure(@Nullable CommonResp<? extends ShowWorkWxQrCodeResp> data) {
                    dialog.dismiss();
                    if(data!=null &&!TextUtils.isEmpty(data.getMsg()))
                        ToastUtil.show(data.getMsg());
                }

                @Override
                public void onSuccess(@Nullable ShowWorkWxQrCodeResp data) {
                    dialog.dismiss();
                    if (data!=null&& !TextUtils.isEmpty(data.getQr_code())) {
                        // The dialog is shown only when the context resolves to a
                        // FragmentActivity, because it needs a support fragment manager; otherwise
                        // a successful response shows nothing.
                        Activity activity=ImageSaver.asActivity(context);
                        if (activity instanceof FragmentActivity) {
                            DialogFragment fragment=(DialogFragment) NavigationHelper.instance.getFragment(activity,"/OARRenterSourceModule/addWechatDialog");
                            Bundle bundle=new Bundle();
                            bundle.putString("qrCode",data.getQr_code());
                            fragment.setArguments(bundle);
                            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(),"ADD_WECHAT_DIALOG");
                        }
                    } else {
                        ToastUtil.show("请勿重复添加");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                    ToastUtil.show(context.getString(R.string.net_err_and_retry));
                }
            });
            return ;
        }
        if (url.startsWith(SELECT_TABBAR_URL)) {
            // Always selects index "1" and ignores any query on the incoming URL. In navigate this
            // index maps to switch_tourists_fragemnt, and a CommonBean event with "tpage" and "1"
            // is posted as well.
            Bundle bundle=new Bundle();
            bundle.putString("selectIndex","1");
            navigate(context,"/OARApplicationBaseModule/selectTabbarPage",bundle);
            EventBus.getDefault().post(new CommonBean("tpage","1"));
            return ;
        }
        if (url.startsWith(PUBLISH_FRIENDSHIP_URL)) {
            if(StringUtils2.isLoggedIn(context)){
                Bundle bundle=new Bundle();
                bundle.putString("type","1");
                navigate(context,"/OARTopicModule/publishTopic",bundle);
            }else{
                // When the user is not logged in, the login path goes back through openUrl,
                // matches no prefix and reaches navigate, and no next_page_path is added on this
                // route.
                openUrl(context,"/OARUserInfoModule/presentLoginPage");
            }
            return ;
        }
        navigate(context,url,null);
    }
    /**
     * Routes an in-app URL or a bare path. The Bundle passed in is filled in place with the URL's
     * non-empty query values, which replace entries of the same name.
     */
    public void navigate(Context context,String url,@Nullable Bundle queryPar){
        if (TextUtils.isEmpty(url)){
            return ;
        }
        Uri uri= Uri.parse(url);
        String path=uri.getPath();
        Bundle queryParams=mergeQueryParams(uri,queryPar);

        // Older paths are rewritten to their current pages. Three of them land on myDemand with
        // selectIndex set to 2, 0 or 1, which overrides any selectIndex given in the URL.
        if("/OARHouseModule/carePositionListPage".equals(path)){
            path="/OARTraceModule/carePositionListPage";
        }else if("/OARHouseModule/addCarePositionPage".equals(path)){
            path="/OARTraceModule/addCarePositionPage";
        }else if("/OARRenterSourceModule/tabbarRenterSourcePage".equals(path)){
            path="/OARRenterSourceModule/renterSourceHomePage";
        }else if("/OARRenterSourceModule/matchDemandList".equals(path)){
            queryParams.putString("selectIndex","2");
            path="/OARRenterSourceModule/myDemand";
        }else if("/OARRenterSourceModule/myDemandList".equals(path)){
            queryParams.putString("selectIndex","0");
            path="/OARRenterSourceModule/myDemand";
        }else if("/OARRenterSourceModule/matchDemandHouseList".equals(path)){
            queryParams.putString("selectIndex","1");
            path="/OARRenterSourceModule/myDemand";
        }

        // A page needs login when need_login is "1" or "true". Because the rewrites above run
        // first, the login page receives the rewritten path as next_page_path.
        if (StringUtils2.isLoggedIn(context) || ! ("1".equals(queryParams.getString("need_login")) || "true".equals(queryParams.getString("need_login")))) {
            if("/OARMessageModule/groupChatWithGroupId".equals(path)){
                String groupId=queryParams.getString("groupId");
                RongIM.getInstance().startGroupChat(context,groupId,"");
            }else{
                // These checks test the original url string rather than path, so they also see its
                // scheme and query; openPath casts context to Activity, so the first two branches
                // need an Activity context.
                if (url.contains(SHARE_COMMISSION_WAY_URL)){
                    NavigationHelper.instance.openPath((Activity) context,"/OARRenterSourceModule/profitRate");
                }else if(url.contains("/OARHomeModule/homePage")){
                    NavigationHelper.instance.openPath((Activity) context,"/OARHomeModule/homePage");
                    EventBus.getDefault().post(new CommonBean("switch_main_fragemnt","1"));
                }else if(url.contains("/OARApplicationBaseModule/selectTabbarPage")){
                    String selectIndex = queryParams.getString("selectIndex");
                    // A missing or unusable selectIndex falls back to "0". Values other than 0 to
                    // 4 leave targetFragment null, and the home page is opened anyway.
                    if(!ImageUtils.isUsableText(selectIndex)){
                        selectIndex = "0";
                    }
                    String targetFragment=null;
                    if ("0".equals(selectIndex)) {
                        targetFragment = "switch_main_fragemnt";
                    }else if ("1".equals(selectIndex)) {
                        targetFragment = "switch_tourists_fragemnt";
                    }else if ("2".equals(selectIndex)) {
                        targetFragment = "switch_message_fragemnt";
                    }else if ("3".equals(selectIndex)) {
                        targetFragment = "switch_trace_fragemnt";
                    }else if ("4".equals(selectIndex)) {
                        targetFragment = "switch_mine_fragemnt";
                    }
                    NavigationHelper.instance.openWithStringsInContext(context,"/OARHomeModule/homePage","targetFragment",targetFragment);
                }else{

                    if (url.contains("/OARUserInfoModule/getFreeVIPListPage")){//获取免会员页面
                        // The route is swapped only in this logged-in branch, so a user who is not
                        // logged in gets next_page_path with the original path.
                        path="/OARHouseModule/freeMembershipCollection";
                    }
                    NavigationHelper.instance.openWithBundle(context,path,queryParams);
                }
            }
        }  else{
            queryParams.putString("next_page_path",path);
            NavigationHelper.instance.openWithBundle(context,"/OARUserInfoModule/presentLoginPage",queryParams);
        }
    }

    /** 拨打电话
    * @param url eg: tel://119
    */ 
    public final void dial(Context context,String url){
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
            Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("拨打电话失败");
        }
    }

    /** 解析: 分享小程序/网页至微信
    * @Params url
    * */
    public final void shareToWechat(Context context,String url){
        // The share data arrives as JSON in the share_params query value and is parsed into
        // ShareToWechatEntity with the shared Gson instance.
        Uri uri=Uri.parse(url);
        String params=uri.getQueryParameter("share_params");
        ShareToWechatEntity entity= JsonUtils.getGson().fromJson(params,ShareToWechatEntity.class);
        // The thumbnail loads first, and the message is built only in onResourceReady, so nothing
        // is sent unless the image loads; onLoadCleared has no resources of its own to release.
        Glide.with(context).asBitmap().load(entity.getImage_url()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");

                // Type "1" sends a mini-program card, and every other type, including null, sends
                // a web page link.
                if ("1".equals(entity.getType())) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = entity.getLinkUrl(); // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WeChatShareUtil.getServiceType(context);
                    miniProgramObj.userName = entity.getMiniProgramId();; // 小程序原始id
                    miniProgramObj.path = entity.getPath(); //小程序页面路径

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = entity.getTitle(); // 小程序消息title
                    msg.description = entity.getDesc(); // 小程序消息desc
                    // 131072 bytes is 128 × 1024, which matches the 128k limit in the comment
                    // below.
                    msg.thumbData = WeChatShareUtil.compressThumb(resource, 131072);
                    // 小程序消息封面图片，小于128k
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());// transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
                    api.sendReq(req);
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = entity.getLinkUrl(); //网页url

                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = entity.getTitle(); // 网页消息title
                    msg.description = entity.getDesc(); // 网页消息desc
                    msg.thumbData = WeChatShareUtil.compressThumb(resource, 131072);
                    // 消息封面图片，小于128k
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());// transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
                    api.sendReq(req);
                }

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
    public final boolean hasRouteKey(String url){
        String[] paths=url.split("/");
        for (String p:paths){
            if (PriroDex.getPAGE_MAP().containsKey(p)){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the first segment that is a PriroDex key, or "" when there is none.
     */
    public final String findRouteKey(String url){
        String[] paths=url.split("/");
        for (String p:paths){
            if (PriroDex.getPAGE_MAP().containsKey(p)){
                return p;
            }
        }
        return "";
    }
    public final void openRoute(Context context,Uri uri,String url){
        // The query values come from uri while the route key comes from url, so the two arguments
        // are read independently of each other.
        HashMap<String,String> params=queryParamsMap(uri);
        PriroDex.openPageByUrl(context, findRouteKey(url), params, 0,params);
    }
    /**
     * For example, "/A/b?id=3&x=" with a bundle holding id=1 returns that same bundle with id=3; x
     * is skipped because its value is empty.
     */
    public final Bundle mergeQueryParams(Uri uri,Bundle bundle){
        Bundle resBundle;
        if (bundle==null){
            resBundle=new Bundle();
        }else{
            resBundle=bundle;
        }
        Set<String> paramNames=uri.getQueryParameterNames();
        // With no query, the given bundle or a fresh empty one is returned unchanged, so callers
        // never get null.
        if(paramNames.isEmpty()){
           return resBundle;
        }
        for (String name:paramNames){
            String val=uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(val)){
                resBundle.putString(name,val);
            }
        }
        return resBundle;
    }

    /**
     * Gives the same filtered values as mergeQueryParams, but in a new HashMap for PriroDex; a
     * name that repeats keeps its first value, which is what Uri.getQueryParameter returns.
     */
    public final HashMap<String,String> queryParamsMap(Uri uri){
        HashMap<String,String> map=new HashMap<>();
        Set<String> paramNames=uri.getQueryParameterNames();
        for (String name:paramNames){
            String val=uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(val)){
                map.put(name,val);
            }
        }
        return map;
    }

    public final void openAlipayMiniProgram(@NonNull Context context,@NonNull String url){
        Uri uri=Uri.parse(url);
        if (uri.getQuery().contains("query=")){
            String[] querys=uri.getQuery().split("query=");
            if (querys.length>1){
                openIntentUri(context,String.format("alipays://platformapi/startapp?%squery=%s",querys[0], UrlUtils.encode(querys[1])));
            }
        }else{
            openIntentUri(context,String.format("alipays://platformapi/startapp?%s",uri.getQuery()));
        }
    }

    public final void openIntentUri(@NonNull Context context,@NonNull String url){
        try{
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // 不允许url指定要启动的组件
            intent.setComponent(null);
            // The selector is cleared as well, because a selector could also carry a component
            // taken from the url.
            intent.setSelector(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            // Every failure ends here with a toast, from a malformed string to no installed app
            // handling the scheme.
            ToastUtil.showTip("请先下载支付宝客户端");
            e.printStackTrace();
        }
    }

    public final void openWebView(Context context,String url){
        // The web page route receives the URL unchanged as the string under "url".
        NavigationHelper.instance.openWithStringsInContext(context,"/OARWebModule/generalWebViewPage","url",url);
    }

    /** 解析:微信小程序
     * miniProgramUserName: 小程序原始id(url查询参数)
     * miniProgramPath: 小程序页面路径(url查询参数)
     */
    public void openWxMiniProgram(@NonNull Context context,@NonNull String url){
        Uri uri = Uri.parse(url);
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("miniProgramUserName");
        req.path = uri.getQueryParameter("miniProgramPath");
        // When isValidUrl accepts the URL and it contains "&params=", everything after that marker
        // is appended to the path unencoded. For example,
        // "...miniProgramPath=pages/a&params=id=3&t=1" gives the path "pages/a?id=3&t=1".
        if(StringUtils2.isValidUrl(url)&&url.contains("&params=")){
            String[] paramsArr=url.split("&params=");
            if(paramsArr.length>1){
                req.path=String.format("%s?%s",uri.getQueryParameter("miniProgramPath"),paramsArr[1]);
            }

        }
        // The mini-program type comes from WeChatShareUtil.getServiceType, the same source
        // shareToWechat uses for its cards.
        req.miniprogramType = WeChatShareUtil.getServiceType(context);
        api.sendReq(req);
    }
}
