package api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.briderix.thekking.network.model.AppVersionData;
import com.briderix.thekking.network.model.ArtistDetail;
import com.briderix.thekking.network.model.ArtistReply;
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
import com.briderix.thekking.network.model.PointLoungeResponse;
import com.briderix.thekking.network.model.PointProductData;
import com.briderix.thekking.network.model.ProfileChangeParameter;
import com.briderix.thekking.network.model.PushStatusParameter;
import com.briderix.thekking.network.model.ReportParameter;
import com.briderix.thekking.network.model.RequestBoard;
import com.briderix.thekking.network.model.RequestDebugLogin;
import com.briderix.thekking.network.model.RequestHistory;
import com.briderix.thekking.network.model.RequestProgressVoteChecker;
import com.briderix.thekking.network.model.RequestRewardADCount;
import com.briderix.thekking.network.model.RequestSingleData;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Each method only builds a Call. Nothing is sent until execute() or enqueue(), and a Call runs
 * once, so use clone() to repeat it. A Call<ResponseBody> returns the raw body without conversion,
 * and the caller must close it after reading. A path that starts with a slash replaces any path in
 * the base URL, while one without it is resolved against that path. getHistoryList and
 * getHistoryTotalCount take the same RequestHistory type, so one filter object can serve both the
 * list and its count. login, refreshCustomerData, requestReward and both point exchanges return
 * the full CustomerData, so the account state after the action arrives in that same response.
 * Methods with no parameter carry no request data from the caller.
 */
public interface ServerApi {
    /**
     * 고객 계정데이터 조회 API
     * 로그인 데이터 응답
     *
     * @return 고객계정 데이터 조회
     */
    @POST("/api/customer/getProfile")
    Call<CustomerData> getProfile();

    /**
     * 계정 추가 API
     *
     * @param loginData 사용자 정보
     * @Return 계정 생성 성공 결과
     */
    @POST("/api/customer/createAccount")
    Call<ObjectIDData> createAccount(@Body LoginData loginData);

    /**
     * 로그인 API
     *
     * @param loginData 사용자 정보
     * @Return 고객계정 데이터
     */
    @POST("/api/customer/login")
    Call<CustomerData> login(@Body LoginData loginData);

    /**
     * 고객 계정데이터 새로고침 API
     * 로그인 데이터 응답
     *
     * @return 고객계정 데이터 조회
     */
    @POST("/api/customer/refreshCustomerData")
    Call<CustomerData> refreshCustomerData();

    /**
     * ADID 등록 API
     *
     * @param adid ADID정보
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/updateADID")
    Call<ResponseBody> updateADID(@Body SingleData adid);

    /**
     * 패스워드 찾기 API
     *
     * @param findPasswordParameter 패스워드 찾기 변수
     * @Return 요청 성공 응답
     */
    @POST("/api/customer/findPassword")
    Call<ResponseBody> findPassword(@Body findPasswordParameter findPasswordParameter);

    /**
     * 존재 여부 검증 API
     *
     * @param validate 검증할 데이터
     * @return 검증 결과 응답
     */
    @POST("/api/customer/validateExistCheck")
    Call<ResponseBody> validateExistCheck(@Body ValidateExistCheckParameter validate);

    /**
     * PUSH Token 등록 API
     *
     * @param push_token pushtoken 정보
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/updatePushToken")
    Call<ResponseBody> updatePushToken(@Body SingleData push_token);

    /**
     * 닉네임 변경 API
     *
     * @param nickname 닉네임변경
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/changeNick")
    Call<ResponseBody> changeNick(@Body SingleData nickname);

    /**
     * 알림설정 변경 API
     *
     * @param pushStatusParameter 알림설정 정보
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/changeNotification")
    Call<ResponseBody> changeNotification(@Body PushStatusParameter pushStatusParameter);

    /**
     * 프로필 변경 API
     *
     * @param profileChangeParameter 프로필 변경 정보
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/changeProfile")
    Call<ResponseBody> changeProfile(@Body ProfileChangeParameter profileChangeParameter);

    /**
     * 프로필 이미지 삭제 API
     *
     * @param image 삭제할 이미지 ID
     * @Return 삭제 성공 응답
     */
    @POST("/api/customer/deleteProfileImage")
    Call<ResponseBody> deleteProfileImage(@Body ObjectIDData image);

    /**
     * 패스워드 요청 API
     *
     * @param singleData 이메일정보
     * @Return 등록 성공 응답
     */
    @POST("/api/customer/requestPassword")
    Call<ResponseBody> requestPassword(@Body SingleData singleData);

