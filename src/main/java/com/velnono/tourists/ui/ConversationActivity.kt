/*
 * Runs an instant-messaging conversation screen. It reads the title, target id and house context
 * from the launching intent and adds a ConversationFragment. The last path segment of the intent
 * URI picks either a private-chat setup or a group-chat setup. Private chats fetch suggested
 * phrases and list them inside the fragment's view once that view exists. Group chats fetch the
 * group name and a QR code URL, and wire buttons for recommendations, an itinerary list and saving
 * the QR code. From onCreate until onDestroy, a RongIM send listener merges entrance, house and
 * city fields into each outgoing message's extra JSON.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import app.clues.OtherContract
import app.clues.OtherPresenter
import app.clues.OtherView
import app.common.CityUtil
import app.common.LoadingDialogUtil
import app.common.StatusBarUtil
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.common.awaitCommonResp
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.velnono.tourists.entity.ImAutoQuestion
import com.velnono.base.entity.ImGroupBaseInfoResp
import com.velnono.base.entity.ShowWorkWxQrCodeResp
import download.ImageDownloader
import media.MediaStoreUtils as GalleryUtil
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.TouristsApi
import org.json.JSONObject
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Acts as the view for OtherPresenter, which createPresenter builds with this activity.
 */
class ConversationActivity : BaseMvpActivity<OtherContract>(), OtherView {
    private var toolbar: BltToolbar? = null
    private var recommendHousesButton: View? = null
    private var lookListButton: View? = null
    private var addWechatButton: View? = null
    private var tipsLayout: View? = null
    private var houseId: String? = null
    private var entrance: String? = null
    private var commonPhrasesView: RecyclerView? = null

    /**
     * Default title, kept when the URI has no non-empty title parameter.
     */
    private var conversationTitle: String = "会话"
    /**
     * Stays empty until readIntentExtras finds a targetId parameter; the phrase, group-info and
     * feedback requests all use it.
     */
    private var targetId: String = ""
    /**
     * Created with the activity so it can be filled by loadAutoQuestions before the fragment's
     * RecyclerView is found and attached.
     */
    private val commonPhrasesAdapter = CommonPhrasesAdapter()
    private var houseTitle: String? = null
    /**
     * Null until loadWechatQrCode gets a successful response; onAddWechatClick reads it at click
     * time.
     */
    private var wechatQrCodeUrl: String? = null

    override fun createPresenter(): OtherPresenter {
        return OtherPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }

    fun onEmptyData() {
    }

