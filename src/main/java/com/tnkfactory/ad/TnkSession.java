package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tnkfactory.ad.rwd.Utils;
import com.tnkfactory.ad.rwd.InterstitialAdView;
import com.tnkfactory.ad.rwd.LogicInterstitialAdView;
import com.tnkfactory.ad.rwd.EarnPointsProvider;
import com.tnkfactory.ad.rwd.SessionPreferences;
import com.tnkfactory.ad.rwd.TnkSdkController;
import com.tnkfactory.ad.rwd.AdWebViewHolder;

/**
 * <p>
 * 다양한 애드월 API를 호출할 수 있다. 
 * </p>
 */
public class TnkSession {
	
	/** 애니메이션 사용안함 */
	public final static int ANIMATION_NONE = 1;
	
	/** 투명도가 변하는 애니메이션 */
	public final static int ANIMATION_ALPHA = ANIMATION_NONE + 1;
	
	/** 아래쪽에서 들어오는 애니메이션 */
	public final static int ANIMATION_BOTTOM = ANIMATION_NONE + 2;
	
	/** 위쪽에서 들어오는 애니메이션 */
	public final static int ANIMATION_TOP = ANIMATION_NONE + 3;
	
	/** 왼쪽에서 들어오는 애니메이션 */
	public final static int ANIMATION_LEFT = ANIMATION_NONE + 4;
	
	/** 오른쪽에서 들어오는 애니메이션 */
	public final static int ANIMATION_RIGHT = ANIMATION_NONE + 5;
	
	/** 회전하는 애니메이션 */
	public final static int ANIMATION_SPIN = ANIMATION_NONE + 6;
	
	/** 뒤집히는 애니매이션 */
	public final static int ANIMATION_FLIP = ANIMATION_NONE + 7;
	
	/** 점점 확대되는 애니메이션 */
	public final static int ANIMATION_GROW = ANIMATION_NONE + 8;
	
	/** 점점 축소되는 애니메이션 */
	public final static int ANIMATION_SHRINK = ANIMATION_NONE + 9;
	
	/** ANIMATION 설정 숫자 최대값 */
	public final static int MAX_ANIMATIONS = 10;
	
	/** 랜덤 애니매이션 */
	public final static int ANIMATION_RANDOM = 0;
	
	/**
	 * PPI 상수값
	 */
	public final static String PPI = "__tnk_ppi__";
	
	
	///////////////////////////////// 전면형 광고 /////////////////////////////////////////
	
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 노출 시간은 기본값 5000ms가 사용된다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static void showInterstitialAd(Activity activity) {
		// This uses the defaults shared by the other short overloads: no placement, 5000 ms and no
		// listener. showInterstitialAd(activity, null) does not compile, because null matches both
		// the String and TnkAdListener overloads.
		showInterstitialAd(activity, null, 5000, null);
	}
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 노출 시간은 기본값 5000ms가 사용된다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param listener 전면형 광고가 닫힐 때 호출할 Listener
	 */
	public static void showInterstitialAd(Activity activity, TnkAdListener listener) {
		showInterstitialAd(activity, null, 5000, listener);
	}
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param duration 전면형 광고를 자동으로 숨기고 싶은 시간. 단위는 ms이다.
	 */
	public static void showInterstitialAd(Activity activity, long duration) {
		// The duration is passed as given, with no placement and no listener.
		showInterstitialAd(activity, null, duration, null);
	}
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param duration 전면형 광고를 자동으로 숨기고 싶은 시간. 단위는 ms이다.
	 * @param listener 전면형 광고가 닫힐 때 호출할 Listener
	 */
	public static void showInterstitialAd(Activity activity, long duration, TnkAdListener listener) {
		showInterstitialAd(activity, null, duration, listener);
	}
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 노출 시간은 기본값 5000ms가 사용된다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID
	 */
	public static void showInterstitialAd(Activity activity, String placement) {
		showInterstitialAd(activity, placement, 5000, null);
	}
	/**
	 * 전면형 광고를 팝업한다.<br>
	 * prepareInterstitialAd()로 미리 로드된 전면형 광고가 있으면 출력된다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID
	 * @param duration 전면형 광고를 자동으로 숨기고 싶은 시간. 단위는 ms이다.
	 * @param listener 전면형 광고가 닫힐 때 호출할 Listener
	 */
	public static void showInterstitialAd(Activity activity, String placement, long duration, TnkAdListener listener) {
		
		// All showInterstitialAd overloads end here, with the duration in milliseconds and no
		// clamping here, so 0 or a negative value is passed on as given. A placement of null
		// selects no specific placement.
		TnkSdkController.showInterstitialAd(activity, placement, duration, listener);
		
	}