    /**
     * 이메일 검증 API
     *
     * @param data 이메일정보
     * @Return 등록 성공 응답
     */
    @POST("api/customer/requestEmailVerify")
    Call<ResponseBody> requestEmailVerify(@Body VerifyEmailData data);

    /**
     * 디버그 계정로그인
     *
     * @param requestDebugLogin 로그인 할 계정 이메일
     * @Return 로그인 데이터
     */
    @POST("/api/customer/debugLogin")
    Call<RequestSingleData> debugLogin(@Body RequestDebugLogin requestDebugLogin);

    /**
     * 디버그 계정로그인 확인
     *
     * @param requestDebugLogin 로그인 할 계정 이메일
     * @Return 로그인 데이터
     */
    @POST("/api/customer/debugLoginCheck")
    Call<RequestSingleData> debugLoginCheck(@Body RequestDebugLogin requestDebugLogin);

    /**
     * 최신 버전 조회 API
     *
     * @param version 버전정보
     * @Return 최신 버전조회
     */
    @POST("/api/app/getVersionCheck")
    Call<AppVersionData> getVersionCheck(@Body VersionCheckParameter version);

    /**
     * 응원스테이지 데이터
     *
     * @return 응원스테이지 데이터
     */
    @POST("/api/vote/getVoteLoungeListV2")
    Call<MainVoteLoungeResponse> getVoteLoungeList();

    /**
     * 응원스테이지 데이터
     *
     * @param parameter 응원스테이지 검색
     * @return 응원스테이지 데이터
     */
    @POST("/api/vote/getVoteSerachList")
    Call<List<VoteContents>> getVoteSerachList(@Body SearchParameter parameter);

    /**
     * 응원스테이지 상세데이터
     *
     * @param parameter 응원스테이지 상세데이터 쿼리
     * @return 응원스테이지 상세데이터
     */
    @POST("/api/vote/getVoteDetail")
    Call<SingleData> getVoteDetail(@Body ObjectIDData parameter);

    /**
     * 회차 리스트
     *
     * @param parameter 회차요청
     * @return 회차리스트
     */
    @POST("/api/vote/getSeasonList")
    Call<SeasonResponse> getSeasonList(@Body DefaultSkipLimitParameter parameter);

    /**
     * 라운지 리스트
     *
     * @param parameter 회차요청
     * @return 라운지리스트 리턴
     */
    @POST("/api/vote/getVoteListV2")
    Call<List<LoungeResponse>> getVoteList(@Body DefaultSkipLimitParameter parameter);

    /**
     * 투표요청
     *
     * @param parameter 투표요청파라미터
     * @return 투표 결과
     */
    @POST("/api/vote/vote")
    Call<VoteContents> vote(@Body VoteRequestParamter parameter);

    /**
     * 포인트 라운지
     *
     * @return 포인트 라운지
     */
    @POST("/api/Point/getPointLounge")
    Call<PointLoungeResponse> getPointLounge();

    /**
     * 광고보상 횟수 조회
     *
     * @param requestRewardADCount 광고보상 포인트 받은 건 체크
     * @return 광고보상 횟수
     */
    @POST("/api/Point/getRewardCount")
    Call<RewardADCountResponse> getRewardCount(@Body RequestRewardADCount requestRewardADCount);

    /**
     * 레벨보상요청
     *
     * @param singleData 레벨
     * @return 레벨보상요청
     */
    @POST("/api/point/requestLevelReward")
    Call<ResponseBody> requestLevelReward(@Body SingleData singleData);

    /**
     * 포인트 아이템
     *
     * @param requestStoreType 포인트아이템
     * @return 포인트 아이템 데이터
     */
    @POST("/api/item/getPointProducts")
    Call<List<PointProductData>> getPointProducts(@Body RequestStoreType requestStoreType);

    /**
     * 블루 포인트 교환
     *
     * @param payload 교환 정보
     * @return 고객계정 데이터
     */
    @POST("/api/point/exchangeBlueToAllV2")
    Call<CustomerData> exchangeBlueToAll(@Body PointExchangeParameter payload);

    /**
     * 핑크 포인트 교환
     *
     * @param payload 교환 정보
     * @return 고객계정 데이터
     */
    @POST("/api/point/exchangePinkToVRV2")
    Call<CustomerData> exchangePinkToVR(@Body PointExchangeParameter payload);

