package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.elvalio.baseui.album.BltFileProvider
import picker.PickRequest
import java.io.File

/** System photo picker: one item when maxItems is 1, else up to maxItems; an empty list on cancel. */
class PickMediaContract : ActivityResultContract<PickRequest, List<Uri>>() {
    private var single = false
    override fun createIntent(context: Context, input: PickRequest): Intent {
        single = input.maxItems <= 1
        val request = PickVisualMediaRequest.Builder().setMediaType(input.type).build()
        return if (single) ActivityResultContracts.PickVisualMedia().createIntent(context, request)
        else ActivityResultContracts.PickMultipleVisualMedia(input.maxItems.coerceIn(2, 100)).createIntent(context, request)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        if (single) listOfNotNull(ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent))
        else ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, intent)
}

/** Camera capture into the given file; the file back when a photo was taken, else null. */
class TakePhotoContract : ActivityResultContract<File, File?>() {
    private var target: File? = null
    override fun createIntent(context: Context, input: File): Intent {
        target = input
        return ActivityResultContracts.TakePicture().createIntent(context, BltFileProvider.getFileUri(context, input))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? =
        target?.takeIf { ActivityResultContracts.TakePicture().parseResult(resultCode, intent) && it.exists() && it.length() > 0 }
}

/** Video capture; the recorded video's Uri, or null on cancel. */
class TakeVideoContract : ActivityResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int) = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null
}