	/**
	 * 전면형 광고를 팝업한다.<br>
	 * 노출 시간은 기본값 5000ms가 사용된다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID
	 * @param listener 전면형 광고가 닫힐 때 호출할 Listener
	 */
	public static void showInterstitialAd(Activity activity, String placement, TnkAdListener listener) {
		// The same 5000 ms default applies here as in the overloads without a placement, so
		// changing the default means changing every literal.
		showInterstitialAd(activity, placement, 5000, listener);
	}

	
	//==== Interstitial Ad 기능 ====//
	
	/**
	 * 전면형 광고를 미리 가져와 준비해 놓는다.<br>
	 * 사용자 응용프로그램에서는 전면형 광고가 필요할 때 showInterstitialAd() 함수를 호출하면 된다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID
	 */
	public static void prepareInterstitialAd(Activity activity, String placement)
	{
		// Preparing without an anchor or trigger view passes null for both, along with a null
		// listener.
		prepareInterstitialAd(activity, placement, null, null, null);
	}

	/* alias */
	public static void prepareInterstitialAd(Activity activity, String placement, TnkAdListener listener){
		prepareInterstitialAd(activity, placement, null, null, listener);
	}

	/**
	 * 특정 플레이스먼트에서 전면광고 로드
	 * 
	 * @param activity
	 * @param placement - 인터스티셜형 광고 플레이스먼트 ID
	 * @param archorView - 팝업창이 보여질 anchorView
	 * @param showTrigger - 특정 이벤트 발생 후 팝업창 띄울 때 필요한 View
	 */
	public static void prepareInterstitialAd(Activity activity, String placement, View archorView, View showTrigger){
		// The anchor and trigger views are forwarded in this order. Swapping them still compiles,
		// because both are View.
		prepareInterstitialAd(activity, placement, archorView, showTrigger, null);
	}

	/**
	 * 특정 플레이스먼트에서 전면광고 로드 
	 * 
	 * @param activity
	 * @param placement - 인터스티셜형 광고 플레이스먼트 ID
	 * @param archorView - 팝업창이 보여질 anchorView
	 * @param showTrigger - 특정 이벤트 발생 후 팝업창 띄울 때 필요한 View
	 * @param listener - 전면형 광고가 닫힐 때 호출할 Listener.
	 */
	public static void prepareInterstitialAd(Activity activity,
                                             String placement, View archorView, View showTrigger, TnkAdListener listener){
		
		// All prepareInterstitialAd overloads end here. Whatever is prepared is what the later
		// showInterstitialAd and hasInterstitialAd calls refer to.
		TnkSdkController.prepareInterstitialAd(activity, placement, archorView, showTrigger, listener);
	}
	
	/**
	 * 현재 가져와 준비된 전면형 광고가 있는지를 알려준다.<br>
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @return true: 전면광고가 있음. false: 전면광고가 없음.
	 */
	public static boolean hasInterstitialAd(Context context) {
		// This asks about prepared ads without naming a placement. The overload below checks one
		// placement.
		return TnkSdkController.hasInterstitialAd(context);
	}
		
	/**
	 * 특정 플레이스먼트에서 전면형 광고의 로드 여부를 알려준다.
	 * @param context
	 * @param placement
	 * @return
	 */
	public static boolean hasInterstitialAd(Context context, String placement){
		return TnkSdkController.hasInterstitialAd(context, placement);
	}

	/**
	 * 전면형 광고를 닫고 리소스를 해제한다.<br>
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static void removeCurrentInterstitialAd(Activity activity)
	{
		// This closes the interstitial held for this activity through InterstitialAdView directly.
		// It does not go through TnkSdkController, unlike the show and prepare calls.
		InterstitialAdView.removeCurrentInterstitialAdView(activity, true);
	}
	
	/**
	 * 현재 전면형 광고뷰를 출력하는 활동이 있는지 검사한다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @return 전면형광고 출력 상태<br> 
	 * 		true: 출력중, false: 출력하지 않음.
	 */
	public static boolean isInterstitalAdVisible(Activity activity)
	{
		// Visibility means only that InterstitialAdView still holds a current view for this
		// activity. It does not check whether that view is on screen.
		return InterstitialAdView.getCurrentInterstitialAdView(activity) != null;
	}
	
	/**
	 * 현재 나오고 있는 전면형 광고의 로직을 반환.
	 *
	 * @param activity 전면형 광고를 출력한 Activity
	 * @return 전면형 광고의 로직 이름. 없으면 null
	 */
	public static String getCurrentInterstitialLogicName(Activity activity)
	{
		InterstitialAdView currentInterstitialAdView = InterstitialAdView.getCurrentInterstitialAdView(activity);
		// Only a LogicInterstitialAdView carries a logic name. The instanceof test is false for
		// null, so the method also returns null when no interstitial is showing.
		if ( currentInterstitialAdView != null && currentInterstitialAdView instanceof LogicInterstitialAdView )
		{
			return ((LogicInterstitialAdView) currentInterstitialAdView).getLogicName();
		}
		
		// This also covers the case of an interstitial showing that is not logic-based.
		return null;
	}
	
	
	//////////////////////////////// 맞춤형 애드월 ////////////////////////////////////////
	
