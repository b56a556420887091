package api.service;

import Y0.l_2;
import Y0.o_2;
import Y0.q_2;

import com.briderix.thekking.network.model.ObjectIDData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Upload goes to its own interface, apart from ServerApi, and returns the new object's id.
 */
public interface ProfileUploadApi {
    /**
     * akey and upload_type go as separate RequestBody values. The file goes as a
     * MultipartBody.Part the caller builds, so its name and media type come from that Part.
     */
    @l_2
    @o_2("/api/file/upload")
    Call<ObjectIDData> uploadProfile(@q_2("akey") RequestBody akey, @q_2("upload_type") RequestBody uploadType, @q_2 MultipartBody.Part file);
}
