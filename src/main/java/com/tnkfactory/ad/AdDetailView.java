/*
 * Builds the ad detail panel shown over the ad list, either in code with sizes from
 * computeLayoutSizes or by inflating a TnkAdDetailLayout template, and bindData then fills it from
 * an AdItem. Both setups only record view ids in fields, and every later lookup goes through
 * findViewById with those ids, so a setup must run before bindData, as create does. Each time the
 * window turns visible, the confirm views get a click listener chosen from install and campaign
 * state. Network requests run on plain threads and report back through three weak-reference
 * Handlers, whose callbacks hide progress, reward or open the target, and detach the panel.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 광고 상세보기 화면
 * <br>[광고 리스트]화면 위에서 출력됨
 *
 */
@SuppressLint("ViewConstructor")
public class AdDetailView extends AdLayout {
	/**
	 * View ids start at 0. setupLayout fills only some of them with fixed values, and
	 * setupTemplateLayout copies them from the template; the getters further down pass them to
	 * findViewById.
	 */
	private int iconId = 0;				// 아이콘 이미지 id
	private int titleId = 0;			// 타이틀 텍스트 id
	private int subtitleId = 0;		// 서브타이틀 텍스트 id
	private int tagId = 0;				// 태그 텍스트 id
	private int tagPointId = 0;		// 포인트 텍스트 id
	private int tagLabelId = 0;		// 포인트 라벨 텍스트 id
	private int actionId = 0;			// 액션 텍스트 id
	private int noticeId = 0;			// 공지 텍스트 id
	private int confirmId = 0;			// 확인 버튼 viewid
	/**
	 * Assigned only in setupTemplateLayout; onWindowVisibilityChanged binds this view exactly like
	 * the first confirm view.
	 */
	private int secondConfirmId = 0;	// 확인 버튼 viewid
	private int cancelId = 0;			// 취소 버튼 viewid

	/**
	 * setupLayout sets this to 1012 only when computeLayoutSizes gave a positive image height;
	 * otherwise it stays 0 and the featured image view is not created.
	 */
	private int imageId      = 0;		// 피쳐 이미지뷰 Id
	private int appDescId    = 0;		// 앱설명 TextView Id
	private int descButtonId = 0;		// 앱설명 펼치기 버튼 Id
	private int dividerId    = 0;		// 앱설명 펼치기 버튼 아래 구분선

	private int campnTypeId = 0;			// 혜택 정보

	/**
	 * The second title, subtitle, point and label ids are assigned only from a template; bindData
	 * repeats the title, subtitle, point amount and unit into them when those views exist.
	 */
	private int secondTitleId = 0;		// 2뎁스 타이틀 텍스트 id
	private int secondSubtitleId = 0;	// 2뎁스 서브타이틀 텍스트 id

	private int pointId = 0;			// 포인트 텍스트 id
	private int labelId = 0;			// 포인트 라벨 텍스트 id
	private int secondPointId = 0;		// 2뎁스 포인트 텍스트 id
	private int secondLabelId = 0;		// 2뎁스 포인트 라벨 텍스트 id

	//------- 실시간 환경 설정 값 -------------//
	private float density = 2;

	/**
	 * Null means one shared tag/action view found across the whole panel; otherwise one row per
	 * campaign, where index i matches item.getCampaignItem(i) in bindData.
	 */
	private View[] campaignViews = null; // 캠페인별 뷰

	private AdListView listView = null;
	/**
	 * Must be non-null once a setup method has run; nearly every bind and click path reads it.
	 */
	private AdItem item = null;
	/**
	 * Stays null on the code-built path, and bindData and bindActionView use that null to choose
	 * built-in styles and strings over template ones.
	 */
	private TnkAdDetailLayout detailLayout = null;
	/**
	 * Written by the FeaturedImageLoader thread, shown by its handler, and recycled and cleared in
	 * removeFromParent.
	 */
	private Bitmap featuredImage = null;

	/**
	 * All three handlers are created during construction with the no-arg Handler constructor, so
	 * they deliver on the constructing thread's Looper; worker threads only post empty messages to
	 * them. This one ends a join request by calling performDetailAction.
	 */
	private final Handler joinHandler = new DetailResultHandler(this);

	private final Handler installHandler = new InstallResultHandler(this);

	private final Handler attendHandler = new AttendResultHandler(this);

	/**
	 * Holds the panel weakly so a message still queued after the panel is gone does not keep it
	 * alive; if the panel was collected, the message is simply dropped.
	 */
	public static class DetailResultHandler extends Handler
	{
		// WeakReference to the outer class's instance.
		private final WeakReference<AdDetailView> outerRef;
		public DetailResultHandler( AdDetailView outer )
		{
			outerRef = new WeakReference<AdDetailView>( outer );
		}

		@Override
		public void handleMessage( Message msg )
		{
			AdDetailView outer = outerRef.get();
			if( outer != null )
				outer.performDetailAction();
		}
	}

	/**
	 * Same weak-reference pattern, ending an attend (launch reward) request in handleAttendResult.
	 */
	public static class AttendResultHandler extends Handler
	{
		// WeakReference to the outer class's instance.
		private final WeakReference<AdDetailView> outerRef;
		public AttendResultHandler( AdDetailView outer ){ outerRef = new WeakReference<AdDetailView>( outer );
        }
		@Override
		public void handleMessage( Message msg )
		{
			AdDetailView outer = outerRef.get();
			if( outer != null ) outer.handleAttendResult();
		}
	}

	/**
	 * Same weak-reference pattern, ending an install reward request in handleInstallResult.
	 */
	public static class InstallResultHandler extends Handler
	{
		// WeakReference to the outer class's instance.
		private final WeakReference<AdDetailView> outerRef;
		public InstallResultHandler( AdDetailView outer )
		{
			outerRef = new WeakReference<AdDetailView>( outer );
		}
		@Override
		public void handleMessage( Message msg )
		{
			AdDetailView outer = outerRef.get();
			if( outer != null ) outer.handleInstallResult();
		}
	}

	/**
	 * Code-built path: the id is set first, then setupLayout creates the whole view tree.
	 */
	public AdDetailView(final Context context, final AdItem item, final int screenWidth, final int screenHeight, final int adId){
		super( context);
		this.setId( adId );
		setupLayout( context, item, screenWidth, screenHeight);
	}

	/**
	 * Template path: the panel content comes from detailLayout instead of being built in code.
	 */
	public AdDetailView(final Context context, final AdItem item, final TnkAdDetailLayout detailLayout, final int adId){
		super( context);
		this.setId( adId );
		setupTemplateLayout( context, item, detailLayout );
	}

