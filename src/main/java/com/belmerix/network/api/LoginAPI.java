/*
 * Declares Retrofit endpoints for clinic-scoped login and lookups; each method returns an
 * unexecuted Call that callers enqueue or execute. Every method takes a header map built by the
 * caller, and the clinic id fills the {cid} path segment. Obtaining and refreshing a token use the
 * same path and differ only by HTTP verb. POST sends device and app version fields with a secret;
 * PUT sends the secret with a refresh token. Both are form-url-encoded and pass Content-Type
 * explicitly.
 */
package com.belmerix.network.api;

import com.belmerix.network.model.CheckOperatorRes;
import com.belmerix.network.model.OperatorLoginRes;
import com.belmerix.network.model.RefreshTokenRes;
import com.belmerix.network.model.global.GlobalResponseAny;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LoginAPI {
    @FormUrlEncoded
    @POST("integrate/profession/v1/clinic/{cid}/token")
    Call<OperatorLoginRes> operatorLogin(@HeaderMap Map<String, String> header,
                                         @Header("Content-Type") String contentType,
                                         @Path("cid") String cid,
                                         @Field("uuid") String uuid,
                                         @Field("osVersion") String osVersion,
                                         @Field("appVersion") String appVersion,
                                         @Field("secret") String secret);


    @FormUrlEncoded
    @PUT("integrate/profession/v1/clinic/{cid}/token")
    Call<RefreshTokenRes> refreshToken(@HeaderMap Map<String, String> header,
                                       @Header("Content-Type") String contentType,
                                       @Path("cid") String cid,
                                       @Field("secret") String secret,
                                       @Field("refreshToken") String refreshToken);

    @GET("api/profession/v1/clinic/{cid}")
    Call<GlobalResponseAny> clinicInfo(@HeaderMap Map<String, String> header,
                                       @Path("cid") String cid);

    /**
     * Same clinic path as clinicInfo but under the integrate prefix.
     */
    @GET("integrate/profession/v1/clinic/{cid}")//config
    Call<GlobalResponseAny> checkClinic(@HeaderMap Map<String, String> header,
                                        @Path("cid") String cid);

    /**
     * The Java parameter is named puid but fills the {opid} path segment.
     */
    @GET("integrate/profession/v1/clinic/{cid}/professional/{opid}")
    Call<CheckOperatorRes> checkOperator(@HeaderMap Map<String, String> header,
                                         @Path("cid") String cid,
                                         @Path("opid") String puid);

}