	/**
	 * 앱월 UI를 호출한다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static final void showAdList(Activity activity) {
		// The defaults are a null placement, AdListType.ALL and a null layout.
		// showAdList(activity, null) is ambiguous between the String and AdListType overloads and
		// needs a cast.
		showAdList(activity, null, AdListType.ALL, null);
	}
	/**
	 * <p>
	 * 앱월 UI를 호출한다.<br>
	 * </p>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 */
	public static final void showAdList(Activity activity, String placement) {
		showAdList(activity, placement, AdListType.ALL, null);
	}
	/**
	 * <p>애드월 UI를 호출한다.</p>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param listType UI에 표시할 광고리스트 타입
	 */
	public static final void showAdList(Activity activity, AdListType listType) {
		showAdList(activity, null, listType, null);
	}
	/**
	 * <p>
	 * 앱월 UI를 호출한다.<br>
	 * </p>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listType 최상단에 보여줄 탭의 분류
	 */
	public static final void showAdList(Activity activity, String placement, AdListType listType) {
		showAdList(activity, placement, listType, null);
	}
	/**
	 * 애드월 UI를 호출한다.<br>
	 * 사용자가 변경한 버튼리소스와 글자색상을 적용해서 애드월을 호출한다.<br>
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param layout 애드월 UI에 대한 배경 색, 타이틀 텍스트 색, 이미지 등를 사용자가 정의한 TNKLayout 클래스값으로 호출, 
	 */
	public static final void showAdList(Activity activity, String placement, TnkLayout layout) {
		// A custom layout always gets AdListType.ALL through this overload.
		showAdList(activity, placement, AdListType.ALL, layout);
	}

	/**
	 * <p>
	 * 앱월 UI를 호출한다.<br>
	 * 사용자가 변경한 버튼리소스와 글자색상을 적용해서 애드월을 호출한다.<br>
	 * </p>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listType 최상단에 보여줄 탭의 분류
	 * @param layout 애드월 UI에 대한 배경 색, 타이틀 텍스트 색, 이미지 등를 사용자가 정의한 TNKLayout 클래스값으로 호출, 
	 */
	public static final void showAdList(Activity activity, String placement, AdListType listType, TnkLayout layout) {
		// Every showAdList overload ends here with a duration of 0L. Only showAdListPopupAppId
		// passes a caller-supplied duration to the same controller method.
		TnkSdkController.showAdList(activity, placement, listType, layout, 0L);
	}
	/**
	 * <p>
	 * 앱월 UI를 원하는 탭분류로 호출한다.<br>
	 * 사용자가 변경한 버튼리소스와 글자색상을 적용해서 애드월을 호출한다.<br>
	 * </p>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param layout 애드월 UI에 대한 배경 색, 타이틀 텍스트 색, 이미지 등를 사용자가 정의한 TNKLayout 클래스값으로 호출, 
	 * @param types UI에 출력될 광고리스트 타입들
	 */
	public static final void showAdListByType(Activity activity, String placement, TnkLayout layout, AdListType... types) {
		// Tab-type ad walls also get a duration of 0L. The types varargs is forwarded as an array,
		// and is zero-length when the caller lists none.
		TnkSdkController.showAdListByType(activity, placement, layout, 0L, types);
	}

	/**
	 * 애드월 UI를 원하는 탭분류로 호출한다.<br>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param layout 애드월 UI에 대한 배경 색, 타이틀 텍스트 색, 이미지 등를 사용자가 정의한 TNKLayout 클래스값으로 호출, 
	 * 기본 layout을 사용하고자 할경우 null로 호출한다.
	 * @param types UI에 출력될 광고리스트 타입들
	 */
	public static final void showAdListByType(Activity activity, TnkLayout layout, AdListType... types) {
		// A bare null for the second argument matches both this TnkLayout overload and the String
		// placement overload below, so callers must cast it.
		showAdListByType(activity, null, layout, types);
	}
	
	/**
	 * 애드월 UI를 원하는 탭분류로 호출한다.<br>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID
	 * @param types UI에 출력될 광고리스트 타입들
	 */
	public static final void showAdListByType(Activity activity, String placement, AdListType... types) {
		showAdListByType(activity, placement, null, types);
	}
	
	/**
	 * 애드월 UI를 원하는 탭분류로 호출한다.<br>
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param types UI에 출력될 광고리스트 타입들
	 */
	public static final void showAdListByType(Activity activity, AdListType... types) {
		// With only types given, both placement and layout are null.
		showAdListByType(activity, null, null, types);
	}	
	