	/**
	 * Picks the template path when detailLayout is present with a non-zero layout, and the
	 * code-built path otherwise. The screen size arrives as height then width and is handed to the
	 * constructor as width then height.
	 */
	public static AdDetailView create(final Context context, final AdItem item, final int screenHeight, final int screenWidth, final TnkAdDetailLayout detailLayout) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
		AdDetailView detailView;
		if( detailLayout != null && detailLayout.layout != 0 )
			detailView = new AdDetailView( context, item, detailLayout, 96 );
		else
			detailView = new AdDetailView( context, item, screenWidth, screenHeight, 96 );
		// Match-parent size makes the panel cover the list underneath it.
		detailView.setLayoutParams( params );
		// 아래 리스트로 터치가 전달되지 않도록 클릭을 소비한다.
		detailView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( final View v ) {}
		} );
		// Runs after construction because bindData finds every view through the ids that the setup
		// methods stored.
		detailView.bindData( context );
		return detailView;
	}

	/**
	 * Builds a centered RelativeLayout of rootWidth by rootHeight holding a header (1014) at the
	 * top, a footer (1013) at the bottom and a ScrollView between them, then records the fixed
	 * child ids in the id fields.
	 */
	private void setupLayout(final Context context, final AdItem item, final int screenWidth, final int screenHeight) {
		this.item = item;

		density = AdSdk.getInstance(context).getSettings().density;
		final boolean isPortrait = AdSdk.getInstance(context).getSettings().isPortrait;

		// One body row is created per campaign, so the array length decides how many rows bindData
		// fills.
		int campaignCounts = item.getCampaignCount();
		campaignViews = new View[campaignCounts];

		setBackgroundColor( 0x80000000);

		final int[] ds = computeLayoutSizes(screenWidth, screenHeight, density, isPortrait);

		int idx = 0;
		// The read order must match the order computeLayoutSizes writes its slots; the trailing
		// index comments name each slot.
		final int rootWidth = ds[idx++];			//0
		final int footerHeight = ds[idx++];			//1
		final int iconAreaWidth = ds[idx++];		//2
		final int headerHeight = ds[idx++];			//3
		final int iconWidth = ds[idx++];			//4
		final int iconHeight = ds[idx++];			//5
		final int titleLayoutHeight = ds[idx++];	//6
		final int titleHeight = ds[idx++];			//7
		final int subtitleHeight = ds[idx++];		//8
		final int actionHeight = ds[idx++];			//9
		final int buttonWidth = ds[idx++];			//10
		final int buttonHeight = ds[idx++];			//11
		final int imageHeight = ds[idx++];			//12
		final int rootHeight = ds[idx++];			//13

		//-------------------------//
		// 루트 컨테이너 레이아웃
		//-------------------------//
		final LayoutParams lPar = new LayoutParams( rootWidth, rootHeight);
		// Centers the panel, leaving the backdrop visible around it.
		lPar.addRule( RelativeLayout.CENTER_IN_PARENT);

		final RelativeLayout rLayout = new RelativeLayout( context);
		rLayout.setLayoutParams( lPar);

		//-------------------------//
		// 헤더 컨테이너 레이아웃
		//-------------------------//
		LayoutParams lParam = null;
		LayoutParams lParam1 = null;
		LayoutParams lParam2 = null;
		LayoutParams lParam3 = null;
		LinearLayout.LayoutParams linearParam = null;

		lParam = new LayoutParams( LayoutParams.FILL_PARENT, headerHeight);
		lParam.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		// Id 1014 is later the anchor for the body's BELOW rule, and 1015 is the anchor for the
		// title and subtitle RIGHT_OF rules.
		final RelativeLayout rLayout1 = ViewFactory.createRelativeLayout( context, lParam, 1014);
		// applyBackground returns false when no style background is set, and only then is the
		// factory drawable used; the footer, buttons and body follow the same rule.
		if( !TnkStyle.AdWall.Detail.Header.applyBackground( rLayout1)){
			ViewUtils.setBackground( rLayout1, DrawableFactory.headerBackground( getContext(), density));
		}

		lParam1 = new LayoutParams( iconAreaWidth, LayoutParams.FILL_PARENT);
		lParam1.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		lParam1.addRule( RelativeLayout.ALIGN_PARENT_LEFT);
		final RelativeLayout rLayout2 = ViewFactory.createRelativeLayout( context, lParam1, 1015);

		lParam1 = new LayoutParams( iconWidth, iconHeight);
		lParam1.addRule( RelativeLayout.CENTER_IN_PARENT);
		final ImageView iView = ViewFactory.createImageView( context, lParam1, 1003);

		lParam2 = new LayoutParams( LayoutParams.FILL_PARENT, titleLayoutHeight);
		lParam2.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		lParam2.addRule( RelativeLayout.RIGHT_OF, 1015);
		final RelativeLayout rLayout3 = ViewFactory.createRelativeLayout( context, lParam2, 1016);

		lParam3 = new LayoutParams( LayoutParams.FILL_PARENT, titleHeight);
		lParam3.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM);
		final TextView titleTxt = ViewFactory.createTextView( context, lParam3, 1001);
		titleTxt.setLines( 2);
		// A negative top padding lifts the two-line title by 2dp, and 5dp of right padding keeps
		// it off the edge; at density 3 that is -6 px top and 15 px right.
		titleTxt.setPadding( 0, ( int)( -2f * density), ( int)(5f * density), 0);
		titleTxt.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL);
		TnkStyle.AdWall.Detail.Header.Title.applyTextStyle( titleTxt);		// 앱 타이틀 텍스트 스타일 적용

		lParam2 = new LayoutParams( LayoutParams.FILL_PARENT, subtitleHeight);
		// The subtitle area sits below the title area (1016) and to the right of the icon area
		// (1015), filling the rest of the header.
		lParam2.addRule( RelativeLayout.BELOW, 1016);
		lParam2.addRule( RelativeLayout.RIGHT_OF, 1015);
		final RelativeLayout rLayout4 = new RelativeLayout( context);
		rLayout4.setLayoutParams( lParam2);

		lParam3 = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lParam3.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		final TextView subtitleTxt = ViewFactory.createTextView( context, lParam3, 1002);
		subtitleTxt.setPadding( 0, 0, ( int)(5f * density), 0);
		subtitleTxt.setMaxLines( 3);
		subtitleTxt.setGravity( Gravity.LEFT | Gravity.TOP);
		TnkStyle.AdWall.Detail.Header.Subtitle.applyTextStyle( subtitleTxt);

		rLayout2.addView( iView);
		rLayout1.addView( rLayout2);

		rLayout3.addView( titleTxt);
		rLayout1.addView( rLayout3);

		rLayout4.addView( subtitleTxt);
		rLayout1.addView( rLayout4);

		rLayout.addView( rLayout1);

		//--------------------------//
		// 하단 컨테이너 레이아웃
		//--------------------------//
		lParam = new LayoutParams( LayoutParams.FILL_PARENT, footerHeight);
		lParam.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM);
		final RelativeLayout rLayout5 = ViewFactory.createRelativeLayout( context, lParam, 1013);
		if( !TnkStyle.AdWall.Detail.Footer.applyBackground( rLayout5)){
			ViewUtils.setBackground( rLayout5, DrawableFactory.footerBackground( getContext(), density));
		}

		lParam1 = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lParam1.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		lParam1.addRule( RelativeLayout.CENTER_HORIZONTAL);
		final LinearLayout hLayout1 = new LinearLayout( context);
		hLayout1.setLayoutParams( lParam1);
		hLayout1.setOrientation( LinearLayout.HORIZONTAL);

		// Both footer halves have the same base width and weight 1, so they split the footer width
		// equally, and each half centers one button.
		final LinearLayout.LayoutParams lParam5 =
				new LinearLayout.LayoutParams( 10, LayoutParams.FILL_PARENT);
		lParam5.weight = 1f;
		final RelativeLayout rLayoutSub = new RelativeLayout( context);
		rLayoutSub.setLayoutParams( lParam5);
		hLayout1.addView( rLayoutSub);

		final LinearLayout.LayoutParams lParam6 =
				new LinearLayout.LayoutParams( 10, LayoutParams.FILL_PARENT);
		lParam6.weight = 1f;
		final RelativeLayout rLayoutSub1 = new RelativeLayout( context);
		rLayoutSub1.setLayoutParams( lParam6);
		hLayout1.addView( rLayoutSub1);

		lParam3 = new LayoutParams( buttonWidth, buttonHeight);
		lParam3.addRule( RelativeLayout.CENTER_IN_PARENT);
		// The confirm button gets no text here; bindActionView sets its label and listener once
		// the window becomes visible, because confirmId is 1010.
		final Button okBtn = ViewFactory.createButton( context, lParam3, 1010);
		okBtn.setPadding( 0, 0, 0, 0);
		okBtn.setGravity( Gravity.CENTER);
		TnkStyle.AdWall.Detail.Footer.ConfirmButton.applyTextStyle( okBtn);
		if(!TnkStyle.AdWall.Detail.Footer.ConfirmButton.applyBackground( okBtn)){
			ViewUtils.setBackground( okBtn, DrawableFactory.buttonBackground( getContext(), 12, 15));
		}
		rLayoutSub.addView( okBtn);

		lParam3 = new LayoutParams( buttonWidth, buttonHeight);
		lParam3.addRule( RelativeLayout.CENTER_IN_PARENT);
		final Button cancelBtn = ViewFactory.createButton( context, lParam3, 1011);
		cancelBtn.setPadding( 0, 0, 0, 0);
		cancelBtn.setGravity( Gravity.CENTER);
		// The cancel label is fixed, and bindData wires this button to removeFromParent through
		// cancelId.
		cancelBtn.setText( AdStrings.getInstance().close);
		TnkStyle.AdWall.Detail.Footer.CancelButton.applyTextStyle( cancelBtn);
		if(!TnkStyle.AdWall.Detail.Footer.CancelButton.applyBackground( cancelBtn)){
			ViewUtils.setBackground( cancelBtn, DrawableFactory.buttonBackground( getContext(), 10, 13));
		}
		rLayoutSub1.addView( cancelBtn);
		rLayout5.addView( hLayout1);
		rLayout.addView( rLayout5);

		//----------------------------//
		// 본문 컨테이너 레이아웃
		//----------------------------//
		lParam2 = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// BELOW 1014 and ABOVE 1013 make the scroll body fill exactly the space between header and
		// footer, so both must already be in the same RelativeLayout.
		lParam2.addRule( RelativeLayout.BELOW, 1014);
		lParam2.addRule( RelativeLayout.ABOVE, 1013);
		lParam2.leftMargin = 0;
		lParam2.rightMargin = 0;
		lParam2.topMargin = 0;
		lParam2.bottomMargin = 0;
		final ScrollView sLayout = new ScrollView( context);
		sLayout.setLayoutParams( lParam2);
		sLayout.setPadding( 0, 0, 0, 0);
		sLayout.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		if(!TnkStyle.AdWall.Detail.Body.applyBackground( sLayout)){
			ViewUtils.setBackground( sLayout, DrawableFactory.bodyBackground( getContext(), density));
		}

		//-------------------------//
		// 세로형 컨테이너 레이아웃
		//-------------------------//
		final FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		frameParam.leftMargin = 0;
		frameParam.rightMargin = 0;
		frameParam.topMargin = 0;
		frameParam.bottomMargin = 0;
		final LinearLayout vLayout = new LinearLayout( context);
		vLayout.setLayoutParams( frameParam);
		vLayout.setOrientation( LinearLayout.VERTICAL);
		vLayout.setPadding( 0, 0, 0, 0);

		//-----------------------//
		// 내부 컨텐츠 뷰
		//-----------------------//
		if( imageHeight > 0)
		{
			// This view exists only when imageHeight > 0; in computeLayoutSizes that height is 0
			// when the screen is taller than wide and isPortrait is false, and then imageId stays
			// 0.
			linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, imageHeight);

			ImageView featuredImageView = ViewFactory.createImageView( context, linearParam, 1012);
			featuredImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			vLayout.addView( featuredImageView);

			imageId = 1012;
		}

		// Every row reuses ids 1005 and 1006. getTagView and getActionView search inside
		// campaignViews[i], so each call finds that row's own copy.
		for (int iter = 0; iter < campaignViews.length ; iter++) {
			LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			rowParam.leftMargin = (int) (10f * density);
			rowParam.rightMargin = (int) (10f * density);

			final RelativeLayout rLayout6 = new RelativeLayout(context);
			rLayout6.setLayoutParams(rowParam);

			// The tag size comes from the style in dp scaled by density; for example, a style
			// width of 60 at density 3 gives 180 px.
			lParam3 = new LayoutParams((int) (TnkStyle.AdWall.Detail.Body.Tag.width * density), (int) (TnkStyle.AdWall.Detail.Body.Tag.height * density));
			lParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lParam3.addRule(RelativeLayout.CENTER_VERTICAL);

			// set tag with point
			final TextView tagTxt = ViewFactory.createTextView(context, lParam3, 1005);

			tagTxt.setLines(3);
			tagTxt.setGravity( Gravity.CENTER);
			tagTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
			rLayout6.addView(tagTxt);

			LayoutParams lParam4 = new LayoutParams(LayoutParams.FILL_PARENT, actionHeight);
			lParam4.addRule(RelativeLayout.LEFT_OF, 1005);
			lParam4.addRule(RelativeLayout.CENTER_VERTICAL);
			final TextView actionTxt = ViewFactory.createTextView(context, lParam4, 1006);
			actionTxt.setPadding(0, 0, (int) (2f * density), 0);
			actionTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// ScrollingMovementMethod lets action text longer than the fixed actionHeight scroll
			// inside its view instead of being cut off.
			actionTxt.setMovementMethod(new ScrollingMovementMethod());

			TnkStyle.AdWall.Detail.Body.applyTextStyle(actionTxt);	// 액션 TextView 스타일 적용

			rLayout6.addView(actionTxt);
			vLayout.addView(rLayout6);

			// Kept so bindData can reach this row's tag and action views by the campaign index.
			this.campaignViews[iter] = rLayout6;

			linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, 1);
			View seperator = new View(context);
			seperator.setLayoutParams(linearParam);
			seperator.setBackgroundColor(0xffc0c0c0);
			vLayout.addView(seperator);

		}

		linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearParam.leftMargin = (int)(15f * density);
		linearParam.rightMargin = (int)(15f * density);
		linearParam.topMargin = (int)(10f * density);
		// Description text (1007), filled and possibly cut to a few lines by bindData.
		final TextView tText2 = ViewFactory.createTextView( context, linearParam, 1007);
		TnkStyle.AdWall.Detail.Body.Desc.applyTextStyle( tText2);

		linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearParam.gravity = Gravity.CENTER;
		final Button bt1 = ViewFactory.createButton( context, linearParam, 1008);
		bt1.setBackgroundColor( 0x0);
		bt1.setText( AdStrings.getInstance().showMore);
		bt1.setTextColor( TnkStyle.AdWall.Detail.Body.Tag.Free.textColor);
		bt1.setTextSize( 12f);
		// Expands the description and then hides the button, so it cannot be pressed a second
		// time.
		bt1.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( final View v){
				showFullDescription();
				v.setVisibility( View.GONE);
			}
		});

		//-----------------//
		// 구분선
		//-----------------//
		linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, 1);
		linearParam.leftMargin = (int)(15f * density);
		linearParam.rightMargin = (int)(15f * density);
		// Divider 1018 is recorded as dividerId, which bindData hides when the item has no
		// description.
		final View divider = ViewFactory.createView( context, linearParam, 1018);
		divider.setBackgroundColor( 0xffc0c0c0);

		linearParam = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearParam.leftMargin = (int)(15f * density);
		linearParam.rightMargin = (int)(15f * density);
		linearParam.topMargin = (int)(10f * density);
		linearParam.bottomMargin = (int)(10f * density);
		// Notice text (1009), filled by bindData with indented lines.
		final TextView tText3 = ViewFactory.createTextView( context, linearParam, 1009);
		TnkStyle.AdWall.Detail.Header.Subtitle.applyTextStyle( tText3);

		vLayout.addView( tText2);
		vLayout.addView( bt1);
		vLayout.addView( divider);
		vLayout.addView( tText3);

		sLayout.addView( vLayout);
		rLayout.addView( sLayout);
		addView( rLayout);

		// The ids are recorded after the tree is attached; fields not listed here keep 0 on this
		// path.
		this.iconId          = 1003;
		this.titleId         = 1001;
		this.subtitleId      = 1002;
		this.tagId           = 1005;
		this.actionId        = 1006;
		this.appDescId       = 1007;
		this.descButtonId    = 1008;
		this.dividerId       = 1018;
		this.noticeId        = 1009;
		this.confirmId       = 1010;
		this.cancelId        = 1011;

	}

	/**
	 * Returns pixel sizes in a fixed slot order. For a 1080x1920 screen at density 3 with
	 * isPortrait true: base 741, footer 180, icon area 210, header 231, icon 176x176, title layout
	 * 116, title 88, subtitle 88, action 162, button 324x100, image 411, bodyWidth 886. Slot 0
	 * becomes rootWidth and slot 13 becomes rootHeight in setupLayout.
	 */
	private int[] computeLayoutSizes(final float screenWidth, final float screenHeight, final float density, final boolean isPortrait){
		int i = 0;
		final int[] ds = new int[20];

		final float base;			// 루트 너비
		final float bodyWidth;		// 루트 높이
		final float imageHeight;
		final float iconAreaWidth;
		final float headerHeight;
		final float actionHeight;
		// There are three cases: a tall screen with isPortrait true, a tall screen with isPortrait
		// false (no image and a wider body), and a wide screen, which gets larger dp constants and
		// whose base depends on isPortrait.
		if( screenHeight > screenWidth){
			if( isPortrait){
				base = screenHeight * 0.386f;
				bodyWidth = screenWidth * 0.82f;
				imageHeight = base * 0.554f;
			}
			else{
				base = screenHeight * 0.586f;
				bodyWidth = screenWidth * 0.92f;
				imageHeight = 0;
			}
			iconAreaWidth = 70f * density;
			headerHeight = 77f * density;
			actionHeight = 54f * density;
		}
		else{
			base = isPortrait
					? screenHeight * 0.589f
					: screenHeight * 0.842f;
			bodyWidth = screenWidth * 0.76f;
			imageHeight = base * 0.554f;
			actionHeight = 70f * density;
			iconAreaWidth = 90f * density;
			headerHeight = 99f * density;
		}
		// The footer is fixed at 60dp, and the icon, title and button sizes scale from the header
		// and footer heights, so changing those two changes everything derived from them.
		final float footerHeight = 60f * density;
		final float iconWidth = headerHeight * 0.76f;
		final float titleLayoutHeight = headerHeight * 0.5f;
		final float titleHeight = iconWidth * 0.5f;
		final float buttonWidth = footerHeight * 1.800f;		// 확인 버튼
		final float buttonHeight = footerHeight * 0.556f;

		// Adding 0.5 before the int cast rounds these positive values to the nearest pixel; only
		// the first 14 of the 20 slots are written.
		ds[i++] = (int)(base + 0.5f);
		ds[i++] = (int)(footerHeight + 0.5f);		//FOOTER height

		ds[i++] = (int)(iconAreaWidth + 0.5f);		// icon 영역
		ds[i++] = (int)(headerHeight + 0.5f);
		ds[i++] = (int)(iconWidth + 0.5f);
		ds[i++] = (int)(iconWidth + 0.5f);
		ds[i++] = (int)(titleLayoutHeight + 0.5f);	// 타이틀 레이아웃
		ds[i++] = (int)(titleHeight + 0.5f);		// 타이틀
		ds[i++] = (int)(titleHeight + 0.5f);		// 서브타이틀 레이아웃
		ds[i++] = (int)(actionHeight + 0.5f);		// 액션 텍스트
		ds[i++] = (int)(buttonWidth + 0.5f);
		ds[i++] = (int)(buttonHeight + 0.5f);
		ds[i++] = (int)(imageHeight + 0.5f);	//피쳐 이미지 높이
		ds[i++] = (int)(bodyWidth + 0.5f);

		return ds;
	}

	/**
	 * Inflates the template and either uses its single tag/action views or adds one inflated
	 * action row per campaign, then copies every template id into the fields and styles the
	 * optional description button and top bar.
	 */
	private void setupTemplateLayout(final Context context, final AdItem item, final TnkAdDetailLayout detailLayout)
	{
		this.item = item;
		this.detailLayout = detailLayout;
		density = AdSdk.getInstance(context).getSettings().density;

		Logger.d( "AdListDetailView:init() with TnkLayout" );

		LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT );

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so the match-parent params are set by hand before the view is
		// added.
		View contenetView =  inflater.inflate( detailLayout.layout, null);
		contenetView.setLayoutParams( mLayoutParams );
		// A zero action-item layout selects single mode: campaignViews is null and the tag and
		// action ids come from the main template.
		if( detailLayout.actionItem.layout == 0 )
		{
			campaignViews = null;
			tagId = detailLayout.idTag;
			actionId = detailLayout.idAction;
		}
		else
		{
			campaignViews = new View[item.getCampaignCount()];
			for( int iter = 0; iter < campaignViews.length; iter++ )
			{
				View campaignView = inflater.inflate(detailLayout.actionItem.layout, null);
				// The template must contain the idActionList container; each inflated row is
				// appended to it in campaign order.
				ViewGroup actionList = (ViewGroup) contenetView.findViewById(detailLayout.idActionList);
				actionList.addView(campaignView);
				campaignViews[iter] = campaignView;
			}
			this.tagId          = detailLayout.actionItem.idTag;
			this.tagPointId     = detailLayout.actionItem.idTagPoint;
			this.tagLabelId     = detailLayout.actionItem.idTagLabel;
			this.actionId       = detailLayout.actionItem.idAction;
		}

		// The content is added before getDescButton and the other lookups below, because they
		// search this view's own tree.
		addView(contenetView);
		this.iconId          = detailLayout.idIcon;
		this.titleId         = detailLayout.idTitle;
		this.subtitleId      = detailLayout.idSubtitle;
		this.secondTitleId   = detailLayout.idSecondTitle;
		this.secondSubtitleId= detailLayout.idSecondSubtitle;

		this.campnTypeId     = detailLayout.idCampnType;
		this.appDescId       = detailLayout.idAppDesc;
		this.noticeId        = detailLayout.idNotice;

		this.descButtonId    = detailLayout.idDescButton;
		this.pointId         = detailLayout.idPoint;
		this.labelId         = detailLayout.idLabel;
		this.secondPointId   = detailLayout.idSecondPoint;
		this.secondLabelId   = detailLayout.idSecondLabel;
		this.confirmId       = detailLayout.idConfirm;
		this.secondConfirmId = detailLayout.idSecondConfirm;

		this.cancelId  = detailLayout.idCancel;

		this.imageId     = detailLayout.idImage;		// 피쳐 이미지뷰

		Button bt1 = getDescButton();
		if( bt1 != null )
		{
			bt1.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( final View v )
				{
					showFullDescription();
					v.setVisibility( View.GONE );
				}
			} );

			// A description button left without text in the template gets the default "show more"
			// string.
			if (ViewUtils.isEmpty(bt1.getText().toString())) {
				bt1.setText(AdStrings.getInstance().showMore);
			}
			// 텍스트 컬러 변경: styling에 따라서
			int textColor = TnkStyle.AdWall.Detail.Footer.ConfirmButton.backgroundColor;
			if (textColor != 0) {
				bt1.setTextColor(textColor);
			}
		}

		// 탑바 관련 처리, 확인 버튼, 취소 버튼
		if( AdHelper.useTopBar( context ) )
		{
			// The style's top bar text replaces the default detail title only when it is not
			// empty.
			TextView bar = (TextView)findViewById( R.id.com_tnk_top_bar_ad_title );
			if( bar != null )
			{
				String temp = AdStrings.getInstance().detailTitle;
				String text = ViewUtils.isEmpty( TnkStyle.AdWall.Detail.topBarText ) ? temp : TnkStyle.AdWall.Detail.topBarText;
				bar.setText( text );
				bar.setTextColor( TnkStyle.AdWall.Detail.topBarTextColor );
				if( bar.getParent() != null )
					((ViewGroup)bar.getParent()).setBackgroundColor( TnkStyle.AdWall.Detail.topBarBackgroundColor );
			}
			//Draw confirm View
			Button button = null;
			TextView textView = null;
			// The confirm view may be a Button or a plain TextView; Button is tested first because
			// Button is itself a TextView.
			View cv = getConfirmView();
			if( cv instanceof Button )
				button = (Button)cv;
			else if( cv instanceof TextView )
				textView = (TextView)cv;

			if( button != null )
			{
				TnkStyle.AdWall.Detail.Footer.ConfirmButton.applyBackground( button );
				button.setTextColor(TnkStyle.AdWall.Detail.Footer.ConfirmButton.textColor);
			}
			else if( textView != null )
			{
				TnkStyle.AdWall.Detail.Footer.ConfirmButton.applyBackground( textView );
				textView.setTextColor(TnkStyle.AdWall.Detail.Footer.ConfirmButton.textColor);
			}

			//Draw cancel view
			cv = getCancelView();
			if( cv != null )
			{
				Drawable d;
				// A non-zero style drawable resource wins; otherwise the factory close button is
				// drawn.
				if( TnkStyle.AdWall.Detail.topBarCloseButtonDrawable != 0 )
					d = context.getResources().getDrawable( TnkStyle.AdWall.Detail.topBarCloseButtonDrawable );
				else
					d = DrawableFactory.closeButton(getContext() );
				ViewUtils.setBackground( cv, d );
			}
		}
	}

	/**
	 * Sets the label and click listener of one confirm view from the item's current state; a null
	 * view, or one that is not a TextView, is left alone.
	 */
	private void bindActionView( final View confirmView )
	{
		if( confirmView == null )
		{
			return;
		}
		if( confirmView instanceof TextView )
		{
			String actionString = null;

			TextView rv = (TextView)confirmView;

			View.OnClickListener listener;
			// Web contents, an item not installed, or an item without a valid click all show the
			// default text and start a join; the template's defaultText replaces the built-in
			// string when it is not empty.
			if( item.isWebContents() )
			{
				if( detailLayout != null && !ViewUtils.isEmpty( detailLayout.defaultText ) )
				{
					actionString = detailLayout.defaultText;
				}
				else
				{
					actionString = AdStrings.getInstance().defaultAction;
				}

				rv.setText( actionString );
				listener = new DefaultClickListener();
			}
			else if( !item.isInstalled( this.context ) || !item.hasValidClick( this.context ) )
			{
				if( detailLayout != null && !ViewUtils.isEmpty( detailLayout.defaultText ) )
				{
					actionString = detailLayout.defaultText;
				}
				else
				{
					actionString = AdStrings.getInstance().defaultAction;
				}
				rv.setText( actionString );
				listener = new DefaultClickListener();
			}
			else
			{
				// Only the first campaign's actionType decides the listener: 0 asks for install
				// confirmation, 3 joins, values above 100 run an action, and anything else
				// launches the app.
				int type = item.getCampaignItem(0).actionType;
				if( type == 0 )
				{
					actionString = AdStrings.getInstance().rewardAction;
					listener = new AttendClickListener();
				}
				else if( type == 3 )
				{
					actionString = AdStrings.getInstance().joinAction;
					listener = new JoinClickListener();
				}
				else if( type > 100 )
				{
					actionString = AdStrings.getInstance().runAction;
					// The listener receives item.getActionType() minus 100; for example, 103 gives
					// 3.
					listener = new ActionClickListener( item.getActionType() - 100 );
				}
				else
				{
					actionString = AdStrings.getInstance().launchAction;
					listener = new LaunchClickListener();
				}
				rv.setText( actionString );
			}

			// The listener is set on every TextView that reaches this point, replacing any earlier
			// one, since this runs on each visibility change.
			View rootView = (View)confirmView;
			rootView.setOnClickListener( listener );
		}
	}

	/**
	 * Loads the featured image on a worker thread; the handler, created here on the calling
	 * thread, shows the bitmap or hides the image view when the load gave null.
	 */
	private void loadFeaturedImage(final AdItem item) {
		FeaturedImageLoader thread = new FeaturedImageLoader( item, new Handler(){
			@Override
			public void handleMessage( final Message msg ) {
				ImageView view = getImageView();
				if( view != null ) {
					if( featuredImage != null )
						view.setImageBitmap( featuredImage );
					else
						view.setVisibility( View.GONE );
				}
			}
		});
		thread.start();
	}

	/**
	 * Inner worker that writes the loaded bitmap into the panel's featuredImage field and then
	 * signals the handler.
	 */
	public class FeaturedImageLoader extends Thread{
		private AdItem item = null;
		private Handler handler = null;

		public FeaturedImageLoader( final AdItem item, final Handler handler) {
			this.item = item;
			this.handler = handler;
		}
		@Override
		public void run(){
			// The field is written before the message is sent, so the handler reads the finished
			// result.
			featuredImage = item.loadFeaturedImage(getContext());
			handler.sendEmptyMessage( 0);
		}
	}

	//1. 아이콘 이미지 뷰 획득
	private ImageView getIconView() { return (ImageView)findViewById( iconId ); }

	//2. 타이틀 텍스트 뷰 획득
	private TextView getTitleView() { return (TextView)findViewById( titleId ); }

	//3. 서브타이틀 텍스트 뷰 획득
	private TextView getSubtitleView(){ return (TextView)findViewById(subtitleId );}

	//4. 태그 텍스트 뷰
	private TextView getTagView(int campagin_index){
		// In single mode the tag is searched in the whole panel and the index is ignored;
		// otherwise the index must be within campaignViews.
		if( campaignViews == null )
			return (TextView)findViewById(tagId );
		else
			return (TextView)campaignViews[campagin_index].findViewById( tagId);
	}

	private TextView getPointView(){ return (TextView)findViewById( pointId ); }

	private TextView getLabelView(){ return (TextView)findViewById( labelId ); }

	private TextView getTagPointView(int campagin_index){
		// Single mode has no per-row point view, so this returns null and bindData falls back to
		// formatted tag text.
		if( campaignViews == null )
			return null;
		else
			return (TextView)campaignViews[campagin_index].findViewById( tagPointId);
	}

	private TextView getTagLabelView(int campagin_index){
		if( campaignViews == null )
			return null;
		else
			return (TextView)campaignViews[campagin_index].findViewById( tagLabelId);
	}

	private TextView getActionView(int campagin_index){
		if( campaignViews == null )
			return (TextView)findViewById( actionId );
		else
			return (TextView)campaignViews[campagin_index].findViewById( actionId);
	}
	private TextView getSecondTitleView(){ return (TextView)findViewById( secondTitleId ); }
	private TextView getSecondSubtitleView(){ return (TextView)findViewById( secondSubtitleId ); }

	public TextView getCampnTypeView(){ return (TextView)findViewById( campnTypeId ); }

	private TextView getNoticeView(){ return (TextView)findViewById( noticeId );}


	private View getConfirmView(){ return findViewById( confirmId );}
	private View getSecondConfirmView(){ return findViewById( secondConfirmId );}
	private View getCancelView(){ return findViewById( cancelId );}

	// 피쳐 이미지 뷰
	private ImageView getImageView(){ return (ImageView)findViewById(imageId );}
	private TextView getAppDescView(){ return (TextView)findViewById(appDescId ); }
	private Button getDescButton(){ return (Button)findViewById(descButtonId ); }


	/**
	 * Fills every view that exists from item: the featured image, icon, titles, points, campaign
	 * type badge, per-campaign tag and action rows, notice, cancel listener and the shortened
	 * description. Each view is optional, and a missing one is skipped.
	 */
	private void bindData(final Context context){
		ImageView view = this.getImageView();
		if( view != null )
		{
			// With no image URL the image view is hidden, along with a view with id 1017 if one
			// exists.
			if( item.getFeatureImageUrl() != null )
			{
				loadFeaturedImage( item );
			}
			else
			{
				view.setVisibility( View.GONE );
				final View divider = findViewById( 1017);
				if( divider != null ){
					divider.setVisibility(View.GONE);
				}
			}
		}

		//1. 아이콘 이미지 뷰 획득
		final ImageView iconView = getIconView();
		if( iconView != null ){
			final ImageCache imageCache = ImageCache.getInstance();
			// The icon comes from ImageCache, keyed by app id and update time.
			Bitmap image = imageCache.getIcon( context, item.getAppId(), item.getUpdateMillis() );
			iconView.setImageBitmap( image );
		}

		//2. 타이틀 텍스트 뷰 획득
		final TextView titleView = getTitleView();
		if( titleView != null )
			titleView.setText( item.getTitle() );

		//3. 서브타이틀 텍스트 뷰 획득
		final TextView subtitleView = getSubtitleView();
		if( subtitleView != null )
			subtitleView.setText( item.getSubtitle().replace( " ", "\u00A0" ) );

		TextView view1 = getSecondTitleView();
		if( view1 != null )
			view1.setText( item.getTitle() );

		view1 = getSecondSubtitleView();
		if( view1 != null )
			view1.setText( item.getSubtitle().replace( " ", "\u00A0" ) );

		// Formatted once and reused for both the first and second point views.
		String temp = ViewUtils.formatNumber( item.getPointAmount() );
		view1 = getPointView();
		if( view1 != null )
			view1.setText( temp );

		view1 = getLabelView();
		if( view1 != null )
			view1.setText( item.getPointUnit() );

		view1 = getSecondPointView();
		if( view1 != null )
			view1.setText( temp );

		view1 = getSecondLabelView();
		if( view1 != null )
			view1.setText( item.getPointUnit() );


		final TextView campnTypeView = getCampnTypeView();
		if( campnTypeView != null )
		{
			// Maps the campaign type code to a badge string and style; unknown codes fall through
			// to the default string with the Etc style.
			int campnType = item.getCampnType();
			String actionString;
			TnkStyle tnkStyle;

			if( campnType == 100 )
			{
				actionString = AdStrings.getInstance().campnInstall;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Install;
			}
			else if( campnType == 101 )
			{
				actionString = AdStrings.getInstance().campnRun;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Run;
			}
			else if( campnType == 102 )
			{
				actionString = AdStrings.getInstance().campnView;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 103 )
			{
				actionString = AdStrings.getInstance().campnBuy;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 104 )
			{
				actionString = AdStrings.getInstance().campnJoinSite;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Join;
			}
			else if( campnType == 105 )
			{
				actionString = AdStrings.getInstance().campnJoinApp;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 106 )
			{
				actionString = AdStrings.getInstance().campnActivity;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 107 )
			{
				actionString = AdStrings.getInstance().campnReservation;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Reservation;
			}
			else if( campnType == 108 )
			{
				actionString = AdStrings.getInstance().campnStore;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 199 )
			{
				actionString = AdStrings.getInstance().campnEtc;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Action;
			}
			else if( campnType == 200 )
			{
				actionString = AdStrings.getInstance().campnFbShare;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.SNS;
			}
			else if( campnType == 201 )
			{
				actionString = AdStrings.getInstance().campnFbLike;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.SNS;
			}
			else if( campnType == 202 )
			{
				actionString = AdStrings.getInstance().campnTwitter;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.SNS;
			}
			else if( campnType == 203 )
			{
				actionString = AdStrings.getInstance().campnGoogle;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.SNS;
			}
			else if( campnType == 204 )
			{
				actionString = AdStrings.getInstance().campnSvcJoin;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Join;
			}
			else if( campnType == 205 )
			{
				actionString = AdStrings.getInstance().campnSvcPost;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Join;
			}
			else if( campnType == 299 )
			{
				actionString = AdStrings.getInstance().campnSnsEtc;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.SNS;
			}
			else if( campnType == 300 )
			{
				actionString = AdStrings.getInstance().campnVideoCps;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Video;
			}
			else if( campnType == 301 )
			{
				actionString = AdStrings.getInstance().campnVideoCpc;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Video;
			}
			else if( campnType == 302 )
			{
				actionString = AdStrings.getInstance().campnVideoCpv;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Video;
			}
			else if( campnType == 399 )
			{
				actionString = AdStrings.getInstance().campnVideoEtc;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Video;
			} else if( campnType == 206 ){
				// Codes 206 and 207 take their styles from the Item section of TnkStyle instead of
				// Detail.
				actionString = AdStrings.getInstance().campnReservOtc;
				tnkStyle = TnkStyle.AdWall.Item.CampnType.Action;
			} else if( campnType == 207 ){
				actionString = AdStrings.getInstance().campnConsultation;
				tnkStyle = TnkStyle.AdWall.Item.CampnType.Join;

			} else
			{
				actionString = AdStrings.getInstance().campnDefault;
				tnkStyle = TnkStyle.AdWall.Detail.CampnType.Etc;
			}

			campnTypeView.setText( actionString );
			// The style's text and background are applied after the text is set, and the view is
			// then forced visible, since the template may hide it.
			tnkStyle.applyTextStyle( campnTypeView );
			tnkStyle.applyBackground( campnTypeView );
			campnTypeView.setVisibility( View.VISIBLE );

		}

		// Tag style: 2 for web contents, 0 for free contents, 1 otherwise; it selects the tag
		// colors and backgrounds and, for 2, the web notice.
		int style;
		if( item.isWebContents() )
			style = 2;
		else if( item.isFreeContents() )
			style = 0;
		else
			style = 1;
		// Single mode binds once using campaign 0; otherwise one pass per row using the matching
		// campaign item.
		int campActionCount = campaignViews == null ? 1 : campaignViews.length ;
		for( int iter = 0; iter < campActionCount; iter++ )
		{
			String pointString = AdStrings.getInstance().formatPoint( item.getCampaignItem(iter).pointAmount );

			TextView tView1 = getTagView( iter );
			if( tView1 != null )
			{
				if( detailLayout != null )
				{
					// With a template, colors come from its tag settings, and a background
					// resource of 0 falls back to the factory tag background.
					tView1.setTextColor( detailLayout.tag.getTextColor( style ) );
					int background = detailLayout.tag.getBackgroundResource( style );
					if( background != 0 )
						tView1.setBackgroundResource( background );
					else
						ViewUtils.setBackground( tView1, DrawableFactory.tagBackground( getContext(), style ) );
				}
				else
				{
					// Without a template, a null style for this tag kind falls back to the factory
					// color and background.
					TnkStyle tnkStyle = TnkStyle.AdWall.Detail.Body.Tag.getStyle( style );
					if( tnkStyle != null )
					{
						tnkStyle.applyTextStyle( tView1 );
						if(!tnkStyle.applyBackground( tView1 ) )
							ViewUtils.setBackground( tView1, DrawableFactory.tagBackground( getContext(), style ) );
					}
					else
					{
						tView1.setTextColor( DrawableFactory.tagColor( style ) );
						ViewUtils.setBackground( tView1, DrawableFactory.tagBackground( getContext(), style ) );
					}
				}

				String tempString;
				if( detailLayout != null )
					tempString = detailLayout.tag.pointLabelFormat;
				else
					tempString = TnkStyle.AdWall.Detail.Body.Tag.pointLabelFormat;

				// Default format when neither the template nor the style gives one: the point on
				// the first line and the unit smaller below it.
				if( tempString == null )
					tempString = "{point}<br><small>{unit}</small>";

				CharSequence tagText;
				TextView textView1 = getTagPointView( iter );
				TextView textView2 = getTagLabelView( iter );
				// When the row has its own point view, point and unit go into separate views and
				// the tag's text is cleared.
				if( textView1 != null )
				{
					textView1.setText( pointString );
					if( textView2 != null )
						textView2.setText( item.getPointUnit() );
					tagText = "";
				}
				else
				{
					// The label view is made INVISIBLE, not GONE, so it keeps its space in the
					// layout.
					if( textView2 != null )
						textView2.setVisibility( View.INVISIBLE );
					// For example, if formatPoint gives "500" and the unit is "P", the default
					// format becomes "500<br><small>P</small>" before HTML parsing.
					tempString = tempString.replace( "{point}", pointString );
					tempString = tempString.replace( "{unit}", item.getPointUnit() );
					tagText = ViewUtils.fromHtml( tempString );
				}
				tView1.setText( tagText );

			}

			// Action text is treated as HTML, so markup in it is rendered rather than shown
			// literally.
			String actionString = item.getCampaignItem(iter).getActionText( getContext() );
			TextView tView2 = getActionView( iter );
			if( tView2 != null )
				tView2.setText( ViewUtils.fromHtml( actionString ) );
		}

		TextView tText = getNoticeView();
		if( tText != null )
		{
			// A null extra description falls back to the web notice for style 2 and the general
			// notice otherwise; each line is indented by 10dp, which is 30 px at density 3.
			String temp2 = item.getExtraDescription();
			if( temp2 == null )
			{
				temp2 = style == 2
						? AdStrings.getInstance().webNotice
						: AdStrings.getInstance().notice;
			}
			int margin = (int)(10f * density);
			tText.setText( ViewUtils.makeIndentedText( margin, temp2.split( "\n" ) ) );
		}

		View cancelView = getCancelView();
		if( cancelView != null )
		{
			// Pressing cancel only detaches the panel; no request is made.
			cancelView.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( final View view )
				{
					removeFromParent();
				}
			} );
		}

		TextView appdescView = getAppDescView();
		Button descView = getDescButton();
		if( appdescView != null )
		{
			String desc = item.getAppDescription();
			boolean lineOver = false;
			// Lines are appended until the third line or until the text passes 100 characters. For
			// example, "A\nB" stays whole and hides the button, while a single 120-character first
			// line stops right after that line and keeps the button.
			if( desc != null && desc.length() > 0 )
			{
				String descs[] = desc.split( "\n" );
				StringBuilder stringBuilder = new StringBuilder();
				for( int i = 0; i < descs.length; i++ )
				{
					stringBuilder.append( descs[i] );
					if( i < 2 && stringBuilder.length() <= 100 )
						stringBuilder.append( "\n" );
					else
					{
						lineOver = true;
						break;
					}
				}
				appdescView.setText( stringBuilder.toString() );
				// The expand button is hidden only when nothing was cut off.
				if( !lineOver && descView != null )
					descView.setVisibility( View.GONE );
			}
			else
			{
				// An empty or null description hides the text, the button and the divider
				// together.
				appdescView.setVisibility( View.GONE );
				if( descView != null )
					descView.setVisibility( View.GONE );

				View dividerView = findViewById( dividerId );
				if( dividerView != null )
					dividerView.setVisibility( View.GONE );
			}
		}
	}

	/**
	 * Shows the whole description plus a trailing newline; the caller hides the button.
	 */
	private void showFullDescription()
	{
		TextView appDescView = getAppDescView();
		if( appDescView != null )
			appDescView.setText( item.getAppDescription() + "\n" );
	}

	/**
	 * Shows the item's error message instead of acting if there is one; otherwise it starts video
	 * playback for action type 3 or hands off to gotoMarket.
	 */
	private void openAdTarget()
	{
		String errorMessage = item.getErrorMessage();
		if( errorMessage != null )
		{
			ViewUtils.showMessage( context, errorMessage );
			return;
		}

		// Registers a listener that refreshes the list when the video closes, which needs
		// setListView to have been called, then starts AdMediaActivity with the item as an extra.
		if (item.getActionType()==3) {
			try {
				AdMediaActivity.setVideoAdListener(new VideoAdListener() {
					@Override
					public void onLoad() {}
					@Override
					public void onFailure(int resultCode) {}
					@Override
					public void onShow() {}
					@Override
					public void onVideoCompleted(boolean skipped) {}
					@Override
					public void onClose(int resultCode) {
						Logger.d("############## onClose by detail view");
						getListView(AdDetailView.this).updateAdList();
					}
				});
				Intent intent = new Intent(context, AdMediaActivity.class);
				intent.putExtra("extra_aditem", item);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.e("failed to start video.");
			}
			// The panel is detached whether or not starting the video threw.
			removeFromParent();
			return ;
		}
		// The panel is removed only when gotoMarket reports completion; a cancel leaves it open.
		item.gotoMarket( context, this, new OnCompleteListener() {
			@Override public void onComplete()
			{
				removeFromParent();
			}
			@Override public void onCancel(){}
		} );
	}

	/**
	 * Sets the list that regains focus on removal, serves as parentLayout and is refreshed after a
	 * video closes.
	 */
	public void setListView(final AdListView listView) {
		this.listView = listView;
	}

	public static AdListView getListView(final AdDetailView adDetailView) {
		return adDetailView.listView;
	}

	/**
	 * The back key closes the panel and is consumed; other keys return false for further handling.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			removeFromParent();
			return true;
		}
		return false;
	}

	/**
	 * The confirm views are rebound every time the window turns visible, so returning from the
	 * store or another app shows labels for the new install state.
	 */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		if( visibility == View.VISIBLE )
		{
			View confirmView = getConfirmView();
			View secondConfirmView = getSecondConfirmView();

			bindActionView( confirmView );
			bindActionView( secondConfirmView );
		}
	}

	//앱 설치 결과 전달
	public static void onInstallResult(final AdDetailView adDetailView){
		adDetailView.handleInstallResult();
	}

	//실행 보상 결과 전달
	public static void onAttendResult(final AdDetailView adDetailView){
		adDetailView.handleAttendResult();
	}

	public static void onLaunchRequested(final AdDetailView adDetailView){
		adDetailView.launchApp();
	}

	/**
	 * Launches the installed package; only a successful startActivity leads to the attend reward
	 * request, and a missing intent or any exception shows a launch-failed toast instead.
	 */
	private void launchApp(){
		boolean launched = false;
		//현재 패키지 이름으로 설치된 앱 정보를 구한다.
		Intent intent = ViewUtils.getLaunchIntent( context, item.getAppPackage() );
		if( intent != null ){
			try{
				context.startActivity( intent );
				launched = true;
			}
			catch( Exception e ){
			}
		}
		if( launched )
			requestAttendReward();
		else {
			Toast.makeText( context, AdStrings.getInstance().launchFailed, Toast.LENGTH_LONG ).show();
		}
	}

	/** Default Action (same as join action) */
	public class DefaultClickListener implements View.OnClickListener
	{
		/**
		 * The private constructor means only this file creates the listener, through
		 * bindActionView.
		 */
		private DefaultClickListener() {}

		@Override
		public void onClick( View view )
		{
			onJoinRequested( AdDetailView.this );
		}
	}

	/** Install Action */
	public class AttendClickListener implements View.OnClickListener
	{
		/**
		 * Bound when actionType is 0; it opens the install confirmation dialog, which leads to the
		 * install reward.
		 */
		private AttendClickListener() {}

		@Override
		public void onClick( View view )
		{
			onInstallConfirmed( AdDetailView.this );
		}
	}

	/** Join Action */
	public class JoinClickListener implements View.OnClickListener
	{
		private JoinClickListener() {}

		@Override
		public void onClick( View view )
		{
			onJoinRequested( AdDetailView.this );
		}
	}

	/** Immediately Action */
	public class LaunchClickListener implements View.OnClickListener
	{
		private LaunchClickListener() {}

		@Override
		public void onClick( View view )
		{
			// Install state is checked again at click time; if the app is gone, this falls back to
			// a join request.
			if( item.isInstalled( context ) )
			{
				try
				{
					Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( item.getAppPackage() );
					context.startActivity( launchIntent );
					removeFromParent();
				}
				catch( Exception e )
				{
					// A launch exception is logged and shown as a toast, and the panel stays open.
					Logger.e( "app launch error : " + e.toString() );
					Toast.makeText( context, AdStrings.getInstance().launchError, Toast.LENGTH_LONG ).show();
				}
			}
			else
			{
				onJoinRequested( AdDetailView.this );
			}
		}
	}

	public class ActionClickListener implements View.OnClickListener
	{
		public int actionType = 1;
		public ActionClickListener( int action )
		{
			this.actionType = action;
		}
		@Override
		public void onClick( View view )
		{
			// Shows a not-installed toast, or launches the app and requests the attend reward
			// through launchApp.
			if( !item.isInstalled( context ) ){
				Toast.makeText( context, AdStrings.getInstance().notInstalled, Toast.LENGTH_LONG ).show();
			}
			else {
				onLaunchRequested( AdDetailView.this );
			}
		}
	}


	/**
	 * Reached from joinHandler after a join finishes and from a featured image click; it hides
	 * progress and then opens the target.
	 */
	private void performDetailAction(){
		hideProgressAndDetail();
		openAdTarget();
	}

	/**
	 * Shows progress before the request so performDetailAction can hide it when joinHandler fires
	 * on the handler's thread.
	 */
	private void requestJoin2(){
		showProgress( context );

		Thread thread = new Thread(){
			public void run(){
				item.requestJoin( context );
				joinHandler.sendEmptyMessage( 0 );
			}
		};
		thread.start();
	}

	public static Handler getJoinHandler(final AdDetailView adDetailView) {
		return adDetailView.joinHandler;
	}

	public static AdItem getItem(final AdDetailView adDetailView) {
		return adDetailView.item;
	}

	/**
	 * On success the panel is detached before the reward callback; on error the panel stays and
	 * the message is toasted.
	 */
	private void handleInstallResult(){
		hideProgressAndDetail();
		String errorMessage = item.getErrorMessage();
		if( errorMessage == null ){
			removeFromParent();

			AdHelper.onRewarded( context );
		}
		else{
			Toast.makeText( context, errorMessage, Toast.LENGTH_LONG ).show();
		}
	}

	/**
	 * The request runs off the handler thread; its result is read back from item in
	 * handleInstallResult.
	 */
	private void requestInstallReward(){
		Thread thread = new Thread(){
			public void run(){
				item.requestRewardForInstall(context);
				Message msg = installHandler.obtainMessage();
				installHandler.sendMessage( msg );
			}
		};
		thread.start();
	}

	/**
	 * On OK, a package with no installer name gets a toast telling the user to install from the
	 * store; otherwise the app is launched, and only a successful launch requests the install
	 * reward.
	 */
	private void showInstallDialog(){
		ViewUtils.showDialog( context, "", AdStrings.getInstance().installConfirm,
				AdStrings.getInstance().ok, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(final DialogInterface dialog, final int which){
						// getInstallerPackageName gives null for a package not installed by a
						// store installer, which ViewUtils.isEmpty treats as empty here.
						String installer = context.getPackageManager().getInstallerPackageName( item.getAppPackage() );
						if( ViewUtils.isEmpty( installer ) ){
							Toast.makeText( context, AdStrings.getInstance().installFromStore, Toast.LENGTH_LONG ).show();
						}
						else{
							Intent intent = ViewUtils.getLaunchIntent(context,item.getAppPackage());
							boolean launched;
							if( intent != null ){
								try{
									context.startActivity(intent);
									launched = true;
								} catch ( Exception e ){
									launched = false;
								}
							}
							else {
								launched = false;
							}
							if( launched ){
								onInstallOpened(AdDetailView.this);
							}
							else{
								Toast.makeText( context, AdStrings.getInstance().launchFailed, Toast.LENGTH_LONG ).show();
							}
						}
					}
				}, AdStrings.getInstance().cancel, new DialogInterface.OnClickListener(){
					@Override
					public void onClick( DialogInterface dialogInterface, int i ){
					}
				} );
	}

	/**
	 * Static entry points like this one let code outside the panel drive its private flow steps.
	 */
	public static void onInstallConfirmed( final AdDetailView adDetailView){
		adDetailView.showInstallDialog();
	}

	public static void onInstallOpened(final AdDetailView adDetailView){
		adDetailView.requestInstallReward();
	}

	public static void onJoinRequested(final AdDetailView adDetailView){
		adDetailView.requestJoin2();
	}

	public static void expandDescription(final AdDetailView adDetailView){
		adDetailView.showFullDescription();
	}

	/**
	 * Sent after a successful launch in launchApp; handleAttendResult reads the outcome from item.
	 */
	private void requestAttendReward(){
		Thread thread = new Thread(){
			public void run(){
				item.requestRewardForAttend( context );
				Message msg = attendHandler.obtainMessage();
				attendHandler.sendMessage( msg );
			}
		};
		thread.start();
	}

	/**
	 * Clicking the featured image runs the same steps as a finished join: hide progress, then open
	 * the target.
	 */
	public static void onFeaturedImageClicked(final AdDetailView adDetailView){
		adDetailView.performDetailAction();
	}

	public static ImageView getFeaturedImageView(final AdDetailView adDetailView){
		return adDetailView.getImageView();
	}

	/**
	 * On success the attend info is saved before the panel is detached and the reward callback
	 * runs; on error only a toast is shown.
	 */
	private void handleAttendResult(){
		hideProgressAndDetail();
		String errorMessage = item.getErrorMessage();
		if( errorMessage == null ){
			AdHelper.saveAttendInfo( context, item.getAppId(), item.attendInfo );
			removeFromParent();

			AdHelper.onRewarded( context );
		}
		else{
			Toast.makeText( context, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Focus goes back to the list first, then the panel is detached, and only then is the bitmap
	 * recycled, so an attached image view does not draw a recycled bitmap.
	 */
	@Override
	public void removeFromParent(){
		if( listView != null )
			listView.requestFocus();
		if( getParent() != null && getParent() instanceof ViewGroup )
			((ViewGroup)getParent()).removeView( this );

		if( featuredImage != null ){
			featuredImage.recycle();
			featuredImage = null;
		}
	}

	/**
	 * Returns the list set by setListView, which is null until that call.
	 */
	@Override
	public AdLayout parentLayout(){
		return listView;
	}

	/**
	 * Replaces the stored bitmap without recycling the old one and returns the new one.
	 */
	public static Bitmap setFeaturedImage(AdDetailView adDetailView, Bitmap bitmap) {
		adDetailView.featuredImage = bitmap;
		return bitmap;
	}

	public static Handler getInstallHandler(final AdDetailView adDetailView) {
		return adDetailView.installHandler;
	}

	public static Handler getAttendHandler(final AdDetailView adDetailView) {
		return adDetailView.attendHandler;
	}

	public static Bitmap getFeaturedImage(final AdDetailView adDetailView) {
		return adDetailView.featuredImage;
	}

	/**
	 * Second-depth point view, filled with the same formatted amount as the first.
	 */
	private TextView getSecondPointView(){ return (TextView)findViewById( secondPointId ); }

	private TextView getSecondLabelView(){ return (TextView)findViewById( secondLabelId );}

}
