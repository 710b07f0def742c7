/*
 * Builds one shared Gson whose deserializers reshape the server's JSON envelope and accept loosely
 * typed fields. ResultDeserializer reads code, msg, errormsg, showNo and redirect_url and picks an
 * ApiResponse constructor. It decodes the payload by calling getGson() again with the first type
 * argument, so nested lists, strings, integers and ApiData values pass through the other adapters.
 * GsonHolder creates the instance once, when that class is first loaded.
 */
package net.melsatia;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.ApiData;
import model.ApiResponse;

public class GsonProvider {
  public static final class ResultDeserializer implements JsonDeserializer<ApiResponse<?>> {

    @Override
    public ApiResponse<?> deserialize(JsonElement json, Type type, JsonDeserializationContext
        context) throws JsonParseException {
      JsonObject jsonObject = json.getAsJsonObject();
      // A missing code defaults to 1, so the subscribers, which test for 0, treat the response as
      // a failure.
      int code = 1;
      JsonElement codeElement = jsonObject.get("code");
      if (codeElement != null) {
        code = codeElement.getAsInt();
      }

      String message = null;
      JsonElement messageElement = jsonObject.get("msg");
      // msg is the only field here that is also checked for a JSON null.
      if (messageElement != null && !messageElement.isJsonNull()) {
        message = messageElement.getAsString();
      }

      String errorMsg = null;
      JsonElement errormsgElement = jsonObject.get("errormsg");
      if (errormsgElement != null) {
        errorMsg = errormsgElement.getAsString();
      }

      String showNo = null;
      JsonElement showNoElement = jsonObject.get("showNo");
      if (showNoElement != null) {
        showNo = showNoElement.getAsString();
      }


      String redirectUrl = null;
      JsonElement redirectUrlJElement = jsonObject.get("redirect_url");//跳转路由地址
      if (redirectUrlJElement != null) {
        redirectUrl = redirectUrlJElement.getAsString();
      }

      JsonElement resultElement = jsonObject.get("result");
      ApiResponse<?> response;
      /**
       * 失败且 result 为基本类型时，result 作为错误信息
       */
      if (code != 0 && resultElement != null && resultElement.isJsonPrimitive()) {
        // A failed call with a primitive result puts that text in the payload slot. Example:
        // {"code":5,"result":"","errormsg":"","msg":"busy"} gives criticalStr "busy". A non-empty
        // redirect_url selects the five-argument constructor instead.
        String criticalStr = resultElement.getAsString();
        if (TextUtils.isEmpty (criticalStr) ) {
          criticalStr = TextUtils.isEmpty( errorMsg) ? message : errorMsg;
        }
        if (!TextUtils.isEmpty(redirectUrl)) {
          response = new ApiResponse<>(code, message, criticalStr, "", redirectUrl);
        } else  {
          response = new ApiResponse<>(code, criticalStr);
        }
      } else if (type instanceof ParameterizedType) {
        Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
        Type itemType = typeArguments[0];
        Object obj = getGson().fromJson(resultElement, itemType);
        // showNo is checked first, so when both showNo and redirect_url are present, the redirect
        // URL is not passed on.
        if (!TextUtils.isEmpty(showNo)) {
          response = new ApiResponse<>(code, message, obj, showNo);
        } else if (!TextUtils.isEmpty(redirectUrl)) {
          response = new ApiResponse<>(code, message, obj, showNo, redirectUrl);
        } else {
          response = new ApiResponse<>(code, message, obj);
        }
      } else {
        response = new ApiResponse<>(code, message);
      }
      return response;
    }
  }

  /**
   * Integer 反序列化
   */
  public static final class IntegerDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type type, JsonDeserializationContext

