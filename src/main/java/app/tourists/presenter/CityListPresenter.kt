/*
 * Gets a city list as JSON and stores it both as a file in the app cache directory and as the
 * "city_list_data" preference. The list comes either from a network download or from a bundled raw
 * resource. Success is reported through the view's onPayRetry and failure through onPayCancel. A
 * customer group id is also fetched and passed to UserInfoUtil with the context. Downloading and
 * file work run on the io scheduler, because observeOn(Schedulers.io()) comes after the compose
 * step.
 */
package app.tourists.presenter

import android.text.TextUtils
import api.ApiConfig
import app.common.FileUtil
import app.common.PrefsStore
import app.common.UserInfoUtil
import app.network2.CustomerApi
import app.pay.view.PayStatusView
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.star.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import mvp.BasePresenter

class CityListPresenter(v: PayStatusView) : BasePresenter<PayStatusView>(v), CityListView {

    /**
     * Holds the constructor view so the callbacks below can reach it directly.
     */
    private val mView: PayStatusView = v

    override fun loadCityList() {
        // The response body is streamed to cacheCityList on an io thread. Any download error calls
        // onPayCancel and writes nothing.
        ApiConfig.getClientRetrofit().create(CustomerApi::class.java)
                .downloadFile("https://cdn.house.example/Uploads/chugefang_config/chugefang_city_list.json")
                .subscribeOn(Schedulers.io())
                .compose(applySchedulersWithLoading())
                .observeOn(Schedulers.io())
                .subscribe({ body -> cacheCityList(body.byteStream()) },
                        { mView.onPayCancel() })
    }

    override fun fetchServerMessage() {
        ApiConfig.getClientRetrofit().create(CustomerApi::class.java)
                .getCustomerGroupId().compose(applySchedulers())
                .subscribe(object : BaseObserver<String>() {
                    // A failed request is ignored, so any stored user info stays as it was.
                    override fun onFailure(resp: CommonResp<String>?) {

                    }

                    override fun onSuccess(customerGroupId: String?) {
                        // The id is passed on as received, which includes null.
                        UserInfoUtil.saveUserInfo(getContext(), customerGroupId)
                    }
                })
    }

    // Writes the downloaded list to the cache file only when no non-empty cache exists yet.
    private fun cacheCityList(stream: InputStream) {
        // Starts as null so the finally block closes the reader only if it was created.
        var reader: BufferedReader? = null
        val context = getContext()
        val file = File(context?.cacheDir, "chugefang_city_list.json")
        if (file.exists() && file.length() != 0L) {
            // The body is closed unread, and the view is still told the load succeeded.
            stream.close()
            mView.onPayRetry()
        } else {
            try {
                reader = BufferedReader(InputStreamReader(stream))
                val textBuilder = StringBuilder()
                while (true) {
                    // readLine drops line terminators, so the lines are joined with nothing
                    // between them; for example "[\n{...}\n]" becomes "[{...}]".
                    val nextLine = reader.readLine() ?: break
                    textBuilder.append(nextLine)
                }
                // An empty body writes neither the file nor the preference, but onPayRetry below
                // is still called.
                if (!TextUtils.isEmpty(textBuilder.toString())) {
                    FileUtil.writeText(file, textBuilder.toString())
                    PrefsStore.saveString("city_list_data", textBuilder.toString())
                }
                mView.onPayRetry()
            } catch (e: IOException) {
                e.printStackTrace()
                // A read or write error reports onPayCancel instead of onPayRetry.
                mView.onPayCancel()
            } finally {
                // Closing the reader also closes the wrapped body stream.
                reader?.close()
            }
        }
    }

    override fun loadLocalCityList() {
        // Unlike cacheCityList, this overwrites the cache file and the preference without first
        // checking for an existing cache.
        Observable.create<String> {
            val context = getContext()
            it.onNext(FileUtil.readText(context?.resources?.openRawResource(R.raw.chugefang_city_list)))
        }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    val context = getContext()
                    FileUtil.writeText(File(context?.cacheDir, "chugefang_city_list.json"), it)
                    PrefsStore.saveString("city_list_data", it)
                    mView.onPayRetry()
                }, {
                    // Errors also end in onPayRetry, so the view gets the same callback whether or
                    // not the copy worked.
                    mView.onPayRetry()
                })
    }
}
