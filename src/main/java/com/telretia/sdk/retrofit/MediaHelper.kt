/*
 * Retrofit service for storage calls: a GET for temporary AWS credentials and three POSTs that
 * each send a Body object. All use relative Urls paths resolved against the base URL and return an
 * untyped Call<Any>.
 */
package com.telretia.sdk.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface MediaHelper {
    @GET(Urls.GET_TEMP_CRED_URL)
    fun getTemporaryAwsCredentials(
    ): Call<Any>

    @POST(Urls.GET_FILE_ENTRY)
    fun getFileEntry(
        @retrofit2.http.Body fileDownloadBody: Body.FileDownloadBody
    ): Call<Any>

    @POST(Urls.CREATE_FILE_ENTRY)
    fun createFileEntry(
        @retrofit2.http.Body fileUploadBody: Body.FileUploadBody
    ): Call<Any>

    @POST(Urls.MEDIA_UPLOAD_URL)
    fun getFileUploadMediaUrl(
        @retrofit2.http.Body mediaURLBody: Body.GetMediaURLBody
    ): Call<Any>
}
