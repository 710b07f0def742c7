/*
 * Collects a signing record for a deal and posts it to the server: the signed price, the
 * commission from each side and a payment screenshot. The fragment arguments supply pushId and the
 * account the payment goes to. The screenshot is picked through TakePhotoChoiceDialog and uploaded
 * at once, and the uploaded file name is stored in picName. Editing either commission field
 * refreshes the displayed figure through updateTotal. Confirm checks the inputs and picName before
 * submitCertificate sends the request, and that request dismisses this dialog on every outcome.
 */
package com.velnono.tourists.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.tourists.R
import org.greenrobot.eventbus.EventBus
import api.ApiConfig
import app.binding3.DialogSignCertificateBinding
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.ui.request.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uploader.UploadSource
import uploader.Uploader
import uploader.UploadListener as UploadResultListener
import network.TouristsApi
import java.io.File

class SignCertificateDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSignCertificateBinding

    /**
     * The last picked screenshot. It is set by the picker callback just before uploadPhoto reads
     * it.
     */
    private var photoFile: File? = null

    private lateinit var deliverAccount: String
    private lateinit var pushId: String

    var callback: ((String, String) -> Unit)? = null

    private var monthRent: String = ""
    private var landCommission: String = ""
    private var renterCommission: String = ""

    /**
     * The server-side name of the uploaded screenshot. It stays empty until an upload succeeds and
     * is reset to empty when an upload fails. Confirm refuses to submit while it is empty.
     */
    private var picName: String = ""

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show("复制成功")
    }

    /**
     * Each string is parsed with ImageUtils.parseFloatOrZero and the two results are averaged. For
     * example, values parsing to 100 and 50 give 75.0.
     */
    fun averageOf(num: String, num1: String): Float {
        val a = ImageUtils.parseFloatOrZero(num)
        val b = ImageUtils.parseFloatOrZero(num1)
        return (a + b) / 2
    }

    fun updateTotal() {
        val input1Text = binding.landlordCommissionInput.text.toString()
        val input2Text = binding.renterCommissionInput.text.toString()
        val average = averageOf(input1Text, input2Text)
        // The Float uses its default toString, so an average of 75 is shown as "75.0 元".
        binding.orderPriceText.setText("${average} 元")
    }

    private fun submitCertificate(
        dialog: SignCertificateDialog,
        pushId: String,
        monthRent: String?,
        landCommission: String?,
        renterCommission: String?,
        picName: String,
    ) {
        // Null values are sent as empty strings, so every key is always present in the request
        // body.
        val map = mapOf(
            "push_id" to pushId,
            "month_rent" to (monthRent ?: ""),
            "land_commission" to (landCommission ?: ""),
            "renter_commission" to (renterCommission ?: ""),
            "pic_name" to picName,
        )
        val loadingView = LoadingDialogUtil.createLoadingDialog(requireActivity())
        loadingView.show()
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .pushDeliver(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : BaseObserver<String>() {
                    // On a failure reported by the server, the message is shown if there is one
                    // and the dialog is closed, so the user must reopen it to try again.
                    override fun onFailure(resp: CommonResp<String>?) {
                        loadingView.dismiss()
                        resp?.msg?.let { ToastUtil.show(it) }
                        dialog.dismiss()
                    }

                    override fun onSuccess(s: String?) {
                        loadingView.dismiss()
                        dialog.dismiss()
                        // Posted on the EventBus after a successful submit, so subscribers
                        // handling refreshFinishList can reload their data.
                        EventBus.getDefault()
                            .post(CommonBean("refreshFinishList", ""))
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        loadingView.dismiss()
                        // The toast is skipped when the host activity is gone or finishing,
                        // because requireActivity throws when the fragment is detached.
                        if (activity != null && activity?.isFinishing != true) {
                            ToastUtil.show(toErrorMessage(requireActivity(), throwable))
                        }
                        dialog.dismiss()
                    }
                }
            )
    }

    fun uploadPhoto() {
        val loadingView = LoadingDialogUtil.createLoadingDialog(requireContext())
        loadingView.show()
        photoFile?.also {
            // The upload outcome decides picName, and picName decides whether confirm can submit.
            Uploader.upload(it, null, object : UploadResultListener {
                override fun onFailure(
                    source: UploadSource,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    picName = ""
                    ToastUtil.show("上传图片失败")
                    loadingView.dismiss()
                }

                override fun onSuccess(source: UploadSource, success: Boolean) {
                    // Stores the name reported by the upload source. This is the value later sent
                    // as pic_name.
                    picName = source.fileName()
                    loadingView.dismiss()
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the CustomWidthFullDialog style instead of the default dialog
        // theme.
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both lateinit fields are filled here, before onViewCreated uses them. Missing arguments
        // become empty strings.
        deliverAccount = arguments?.getString("deliverAccount") ?: ""
        pushId = arguments?.getString("pushId") ?: ""
        binding = DialogSignCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deliverAccountText.setText("请把款项打到支付宝账号$deliverAccount")

        binding.payScreenshotImage.setOnClickListener {
            val dialog = TakePhotoChoiceDialog()
            // Only the first selected file is used: it is previewed in the image view and uploaded
            // immediately.
            dialog.setOnFilesSelected { files ->
                if (files.isNotEmpty()) {
                    Glide.with(this@SignCertificateDialog)
                        .load(files.first())
                        .into(binding.payScreenshotImage)
                    photoFile = files.first()
                    uploadPhoto()
                }
            }
            dialog.show(requireActivity().supportFragmentManager, "TakePhotoChoiceDialog")
        }

        // Both commission fields recompute the displayed figure after every edit, including when a
        // field is cleared.
        binding.landlordCommissionInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                updateTotal()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.renterCommissionInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                updateTotal()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.confirmButton.setOnClickListener {
            val rent = binding.signPriceInput.text.toString()
            // Checks run in order: signing price, then landlord commission, then the uploaded
            // screenshot. The renter commission may be empty and is sent as typed.
            if (rent.isEmpty()) {
                ToastUtil.show("请填写签约价格")
                return@setOnClickListener
            }
            val landlordAmount = binding.landlordCommissionInput.text.toString()
            val renterAmount = binding.renterCommissionInput.text.toString()
            if (landlordAmount.isEmpty()) {
                ToastUtil.show("请填写收到房东佣金金额")
                return@setOnClickListener
            }
            if (picName.isNotEmpty()) {
                picName.takeIf { it.isNotEmpty() }?.let {
                    submitCertificate(
                        this,
                        pushId,
                        rent,
                        landlordAmount,
                        renterAmount,
                        it
                    )
                }
            } else {
                ToastUtil.show("请上传打款截图")
            }
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            ToastUtil.show("你已取消")
        }
        binding.clipButton.setOnClickListener {
            // Copies only the payee account read from the arguments, not the full sentence shown
            // in deliverAccountText.
            copyToClipboard(requireContext(), deliverAccount)
        }
    }

}
