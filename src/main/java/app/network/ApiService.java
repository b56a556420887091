/*
 * Declares the client's server API as a Retrofit interface, where each method maps one path and
 * Retrofit generates the implementation from these annotations. Every endpoint is a POST,
 * including the plain reads and the calls that take no @Body. Each method returns an unexecuted
 * Call, which the caller runs synchronously or enqueues. Because BaseCallback implements
 * Callback<T>, any Call<T> here can be enqueued with a BaseCallback<T>, which then reports a
 * single success or failure.
 */
package app.network;

import com.briderix.thekking.network.model.AppVersionData;
import com.briderix.thekking.network.model.ArtistDetail;
import com.briderix.thekking.network.model.EventReply;
import com.briderix.thekking.network.model.ArtistWriteReply;
import com.briderix.thekking.network.model.BannerResponse;
import com.briderix.thekking.network.model.BirthLoungeResponse;
import com.briderix.thekking.network.model.RenteLioRefundParameter;
import com.briderix.thekking.network.model.RenteLioResult;
import com.briderix.thekking.network.model.BoardData;
import com.briderix.thekking.network.model.CustomerData;
import com.briderix.thekking.network.model.DefaultSkipLimitParameter;
import com.briderix.thekking.network.model.EventLoungeResponse;
import com.briderix.thekking.network.model.EventReply;
import com.briderix.thekking.network.model.FavoriteArtistParameter;
import com.briderix.thekking.network.model.FavoriteData;
import com.briderix.thekking.network.model.HistoryData;
import com.briderix.thekking.network.model.LevelGuideData;
import com.briderix.thekking.network.model.LoginData;
import com.briderix.thekking.network.model.LoungeResponse;
import com.briderix.thekking.network.model.MainVoteLoungeResponse;
import com.briderix.thekking.network.model.NoticePopupData;
import com.briderix.thekking.network.model.ObjectIDData;
import com.briderix.thekking.network.model.PointExchangeParameter;
import com.briderix.thekking.network.model.PointProductData;
import com.briderix.thekking.network.model.ProfileChangeParameter;
import com.briderix.thekking.network.model.PushStatusParameter;
import com.briderix.thekking.network.model.ReportParameter;
import com.briderix.thekking.network.model.RequestBoard;
import com.briderix.thekking.network.model.RequestHistory;
import com.briderix.thekking.network.model.RequestProgressVoteChecker;
import com.briderix.thekking.network.model.RequestRewardADCount;
import com.briderix.thekking.network.model.RequestStoreType;
import com.briderix.thekking.network.model.RequestSupportVote;
import com.briderix.thekking.network.model.RequestSupportVoteList;
import com.briderix.thekking.network.model.ResponseSupportVoteRefund;
import com.briderix.thekking.network.model.RewardADCountResponse;
import com.briderix.thekking.network.model.SearchParameter;
import com.briderix.thekking.network.model.SeasonResponse;
import com.briderix.thekking.network.model.SingleData;
import com.briderix.thekking.network.model.SkipLimitDataParameter;
import com.briderix.thekking.network.model.SkipLimitParameter;
import com.briderix.thekking.network.model.SupportProductInfo;
import com.briderix.thekking.network.model.SupportProductResponse;
import com.briderix.thekking.network.model.SupportVoteRequestParamter;
import com.briderix.thekking.network.model.SupportVoteResponse;
import com.briderix.thekking.network.model.ValidateExistCheckParameter;
import com.briderix.thekking.network.model.VerifyEmailData;
import com.briderix.thekking.network.model.VersionCheckParameter;
import com.briderix.thekking.network.model.VoteContents;
import com.briderix.thekking.network.model.VoteRequestParamter;
import com.briderix.thekking.network.model.findPasswordParameter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * Changing a path string or a parameter type changes the HTTP request that is sent, not just the
 * Java signature, so each change has to match what the server expects.
 */
public interface ApiService {
    /**
     * login returns CustomerData, the same model that getProfile, refreshCustomerData,
     * requestReward and both point exchanges return, so one handler can accept any of those
     * results. createAccount returns only an ObjectIDData.
     */
    @POST("/api/customer/login")
    Call<CustomerData> login(@Body LoginData loginData);

