/*
 * Declares the Retrofit endpoint that posts form fields to fetch a house list and returns the
 * wrapped response as an RxJava Observable.
 */
package house.api;

import io.reactivex.Observable;

import listing.HouseListData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import model.ApiResponse;

public interface HouseApi {


    @POST("App401/House/getList528")
    @FormUrlEncoded
    Observable<ApiResponse<HouseListData>> getHouseList(@FieldMap Map<String, Object> maps);
}
