package com.velnono.message

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.message.adapter.MessageHeadAdapter
import com.velnono.message.entity.NoPhotoHouseListEntity
import com.trello.rxlifecycle2.components.support.RxFragment
import app.common.LoadingDialogUtil
import app.common.StatusBarUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.fragment_blt_conversation_list.rvMessage
import kotlinx.android.synthetic.main.fragment_blt_conversation_list.tvNoHouseNum
import network.messageapi.MessageApi
import router.Router

class ConversationListFragment : RxFragment(), BaseQuickAdapter.OnItemClickListener {

    /**
     * It is internal so that HouseListCallback can push the fetched house list into it.
     */
    internal val headAdapter = MessageHeadAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            // 构造 Map
            val supportedConversationList = HashMap<String, Boolean>(2)
            // Both types map to false, so each of the two query parameters built below gets the
            // value "false".
            supportedConversationList[Conversation.ConversationType.PRIVATE.getName()] = false
            supportedConversationList[Conversation.ConversationType.GROUP.getName()] = false

            // 构建 URI
            val uriBuilder = Uri.parse("rong://" + requireActivity().applicationInfo.packageName)
                .buildUpon()
                .appendPath("conversationlist")

            if (supportedConversationList.isNotEmpty()) {
                for (key in supportedConversationList.keys) {
                    val value = supportedConversationList[key]
                    uriBuilder.appendQueryParameter(key, if (value == true) "true" else "false")
                }
            }

            val uri = uriBuilder.build()

            // 处理 Intent
            val currentIntent = requireActivity().intent
            // This replaces the host activity's intent data, so anything that reads that intent
            // later sees this conversation-list URI.
            currentIntent.setData(uri)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_blt_conversation_list, container, false)
    }


    /**
     * Only NoPhotoHouse rows react; any other item, or a null adapter, does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val house = adapter?.getItem(position)
        if (house is NoPhotoHouseListEntity.NoPhotoHouse) {
            Router.getInstance().openUrl(requireContext(), house.url)

        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.refreshStatusBarStyle(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back button is hidden, and the toolbar is padded for the status bar using
        // the host activity.
        val toolbar = view.findViewById<View>(R.id.toolbar)

        val ivBack=toolbar.findViewById<View>(R.id.iv_back)
        ivBack.visibility = View.GONE

        BltStatusBarManager(
            requireActivity()
        ).setStatusBarPadding(toolbar)

        // The adapter must be bound before loadHouseList runs, because the callback fills it with
        // setNewData.
        headAdapter.bindToRecyclerView(rvMessage)
        headAdapter.onItemClickListener=this

        loadHouseList()

        tvNoHouseNum.setOnClickListener {

        }
    }


    /**
     * The dialog is shown before subscribing; HouseListCallback receives the result on the main
     * thread and dismisses the dialog.
     */
    private fun loadHouseList() {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireContext())
        loadingDialog.show()
        val api = ApiConfig.getClientRetrofit()
        api.create(MessageApi::class.java)
            .fetchWechatHouseList()
        .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HouseListCallback(loadingDialog, currentFragment = this))
    }
}