    @POST("/api/customer/createAccount")
    Call<ObjectIDData> createAccount(@Body LoginData loginData);

    @POST("/api/customer/getProfile")
    Call<CustomerData> getProfile();

    @POST("/api/app/getVersionCheck")
    Call<AppVersionData> getVersionCheck(@Body VersionCheckParameter receiptData);

    /**
     * Calls typed Call<ResponseBody> hand back the raw body without parsing it. Under
     * BaseCallback, a 200 reply with a body counts as success whatever the body contains.
     */
    @POST("/api/customer/changeProfile")
    Call<ResponseBody> changeProfile(@Body ProfileChangeParameter profileData);

    @POST("/api/customer/findPassword")
    Call<ResponseBody> findPassword(@Body findPasswordParameter findPasswordParameter);

    @POST("/api/customer/changeNotification")
    Call<ResponseBody> changeNotification(@Body PushStatusParameter pushStatus);

    /**
     * This and getMyFavorite send the same FavoriteArtistParameter and return the same
     * List<FavoriteData>, and differ only in path.
     */
    @POST("/api/artist/getSearchFavorite")
    Call<List<FavoriteData>> getSearchFavorite(@Body FavoriteArtistParameter pushStatus);

    @POST("/api/artist/getMyFavorite")
    Call<List<FavoriteData>> getMyFavorite(@Body FavoriteArtistParameter pushStatus);

    @POST("/api/customer/deleteProfileImage")
    Call<ResponseBody> deleteProfileImage(@Body ObjectIDData imageId);

    /**
     * SingleData wraps a single value in many requests here (like, artist detail, ADID, nickname,
     * push token, payment receipt, reward) and in several responses.
     */
    @POST("/api/artist/likeArtist")
    Call<ResponseBody> likeArtist(@Body SingleData data);

    @POST("/api/artist/getArtistDetail")
    Call<ArtistDetail> getArtistDetail(@Body SingleData data);

    /**
     * Artist replies and event replies both come back as EventReply lists and are written with
     * ArtistWriteReply. Paging uses SkipLimitDataParameter.
     */
    @POST("/api/artist/getArtistReply")
    Call<List<EventReply>> getArtistReply(@Body SkipLimitDataParameter data);

    @POST("/api/artist/writeArtistReply")
    Call<ResponseBody> writeArtistReply(@Body ArtistWriteReply data);

    /**
     * The board detail is keyed by ObjectIDData, while getBoardList takes a RequestBoard and
     * returns a whole list.
     */
    @POST("/api/service/getBoardDetail")
    Call<BoardData> getBoardDetail(@Body ObjectIDData data);

    @POST("/api/service/getBoardList")
    Call<List<BoardData>> getBoardList(@Body RequestBoard data);

    @POST("/api/customer/updateADID")
    Call<ResponseBody> updateADID(@Body SingleData data);

    /**
     * clickPopupCount and getPopupNoticeTarget are both keyed by an ObjectIDData. Only
     * getPopupNoticeTarget returns a parsed model.
     */
    @POST("/api/Service/clickPopupCount")
    Call<ResponseBody> clickPopupCount(@Body ObjectIDData data);

    @POST("/api/service/getPopupNoticeTarget")
    Call<NoticePopupData> getPopupNoticeTarget(@Body ObjectIDData data);

    /**
     * The result is only a raw body, so the outcome can be read only from the status and body. For
     * a non-200 reply, BaseCallback uses the error body text as the error code.
     */
    @POST("/api/customer/validateExistCheck")
    Call<ResponseBody> validateExistCheck(@Body ValidateExistCheckParameter data);

    @POST("/api/customer/changeNick")
    Call<ResponseBody> changeNick(@Body SingleData data);

    @POST("/api/service/report")
    Call<ResponseBody> report(@Body ReportParameter data);

    @POST("/api/customer/updatePushToken")
    Call<ResponseBody> updatePushToken(@Body SingleData data);

