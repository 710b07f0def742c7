/*
 * Adapts an RxJava Observer of CommonResp into success and failure callbacks, and turns throwables
 * into user-facing text. onNext sends a response with code 0 to onSuccess and then onFinished. Any
 * other code, including null, goes to onFailure. classifyError maps a throwable to a type number
 * from 0 to 5, getErrorMessage maps that number to a string resource, and toErrorMessage chains
 * the two. onError only prints the stack trace, and onSubscribe and onComplete do nothing.
 */
package app.ui.request

import android.content.Context
import android.system.ErrnoException
import android.util.MalformedJsonException
import com.velnono.base.R
import com.velnono.base.entity.CommonResp
import house.app.HouseApplication
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLException

abstract class BaseObserver<T> : Observer<CommonResp<T>> {

    abstract fun onSuccess(data: T?)


    abstract fun onFailure(resp: CommonResp<T>?)

    open fun onFinished(resp: CommonResp<T>?) {

    }


    /**
     * If context is null, the application instance is used, and the result is an empty string when
     * both are null. Types 1 and 4 share the retry text, and any number outside 0–4 gets the
     * generic text.
     */
    fun getErrorMessage(context: Context?, exceptionType: Int): String {
        val applicationContext = context ?: HouseApplication.instance.getApp() ?: return ""
        return when (exceptionType) {
            0 -> applicationContext.getString(R.string.tips_ssl_exception)
            1 -> applicationContext.getString(R.string.net_err_and_retry)
            2 -> applicationContext.getString(R.string.tips_security_exception)
            3 -> applicationContext.getString(R.string.tips_malformed_json_exception)
            4 -> applicationContext.getString(R.string.net_err_and_retry)
            else -> applicationContext.getString(R.string.try_it_later)
        }
    }

    fun toErrorMessage(context: Context?, throwable: Throwable): String {
        val type = classifyError(throwable)
        return getErrorMessage(context, type)
    }

    // 0: SSL, 1: host lookup, 2: security, 3: malformed JSON, 4: request/IO, 5: other
    fun classifyError(throwable: Throwable): Int
    {
        // Branch order matters: SSLException and UnknownHostException both extend IOException, so
        // they must match here first or they would fall into type 4 as generic IO errors.
        return when (throwable)
        {
            is SSLException, is CertPathValidatorException ->
                0

            is UnknownHostException ->
            {
                1
            }
            else -> {
                // Compared by class name string, so this exception joins type 1 without its class
                // being referenced.
                if (throwable.javaClass.name == gaiExceptionName) {
                    1
                } else {
                    when (throwable) {
                        is SecurityException ->
                            2
                        is MalformedJsonException ->
                            3
                        is HttpException, is IOException, is ErrnoException ->
                            4
                        else -> {
                            5
                        }

                    }
                }
            }
        }
    }

    companion object {
        const val gaiExceptionName = "android.system.GaiException"
    }

    override fun onNext(resp: CommonResp<T>) {
        if (null != resp.code && resp.code == 0) {
            onSuccess(resp.result)
            onFinished(resp)
        } else {
            onFailure(resp)
        }
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onComplete() {
    }

    override fun onSubscribe(disposable: Disposable) {

    }
}
