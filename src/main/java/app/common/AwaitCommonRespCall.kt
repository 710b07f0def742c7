package app.common

import com.velnono.base.entity.CommonResp
import io.reactivex.Observable

/** The call form some view models use: awaitCommonResp(observable); the result type may be nullable. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitCommonResp(observable: Observable<CommonResp<T>>): CommonResp<T> =
    (observable as Observable<CommonResp<Any>>).awaitCommonResp() as CommonResp<T>
