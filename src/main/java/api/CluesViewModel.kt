package api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velnono.base.entity.CommonResp
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson conversion for the app's API. When a failed envelope (code not 0) carries a result of
 * another shape than the call expects (the backend sends "" or [] there), the envelope still
 * comes through with its code and msg and no result, instead of a parse error.
 */
class CluesViewModel private constructor(private val gson: Gson) : Converter.Factory() {
    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val raw = TypeToken.get(type).rawType
        if (!CommonResp::class.java.isAssignableFrom(raw)) {
            return delegate.responseBodyConverter(type, annotations, retrofit)!!
        }
        return Converter<ResponseBody, Any?> { body ->
            val text = body.use { it.string() }
            try {
                gson.fromJson<Any?>(text, type)
            } catch (e: JsonParseException) {
                val o = gson.fromJson(text, JsonObject::class.java) ?: throw e
                val code = o.get("code")?.takeIf { it.isJsonPrimitive }?.asInt
                if (code == 0) throw e
                CommonResp<Any?>(code, o.get("msg")?.takeIf { it.isJsonPrimitive }?.asString)
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(gson: Gson): CluesViewModel = CluesViewModel(gson)
    }
}
