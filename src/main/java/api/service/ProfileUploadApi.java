/*
 * Declares one Retrofit multipart POST to /api/file/upload carrying akey, upload_type and a file
 * part, answered with ObjectIDData.
 */
package api.service;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.briderix.thekking.network.model.ObjectIDData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public interface ProfileUploadApi {
    @Multipart
    @POST("/api/file/upload")
    Call<ObjectIDData> uploadProfile(@Part("akey") RequestBody akey, @Part("upload_type") RequestBody uploadType, @Part MultipartBody.Part file);
}