    /**
     * 게시판 상세보기
     *
     * @param parameter 게시판 상세보기
     * @return 게시판상세보기
     */
    @POST("/api/service/getBoardDetail")
    Call<BoardData> getBoardDetail(@Body ObjectIDData parameter);

    /**
     * 마이페이지 1대1 문의 / 자주하는 질문 리스트
     *
     * @param parameter 1대1문의 / 자주하는 질문
     * @return 게시판 리스트
     */
    @POST("/api/service/getBoardList")
    Call<List<BoardData>> getBoardList(@Body RequestBoard parameter);

    /**
     * 리워드 요청
     *
     * @param singleData 리워드 수신처리
     * @return 리워드
     */
    @POST("/api/point/requestRewardV3")
    Call<CustomerData> requestReward(@Body SingleData singleData);

    /**
     * 포인트구매 검증
     *
     * @param singleData 포인트구매
     * @return 결제 검증 결과
     */
    @POST("/api/item/validatedPlayStorePayment")
    Call<ResponseBody> validatedPlayStorePayment(@Body SingleData singleData);

    /**
     * 아티스트 상세정보
     *
     * @param singleData 아티스트정보
     * @return 아티스트정보 데이터
     */
    @POST("/api/artist/getArtistDetail")
    Call<ArtistDetail> getArtistDetail(@Body SingleData singleData);

    /**
     * 좋아요 요청
     *
     * @param singleData 라이크 라이크취소
     * @return 좋아요
     */
    @POST("/api/artist/likeArtist")
    Call<ResponseBody> likeArtist(@Body SingleData singleData);

    /**
     * 아티스트 댓글 요청
     *
     * @param skipLimitDataParameter 댓글 조회 범위
     * @return 아티스트 댓글
     */
    @POST("/api/artist/getArtistReply")
    Call<List<ArtistReply>> getArtistReply(@Body SkipLimitDataParameter skipLimitDataParameter);

    /**
     * 아티스트 댓글 작성
     *
     * @param artistWriteReply 댓글작성
     * @return 작성 결과 응답
     */
    @POST("/api/artist/writeArtistReply")
    Call<ResponseBody> writeArtistReply(@Body ArtistWriteReply artistWriteReply);

    /**
     * 신고
     *
     * @param reportParameter 신고 정보
     */
    @POST("/api/service/report")
    Call<ResponseBody> report(@Body ReportParameter reportParameter);

    /**
     * 즐겨찾기 확인
     *
     * @param singleData 검색 데이터
     * @return 즐겨찾기 데이터
     */
    @POST("/api/artist/getSearchFavorite")
    Call<List<FavoriteData>> getSearchFavorite(@Body FavoriteArtistParameter singleData);

    /**
     * 내 즐겨찾기 조회
     *
     * @param singleData 검색 데이터
     * @return 즐겨찾기 데이터
     */
    @POST("/api/artist/getMyFavorite")
    Call<List<FavoriteData>> getMyFavorite(@Body FavoriteArtistParameter singleData);

    /**
     * 내역조회
     *
     * @param history 내역조회
     * @return 내역 리스트, 포인트 충전내역
     */
    @POST("/api/point/getHistoryList")
    Call<List<HistoryData>> getHistoryList(@Body RequestHistory history);

    /**
     * 내역 전체 개수 조회
     *
     * @param history 내역조회
     * @return 내역 전체 개수
     */
    @POST("/api/point/getHistoryTotalCount")
    Call<SingleData> getHistoryTotalCount(@Body RequestHistory history);

    /**
     * 탄생라운지
     *
     * @return 탄생라운지
     */
    @POST("/api/mall/getRenteLioList")
    Call<BirthLoungeResponse> getRenteLioList(@Body SkipLimitParameter limitParameter);

    /**
     * 응원라운지 리스트데이터
     *
     * @return 응원라운지
     */
    @POST("/api/mall/getMallLoungeList")
    Call<ArrayList<BannerResponse>> getMallLoungeList();

    /**
     * 이벤트라운지
     *
     * @param limitParameter 이벤트라운지
     * @return 이벤트라운지
     */
    @POST("/api/event/getEventVoteList")
    Call<EventLoungeResponse> getEventVoteList(@Body DefaultSkipLimitParameter limitParameter);

    /**
     * 라운지 상세데이터
     *
     * @param singleData 상세데이터
     * @return 상세데이터
     */
    @POST("/api/event/getEventVoteDetail")
    Call<SingleData> getEventVoteDetail(@Body ObjectIDData singleData);

