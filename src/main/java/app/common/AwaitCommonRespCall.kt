package app.common

import com.velnono.base.entity.CommonResp
import io.reactivex.Observable

/** The call form some view models use: awaitCommonResp(observable). */
suspend fun <T : Any> awaitCommonResp(observable: Observable<CommonResp<T>>): CommonResp<T> = observable.awaitCommonResp()
