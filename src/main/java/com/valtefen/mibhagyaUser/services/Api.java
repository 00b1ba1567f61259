/*
 * Retrofit interface with one form-encoded POST to the relative path "live", which sends order,
 * customer, amount and contact fields and expects a reply converted to Checksum.
 */
package com.valtefen.mibhagyaUser.services;

import com.valtefen.mibhagyaUser.responseparsers.Checksum;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * Each argument becomes one form field under the quoted key; the path is resolved against the
     * base URL of whichever Retrofit instance builds this interface.
     */
    @FormUrlEncoded
    @POST("live")
    public Call<Checksum> getChecksum(@Field("ORDER_ID") String  orderId,
                                      @Field("CUST_ID") String custId,
                                      @Field("TXN_AMOUNT") String amount,
                                      @Field("mobile") String Mob_no,
                                      @Field("email") String email,
                                      @Field("firstName") String firstname,
                                      @Field("lastName") String lastname);
}