    /**
     * 투표 가능 여부 확인
     *
     * @param requestProgressVoteChecker 응원 가능 여부확인
     * @return 응원 가능 여부 체크
     */
    @POST("/api/Vote/validateProgressVote")
    Call<ResponseBody> validateProgressVote(@Body RequestProgressVoteChecker requestProgressVoteChecker);

    /**
     * 응원 투표요청
     *
     * @param supportVoteParameter 응원요청
     * @return 응원요청
     */
    @POST("/api/mall/voteSupport")
    Call<SupportVoteResponse> voteSupport(@Body SupportVoteRequestParamter supportVoteParameter);

    /**
     * 응원투표확인
     *
     * @param responseBody 응원 가능 여부확인
     * @return 응원 가능 여부 체크
     */
    @POST("/api/Mall/validateProgressSupportVote")
    Call<ResponseBody> validateProgressSupportVote(@Body RequestSupportVote responseBody);

    /**
     * 응원등록
     *
     * @param responseBody 응원 등록요청
     * @return 응원등록요청
     */
    @POST("/api/Mall/registrationSupportVote")
    Call<ResponseBody> registrationSupportVote(@Body RequestSupportVote responseBody);

    /**
     * 응원환불
     *
     * @param singleData 응원 환불
     * @return 응원환불
     */
    @POST("/api/Mall/requestVoteSupportRefund")
    Call<ResponseSupportVoteRefund> requestVoteSupportRefund(@Body SingleData singleData);

    /**
     * 응원라운지 리스트
     *
     * @return 응원라운지 상세 리스트
     */
    @POST("/api/mall/getSupportVoteList")
    Call<List<SupportVoteResponse>> getSupportVoteList(@Body RequestSupportVoteList requestSupportVoteList);

    /**
     * 응원라운지 상세 데이터
     *
     * @param objectID 응원라운지 상세 상품정보
     * @return 응원라운지 상세 상품정보
     */
    @POST("/api/mall/getSupportVoteDetail")
    Call<SupportVoteResponse> getSupportVoteDetail(@Body ObjectIDData objectID);

    /**
     * 응원 상품정보
     *
     * @param objectID 응원 상품정보
     * @return 응원 상품정보
     */
    @POST("/api/mall/getSuppordProductInfo")
    Call<SupportProductInfo> getSuppordProductInfo(@Body ObjectIDData objectID);

    /**
     * 응원 상품 정보 리스트
     *
     * @return 응원 상품 정보 리스트
     */
    @POST("/api/mall/getSupportProductList")
    Call<List<SupportProductResponse>> getSupportProductList(@Body SingleData supportProduct);

    /**
     * 탄생 투표 환불 요청
     *
     * @param singleData 투표 환불
     * @return 투표 환불 결과
     */
    @POST("/api/Mall/requestVoteBirthRefund")
    Call<ResponseSupportVoteRefund> requestVoteBirthRefund(@Body RenteLioRefundParameter singleData);

    /**
     * 팝업 정보
     *
     * @param objectIDData 아이디정보
     * @return 팝업정보
     */
    @POST("/api/service/getPopupNoticeTarget")
    Call<NoticePopupData> getPopupNoticeTarget(@Body ObjectIDData objectIDData);

    /**
     * 팝업 클릭 카운트
     *
     * @param objectIDData 아이디정보
     * @return 요청 결과 응답
     */
    @POST("/api/Service/clickPopupCount")
    Call<ResponseBody> clickPopupCount(@Body ObjectIDData objectIDData);

    /**
     * 이벤트 댓글 리스트
     *
     * @param parameter 댓글 조회 범위
     * @return 이벤트 댓글
     */
    @POST("/api/event/getEventReply")
    Call<List<EventReply>> getEventReply(@Body SkipLimitDataParameter parameter);

    /**
     * 탄생 투표 가능 여부 확인
     *
     * @param objectIDData 투표 ID
     * @return 확인 결과
     */
    @POST("/api/Mall/validateProgressRenteLio")
    Call<ResponseBody> validateProgressRenteLio(@Body ObjectIDData objectIDData);

    /**
     * 레벨 가이드 자세히보기
     *
     * @return 레벨 가이드 정보
     */
    @POST("/api/point/getLevelGuide")
    Call<List<LevelGuideData>> getLevelGuide();

    /**
     * 탄생 투표 상세
     *
     * @param singleData 투표 ID
     * @return 상세데이터
     */
    @POST("/api/mall/getRenteLioDetail")
    Call<SingleData> getRenteLioDetail(@Body ObjectIDData singleData);
}