    /**
     * Both banner lists take no body and return the same BannerResponse list type.
     */
    @POST("/api/mall/getMallLoungeList")
    Call<List<BannerResponse>> getMallLoungeList();

    @POST("/api/Point/getPointBannerList")
    Call<List<BannerResponse>> getPointBannerList();



    /**
     * The Java names leave off the V2 suffix of the paths. The lounge call returns a single
     * MainVoteLoungeResponse aggregate, while getVoteList pages through LoungeResponse items with
     * a DefaultSkipLimitParameter.
     */
    @POST("/api/vote/getVoteLoungeListV2")
    Call<MainVoteLoungeResponse> getVoteLoungeList();

    @POST("/api/vote/getVoteListV2")
    Call<List<LoungeResponse>> getVoteList(@Body DefaultSkipLimitParameter skipLimitParameter);


    /**
     * Search results are VoteContents, the same type that vote returns.
     */
    @POST("/api/vote/getVoteSerachList")
    Call<List<VoteContents>> getVoteSerachList(@Body SearchParameter skipLimitParameter);

    /**
     * The detail arrives wrapped in SingleData rather than a typed model; getEventVoteDetail and
     * getRenteLioDetail do the same.
     */
    @POST("/api/vote/getVoteDetail")
    Call<SingleData> getVoteDetail(@Body ObjectIDData skipLimitParameter);

    /**
     * The reply is parsed as VoteContents, so the caller receives a vote item rather than a raw
     * body.
     */
    @POST("/api/vote/vote")
    Call<VoteContents> vote(@Body VoteRequestParamter vote);

    /**
     * Sends a RequestProgressVoteChecker and returns a raw body. Under BaseCallback, a non-200
     * reply becomes an error code.
     */
    @POST("/api/Vote/validateProgressVote")
    Call<ResponseBody> validateProgressVote(@Body RequestProgressVoteChecker data);

    /**
     * Both exchanges send a PointExchangeParameter and return the full CustomerData. The Java
     * names leave off the V2 suffix of the paths.
     */
    @POST("/api/point/exchangeBlueToAllV2")
    Call<CustomerData> exchangeBlueToAll(@Body PointExchangeParameter exchange);

    @POST("/api/point/exchangePinkToVRV2")
    Call<CustomerData> exchangePinkToVR(@Body PointExchangeParameter exchange);

    /**
     * Like getVoteDetail, this returns its detail inside SingleData rather than a typed model.
     */
    @POST("/api/event/getEventVoteDetail")
    Call<SingleData> getEventVoteDetail(@Body ObjectIDData data);

    /**
     * Unlike the vote list, the event list comes back as one EventLoungeResponse rather than a
     * list.
     */
    @POST("/api/event/getEventVoteList")
    Call<EventLoungeResponse> getEventVoteList(@Body DefaultSkipLimitParameter data);

    @POST("/api/event/getEventReply")
    Call<List<EventReply>> getEventReply(@Body SkipLimitDataParameter data);


    /**
     * Event replies are written with the same ArtistWriteReply body that artist replies use.
     */
    @POST("/api/event/writeEventReply")
    Call<ResponseBody> writeEventReply(@Body ArtistWriteReply data);

    /**
     * The level guide takes no body. requestLevelReward sends its choice inside SingleData.
     */
    @POST("/api/point/getLevelGuide")
    Call<List<LevelGuideData>> getLevelGuide();

    @POST("/api/point/requestLevelReward")
    Call<ResponseBody> requestLevelReward(@Body SingleData data);



    /**
     * getHistoryList and getHistoryTotalCount take the same RequestHistory, so one filter object
     * can fetch a page and also the total. The total comes back inside SingleData.
     */
    @POST("/api/point/getHistoryList")
    Call<List<HistoryData>> getHistoryList(@Body RequestHistory data);

    @POST("/api/point/getHistoryTotalCount")
    Call<SingleData> getHistoryTotalCount(@Body RequestHistory data);


    /**
     * The product list is selected by a RequestStoreType.
     */
    @POST("/api/item/getPointProducts")
    Call<List<PointProductData>> getPointProducts(@Body RequestStoreType data);




