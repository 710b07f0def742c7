/*
 * Backs a screen where the user picks photos, videos and properties of one house, saves them as a
 * package on the server, then shares the result to WeChat as a mini-program card. Creation starts
 * loadMediaList, which fills LiveData id sets from the server list: every media id, split by
 * is_video, plus the default-checked property ids. The toggle methods then edit those sets.
 * saveHousePackage turns the sets into comma-separated strings and posts them; on success, Glide
 * loads the share image, and its callback builds and sends the WeChat request. The user-card flag
 * changes through changeSendUserCardBtn, either directly or from an IsShareCard event over
 * EventBus, which init registers and onCleared unregisters.
 */
package house.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import api.house.HomeApiService
import app.common.JsonUtils
import app.common.WeChatShareUtil
import app.common.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.velnono.homemodule.bean.HouseMediaListResp
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import component.LoadingViewComponent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MediaSelectViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once from saved state; when absent, an empty string is sent to the server instead.
     */
    private val houseId = savedStateHandle.get<String>("house_id")

    val mediaList = MutableLiveData<List<HouseMediaListResp.Media>>()
    val propertyList = MutableLiveData<List<HouseMediaListResp.HouseInfo>>()
    val selectedPhotoIds = MutableLiveData<Set<String>>(emptySet())
    val selectedVideoIds = MutableLiveData<Set<String>>(emptySet())
    val selectedPropertyIds = MutableLiveData<Set<String>>(emptySet())
    /**
     * Starts true because loadMediaList adds every fetched item to the selection sets.
     */
    val allSelected = MutableLiveData<Boolean>(true)
    val loading = MutableLiveData<Boolean>(false)
    val showEval = MutableLiveData<Boolean>(false)
    val userInfo = MutableLiveData<HouseMediaListResp.CgfUserInfo>()
    val showUserCard = MutableLiveData<Boolean>(true)
    /**
     * Context kept from LoadingViewComponent so updateUserCardVisible can call saveHousePackage
     * without a caller-supplied context.
     */
    var appContext: Context? = null

    init {
        loadMediaList()
        EventBus.getDefault().register(this)
        appContext = LoadingViewComponent.getContext()
    }

    /**
     * EventBus delivers IsShareCard here because init registered this instance; the flag is sent
     * to the server and the package is saved again.
     */
    @Subscribe
    fun onEvent(event: IsShareCard) {
        updateUserCardVisible(event.data)
    }

    fun loadMediaList() {
        viewModelScope.launch {
            loading.value = true
            val resp = HomeApiService.factory.getInstance()
                .getHouseMediaList(houseId ?: "")
                .awaitCommonResp()
            loading.value = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }

            // The new ids are merged into the current sets rather than replacing them, so ids
            // selected before a reload stay selected.
            val selectedPhotos = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf()
            val selectedVideos = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf()
            resp.result?.media_list?.forEach { media ->
                if (media.is_video != "1") {
                    selectedPhotos.add(media.media_id ?: "")
                } else {
                    selectedVideos.add(media.media_id ?: "")
                }
            }

            // Only a present flag changes showUserCard: "1" hides the card, any other value shows
            // it, and null keeps the previous value.
            resp.result?.cgf_user_info?.close_send_user_card?.let {
                showUserCard.value = it != "1"
            }

            selectedVideoIds.value = selectedVideos
            selectedPhotoIds.value = selectedPhotos
            userInfo.value = resp.result?.cgf_user_info
            mediaList.value = resp.result?.media_list ?: emptyList()
            propertyList.value = resp.result?.propertys ?: emptyList()
            // Property selection is rebuilt on each load from default_check, dropping earlier
            // toggles; flags "1","0","1" give a set of two ids.
            selectedPropertyIds.value = propertyList.value!!.filter { it.default_check == "1" }.map { it.id ?: "" }.toSet()
        }
    }

    fun toggleMediaSelection(media: HouseMediaListResp.Media) {
        val isVideo = media.is_video == "1"
        if (!isVideo) {
            val currentSelected = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf()
            val id = media.media_id ?: ""

            if (currentSelected.contains(id)) {
                currentSelected.remove(id)
                // Removing any item clears allSelected. Adding never sets it back, so re-selecting
                // items one by one leaves it false.
                allSelected.value = false
            } else {
                currentSelected.add(id)
            }

            selectedPhotoIds.value = currentSelected
        } else {
            val currentSelected = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf()
            val id = media.media_id ?: ""

            if (currentSelected.contains(id)) {
                currentSelected.remove(id)
                allSelected.value = false
            } else {
                currentSelected.add(id)
            }

            selectedVideoIds.value = currentSelected
        }
    }

    /**
     * Property toggles leave allSelected untouched, so is_all reflects media only.
     */
    fun togglePropertySelection(media: HouseMediaListResp.HouseInfo) {
        val currentSelected = selectedPropertyIds.value?.toMutableSet() ?: mutableSetOf()
        val id = media.id ?: ""

        if (currentSelected.contains(id)) {
            currentSelected.remove(id)
        } else {
            currentSelected.add(id)
        }

        selectedPropertyIds.value = currentSelected
    }

    /**
     * Decides from the allSelected flag, not from the sets' contents. With allSelected true and
     * five photos, all five are removed, allSelected becomes false and showEval becomes true; the
     * next call adds them back and sets showEval false.
     */
    fun toggleSelectAll() {
        val currentPhotos = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf()
        val currentVideos = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf()
        val wasSelected = allSelected.value ?: false

        // This overwrites any value set earlier by toggleShowEval.
        showEval.value = !wasSelected

        // Toggle all media selection
        mediaList.value?.forEach { media ->
            val isVideo = media.is_video == "1"
            val id = media.media_id ?: ""
            if (!isVideo) {
                if (wasSelected) currentPhotos.remove(id) else currentPhotos.add(id)
            } else {
                if (wasSelected) currentVideos.remove(id) else currentVideos.add(id)
            }
        }

        selectedPhotoIds.value = currentPhotos
        selectedVideoIds.value = currentVideos
        allSelected.value = !wasSelected
    }

    fun toggleShowEval() {
        val newValue = !(showEval.value ?: false)
        showEval.value = newValue
    }

    fun saveHousePackage(context: Context) {
        val photoIds = selectedPhotoIds.value ?: emptySet()
        val videoIds = selectedVideoIds.value ?: emptySet()
        val propertyIds = selectedPropertyIds.value ?: emptySet()

        // Properties alone are not enough; at least one photo or video id is required.
        if (photoIds.isEmpty() && videoIds.isEmpty()) {
            ToastUtil.show("请选择需要发送的图片或视频")
            return
        }

        // Set before launching, so the UI shows loading at once; the coroutine clears it after the
        // request, whether or not it succeeded.
        loading.value = true

        viewModelScope.launch {

            val videoIdsStr = JsonUtils.getGson().toJson(videoIds)
            val photoIdsStr = JsonUtils.getGson().toJson(photoIds)
            val propertyStr = JsonUtils.getGson().toJson(propertyIds)

            val params = mutableMapOf<String, Any>()
            params["house_id"] = houseId ?: ""
            // Both allSelected and showEval start non-null and are only assigned Booleans, so the
            // !! here and below holds.
            params["is_all"] = allSelected.value!!
            // Gson writes a string set as ["a","b"]; cutting the brackets and removing quotes
            // leaves a,b, and an empty set gives an empty string.
            params["video_ids"] = videoIdsStr.substring(1, videoIdsStr.length - 1).replace("\"", "")
            params["photo_ids"] = photoIdsStr.substring(1, photoIdsStr.length - 1).replace("\"", "")
            params["property_ids"] = propertyStr.substring(1, propertyStr.length - 1).replace("\"", "")
            params["show_eval"] = if(showEval.value!!) 1 else 0

            val resp = HomeApiService.factory.getInstance()
                .saveHousePackage(params)
                .awaitCommonResp()


            // Sharing happens only for code 0 with a non-null result; other codes show the server
            // message.
            if (resp.code == 0) {
                resp.result?.let {
                    shareToWeChat(context, it)
                }
            } else {
                ToastUtil.show(resp.msg)
            }
            loading.value = false
        }
    }

    /**
     * Returns at once; the WeChat request is sent later from WxShareTarget once the bitmap is
     * ready, or not at all if loading fails.
     */
    private fun shareToWeChat(
        context: Context,
        bean: SaveHousePackageBean
    ) {
        Glide.with(context)
            .asBitmap()
            .load(bean.share_info?.hd_image_url)
            .into(WxShareTarget(context, bean))
    }

    /**
     * Glide target that turns the loaded bitmap into the thumbnail of a mini-program message.
     */
    private class WxShareTarget(
        private val context: Context,
        private val bean: SaveHousePackageBean
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            val api = WeChatShareUtil.createApi(context)
            val miniProgramObj = WXMiniProgramObject().apply {
                webpageUrl = "http://mini-program.example/"
                // Mini-program type, user name and path come from the server's share_info; parsing
                // of the type is left to WeChatShareUtil.
                miniprogramType = WeChatShareUtil.parseMiniProgramType(bean.share_info?.mini_program_type)
                userName = bean.share_info?.user_name
                path = bean.share_info?.path
            }
            val msg = WXMediaMessage(miniProgramObj).apply {
                title = bean.share_info?.title
                description = bean.share_info?.desc
                thumbData = WeChatShareUtil.compressThumb(resource, 131072)
            }
            val req = SendMessageToWX.Req().apply {
                // Current time in milliseconds tags the request so its response can be matched to
                // it.
                transaction = System.currentTimeMillis().toString()
                this.message = msg
                // WXSceneSession sends the card to a chat rather than to moments or favourites.
                scene = SendMessageToWX.Req.WXSceneSession
            }
            api.sendReq(req)
        }

        /**
         * Nothing keeps the bitmap after onResourceReady, so there is nothing to release.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Pairs with the register call in init, so the bus stops holding this ViewModel once it is
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun updateEvalStatus() {
        // Flips the current flag, treating null as shown; the server receives 1 for visible and 2
        // for hidden.
        val newUserCardVisible = !(showUserCard.value ?: true)
        val userCardVisible = if (newUserCardVisible) 1 else 2
        viewModelScope.launch {
            loading.value = true
            val resp = HomeApiService.factory.getInstance()
                .changeSendUserCardBtn(userCardVisible)
                .awaitCommonResp()
            loading.value = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }
            // The local flag changes only after the server accepts; on failure it stays as before.
            showUserCard.value = newUserCardVisible
        }
    }


    /**
     * Sets an explicit value instead of flipping it, using the same 1/2 encoding as
     * updateEvalStatus.
     */
    fun updateUserCardVisible(userCardVisible: Boolean) {
        val userCardVisibleInt = if (userCardVisible) 1 else 2
        viewModelScope.launch {
            loading.value = true
            val resp = HomeApiService.factory.getInstance()
                .changeSendUserCardBtn(userCardVisibleInt)
                .awaitCommonResp()
            loading.value = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }
            showUserCard.value = userCardVisible
            // After a successful change the package is saved and shared again; saveHousePackage
            // still rejects empty photo and video selections.
            if(appContext != null) {
                saveHousePackage(appContext!!)
            }

        }
    }
}
