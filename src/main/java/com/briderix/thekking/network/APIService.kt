/*
 * Declares the main server calls that API.with returns. Every call is a POST whose body Gson turns
 * into JSON, which API's SettingInterceptor then encrypts. A 200 reply is decrypted before it
 * reaches Gson or the caller. Calls typed Call<ResponseBody> hand the decrypted text to the caller
 * unparsed, and the other calls are parsed into the named model classes. The calls are independent
 * of one another in this interface, and any order between them is kept by the callers.
 */
package com.briderix.thekking.network

import com.briderix.thekking.network.model.AppVersionData
import com.briderix.thekking.network.model.ArtistDetail
import com.briderix.thekking.network.model.ArtistReply
import com.briderix.thekking.network.model.ArtistWriteReply
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioRefundParameter
import com.briderix.thekking.network.model.RenteLioResult
import com.briderix.thekking.network.model.BoardData
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.DefaultSkipLimitParameter
import com.briderix.thekking.network.model.EventLoungeResponse
import com.briderix.thekking.network.model.EventReply
import com.briderix.thekking.network.model.FavoriteArtistParameter
import com.briderix.thekking.network.model.FavoriteData
import com.briderix.thekking.network.model.HistoryData
import com.briderix.thekking.network.model.LevelGuideData
import com.briderix.thekking.network.model.LoginData
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.MainVoteLoungeResponse
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.PointExchangeParameter
import com.briderix.thekking.network.model.PointLoungeResponse
import com.briderix.thekking.network.model.PointProductData
import com.briderix.thekking.network.model.ProfileChangeParameter
import com.briderix.thekking.network.model.PushStatusParameter
import com.briderix.thekking.network.model.ReportParameter
import com.briderix.thekking.network.model.RequestBoard
import com.briderix.thekking.network.model.RequestDebugLogin
import com.briderix.thekking.network.model.RequestHistory
import com.briderix.thekking.network.model.RequestProgressVoteChecker
import com.briderix.thekking.network.model.RequestRewardADCount
import com.briderix.thekking.network.model.RequestSingleData
import com.briderix.thekking.network.model.RequestStoreType
import com.briderix.thekking.network.model.RequestSupportVote
import com.briderix.thekking.network.model.RequestSupportVoteList
import com.briderix.thekking.network.model.ResponseSupportVoteRefund
import com.briderix.thekking.network.model.RewardADCountResponse
import com.briderix.thekking.network.model.SearchParameter
import com.briderix.thekking.network.model.SeasonResponse
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.network.model.SkipLimitDataParameter
import com.briderix.thekking.network.model.SkipLimitParameter
import com.briderix.thekking.network.model.SupportProductInfo
import com.briderix.thekking.network.model.SupportProductResponse
import com.briderix.thekking.network.model.SupportVoteRequestParamter
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.network.model.ValidateExistCheckParameter
import com.briderix.thekking.network.model.VerifyEmailData
import com.briderix.thekking.network.model.VersionCheckParameter
import com.briderix.thekking.network.model.VoteContents
import com.briderix.thekking.network.model.VoteRequestParamter
import com.briderix.thekking.network.model.findPasswordParameter

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface APIService {
    /**
     * The same LoginData model serves both account creation and login; creation answers with the
     * new object's id, and login answers with the customer record.
     */
    @POST("/api/customer/createAccount")
    fun createAccount(@Body body: LoginData): Call<ObjectIDData>

    /**
     * A 200 reply that fails decryption reaches the Gson converter as an empty body rather than
     * customer JSON.
     */
    @POST("/api/customer/login")
    fun login(@Body body: LoginData): Call<CustomerData>

    /**
     * The reply is returned as raw ResponseBody text for the caller to read itself. On a 200 that
     * text is already decrypted, and on any other status it is the server's text as received. An
     * empty string can therefore mean either an empty reply or a failed decryption.
     */
    @POST("/api/customer/validateExistCheck")
    fun validateExistCheck(@Body body: ValidateExistCheckParameter): Call<ResponseBody>

    @POST("/api/customer/getProfile")
    fun getProfile(): Call<CustomerData>

    @POST("/api/customer/findPassword")
    fun findPassword(@Body body: findPasswordParameter?): Call<ResponseBody>?

    @POST("/api/customer/changeProfile")
    fun changeProfile(@Body body: ProfileChangeParameter?): Call<ResponseBody>?

    @POST("/api/customer/refreshCustomerData")
    fun refreshCustomerData(): Call<CustomerData>?

    @POST("/api/customer/changeNotification")
    fun changeNotification(@Body body: PushStatusParameter?): Call<ResponseBody>?

    @POST("/api/customer/deleteProfileImage")
    fun deleteProfileImage(@Body body: ObjectIDData?): Call<ResponseBody>?

    @POST("/api/vote/getVoteSerachList")
    fun getVoteSerachList(@Body body: SearchParameter?): Call<List<VoteContents>>

    /**
     * The method name differs from the path it posts to (getVoteListV2); the server answers with a
     * JSON array that is parsed into a list of LoungeResponse.
     */
    @POST("/api/vote/getVoteListV2")
    fun getVoteList(@Body body: DefaultSkipLimitParameter?): Call<List<LoungeResponse>>?

    @POST("/api/vote/getVoteLoungeListV2")
    fun getVoteLoungeList(): Call<MainVoteLoungeResponse>?

    @POST("/api/vote/getSeasonList")
    fun getSeasonList(@Body body: DefaultSkipLimitParameter): Call<SeasonResponse>?

    @POST("/api/service/getBoardList")
    fun getBoardList(@Body body: RequestBoard?): Call<List<BoardData>>?

    @POST("/api/service/getBoardDetail")
    fun getBoardDetail(@Body body: ObjectIDData?): Call<BoardData>?

    @POST("/api/vote/getVoteDetail")
    fun getVoteDetail(@Body body: ObjectIDData?): Call<SingleData>?

    @POST("/api/vote/vote")
    fun vote(@Body body: VoteRequestParamter?): Call<VoteContents>

    /**
     * The favourite lookup and the favourite search take the same FavoriteArtistParameter and
     * return the same list of FavoriteData, differing only in the path they post to.
     */
    @POST("/api/artist/getMyFavorite")
    fun getMyFavorite(@Body body: FavoriteArtistParameter?): Call<List<FavoriteData>>?

    @POST("/api/artist/getSearchFavorite")
    fun getSearchFavorite(@Body body: FavoriteArtistParameter?): Call<List<FavoriteData>>?

    @POST("/api/app/getVersionCheck")
    fun getVersionCheck(@Body body: VersionCheckParameter?): Call<AppVersionData>?

    @POST("/api/event/getEventVoteList")
    fun getEventVoteList(@Body body: DefaultSkipLimitParameter?): Call<EventLoungeResponse>?

    @POST("/api/event/getEventVoteDetail")
    fun getEventVoteDetail(@Body body: ObjectIDData?): Call<SingleData>?

    @POST("/api/point/getLevelGuide")
    fun getLevelGuide(): Call<List<LevelGuideData>>?

    @POST("/api/point/requestRewardV3")
    fun requestReward(@Body body: SingleData?): Call<CustomerData>?

    @POST("/api/point/requestLevelReward")
    fun requestLevelReward(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/Point/getRewardCount")
    fun getRewardCount(@Body body: RequestRewardADCount?): Call<RewardADCountResponse>?

    @POST("/api/point/getHistoryTotalCount")
    fun getHistoryTotalCount(@Body body: RequestHistory?): Call<SingleData>?

    @POST("/api/point/getHistoryList")
    fun getHistoryList(@Body body: RequestHistory?): Call<List<HistoryData>>?

    @POST("/api/Point/getPointLounge")
    fun getPointLounge(): Call<PointLoungeResponse>?

    @POST("/api/item/getPointProducts")
    fun getPointProducts(@Body body: RequestStoreType?): Call<List<PointProductData>>?

    @POST("/api/customer/requestPassword")
    fun requestPassword(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/customer/updateADID")
    fun updateADID(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/customer/updatePushToken")
    fun updatePushToken(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/artist/getArtistReply")
    fun getArtistReply(@Body boyd: SkipLimitDataParameter?): Call<List<ArtistReply>>?

    @POST("/api/event/getEventReply")
    fun getEventReply(@Body boyd: SkipLimitDataParameter?): Call<List<EventReply>>?

    @POST("/api/artist/writeArtistReply")
    fun writeArtistReply(@Body boyd: ArtistWriteReply?): Call<ResponseBody>?

    @POST("/api/event/writeEventReply")
    fun writeEventReply(@Body boyd: ArtistWriteReply?): Call<ResponseBody>?

    @POST("/api/artist/getArtistDetail")
    fun getArtistDetail(@Body boyd: SingleData?): Call<ArtistDetail>?

    @POST("/api/service/getPopupNoticeTarget")
    fun getPopupNoticeTarget(@Body body: ObjectIDData?): Call<NoticePopupData>?

    @POST("/api/Service/clickPopupCount")
    fun clickPopupCount(@Body body: ObjectIDData?): Call<ResponseBody>?

    @POST("/api/artist/likeArtist")
    fun likeArtist(@Body boyd: SingleData?): Call<ResponseBody>?

    @POST("/api/point/exchangePinkToVRV2")
    fun exchangePinkToVR(@Body body: PointExchangeParameter?): Call<CustomerData>?

    @POST("/api/point/exchangeBlueToAllV2")
    fun exchangeBlueToAll(@Body body: PointExchangeParameter?): Call<CustomerData>?

    @POST("api/customer/requestEmailVerify")
    fun requestEmailVerify(@Body body: VerifyEmailData?): Call<ResponseBody>?

    @POST("/api/customer/changeNick")
    fun changeNick(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/service/report")
    fun report(@Body boyd: ReportParameter?): Call<ResponseBody>?

    @POST("/api/mall/getMallLoungeList")
    fun getMallLoungeList(): Call<ArrayList<BannerResponse>>?

    @POST("/api/mall/getRenteLioList")
    fun getRenteLioList(@Body body: SkipLimitParameter?): Call<BirthLoungeResponse>?

    @POST("/api/mall/getRenteLioDetail")
    fun getRenteLioDetail(@Body body: ObjectIDData?): Call<SingleData>?

    @POST("/api/mall/getSupportVoteDetail")
    fun getSupportVoteDetail(@Body body: ObjectIDData?): Call<SupportVoteResponse>?

    @POST("/api/mall/getSuppordProductInfo")
    fun getSuppordProductInfo(@Body body: ObjectIDData?): Call<SupportProductInfo>?

    @POST("/api/mall/getSupportProductList")
    fun getSupportProductList(@Body body: SingleData?): Call<List<SupportProductResponse>>?

    @POST("/api/mall/getSupportVoteList")
    fun getSupportVoteList(@Body body: RequestSupportVoteList?): Call<List<SupportVoteResponse>>?

    @POST("/api/mall/voteSupport")
    fun voteSupport(@Body body: SupportVoteRequestParamter?): Call<SupportVoteResponse>?

    @POST("/api/mall/voteBirth")
    fun voteBirth(@Body body: VoteRequestParamter?): Call<RenteLioResult>?

    @POST("/api/Mall/validateProgressRenteLio")
    fun validateProgressRenteLio(@Body body: ObjectIDData?): Call<ResponseBody>?

    @POST("/api/Mall/validateProgressSupportVote")
    fun validateProgressSupportVote(@Body body: RequestSupportVote?): Call<ResponseBody>?

    @POST("/api/Vote/validateProgressVote")
    fun validateProgressVote(@Body body: RequestProgressVoteChecker?): Call<ResponseBody>?

    @POST("/api/Mall/registrationSupportVote")
    fun registrationSupportVote(@Body body: RequestSupportVote?): Call<ResponseBody>?

    @POST("/api/Mall/requestVoteSupportRefund")
    fun requestVoteSupportRefund(@Body body: SingleData?): Call<ResponseSupportVoteRefund>?

    @POST("/api/Mall/requestVoteBirthRefund")
    fun requestVoteBirthRefund(@Body body: RenteLioRefundParameter?): Call<ResponseSupportVoteRefund>?

    @POST("/api/item/validatedPlayStorePayment")
    fun validatedPlayStorePayment(@Body body: SingleData?): Call<ResponseBody>?

    @POST("/api/customer/debugLoginCheck")
    fun debugLoginCheck(@Body body: RequestDebugLogin?): Call<RequestSingleData>?

    @POST("/api/customer/debugLogin")
    fun debugLogin(@Body body: RequestDebugLogin?): Call<RequestSingleData>?
}