        context) throws JsonParseException {
      try{
        // A value that is not a number, such as "abc", becomes -1 instead of failing the whole
        // parse. The adapter is registered for both Integer and int.
        return json.getAsInt();
      } catch (Exception e) {
        return -1;
      }


    }
  }

  /**
   * 转 List 反序列化
   */
  public static final class ListDeserializer implements JsonDeserializer<List<?>> {

    /**
     * 拦截 List 的反序列化
     */
    @Override
    public List<?> deserialize(JsonElement json, Type type, JsonDeserializationContext
        context) throws JsonParseException {
      // A JSON array decodes each element with the element type. A raw List type yields a list of
      // nulls of the same length. A single object or primitive is wrapped: {"id":1} for List<Foo>
      // gives a one-element list, or an empty list if decoding throws. JSON null returns null.
      List<Object> list = new ArrayList<>();
      if (json.isJsonArray()) {
        for (JsonElement e : json.getAsJsonArray()) {
          if (type instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            Type itemType = typeArguments[0];
            list.add(getGson().fromJson(e, itemType));
          } else {
            list.add(null);
          }
        }
      } else if (json.isJsonObject() || json.isJsonPrimitive()) {
        if (type instanceof ParameterizedType) {
          try{
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            Type itemType = typeArguments[0];
            list.add(getGson().fromJson(json, itemType));
          } catch (Exception x) {
            x.printStackTrace();
          }

        }
      } else if (json.isJsonNull()) {
        return null;
      }
      return list;
    }
  }

  /**
   * 处理Data为String，int等类型 的情况
   */
  public static final class SingleResultDeserializer implements JsonDeserializer<ApiData<?>> {

    @Override
    public ApiData<?> deserialize(JsonElement json, Type type, JsonDeserializationContext
        context) throws JsonParseException {
      // Only the object's first field is used. For example, {"count":3} read as ApiData<Integer>
      // gives ApiData(3). A non-object, an empty object, a null first value or a raw type returns
      // null.
      if (json.isJsonObject()) {
        JsonObject obj = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = obj.entrySet();
        Iterator<Map.Entry<String, JsonElement>> i = set.iterator();
        // 只取第一个字段
        if (i.hasNext()) {
          Map.Entry<String, JsonElement> entry = i.next();
          JsonElement elem = entry.getValue();

          if (null != elem && (elem.isJsonObject() || elem.isJsonPrimitive() || elem
              .isJsonArray())) {
            if (type instanceof ParameterizedType) {
              Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
              Type itemType = typeArguments[0];

              Object obj2 = getGson().fromJson(elem, itemType);


              ApiData<?> response = new ApiData<>(obj2);
              return response;
            }
          }
        }
      }
      return null;
    }
  }


  public static final class StringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context)
        throws JsonParseException {
      // Objects and arrays become their JSON text, so a String field receiving {"a":1} holds the
      // string {"a":1}.
      if (json.isJsonPrimitive()) {
        return json.getAsString();
      } else if (json.isJsonNull()) {
        return null;
      } else if (json.isJsonObject()) {
        return json.toString();
      } else if (json.isJsonArray()) {
        return json.toString();
      }
      return null;
    }
  }

  public static Gson getGson() {
        return GsonProvider.GsonHolder.getGson();
    }

    public static class GsonHolder {

        public static final ListDeserializer LIST_ADAPTER = new ListDeserializer();
        public static final IntegerDeserializer INT_ADAPTER = new IntegerDeserializer();
        /**
         * The list adapter is registered for both List and ArrayList because Gson matches these
         * registrations by exact type. Integer and int share the lenient adapter for the same
         * reason.
         */
        public static final Gson GSON = new GsonBuilder()
                .registerTypeAdapter(ApiResponse.class, new ResultDeserializer())
                .registerTypeAdapter(List.class, LIST_ADAPTER)
                .registerTypeAdapter(ArrayList.class, LIST_ADAPTER)
                .registerTypeAdapter(String.class, new StringDeserializer())
                .registerTypeAdapter(ApiData.class, new SingleResultDeserializer())
            .registerTypeAdapter(Integer.class,INT_ADAPTER)
            .registerTypeAdapter(int.class,INT_ADAPTER)
                .create();

        public static Gson getGson() {
            return GSON;
        }


    }
}