    /**
     * Takes no body and returns CustomerData, the same model that login returns.
     */
    @POST("/api/customer/refreshCustomerData")
    Call<CustomerData> refreshCustomerData();

    /**
     * The purchase receipt goes inside a SingleData, and the result is a raw body.
     */
    @POST("/api/item/validatedPlayStorePayment")
    Call<ResponseBody> validatedPlayStorePayment(@Body SingleData receiptData);

    @POST("api/customer/requestEmailVerify")
    Call<ResponseBody> requestEmailVerify(@Body VerifyEmailData receiptData);

    @POST("/api/customer/requestPassword")
    Call<ResponseBody> requestPassword(@Body SingleData receiptData);

    /**
     * The Java name leaves off the V3 suffix of the path, and the call returns updated
     * CustomerData.
     */
    @POST("/api/point/requestRewardV3")
    Call<CustomerData> requestReward(@Body SingleData reward);

    /**
     * Takes a RequestRewardADCount and returns a RewardADCountResponse.
     */
    @POST("/api/Point/getRewardCount")
    Call<RewardADCountResponse> getRewardCount(@Body RequestRewardADCount data);

    /**
     * The list and getSupportVoteDetail both use SupportVoteResponse, so list items and details
     * share one model.
     */
    @POST("/api/mall/getSupportVoteList")
    Call<List<SupportVoteResponse>> getSupportVoteList(@Body RequestSupportVoteList reward);

    @POST("/api/mall/getSupportVoteDetail")
    Call<SupportVoteResponse> getSupportVoteDetail(@Body ObjectIDData reward);
    // 지원투표 상세가져오기

    // 지원투표 상품 리스트 가져오기
    @POST("/api/mall/getSupportProductList")
    Call<List<SupportProductResponse>> getSupportProductList(@Body SingleData reward);

    // 지원투표 상품 정보 가져오기
    @POST("/api/mall/getSuppordProductInfo")
    Call<SupportProductInfo> getSuppordProductInfo(@Body ObjectIDData reward);

    /**
     * This and validateProgressSupportVote take the same RequestSupportVote, so one request object
     * can be sent to both.
     */
    @POST("/api/Mall/registrationSupportVote")
    Call<ResponseBody> registrationSupportVote(@Body RequestSupportVote reward);

    @POST("/api/Mall/validateProgressSupportVote")
    Call<ResponseBody> validateProgressSupportVote(@Body RequestSupportVote data);

    // 지원투표 환불
    @POST("/api/Mall/requestVoteSupportRefund")
    Call<ResponseSupportVoteRefund> requestVoteSupportRefund(@Body SingleData reward);

    /**
     * Returns a SupportVoteResponse, the same model that the support-vote list and detail use.
     */
    @POST("/api/mall/voteSupport")
    Call<SupportVoteResponse> voteSupport(@Body SupportVoteRequestParamter data);

    // 생일투표 상세가져오기.
    @POST("/api/mall/getRenteLioDetail")
    Call<SingleData> getRenteLioDetail(@Body ObjectIDData reward);


    // 생일투표 진행 가능 여부
    @POST("/api/Mall/validateProgressRenteLio")
    Call<ResponseBody> validateProgressRenteLio(@Body ObjectIDData reward);

    //생일투표 환불
    @POST("/api/Mall/requestVoteBirthRefund")
    Call<ResponseSupportVoteRefund> requestVoteBirthRefund(@Body RenteLioRefundParameter reward);

    // 생일투표 진행
    @POST("/api/mall/voteBirth")
    Call<RenteLioResult> voteBirth(@Body VoteRequestParamter data);

    // 생일장터 투표 리스트
    @POST("/api/mall/getRenteLioList")
    Call<BirthLoungeResponse> getRenteLioList(@Body SkipLimitParameter data);

    // 시즌 가져오기
    @POST("/api/vote/getSeasonList")
    Call<SeasonResponse> getSeasonList(@Body DefaultSkipLimitParameter data);

}
