/*
 * Builds the Retrofit client for the main JSON API and passes every call through an interceptor
 * that encrypts the outgoing body with AesCipher and decrypts successful responses. with() calls
 * initialize(), which rebuilds the Gson converter, the OkHttp client and the ApiService each time
 * and stores them in static fields. The returned service therefore carries the access key Keys
 * held at that call. StorageUrls separately resolves a set of storage base URLs from Keys when
 * that nested class is first initialized.
 */
package app.network;

import android.content.Context;

import app.constants.BundleKeys;
import app.util.AesCipher;
import com.briderix.thekking.util.clog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.briderix.thekking.application.Keys;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class MainApiProvider {
	public static final MainApiProvider INSTANCE;

	private static final String MAIN_API_SERVER;
	private static final long CONNECT_TIMEOUT;
	private static final long WRITE_TIMEOUT;
	private static final long READ_TIMEOUT;
	/**
	 * Both fields are static and are overwritten by every initialize(), so all callers share
	 * whichever service the last call built.
	 */
	private static Retrofit retrofit;
	private static ApiService mApiService;

	public final String getMAIN_API_SERVER() {
		return MAIN_API_SERVER;
	}

	public final ApiService with(Context context) {
		initialize(context);
		return mApiService;
	}

	public final void initialize(Context context) {
		// Dates are mapped as year-month-day, a literal T, time to milliseconds and a literal Z.
		// The Z is quoted text, so no time zone offset is parsed from it.
		Gson gson = ((new GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")).create();
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.level(HttpLoggingInterceptor.Level.BASIC);
		OkHttpClient baseClient = new OkHttpClient();
		OkHttpClient.Builder builder = baseClient.newBuilder();
		// The access key is read from Keys here, once per initialize(), and stays fixed in the
		// interceptor for every request made through this client.
		builder.addInterceptor(new EncryptionInterceptor(Keys.INSTANCE.getAKey()));
		// Timeouts are in seconds: 30 to connect and to read, and 60 to write.
		builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
		builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
		builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
		OkHttpClient okHttpClient = builder.build();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.client(okHttpClient);
		retrofitBuilder.baseUrl(MAIN_API_SERVER);
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
		retrofit = retrofitBuilder.build();
		mApiService = retrofit == null ? null : retrofit.create(ApiService.class);
	}

	static {
		MainApiProvider instance = new MainApiProvider();
		INSTANCE = instance;
		MAIN_API_SERVER = "https://api-server.example:9090/";
		CONNECT_TIMEOUT = 30L;
		WRITE_TIMEOUT = 60L;
		READ_TIMEOUT = 30L;
	}

	/**
	 * Replaces each request's headers with the akey and rev pair and encrypts the body. On HTTP
	 * 200 it decrypts the response text before Retrofit's Gson converter parses it.
	 */
	public static final class EncryptionInterceptor implements Interceptor {
		private final String akey;

		public final String getAkey() {
			return this.akey;
		}

		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {
			Headers.Builder headersBuilder = new Headers.Builder();
			headersBuilder.add(BundleKeys.INSTANCE.getAKEY(), this.akey);
			// The rebuilt request takes this header set as a whole, so these two are the only
			// headers it carries.
			headersBuilder.add(BundleKeys.INSTANCE.getREV(), "2");
			Headers headers = headersBuilder.build();
			Request request = chain.request();
			Buffer buffer = new Buffer();
			RequestBody originalBody = request.body();
			if (originalBody != null) {
				originalBody.writeTo(buffer);
			}

			String strOriginalBody = buffer.readUtf8();
			new clog("strOriginalBody " + strOriginalBody);
			AesCipher cipher = AesCipher.INSTANCE;
			String strEncrnptedBody = cipher.Enc(strOriginalBody);
			RequestBody requestBody = null;
			
			// If Enc returns null, requestBody stays null and the request is rebuilt with no body.
			// Otherwise the encrypted text keeps the original body's content type.
			if(strEncrnptedBody != null)
			{
				RequestBody.Companion companion = RequestBody.Companion;
				RequestBody body = request.body();
				requestBody = companion.create(strEncrnptedBody, body == null ? null : body.contentType());
			}

			Request protectedRequest = request.newBuilder().headers(headers).method(request.method(), requestBody).build();
			Response response = chain.proceed(protectedRequest);
			MediaType mediaType = null;
			ResponseBody body = response.body();
			if (body != null) {
				mediaType = body.contentType();
			}

			ResponseBody responseBody = response.body();
			if (responseBody != null) {
				// string() consumes the body, so a fresh ResponseBody is built below even when
				// nothing was decrypted.
				String responseString = responseBody.string();
				// Only a 200 response is decrypted. Other status codes pass through with the
				// server's text, and a decryption failure yields an empty body.
				if (response.code() == 200) {
					try {
						responseString = cipher.Dec(responseString);
					} catch (Exception e) {
						e.printStackTrace();
						responseString = "";
					}
				}

				response = response.newBuilder().body(ResponseBody.Companion.create(responseString, mediaType)).build();
			}

			return response;
		}

		public EncryptionInterceptor(String akey) {
			this.akey = akey;
		}
	}

	/**
	 * Each URL is looked up from Keys by a name equal to its field name, once, when this class is
	 * first initialized. Later changes in Keys are not reflected in these static final fields.
	 */
	public static final class StorageUrls {
		public static final MainApiProvider.StorageUrls INSTANCE;

		private static final String FS_VOTE;
		private static final String FS_VOTE_THUMB;
		private static final String FS_VOTE_SUB;
		private static final String FS_PROFILE;
		private static final String FS_VOTE_BANNER;
		private static final String FS_BANNER;
		private static final String FS_EVENT;
		private static final String FS_NOTICE_POPUP;
		private static final String FS_SUPPORT_PRODUCT;
		private static final String FS_SUPPORT_GROUP;

		public final String getFS_BANNER() {
			return FS_BANNER;
		}

		public final String getFS_EVENT() {
			return FS_EVENT;
		}

		public final String getFS_NOTICE_POPUP() {
			return FS_NOTICE_POPUP;
		}

		public final String getFS_PROFILE() {
			return FS_PROFILE;
		}

		public final String getFS_SUPPORT_GROUP() {
			return FS_SUPPORT_GROUP;
		}

		public final String getFS_SUPPORT_PRODUCT() {
			return FS_SUPPORT_PRODUCT;
		}

		public final String getFS_VOTE() {
			return FS_VOTE;
		}

		public final String getFS_VOTE_BANNER() {
			return FS_VOTE_BANNER;
		}

		public final String getFS_VOTE_SUB() {
			return FS_VOTE_SUB;
		}

		public final String getFS_VOTE_THUMB() {
			return FS_VOTE_THUMB;
		}

		static {
			StorageUrls instance = new StorageUrls();
			INSTANCE = instance;
			Keys keys = Keys.INSTANCE;
			FS_VOTE = keys.getFSURL("FS_VOTE");
			FS_VOTE_THUMB = keys.getFSURL("FS_VOTE_THUMB");
			FS_VOTE_SUB = keys.getFSURL("FS_VOTE_SUB");
			FS_PROFILE = keys.getFSURL("FS_PROFILE");
			FS_VOTE_BANNER = keys.getFSURL("FS_VOTE_BANNER");
			FS_BANNER = keys.getFSURL("FS_BANNER");
			FS_EVENT = keys.getFSURL("FS_EVENT");
			FS_NOTICE_POPUP = keys.getFSURL("FS_NOTICE_POPUP");
			FS_SUPPORT_PRODUCT = keys.getFSURL("FS_SUPPORT_PRODUCT");
			FS_SUPPORT_GROUP = keys.getFSURL("FS_SUPPORT_GROUP");
		}
	}
}