	/* ---------------------------------------------------- *
	 *
	 * TNK 애드월 View Popup 함수들
	 * 
	 * ---------------------------------------------------- */
	
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static void popupAdList(Activity activity) {
		// The defaults are a null placement, AdListType.ALL, and no listener or layout.
		popupAdList(activity, null, AdListType.ALL, null, null);
	}
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 */
	public static void popupAdList(Activity activity, String placement) {
		popupAdList(activity, placement, AdListType.ALL, null, null);
	}

	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listener 애드월 리스너
	 */
	public static void popupAdList(Activity activity, String placement, TnkAdListener listener) {
		// popupAdList(activity, placement, null) is ambiguous between the TnkAdListener and
		// AdListType overloads.
		popupAdList(activity, placement, AdListType.ALL, listener, null);
	}
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listener 애드월 리스너
	 * @param layout 애드월을 출력할때 사용할 배경/텍스트 Layout
	 */
	public static void popupAdList(Activity activity, String placement,
                                   TnkAdListener listener, TnkLayout layout) {
		popupAdList(activity, placement, AdListType.ALL, listener, layout);
	}
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 * 
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param listType UI에 표시할 광고리스트 타입
	 */
	public static void popupAdList(Activity activity, AdListType listType) {
		popupAdList(activity, null, listType, null, null);
	}

	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listType UI에 표시할 광고리스트 타입
	 */
	public static void popupAdList(Activity activity, String placement, AdListType listType) {
		popupAdList(activity, placement, listType, null, null);
	}
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listType UI에 표시할 광고리스트 타입
	 * @param listener 애드월 리스너
	 */
	public static void popupAdList(Activity activity, String placement, AdListType listType, TnkAdListener listener) {
		popupAdList(activity, placement, listType, listener, null);
	}
	
	/**
	 * 애드월 EntryView를 팝업한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 * @param placement 플레이스먼트 ID. 특정 placement id에 대해 광고를 세팅할 경우 placement id를 넣어줘야 한다.
	 * @param listType UI에 표시할 광고리스트 타입
	 * @param listener 애드월 리스너
	 * @param layout 애드월을 출력할때 사용할 배경/텍스트 Layout
	 */
	public static void popupAdList(Activity activity, String placement, AdListType listType,
                                   TnkAdListener listener, TnkLayout layout) {
		// All popupAdList overloads end here. Unlike showAdList, this path carries a listener and
		// has no duration.
		TnkSdkController.popupAdList(activity, placement, listType, listener, layout);
	}
	
	
	/**
	 * 애드월 상세를 종료한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static void removeCurrentAdListDetail(Activity activity){
		TnkSdkController.removeCurrentAdListDetail(activity);
	}
	
	/**
	 * 애드월 상세페이지가 출력중인지 상태값을 반환한다.
	 *
	 * @param activity 애드월 UI를 호출하는 Activity
	 */
	public static boolean isAdListDetailVisible(Activity activity){
		return TnkSdkController.isAdListDetailVisible(activity);
	}

	/**
	 * 애드월이 출력중인지 상태값을 반환한다.
	 *
	 * @param activity 광고리스트를 출력할 Activity
	 */
	public static boolean isAdListVisible(Activity activity){
		// The ad wall counts as visible whenever AdListView still holds a current view for this
		// activity. This check goes to AdListView, not TnkSdkController.
		return AdListView.getCurrentView(activity) != null;
	}
	
	/**
	 * 현재 애드월을 닫고 리소스를 해제한다.
	 *
	 * @param activity 광고리스트를 출력할 Activity
	 */
	public static void removeCurrentAdList(Activity activity) {
		// This removes the view that isAdListVisible checks, so that check returns false
		// afterwards for the same activity.
		AdListView.removeCurrentView(activity);
	}
	
	/**
	 * 광고 웹뷰가 출력중인지 상태값을 반환한다.
	 *
	 * @param activity 광고 웹뷰를 출력한 Activity
	 */
	public static boolean isAdWebViewVisible(Activity activity) {
		// The web view state is held per activity by AdWebViewHolder, separately from the ad wall
		// and interstitial views.
		return AdWebViewHolder.getCurrentView(activity) != null;
	}
	
	/**
	 * 현재 광고 웹뷰를 닫는다.
	 *
	 * @param activity 광고 웹뷰를 출력한 Activity
	 */
	public static void removeCurrentAdWebView(Activity activity) {
		AdWebViewHolder.removeCurrentView(activity);
	}
	
	/* ---------------------------------------------------- *
	 * 
	 * 맞춤형 애드월 API
	 * 
	 * ---------------------------------------------------- */
	
	/**
	 * 애드월 타입들에 대한 OfferWall을 생성합니다.<br/>
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param listType 애드리스트 타입 (여러 타입 적용 가능)
	 */
	public static AdListTabView createAdListTabView(Activity activity, AdListType... listType) {
		// With no layout argument, the tab view gets TemplateLayoutUtils.getBlueTabStyle_01(). The
		// TnkLayout overload below passes the caller's layout unchanged, so a null there does not
		// fall back to this style.
		return createAdListTabView(activity, null, TemplateLayoutUtils.getBlueTabStyle_01(), listType);
	}
	
