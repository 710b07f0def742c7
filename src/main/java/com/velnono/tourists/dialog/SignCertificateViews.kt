package com.velnono.tourists.dialog

import app.binding3.DialogSignCertificateBinding
import com.velnono.base.widget.TakePhotoChoiceDialog
import uploader.UploadSource
import java.io.File

// The dialog's names for the views of dialog_sign_certificate.
val DialogSignCertificateBinding.deliverAccountText get() = tvDeliverAccount
val DialogSignCertificateBinding.payScreenshotImage get() = ivPayScreenShot
val DialogSignCertificateBinding.landlordCommissionInput get() = etGetLandlordCommission
val DialogSignCertificateBinding.renterCommissionInput get() = etGetRenterCommission
val DialogSignCertificateBinding.signPriceInput get() = etSignPrice
val DialogSignCertificateBinding.orderPriceText get() = tvOrderPrice
val DialogSignCertificateBinding.confirmButton get() = btnConfirm
val DialogSignCertificateBinding.cancelButton get() = btnCancel
val DialogSignCertificateBinding.clipButton get() = btClip

/** The stored name of an uploaded file (its path in the object store), empty before the upload ends. */
fun UploadSource.fileName(): String = path ?: ""

fun TakePhotoChoiceDialog.setOnFilesSelected(action: (List<File>) -> Unit) { onFilesSelected = action }
