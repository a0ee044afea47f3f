/*
 * Declares the Retrofit endpoints for saving consumption, listing materials, cost centers and
 * departments, and registering a push token. The four consumption endpoints POST form-encoded
 * fields from a map the caller builds, sent to paths resolved against the client's base URL. Their
 * responses come back parsed into the model types. tokenRegister instead takes its full target URL
 * as an argument and returns the raw body.
 */
package com.zenraria.consumption.utils;

import com.zenraria.consumption.model.CostCenter;
import com.zenraria.consumption.model.DepartmentResult;
import com.zenraria.consumption.model.StatusMessage;
import com.zenraria.consumption.modules.navigation_consumption.ResponseMaterial;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ServiceApi {

    @FormUrlEncoded
    @POST("api/get/v1/save_consumption")
    public Call<StatusMessage> apiCallSaveConsumption(@FieldMap Map<String, String> map);

    /**
     * This map takes Object values, which Retrofit turns into form fields as strings; a null value
     * in any of these field maps makes Retrofit throw when building the request.
     */
    @FormUrlEncoded
    @POST("api/get/v1/andrd_material_list")
    public Call<ResponseMaterial> apiCallMaterialList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/get/v1/cost_centers")
    public Call<CostCenter> apiCallCostCenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/get/v1/departments")
    public Call<DepartmentResult> apiCallDepartment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> tokenRegister(@Url String url,
                                     @Field("lang") String lang,
                                     @Field("device_token") String device_token,
                                     @Field("member_id") String member_id,
                                     @Field("device_id") String device_id,
                                     @Field("device_type") String device_type,
                                     @Field("fcm_token") String fcm_token);

}
