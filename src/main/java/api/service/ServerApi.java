package api.service;

import Y0.a_2;
import Y0.o_2;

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
    @o_2("/api/customer/getProfile")
    Call<CustomerData> getProfile();

    /**
     * 계정 추가 API
     *
     * @param loginData 사용자 정보
     * @Return 계정 생성 성공 결과
     */
    @o_2("/api/customer/createAccount")
    Call<ObjectIDData> createAccount(@a_2 LoginData loginData);

    /**
     * 로그인 API
     *
     * @param loginData 사용자 정보
     * @Return 고객계정 데이터
     */
    @o_2("/api/customer/login")
    Call<CustomerData> login(@a_2 LoginData loginData);

    /**
     * 고객 계정데이터 새로고침 API
     * 로그인 데이터 응답
     *
     * @return 고객계정 데이터 조회
     */
    @o_2("/api/customer/refreshCustomerData")
    Call<CustomerData> refreshCustomerData();

    /**
     * ADID 등록 API
     *
     * @param adid ADID정보
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/updateADID")
    Call<ResponseBody> updateADID(@a_2 SingleData adid);

    /**
     * 패스워드 찾기 API
     *
     * @param findPasswordParameter 패스워드 찾기 변수
     * @Return 요청 성공 응답
     */
    @o_2("/api/customer/findPassword")
    Call<ResponseBody> findPassword(@a_2 findPasswordParameter findPasswordParameter);

    /**
     * 존재 여부 검증 API
     *
     * @param validate 검증할 데이터
     * @return 검증 결과 응답
     */
    @o_2("/api/customer/validateExistCheck")
    Call<ResponseBody> validateExistCheck(@a_2 ValidateExistCheckParameter validate);

    /**
     * PUSH Token 등록 API
     *
     * @param push_token pushtoken 정보
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/updatePushToken")
    Call<ResponseBody> updatePushToken(@a_2 SingleData push_token);

    /**
     * 닉네임 변경 API
     *
     * @param nickname 닉네임변경
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/changeNick")
    Call<ResponseBody> changeNick(@a_2 SingleData nickname);

    /**
     * 알림설정 변경 API
     *
     * @param pushStatusParameter 알림설정 정보
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/changeNotification")
    Call<ResponseBody> changeNotification(@a_2 PushStatusParameter pushStatusParameter);

    /**
     * 프로필 변경 API
     *
     * @param profileChangeParameter 프로필 변경 정보
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/changeProfile")
    Call<ResponseBody> changeProfile(@a_2 ProfileChangeParameter profileChangeParameter);

    /**
     * 프로필 이미지 삭제 API
     *
     * @param image 삭제할 이미지 ID
     * @Return 삭제 성공 응답
     */
    @o_2("/api/customer/deleteProfileImage")
    Call<ResponseBody> deleteProfileImage(@a_2 ObjectIDData image);

    /**
     * 패스워드 요청 API
     *
     * @param singleData 이메일정보
     * @Return 등록 성공 응답
     */
    @o_2("/api/customer/requestPassword")
    Call<ResponseBody> requestPassword(@a_2 SingleData singleData);

    /**
     * 이메일 검증 API
     *
     * @param data 이메일정보
     * @Return 등록 성공 응답
     */
    @o_2("api/customer/requestEmailVerify")
    Call<ResponseBody> requestEmailVerify(@a_2 VerifyEmailData data);

    /**
     * 디버그 계정로그인
     *
     * @param requestDebugLogin 로그인 할 계정 이메일
     * @Return 로그인 데이터
     */
    @o_2("/api/customer/debugLogin")
    Call<RequestSingleData> debugLogin(@a_2 RequestDebugLogin requestDebugLogin);

    /**
     * 디버그 계정로그인 확인
     *
     * @param requestDebugLogin 로그인 할 계정 이메일
     * @Return 로그인 데이터
     */
    @o_2("/api/customer/debugLoginCheck")
    Call<RequestSingleData> debugLoginCheck(@a_2 RequestDebugLogin requestDebugLogin);

    /**
     * 최신 버전 조회 API
     *
     * @param version 버전정보
     * @Return 최신 버전조회
     */
    @o_2("/api/app/getVersionCheck")
    Call<AppVersionData> getVersionCheck(@a_2 VersionCheckParameter version);

    /**
     * 응원스테이지 데이터
     *
     * @return 응원스테이지 데이터
     */
    @o_2("/api/vote/getVoteLoungeListV2")
    Call<MainVoteLoungeResponse> getVoteLoungeList();

    /**
     * 응원스테이지 데이터
     *
     * @param parameter 응원스테이지 검색
     * @return 응원스테이지 데이터
     */
    @o_2("/api/vote/getVoteSerachList")
    Call<List<VoteContents>> getVoteSerachList(@a_2 SearchParameter parameter);

    /**
     * 응원스테이지 상세데이터
     *
     * @param parameter 응원스테이지 상세데이터 쿼리
     * @return 응원스테이지 상세데이터
     */
    @o_2("/api/vote/getVoteDetail")
    Call<SingleData> getVoteDetail(@a_2 ObjectIDData parameter);

    /**
     * 회차 리스트
     *
     * @param parameter 회차요청
     * @return 회차리스트
     */
    @o_2("/api/vote/getSeasonList")
    Call<SeasonResponse> getSeasonList(@a_2 DefaultSkipLimitParameter parameter);

    /**
     * 라운지 리스트
     *
     * @param parameter 회차요청
     * @return 라운지리스트 리턴
     */
    @o_2("/api/vote/getVoteListV2")
    Call<List<LoungeResponse>> getVoteList(@a_2 DefaultSkipLimitParameter parameter);

    /**
     * 투표요청
     *
     * @param parameter 투표요청파라미터
     * @return 투표 결과
     */
    @o_2("/api/vote/vote")
    Call<VoteContents> vote(@a_2 VoteRequestParamter parameter);

    /**
     * 포인트 라운지
     *
     * @return 포인트 라운지
     */
    @o_2("/api/Point/getPointLounge")
    Call<PointLoungeResponse> getPointLounge();

    /**
     * 광고보상 횟수 조회
     *
     * @param requestRewardADCount 광고보상 포인트 받은 건 체크
     * @return 광고보상 횟수
     */
    @o_2("/api/Point/getRewardCount")
    Call<RewardADCountResponse> getRewardCount(@a_2 RequestRewardADCount requestRewardADCount);

    /**
     * 레벨보상요청
     *
     * @param singleData 레벨
     * @return 레벨보상요청
     */
    @o_2("/api/point/requestLevelReward")
    Call<ResponseBody> requestLevelReward(@a_2 SingleData singleData);

    /**
     * 포인트 아이템
     *
     * @param requestStoreType 포인트아이템
     * @return 포인트 아이템 데이터
     */
    @o_2("/api/item/getPointProducts")
    Call<List<PointProductData>> getPointProducts(@a_2 RequestStoreType requestStoreType);

    /**
     * 블루 포인트 교환
     *
     * @param payload 교환 정보
     * @return 고객계정 데이터
     */
    @o_2("/api/point/exchangeBlueToAllV2")
    Call<CustomerData> exchangeBlueToAll(@a_2 PointExchangeParameter payload);

    /**
     * 핑크 포인트 교환
     *
     * @param payload 교환 정보
     * @return 고객계정 데이터
     */
    @o_2("/api/point/exchangePinkToVRV2")
    Call<CustomerData> exchangePinkToVR(@a_2 PointExchangeParameter payload);

    /**
     * 게시판 상세보기
     *
     * @param parameter 게시판 상세보기
     * @return 게시판상세보기
     */
    @o_2("/api/service/getBoardDetail")
    Call<BoardData> getBoardDetail(@a_2 ObjectIDData parameter);

    /**
     * 마이페이지 1대1 문의 / 자주하는 질문 리스트
     *
     * @param parameter 1대1문의 / 자주하는 질문
     * @return 게시판 리스트
     */
    @o_2("/api/service/getBoardList")
    Call<List<BoardData>> getBoardList(@a_2 RequestBoard parameter);

    /**
     * 리워드 요청
     *
     * @param singleData 리워드 수신처리
     * @return 리워드
     */
    @o_2("/api/point/requestRewardV3")
    Call<CustomerData> requestReward(@a_2 SingleData singleData);

    /**
     * 포인트구매 검증
     *
     * @param singleData 포인트구매
     * @return 결제 검증 결과
     */
    @o_2("/api/item/validatedPlayStorePayment")
    Call<ResponseBody> validatedPlayStorePayment(@a_2 SingleData singleData);

    /**
     * 아티스트 상세정보
     *
     * @param singleData 아티스트정보
     * @return 아티스트정보 데이터
     */
    @o_2("/api/artist/getArtistDetail")
    Call<ArtistDetail> getArtistDetail(@a_2 SingleData singleData);

    /**
     * 좋아요 요청
     *
     * @param singleData 라이크 라이크취소
     * @return 좋아요
     */
    @o_2("/api/artist/likeArtist")
    Call<ResponseBody> likeArtist(@a_2 SingleData singleData);

    /**
     * 아티스트 댓글 요청
     *
     * @param skipLimitDataParameter 댓글 조회 범위
     * @return 아티스트 댓글
     */
    @o_2("/api/artist/getArtistReply")
    Call<List<ArtistReply>> getArtistReply(@a_2 SkipLimitDataParameter skipLimitDataParameter);

    /**
     * 아티스트 댓글 작성
     *
     * @param artistWriteReply 댓글작성
     * @return 작성 결과 응답
     */
    @o_2("/api/artist/writeArtistReply")
    Call<ResponseBody> writeArtistReply(@a_2 ArtistWriteReply artistWriteReply);

    /**
     * 신고
     *
     * @param reportParameter 신고 정보
     */
    @o_2("/api/service/report")
    Call<ResponseBody> report(@a_2 ReportParameter reportParameter);

    /**
     * 즐겨찾기 확인
     *
     * @param singleData 검색 데이터
     * @return 즐겨찾기 데이터
     */
    @o_2("/api/artist/getSearchFavorite")
    Call<List<FavoriteData>> getSearchFavorite(@a_2 FavoriteArtistParameter singleData);

    /**
     * 내 즐겨찾기 조회
     *
     * @param singleData 검색 데이터
     * @return 즐겨찾기 데이터
     */
    @o_2("/api/artist/getMyFavorite")
    Call<List<FavoriteData>> getMyFavorite(@a_2 FavoriteArtistParameter singleData);

    /**
     * 내역조회
     *
     * @param history 내역조회
     * @return 내역 리스트, 포인트 충전내역
     */
    @o_2("/api/point/getHistoryList")
    Call<List<HistoryData>> getHistoryList(@a_2 RequestHistory history);

    /**
     * 내역 전체 개수 조회
     *
     * @param history 내역조회
     * @return 내역 전체 개수
     */
    @o_2("/api/point/getHistoryTotalCount")
    Call<SingleData> getHistoryTotalCount(@a_2 RequestHistory history);

    /**
     * 탄생라운지
     *
     * @return 탄생라운지
     */
    @o_2("/api/mall/getRenteLioList")
    Call<BirthLoungeResponse> getRenteLioList(@a_2 SkipLimitParameter limitParameter);

    /**
     * 응원라운지 리스트데이터
     *
     * @return 응원라운지
     */
    @o_2("/api/mall/getMallLoungeList")
    Call<ArrayList<BannerResponse>> getMallLoungeList();

    /**
     * 이벤트라운지
     *
     * @param limitParameter 이벤트라운지
     * @return 이벤트라운지
     */
    @o_2("/api/event/getEventVoteList")
    Call<EventLoungeResponse> getEventVoteList(@a_2 DefaultSkipLimitParameter limitParameter);

    /**
     * 라운지 상세데이터
     *
     * @param singleData 상세데이터
     * @return 상세데이터
     */
    @o_2("/api/event/getEventVoteDetail")
    Call<SingleData> getEventVoteDetail(@a_2 ObjectIDData singleData);

    /**
     * 투표 가능 여부 확인
     *
     * @param requestProgressVoteChecker 응원 가능 여부확인
     * @return 응원 가능 여부 체크
     */
    @o_2("/api/Vote/validateProgressVote")
    Call<ResponseBody> validateProgressVote(@a_2 RequestProgressVoteChecker requestProgressVoteChecker);

    /**
     * 응원 투표요청
     *
     * @param supportVoteParameter 응원요청
     * @return 응원요청
     */
    @o_2("/api/mall/voteSupport")
    Call<SupportVoteResponse> voteSupport(@a_2 SupportVoteRequestParamter supportVoteParameter);

    /**
     * 응원투표확인
     *
     * @param responseBody 응원 가능 여부확인
     * @return 응원 가능 여부 체크
     */
    @o_2("/api/Mall/validateProgressSupportVote")
    Call<ResponseBody> validateProgressSupportVote(@a_2 RequestSupportVote responseBody);

    /**
     * 응원등록
     *
     * @param responseBody 응원 등록요청
     * @return 응원등록요청
     */
    @o_2("/api/Mall/registrationSupportVote")
    Call<ResponseBody> registrationSupportVote(@a_2 RequestSupportVote responseBody);

    /**
     * 응원환불
     *
     * @param singleData 응원 환불
     * @return 응원환불
     */
    @o_2("/api/Mall/requestVoteSupportRefund")
    Call<ResponseSupportVoteRefund> requestVoteSupportRefund(@a_2 SingleData singleData);

    /**
     * 응원라운지 리스트
     *
     * @return 응원라운지 상세 리스트
     */
    @o_2("/api/mall/getSupportVoteList")
    Call<List<SupportVoteResponse>> getSupportVoteList(@a_2 RequestSupportVoteList requestSupportVoteList);

    /**
     * 응원라운지 상세 데이터
     *
     * @param objectID 응원라운지 상세 상품정보
     * @return 응원라운지 상세 상품정보
     */
    @o_2("/api/mall/getSupportVoteDetail")
    Call<SupportVoteResponse> getSupportVoteDetail(@a_2 ObjectIDData objectID);

    /**
     * 응원 상품정보
     *
     * @param objectID 응원 상품정보
     * @return 응원 상품정보
     */
    @o_2("/api/mall/getSuppordProductInfo")
    Call<SupportProductInfo> getSuppordProductInfo(@a_2 ObjectIDData objectID);

    /**
     * 응원 상품 정보 리스트
     *
     * @return 응원 상품 정보 리스트
     */
    @o_2("/api/mall/getSupportProductList")
    Call<List<SupportProductResponse>> getSupportProductList(@a_2 SingleData supportProduct);

    /**
     * 탄생 투표 환불 요청
     *
     * @param singleData 투표 환불
     * @return 투표 환불 결과
     */
    @o_2("/api/Mall/requestVoteBirthRefund")
    Call<ResponseSupportVoteRefund> requestVoteBirthRefund(@a_2 RenteLioRefundParameter singleData);

    /**
     * 팝업 정보
     *
     * @param objectIDData 아이디정보
     * @return 팝업정보
     */
    @o_2("/api/service/getPopupNoticeTarget")
    Call<NoticePopupData> getPopupNoticeTarget(@a_2 ObjectIDData objectIDData);

    /**
     * 팝업 클릭 카운트
     *
     * @param objectIDData 아이디정보
     * @return 요청 결과 응답
     */
    @o_2("/api/Service/clickPopupCount")
    Call<ResponseBody> clickPopupCount(@a_2 ObjectIDData objectIDData);

    /**
     * 이벤트 댓글 리스트
     *
     * @param parameter 댓글 조회 범위
     * @return 이벤트 댓글
     */
    @o_2("/api/event/getEventReply")
    Call<List<EventReply>> getEventReply(@a_2 SkipLimitDataParameter parameter);

    /**
     * 탄생 투표 가능 여부 확인
     *
     * @param objectIDData 투표 ID
     * @return 확인 결과
     */
    @o_2("/api/Mall/validateProgressRenteLio")
    Call<ResponseBody> validateProgressRenteLio(@a_2 ObjectIDData objectIDData);

    /**
     * 레벨 가이드 자세히보기
     *
     * @return 레벨 가이드 정보
     */
    @o_2("/api/point/getLevelGuide")
    Call<List<LevelGuideData>> getLevelGuide();

    /**
     * 탄생 투표 상세
     *
     * @param singleData 투표 ID
     * @return 상세데이터
     */
    @o_2("/api/mall/getRenteLioDetail")
    Call<SingleData> getRenteLioDetail(@a_2 ObjectIDData singleData);
}