	/**
	 * 애드월 타입들에 대한 OfferWall을 생성합니다.<br/>
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param listType 애드리스트 타입 (여러 타입 적용 가능)
	 */
	public static AdListTabView createAdListTabView(Activity activity, TnkLayout layout, AdListType... listType) {
		// The caller's layout is passed through with a null placement, even when that layout is
		// null. For a bare null second argument, Java cannot choose between this overload and the
		// String placement overload below, so the argument must be cast.
		return createAdListTabView(activity, null, layout, listType);
	}
	
	/**
	 * 애드월 타입들에 대한 OfferWall을 생성합니다.<br/>
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param placementId 플레이스먼트 ID
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param listType 애드리스트 타입 (여러 타입 적용 가능)
	 */
	public static AdListTabView createAdListTabView(Activity activity,
                                                    String placementId, TnkLayout layout,
                                                    AdListType... listType) {
		// All createAdListTabView overloads end here. An empty listType varargs reaches the
		// controller as a zero-length array, not as null.
		return TnkSdkController.createAdListTabView(activity, placementId, layout, listType);
	}
	
	/**
	 * 애드월 타입들에 대한 OfferWall을 생성합니다.<br/>
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param placementId 플레이스먼트 ID
	 * @param listType 애드리스트 타입 (여러 타입 적용 가능)
	 */
	public static AdListTabView createAdListTabView(Activity activity, String placementId, AdListType... listType) {
		// This applies the same blue tab default as the activity-only overload, so both overloads
		// without a layout look the same.
		return createAdListTabView(activity, placementId, TemplateLayoutUtils.getBlueTabStyle_01(), listType);
	}
	
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 */
	public static AdListView createAdListView(Activity activity){
		// The defaults are no layout, sharedMode false, no listener, AdListType.ALL and limit 0.
		return createAdListView(activity, null, false, null, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param listType 애드리스트 타입
	 */
	public static AdListView createAdListView(Activity activity, AdListType listType){
		return createAdListView(activity, null, false, null, listType, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param sharedMode 공유 모드 여부
	 */
	public static AdListView createAdListView(Activity activity, boolean sharedMode){
		return createAdListView(activity, null, sharedMode, null, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param sharedMode 공유 모드 여부
	 * @param listener 광고 리스트 뷰 리스너
	 */
	public static AdListView createAdListView(Activity activity, boolean sharedMode, TnkAdListener listener){
		return createAdListView(activity, null, sharedMode, listener, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 */
	public static AdListView createAdListView(Activity activity, TnkLayout layout){
		return createAdListView(activity, layout, false, null, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param listener 광고 리스트 뷰 리스너
	 */
	public static AdListView createAdListView(Activity activity, TnkLayout layout, TnkAdListener listener){
		return createAdListView(activity, layout, false, listener, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param sharedMode 공유 모드 여부
	 * @param listener 광고 리스트 뷰 리스너
	 */
	public static AdListView createAdListView(Activity activity, TnkLayout layout, boolean sharedMode, TnkAdListener listener){
		return createAdListView(activity, layout, sharedMode, listener, AdListType.ALL, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param listType 애드리스트 타입
	 * @param listener 광고 리스트 뷰 리스너
	 */
	public static AdListView createAdListView(Activity activity, AdListType listType, TnkAdListener listener){
		return createAdListView(activity, null, false, listener, listType, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param sharedMode 공유 모드 여부
	 * @param listType 애드리스트 타입
	 * @param listener 광고 리스트 뷰 리스너
	 */
	public static AdListView createAdListView(Activity activity, TnkLayout layout, boolean sharedMode, AdListType listType, TnkAdListener listener){
		// This overload takes listType before listener, but the full overload takes listener
		// before listType, so the two arguments are swapped when forwarding. Keep this in mind
		// when adding parameters.
		return createAdListView(activity, layout, sharedMode, listener, listType, 0);
	}
	/**
	 * 애드월용 AdListView 생성
	 * 
	 * @param activity 광고리스트를 출력할 Activity
	 * @param layout 기존 레이아웃을 사용하지 않으려 할 경우 지정.
	 * @param sharedMode 공유 모드 여부
	 * @param listener 광고 리스트 뷰 리스너
	 * @param listType 애드리스트 타입
	 * @param limit 아이템 최대 갯수
	 */
	public static AdListView createAdListView(Activity activity, TnkLayout layout, boolean sharedMode, TnkAdListener listener, AdListType listType, int limit){
		// All createAdListView overloads end here. Each one passes limit 0, and only this
		// six-argument form lets a caller choose the limit.
		return TnkSdkController.createAdListView(activity, layout, sharedMode, listener, listType, limit);
	}
	
    /* ---------------------------------------------------- *
     * 
     * 개인정보처리방침 Popup API
     * 
     * ---------------------------------------------------- */
    
	/**
	 * 개인정보처리방침 약관 팝업을 출력한다.
	 * @param activity
	 * @param listener
	 */
    public static void showAgreePrivacyPopup(Activity activity, final AgreePrivacyPopupListener listener) {
    	TnkSdkController.showAgreePrivacyPopup( activity, listener );
    }

	/**
	 * 개인정보처리방침 동의 설정값을 반환한다.
	 * @param activity
	 */
    public static boolean getAgreePrivacy(Activity activity){
    	return TnkSdkController.getAgreePrivacy(activity);
    }
    
    /**
     * 개인정보처리방침 동의 설정.
     * @param activity
     * @param agreePrivacy 개인정보처리방침 동의 여부
     */
    public static void setAgreePrivacy(Activity activity, boolean agreePrivacy){
    	TnkSdkController.setAgreePrivacy(activity, agreePrivacy);
    }
    
    /**
     * 개인정보처리방침 팝업을 노출하지 않도록 설정.
     * @param activity
     */
    public static void disableAgreePrivacy(Activity activity){
      // This writes the preference directly and only ever stores true. This class has no call that
      // turns the privacy popup back on.
      SessionPreferences.setDisableAgreePrivacy(activity, true);
    }
    
    /* ---------------------------------------------------- *
     * 
     * Tutorial Popup API
     * 
     * ---------------------------------------------------- */
    
	/**
	 * 애드월 Tutorial 팝업을 시작한다.
	 *
	 * @param activity 광고리스트를 출력할 Activity
	 */
    public static void showTutorialPopup(Activity activity) {
    	TnkSdkController.showTutorialPopup( activity );
    }
    
	/**
	 * 애드월 Tutorial 팝업 설정값을 저장한다.
	 *
	 * @param activity 광고리스트를 출력할 Activity
	 * @param nTuto 튜토리얼 설정값
	 */
    public static void setTutorial(Activity activity, Boolean nTuto) {
    	// The boxed Boolean is passed as is, so a null value reaches SessionPreferences unchanged.
    	SessionPreferences.setTutorial( activity, nTuto );
    }
    
    /* ---------------------------------------------------- *
     *
     * TNK 애드월 사용자 설정 함수 (애니메이션 설정 API)
     * 
     * ---------------------------------------------------- */
    
	/**
	 * 팝업 애니매이션 효과 ResourceId를 지정 
	 * 
	 * @param context
	 * @param animationResId 애니메이션 리소스 ID
	 */
	public static final void setPopupAnimationResourceId(Context context, int animationResId) {
		
		// The resource ID is stored through the controller with no check here that it names an
		// animation resource.
		TnkSdkController.setPopupAnimationResourceId(context, animationResId);
	}
	
	
	/* ---------------------------------------------------- *
	 *
	 * TNK 애드월 함수
	 * 
	 * ---------------------------------------------------- */
	
	/**
	 * 세션을 앱 ID로 초기화한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param appId 부여받은 애플리케이션 ID
	 */
	public static final void initInstance(Context context, String appId) {
		// This is the overload that supplies an explicit app ID. The one-argument form below
		// passes none.
		TnkSdkController.initInstance(context, appId);
	}
	
	/**
	 * 세션을 초기화한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 */
	public static final void initInstance(Context context){
		TnkSdkController.initInstance(context);
	}

	/**
	 * 애플리케이션이 시작되었음을 알려준다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 */
	public static final void applicationStarted(Context context) {
		TnkSdkController.applicationStarted(context);
	}
	
	/**
	 * 로깅여부
	 * 
	 * @param enable 로깅하려면 true, 로깅하지 않으려면 false
	 */
	public static final void enableLogging(boolean enable) {
		// Logging is switched through Logger, with no Context, so the setting is not tied to any
		// one session or activity.
		Logger.enableLogging(enable);
	}

	/**
	 * 액션 완료를 알린다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 */
	public static final void actionCompleted(Context context) {
		// A plain action completion forwards a null key.
		actionCompleted(context, null);
	}
	/**
	 * 액션 완료를 알린다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param strKey 액션 정보
	 */
	public static final void actionCompleted(Context context, String strKey) {
		TnkSdkController.actionCompleted(context, strKey);
	}
	
	/**
	 * 아이템을 구매한다.
	 * 
	 * @param context 포인트 내용을 제공할 Context
	 * @param id 아이템 값
	 * @param count 아이템 정보
	 * @return 구매 결과값
	 */
	public static final long[] purchaseItem(Context context, int id, String count) {
		// This overload returns its result directly. The overload taking a ServiceCallback returns
		// void and hands the result to the listener instead.
		return TnkSdkController.purchaseItem(context, id, count);
	}
	
	/**
	 * 아이템을 구매한다.
	 * 
	 * @param context 포인트 내용을 제공할 Context
	 * @param id 아이템 값
	 * @param count 아이템 정보
	 * @param pay 옵션 값
	 * @param listener 결과 수신을 담당할 콜백함수
	 */
	public static final void purchaseItem(Context context, int id, String count, boolean pay, ServiceCallback listener) {
		TnkSdkController.purchaseItem(context, id, count, pay, listener);
	}
	
	/**
	 * 현재 보유중인 포인트를 돌려준다.<br>
	 * 
	 * @param context 포인트 내용을 제공할 Context
	 * @return 포인트
	 */
	public static final int queryPoint(Context context) {
		// The point balance is returned as an int here. getEarnPoints returns a long from a
		// different source.
		return TnkSdkController.queryPoint(context);
	}
	
	/**
	 * 현재 보유중인 포인트를 돌려준다.
	 * 
	 * @param context 포인트 내용을 제공할 Context
	 * @param pay 옵션 값
	 * @param listener 포인트 수신을 담당할 콜백함수
	 */
	public static final void queryPoint(Context context, boolean pay, ServiceCallback listener) {
		TnkSdkController.queryPoint(context, pay, listener);
	}
	
	/**
	 * 적립된 포인트를 인출한다.
	 * 
	 * @param context 인출을 진행할 Context
	 * @param strKey 인출 정보
	 * @return 포인트
	 */
	public static final int withdrawPoints(Context context, String strKey) {
		// Withdrawal returns an int point value. The callback overload below returns nothing and
		// reports through the listener.
		return TnkSdkController.withdrawPoints(context, strKey);
	}
	
	/**
	 * 적립된 포인트를 인출한다.
	 * 
	 * @param context 포인트 내용을 제공할 Context
	 * @param strKey 인출 정보
	 * @param pay 옵션 값
	 * @param listener 포인트 수신을 담당할 콜백함수
	 */
	public static final void withdrawPoints(Context context, String strKey, boolean pay, ServiceCallback listener) {
		TnkSdkController.withdrawPoints(context, strKey, pay, listener);
	}
	
	/**
	 * 기설치 광고에 대한 포인트 지급 정보를 요청한다.<br>
	 *
	 * @param context Context
	 * @return 지급 정보
	 */
	public static final int[] requestPayForInstalls(Context context) {
		// The install payout information comes back as an int array. The callback overload below
		// delivers it to the listener.
		return TnkSdkController.requestPayForInstalls(context);
	}
	
	/**
	 * 기설치 광고에 대한 포인트 지급 정보를 요청한다.<br>
	 *
	 * @param context
	 * @param pay 옵션 값
	 * @param listener 결과를 받을 callback 인스턴스
	 */
	public static final void requestPayForInstalls(Context context, boolean pay, ServiceCallback listener) {
		TnkSdkController.requestPayForInstalls(context, pay, listener);
	}
	
	/**
	 * 광고 게시 상태를 조회한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param flag 옵션 값
	 * @param listener callback 받을 구조체
	 */
	public static final void queryPublishState(Context context, boolean flag, ServiceCallback listener) {
		TnkSdkController.queryPublishState(context, flag, listener);
	}
	
	/**
	 * 광고 상태를 조회한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param flag 옵션 값
	 * @param listener callback 받을 구조체
	 */
	public static final void queryAdvertiseState(Context context, boolean flag, ServiceCallback listener) {
		TnkSdkController.queryAdvertiseState(context, flag, listener);
	}
	
	/**
	 * 테스트 로그를 삭제한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 */
	public static final void deleteTestLog(Context context) {
		TnkSdkController.deleteTestLog(context);
	}

	/**
	 * 동시 호출 금지 설정을 한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param groupkey 설정한 그룹에 대한 key 값
	 * @param groupname 설정할 그룹에 대한 이름 String
	 */
	public static final void prohibitConcurrentInvoke(Context context, String groupkey, String groupname) {
		TnkSdkController.prohibitConcurrentInvoke(context, groupkey, groupname);
	}
	
	/**
	 * 구매 완료를 알린다.
	 * 
	 * @param context 컨텍스트
	 * @param strKey 구매 정보
	 */
	public static final void buyCompleted(Context context, String strKey){
		TnkSdkController.buyCompleted(context, strKey);
	}
	
	/**
	 * 광고 갯수를 조회한다.
	 * 
	 * @param context 애드월 UI를 호출하는 Context
	 * @param flag 옵션 값
	 * @param listener callback 받을 구조체
	 */
	public static final void queryAdvertiseCount(Context context, boolean flag, ServiceCallback listener) {
		TnkSdkController.queryAdvertiseCount(context, flag, listener);
	}
	
	/**
	 * 유저명 설정
	 * 
	 * @param context
	 * @param name 유저명
	 */
	public static final void setUserName(Context context, String name) {
		
		TnkSdkController.setUserName(context, name);
	}
	
	/**
	 * 유저명 조회
	 * 
	 * @param context
	 * @return 유저명
	 */
	public static final String getUserName(Context context) {
		return TnkSdkController.getUserName(context);
	}
	
	/**
	 * 광고 화면을 다시 로드하도록 설정하는 함수
	 * 
	 * @param context
	 */
	public static final void setAdWallReload(Context context) {
		
		TnkSdkController.setAdWallReload(context);
	}
	
	/**
	 * 광고 화면 스타일 설정 (스타일셋 옵션은 97 사용)
	 * 
	 * @param context
	 * @param style 광고 화면 스타일
	 */
	public static final void setAdWallStyle(Context context, int style) {
		
		// When no option is given, style option 97 is passed along with the style.
		setAdWallStyle(context, style, 97);
	}
	
	/**
	 * 광고 화면 스타일 설정
	 * 
	 * @param context
	 * @param style 광고 화면 스타일
	 * @param styleOption 스타일셋 옵션
	 */
	public static final void setAdWallStyle(Context context, int style, int styleOption) {
		
		TnkSdkController.setAdWallStyle(context, style, styleOption);
	}

	/**
	 * <p>
	 * COPPA (미성년자 사용자 식별) 설정
	 * </p>
	 * @param state COPPA 값
	 */
	public static final void setCOPPA(Context context, boolean state) {
		
		TnkSdkController.setCOPPA(context, state);
	}
	
	/**
	 * <p>
	 * 사용자 디바이스 Id 설정
	 * </p>
	 * @param deviceId 디바이스 Id
	 * @param platform_id 플랫폼별 Id
	 */
	public static final void setDeviceIds(Context context, String deviceId, String platform_id) {
		
		TnkSdkController.setDeviceIds(context, deviceId, platform_id);
	}
	
	/**
	 * <p>
	 * 사용자 성별 설정
	 * </p>
	 * @param gender 유저의 성별
	 */
	public static final void setUserGender(Context context, TnkCode gender) {
		
		TnkSdkController.setUserGender(context, gender);
	}
	
	/**
	 * <p>
	 * 사용자 나이 설정
	 * </p>
	 * @param age 유저의 나이
	 */
	public static final void setUserAge(Context context, int age) {
		
		TnkSdkController.setUserAge(context, age);
	}
	
	/**
	 * <p>
	 * GDPR에 따른 사용자 동의 여부 설정
	 * </p>
	 * @param consent 동의 값 (true: 동의, false: 미 동의)
	 */
	public static final void setGdprConsent(Context context, boolean consent) {
		
		TnkSdkController.setGdprConsent(context, consent);
	}
	
	/**
	 * <p>
	 * 사용자 카테고리 설정
	 * </p>
	 * @param userCategory 유저의 카테고리
	 */
	public static final void setUserCat(Context context, String userCategory) {
		
		TnkSdkController.setUserCat(context, userCategory);
	}
	
	/**
	 * <p>
	 * 사용자 확장 카테고리 설정
	 * </p>
	 * @param extUserCategory 확장 유저 카테고리
	 */
	public static final void setUserCatExt(Context context, String extUserCategory) {
		
		TnkSdkController.setUserCatExt(context, extUserCategory);
	}
	
	/**
	 * 광고 유입 경로값 (Referrer) 조회
	 * 
	 * @param context
	 * @return 광고 유입 경로값 (int형으로 리턴된다)
	 */
	public static final int getReferrer(Context context) {
		
		// The referrer value is returned as an int.
		return TnkSdkController.getReferrer(context);
	}
	
	/**
	 * 적립 포인트 조회
	 * 
	 * @param context
	 * @return 적립 포인트
	 */
	public static long getEarnPoints(Context context) {
		// Earned points come from EarnPointsProvider, not from TnkSdkController, and are returned
		// as a long.
		return EarnPointsProvider.getEarnPoints(context);
	}
	
	/**
	 * 고객센터 URL 조회
	 * 
	 * @param context
	 * @return 고객센터 URL
	 */
	public static final String getHelpdeskUrl(Context context) {
		// The help desk URL is read through Utils rather than the controller.
		return Utils.getHelpdeskUrl(context);
	}
	
	/**
	 * 지정한 팝업 광고 Id로 애드월 UI를 호출한다.<br>
	 * 
	 * @param activity 광고 UI를 호출할 Activity
	 * @param popupAppId 팝업 광고 Id
	 * @param layout 애드월 UI에 대한 배경 색, 타이틀 텍스트 색, 이미지 등를 사용자가 정의한 TNKLayout 클래스값으로 호출,
	 * @param duration 팝업 노출 시간
	 */
	public static final void showAdListPopupAppId(Activity activity, String popupAppId, TnkLayout layout, long duration) {
		
		// The pop-up ad ID goes into the same slot the showAdList overloads use for the placement
		// ID. This is the only entry point here that passes a nonzero duration to
		// TnkSdkController.showAdList.
		TnkSdkController.showAdList(activity, popupAppId, AdListType.ALL, layout, duration);
	}
	
}