    /**
     * On recreation the URI comes from the saved bundle's "uri" key instead of intent.data. Must
     * run after toolbar is found, since a non-empty title dereferences it with !!.
     */
    private fun readIntentExtras(savedInstanceState: Bundle?) {
        val uri = if (savedInstanceState == null) {
            intent.data
        } else {
            savedInstanceState.getParcelable("uri") as Uri?
        }

        uri?.let {
            val title = it.getQueryParameter("title") ?: ""
            // For example, "?title=&targetId=42" gives an empty title, so the previous title stays
            // and targetId becomes "42".
            conversationTitle = if (title != "") title else conversationTitle
            targetId = it.getQueryParameter("targetId") ?: ""
            if (!TextUtils.isEmpty(conversationTitle)) {
                toolbar!!.setCustomTitle(conversationTitle)
            }
        }

        houseId = intent.getStringExtra("house_id")
        entrance = intent.getStringExtra("entrance")
        houseTitle = intent.getStringExtra("house_title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recommendHousesButton = findViewById(R.id.btn_recommend_houses)
        tipsLayout = findViewById(R.id.ll_tips)
        addWechatButton = findViewById(R.id.btn_add_wechat)
        toolbar = findViewById(R.id.tool_bar)
        lookListButton = findViewById(R.id.btn_look_list)

        readIntentExtras(savedInstanceState)

        // The path segment names the conversation type, e.g. ".../private" becomes PRIVATE.
        // valueOf throws on a name that is not an enum constant. A missing URI gives null, which
        // falls into the group branch below.
        val targetIds = intent.data?.lastPathSegment
        //得到当前的会话类型
        val conversationType = targetIds?.uppercase(Locale.ROOT)?.let {
            Conversation.ConversationType.valueOf(it)
        }
        window.statusBarColor = Color.WHITE
        StatusBarUtil.initStatusBar(this)

        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container_view, ConversationFragment(), "conversation")
                commit()
            }
        }

        toolbar!!.setMenuClickListener { view, i -> onMenuItemClick(view, i) }
        // Looks up rvCommonPhrases each time the fragment's view is created, including after
        // recreation, and attaches the shared adapter. The false flag limits this to fragments of
        // this manager, not their children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                if (f is ConversationFragment) {
                    val view = f.view?.run { findViewById<RecyclerView>(R.id.rvCommonPhrases) }
                    view?.let {
                        commonPhrasesView = view
                        commonPhrasesView?.adapter = commonPhrasesAdapter

                    }
                }
            }

        }, false)

        // Private chats hide the group-only buttons and tips and get a menu icon; every other type
        // loads group data and wires the buttons.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            loadAutoQuestions()
            recommendHousesButton!!.visibility = View.GONE
            tipsLayout!!.visibility = View.GONE
            toolbar!!.setMenuIcon(R.drawable.blt_dengduo)

            lookListButton!!.visibility = View.GONE
        } else {
            loadGroupInfo()
            loadWechatQrCode()
            recommendHousesButton!!.setOnClickListener { openHouseRecommend(it) }

            lookListButton!!.setOnClickListener { openItineraryList(it) }

            addWechatButton!!.setOnClickListener { onAddWechatClick(it) }
        }


        //消息发送监听器处理
        RongIM.getInstance().setSendMessageListener(object : RongIM.OnSendMessageListener {
            // Runs for every message sent through RongIM while this listener is installed, and
            // enriches the content's extra string in place.
            override fun onSend(message: Message): Message {
                val content = message.content
                try {
                    // the extra field is private, so it is read and written by reflection
                    val messageField = content::class.java.getDeclaredField("extra")
                    messageField.isAccessible = true
                    // May be null or empty, in which case a fresh "{}" object is used.
                    val originExtra: String? = messageField.get(content) as String?

                    val extra = try {
                        // Malformed existing extra JSON is replaced by an empty object, so its old
                        // fields are dropped.
                        JSONObject(
                            if (!originExtra.isNullOrEmpty()) originExtra else "{}"
                        )
                    } catch (e: Throwable) {
                        JSONObject()
                    }

                    // entrance falls back to "5" when none was passed in
                    if (entrance != null) {
                        extra.put("entrance", entrance)
                    } else {
                        extra.put("entrance", "5")
                    }

                    if (houseId != null) {
                        extra.put("house_id", houseId)
                    }

                    if (houseTitle != null) {
                        extra.put("house_title", houseTitle)
                    }
                    // The city id is added on every send, while house fields are added only when
                    // the intent supplied them.
                    extra.put("city_id", CityUtil.getCurrentCityId())

                    // Any reflection failure, such as content with no extra field, lands in the
                    // catch below and leaves the message unchanged.
                    messageField.set(content, extra.toString())

                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                // The message is returned whether or not enrichment succeeded, so sending
                // continues either way.
                return message
            }

            override fun onSent(message: Message?, code: RongIM.SentMessageErrorCode?): Boolean {
                return true
            }

        })
    }

    override fun onDestroy() {
        // The listener is set on the shared RongIM instance, so it is cleared here to stop it from
        // referencing this activity after destruction.
        RongIM.getInstance().setSendMessageListener(null)
        super.onDestroy()
    }

    /**
     * Requests suggested phrases keyed by im_uid = targetId. On code 0 with a non-null text list,
     * it fills the adapter and sets the click handler. The list is made visible only when
     * non-empty and only if the fragment's RecyclerView has already been found.
     */
    private fun loadAutoQuestions() {
        lifecycleScope.launch {
            val resp: CommonResp<ImAutoQuestion> = ApiConfig.getRetrofit().create(TouristsApi::class.java)
                .getImAutoQuestion(mutableMapOf<String, Any>("im_uid" to targetId)).awaitCommonResp()
            if (resp.code == 0) {
                resp.result?.text?.let { text ->
                    commonPhrasesAdapter.setNewData(text)
                    commonPhrasesAdapter.setOnItemClickListener { _, _, position ->
                        val item = commonPhrasesAdapter.getItem(position)
                        // A tap sends the item's send_text as a private text message to targetId.
                        // The same text is passed as both string arguments after the message.
                        val textMessage = TextMessage.obtain(item?.send_text)
                        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage)
                        RongIM.getInstance().sendMessage(message, item?.send_text, item?.send_text, null, null)
                    }
                    if (text.isNotEmpty()) {
                        commonPhrasesView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * On success, the group name from the server replaces the title taken from the intent URI.
     */
    private fun loadGroupInfo() {
        lifecycleScope.launch {
            val resp: CommonResp<ImGroupBaseInfoResp> = ApiConfig.getRetrofit().create(TouristsApi::class.java)
                .getImGroupBaseInfo(targetId).awaitCommonResp()
            if (resp.code == 0) {
                toolbar?.setCustomTitle(resp.result?.im_group_name)
            }
        }
    }
    /**
     * The sheet holds a single item, so any choice opens the feedback page.
     */
    private fun onMenuItemClick(view: View, i: Int) {
        val bltBottomChoiceDialog = BltBottomChoiceDialog()
        val items: MutableList<String> = ArrayList()
        items.add("投诉")
        bltBottomChoiceDialog.setChoiceItems(items)
        bltBottomChoiceDialog.setOnChoiceClickListener { _, _ ->
            openFeedbackPage(bltBottomChoiceDialog)
        }
        bltBottomChoiceDialog.show(supportFragmentManager)
    }

    private fun openFeedbackPage(dialog: BltBottomChoiceDialog) {
        // The user id and target id are URI-encoded so that characters such as & or spaces cannot
        // break the query string.
        val url = "https://m.app.example/webview/imFeedback?userId=${Uri.encode(UserInfoUtil.getUserId(this))}&targetId=${Uri.encode(targetId)}&appName=chugefangApp"
        Bundle().apply {
            putString("title", "投诉")

            putString("web_url", url)
            NavigationHelper.openWithBundle(
                this@ConversationActivity,
                "/OARWebModule/generalWebViewPage",
                this
            )
        }
        dialog.dismiss()
    }

    /**
     * The target activity is loaded by class name and receives the conversation's targetId as
     * im_group_id.
     */
    private fun openHouseRecommend(view: View) {
        val intent =
                Intent(this, Class.forName("com.velnono.tourists.ui.elvalio.OnlineHouseRecommendActivity"))
        intent.putExtra("im_group_id", targetId)
        startActivity(intent)
    }

    private fun openItineraryList(view: View) {
        val intent = Intent(this, Class.forName("com.velnono.tourists.ui.elvalio.ItineraryListActivity"))
        startActivity(intent)
    }

    /**
     * A null URL becomes "", which saveWechatQrCode rejects with a toast before any permission
     * check.
     */
    private fun onAddWechatClick(view: View) {
        saveWechatQrCode(wechatQrCodeUrl ?: "")
    }


    /**
     * The tips layout is shown only when a successful response carries a non-empty QR code URL.
     */
    private fun loadWechatQrCode() {
        lifecycleScope.launch {
            val resp: CommonResp<ShowWorkWxQrCodeResp> = ApiConfig.getRetrofit().create(TouristsApi::class.java)
                .getShowWorkWxQrCode().awaitCommonResp()
            if (resp.code == 0) {
                wechatQrCodeUrl = resp.result?.qr_code
                if (wechatQrCodeUrl?.isNotEmpty() == true) {
                    tipsLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * CheckResult is suppressed because the subscription returned by the permission request is not
     * kept.
     */
    @SuppressLint("CheckResult")
    private fun saveWechatQrCode(wechatQrCodeurl: String) {
        if (wechatQrCodeurl.isEmpty()) {
            ToastUtil.show("二维码链接未能成功获取")
            return
        }
        // If write access is already granted, the download starts at once. Otherwise an
        // explanation dialog comes first, and only its confirm button (btnId 0) requests read and
        // write access. Any button dismisses the dialog.
        val rxPermissions = RxPermissions(this@ConversationActivity)
        //未授权参加获取
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“房源星”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setButtonCount(2)
            dialog.setConfirmText("同意")
            dialog.setOnButtonClickListener { _, btnId ->
                if (btnId == 0) {
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { isGranted ->
                        if (isGranted) {
                            downloadQrCode(wechatQrCodeurl)
                        } else {
                            ToastUtil.show("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager)
        } else {
            downloadQrCode(wechatQrCodeurl)
        }
    }



    /**
     * The loading dialog is dismissed in both callbacks. On success the gallery insert runs on the
     * IO dispatcher, and onImageSaved then runs back in the lifecycle scope.
     */
    private fun downloadQrCode(wechatQrCodeurl: String) { // 初始化下载器
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        val downloader: ImageDownloader = ImageDownloader(application)
        loadingDialog.show()
        downloader.download(wechatQrCodeurl, object : ImageDownloader.Callback {
            override fun onImageDownloaded(url: String, savedFilePath: File) {
                loadingDialog.dismiss()
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        GalleryUtil.saveImageToGallery(this@ConversationActivity, savedFilePath)
                    }
                    StringUtils2.onImageSaved(this@ConversationActivity)
                }
            }

            override fun onFailure(url: String, e: IOException) {
                loadingDialog.dismiss()
                ToastUtil.show("下载微信图片失败")
            }
        })
    }


    /**
     * Rows display show_text, while a tap (set in loadAutoQuestions) sends the item's send_text,
     * which can differ.
     */
    class CommonPhrasesAdapter :
        BaseQuickAdapter<ImAutoQuestion.Item, BaseViewHolder>(R.layout.item_conversation_common_phrases) {
        override fun convert(helper: BaseViewHolder, item: ImAutoQuestion.Item) {
            helper.setText(R.id.text1, item.show_text)
        }
    }
}
