package picker

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** What to pick from the system photo picker and how many at most. */
class PickRequest(val type: PickVisualMedia.VisualMediaType, val maxItems: Int)

fun createPickRequest(type: PickVisualMedia.VisualMediaType, maxItems: Int) = PickRequest(type, maxItems)
