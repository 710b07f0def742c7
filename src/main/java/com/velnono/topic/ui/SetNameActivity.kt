/*
 * Lets the user change their nickname and, optionally, pick a new avatar, then saves the profile
 * to the server. The screen is prefilled with the stored portrait and nickname. Tapping the avatar
 * asks for storage permission, opens an image picker and keeps the picked file's path in
 * avatarPath. On Save, a loading dialog appears. If a path exists, the file is uploaded first and
 * AvatarUploadListener passes the uploaded source path to submitProfile; otherwise submitProfile
 * runs with no portrait. ProfileSaveCallback then closes the dialog, stores the result locally and
 * finishes with RESULT_OK.
 */
package com.velnono.topic.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.velnono.base.config.BaseActivity
import com.velnono.base.entity.CommonResp
import com.velnono.topic.R
import com.velnono.topic.entity.SetUserInfoResp
import api.ApiConfig
import app.common.LoadingDialogUtil
import common.UriUtil
import app.common.UserInfoUtil
import app.topic.api.TopicApi
import app.ui.request.BaseObserver
import ui.view.ViewAnimator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import uploader.Uploader as FileUploader
import uploader.UploadListener
import uploader.UploadSource
import com.trello.rxlifecycle2.android.ActivityEvent
import com.tbruyelle.rxpermissions2.RxPermissions

class SetNameActivity : BaseActivity() {

    /**
     * Null until an image is picked; when set, Save uploads the file before submitting, so this
     * field decides which save path runs.
     */
    private var avatarPath: String? = null

    private val avatarView by lazy { findViewById<ImageView>(R.id.ivAvatar) }

    private val nicknameInput by lazy { findViewById<EditText>(R.id.etNickname) }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_set_name)

        val nicknameView = findViewById<TextView>(R.id.tvNickname)
        val saveView = findViewById<TextView>(R.id.tvSave)

        val portrait = UserInfoUtil.getPortrait(this)
        val nickname = UserInfoUtil.getNickname(this)

        ViewAnimator.applyShape(avatarView, isCircle = true)
        nicknameView.text = nickname

        nicknameInput.setText(nickname)
        // Puts the cursor after the prefilled nickname.
        nicknameInput.setSelection(nicknameInput.text.length)

        // orEmpty keeps a null stored portrait from reaching Glide; the default header image shows
        // as placeholder and on load error.
        Glide.with(this).load(portrait.orEmpty()).run {
            placeholder(R.mipmap.icon_header_default1)
            error(R.mipmap.icon_header_default1)
        }.into(avatarView)

        avatarView.setOnClickListener {
            RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        pickImage()
                    } else {
                        ToastUtil.showToast("请授予存储权限")
                    }
                }
        }
        saveView.setOnClickListener {
            // A name of only whitespace counts as empty, so nothing is sent and no dialog is
            // shown.
            if (nicknameInput.text.trim().isNullOrEmpty()) {
                ToastUtil.showToast("请输入您的昵称")
                return@setOnClickListener
            }

            // The same dialog is passed down the upload and submit chain, and whichever callback
            // ends the chain dismisses it.
            val dialog = LoadingDialogUtil.createLoadingDialog(this)
            dialog.show()

            val path = avatarPath
            if (path != null) {
                uploadAvatar(dialog, path)
            } else {
                submitProfile(dialog, null)
            }
        }
    }

    private fun pickImage() {
        val intent = Intent()
            .setType("image/*")
            .setAction(Intent.ACTION_PICK)
        // Request code 21 must match the check in onActivityResult.
        startActivityForResult(intent, 21)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves avatarPath and the shown avatar unchanged.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data

            // The path resolved from the URI is what later gets uploaded, while the preview below
            // loads the URI directly.
            avatarPath = UriUtil.getPath(this, uri)

            Glide.with(this).load(uri).into(avatarView)
        }
    }

    private fun uploadAvatar(dialog: Dialog, path: String) {
        FileUploader.upload(
            File(path), null,
            AvatarUploadListener(dialog, this), null
        )
    }

    private fun submitProfile(dialog: Dialog, portrait: String?) {
        val params = mutableMapOf<String, Any>()
        // head_portrait is sent only after an avatar upload; a plain rename sends just the
        // nickname.
        if (portrait != null) {
            params["head_portrait"] = portrait
        }
        params["nickname"] = nicknameInput.text.toString().trim()

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback runs after that.
        ApiConfig.getRetrofit().create(TopicApi::class.java)
            .setUserInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(ProfileSaveCallback(dialog, this))
    }

    class ProfileSaveCallback(val dialog: Dialog, val activity: SetNameActivity)
        : BaseObserver<SetUserInfoResp>() {
        override fun onFailure(resp: CommonResp<SetUserInfoResp>?) {
            LoadingDialogUtil.dismissDialogSafely(dialog, activity)
            ToastUtil.showToast(resp?.msg)
        }

        override fun onSuccess(resp: SetUserInfoResp?) {
            LoadingDialogUtil.dismissDialogSafely(dialog, activity)

            // A missing or empty portrait in the response keeps the stored one.
            if (!resp?.portrait.isNullOrEmpty()) {
                UserInfoUtil.savePortrait(activity, resp?.portrait)
            }

            // The nickname stored locally is read again from the input, not taken from the
            // response.
            UserInfoUtil.saveNickname(activity,
                activity.nicknameInput.text.toString().trim()
            )

            // RESULT_OK tells the caller that the profile changed.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onError(e: Throwable) {
            // The base observer's error handling runs first, then the dialog closes and the
            // network retry message shows.
            super.onError(e)
            LoadingDialogUtil.dismissDialogSafely(dialog, activity)

            ToastUtil.showToast(activity.getString(R.string.net_err_and_retry))
        }
    }

    class AvatarUploadListener(val dialog: Dialog, val activity: SetNameActivity)
        : UploadListener {
        override fun onSuccess(source: UploadSource, finished: Boolean) {
            // The dialog stays open here because submitProfile's callback dismisses it; the
            // finished flag is not used.
            activity.submitProfile(dialog, source.path)
        }

        override fun onError(
            source: UploadSource,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            ToastUtil.showToast("上传头像失败")

            // This ends the chain, since no profile request follows a failed upload.
            LoadingDialogUtil.dismissDialogSafely(dialog, activity)
        }
    }

}
