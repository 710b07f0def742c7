/*
 * Exposes the SavedStateHandle entries under the keys "videoUrl" and "videoInfo" as read-only
 * LiveData that updates whenever those entries are set.
 */
package videoviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.velnono.homemodule.bean.HouseDetailBean
import mvvm.BaseViewModel

class VideoViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val videoUrl: LiveData<String> = savedStateHandle.getLiveData("videoUrl")
    val videoInfo: LiveData<HouseDetailBean.HouseVideoInfo> = savedStateHandle.getLiveData("videoInfo")

}
