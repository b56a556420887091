package app.network;

import com.briderix.thekking.network.model.ObjectIDData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//Service API
public interface FileUploadService {

	// 프로필 파일 업로드
	@Multipart
	@POST("/api/file/upload")
	Call<ObjectIDData> uploadProfile(
			@Part("akey") RequestBody akey,
			@Part("upload_type") RequestBody uploadType,
			@Part MultipartBody.Part file
	);

}
