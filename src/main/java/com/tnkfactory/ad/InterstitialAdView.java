/*
 * Builds a full-screen interstitial ad overlay entirely in code, then lets callers fill it with
 * images, text, colours and a star rating. The constructor sets the compact and largeScreen flags
 * from widthThreshold and picks one of three build methods. Each build method asks its matching
 * size method for a 22-slot int array and reads fixed slots from it, so the slot meanings must
 * stay the same across all three size methods: 0/1 root size, 4/5 media and contents, 7–11 info,
 * icon and button, 12–16 close button, 17–19 text sizes, 20 arrangement, 21 mask height. Every
 * view gets a small integer id, and the public setters and release() find views again only through
 * findChild with those ids. The setters null-check that lookup, so a view the chosen layout never
 * built leaves the screen unchanged.
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tnkfactory.ad.graphics.IconDrawable;

public class InterstitialAdView extends AdBaseLayout
{
	/**
	 * Assigned only in the constructor and true when widthThreshold is exactly 0. The size
	 * methods, the build methods and addCloseButton all branch on it. That is why both flags must
	 * be set before the layout switch runs.
	 */
	private boolean compact = false;
	/**
	 * True when widthThreshold is 1200 or more, so it never coincides with compact. When neither
	 * flag is set, the mid-size branches of computeLayoutSizes and computeVariantSizes use
	 * widthThreshold divided by 1000 as a scale factor instead, e.g. 1000 gives 1.0.
	 */
	private boolean largeScreen = false;

	/**
	 * Kept so release() can recycle it. setAdFrame stores whatever bitmap it receives, so the view
	 * takes ownership, and the caller must not draw that bitmap anywhere once release() has run.
	 */
	private Bitmap adFrameBitmap = null; 		// 전면 광고 프레임
	/**
	 * Stored by setCloseButton and recycled by release(), under the same ownership rule as
	 * adFrameBitmap.
	 */
	private Bitmap closeButtonBitmap = null;	// 종료 버튼
	
	
	/**
     * widthThreshold 가 0 이면 compact, 1200 이상이면 largeScreen 으로 배치한다.
     */
    public InterstitialAdView(final Context context, int forWidth, final int forHeight, int layoutVersion, int backId, boolean hasInfo, boolean hasExtension, int widthThreshold){

        super(context);
        // backId becomes this overlay's own view id; create() always passes 99.
        setId(backId);
        
        // Translucent black scrim behind the ad. On large screens the build methods may replace it
        // with the style's backgroundColor when that colour is non-zero.
        setBackgroundColor(0xD0000000);
        
        // Example: 0 gives compact, and 1300 gives largeScreen with low two bits 1300 & 3 = 0,
        // which is frame type 0 in the large-screen size code. A value of 1000 sets neither flag.
        if (widthThreshold == 0) {
        	compact = true;
        }
        else if (widthThreshold >= 1200) {
        	largeScreen = true;
        }

        // A layoutVersion other than 1, 2 or 3 builds no children and leaves only the scrim, so no
        // child views exist for the setters to update.
        switch (layoutVersion) {
	        case 1 :
	        	buildLayoutOne(context, forWidth, forHeight, hasInfo, widthThreshold);
	        	break;
	        case 2 :
	            buildLayoutTwo(context, forWidth, forHeight, hasInfo, hasExtension, widthThreshold);
	        	break;
	        case 3 :
	            buildLayoutThree(context, forWidth, forHeight, hasInfo, hasExtension, widthThreshold);
	        	break;
        }
    }
    
    /**
     * 화면 전체 크기의 전면 광고 뷰를 생성한다. 배경 클릭은 소비한다.
     */
    public static InterstitialAdView create(final Context context, int backgroundWidth, int backgroundHeight, int layoutVersion, boolean hasInfo, boolean hasExtension, int widthThreshold) {  	
    	
    	// The overlay fills its parent, but every computed size comes from backgroundWidth and
    	// backgroundHeight, not from these params.
    	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    	
    	InterstitialAdView view = new InterstitialAdView(context, backgroundWidth, backgroundHeight, layoutVersion, 99, hasInfo, hasExtension, widthThreshold);
    	view.setLayoutParams(layoutParams);
    	
    	// The empty listener makes the whole overlay clickable. Taps on the scrim are consumed
    	// here instead of reaching whatever lies beneath the interstitial.
    	view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
    	
    	view.setSize(backgroundWidth, backgroundHeight);
    	
    	return view;
    }

    /**
     * 레이아웃 첫번째 형태
     */
    private void buildLayoutOne(final Context context, int forWidth, int forHeight, boolean hasInfo, int widthThreshold) {
    	
    	float baseScale = AdSdk.getInstance(context).getConfig().baseScale;
    	
    	// 모든 크기 가져오기
    	int[] sizes = computeSizes(forWidth, forHeight, baseScale, widthThreshold);
    	
    	// For compact, slot 1 is -1, which equals LayoutParams.MATCH_PARENT, so the root then
    	// fills the overlay's height. Otherwise slot 1 is forHeight rounded.
    	int rootWidth = sizes[0];
    	int rootHeight = sizes[1];
    	
    	int adImageWidth = sizes[2];     // 프레임 이미지 사이즈
    	int adImageHeight = sizes[3];
    	
    	int mediaWidth = sizes[4];
    	int contentsHeight = sizes[5];
    	
    	int infoHeight = sizes[7];
    	int infoIconWidth = sizes[8];
    	int infoIconHeight = sizes[9];
    	int extensionButtonWidth = sizes[10];
    	int extensionButtonHeight = sizes[11];

    	int titleTextSize = sizes[17];
        int infoTextSize = sizes[18];
        int extensionButtonTextSize = sizes[19];
    	
        // 광고 배경 레이아웃
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(rootWidth, rootHeight);
        // Large screens anchor the root to the parent's bottom edge; every other mode centres it.
        bgLayoutParams.addRule(largeScreen ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_IN_PARENT); 
        RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setLayoutParams(bgLayoutParams);
        this.addView(rootLayout);

        // 이미지 영역(미디어)의 베이스 레이아웃
        rootHeight = compact ? contentsHeight : contentsHeight - infoHeight;
        RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(mediaWidth, rootHeight);
        mediaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // ABOVE 16 keeps the media box clear of the info layout created next with id 16.
        // RelativeLayout resolves the rule by id when it lays out, so it works even though that
        // sibling is added afterwards.
        mediaLayoutParams.addRule(RelativeLayout.ABOVE, 16);
        // Id 27 is the value getMediaLayout passes to findChild, and the value layouts two and
        // three use in their BELOW and RIGHT_OF rules.
        RelativeLayout mediaLayout = ViewFactory.createRelativeLayout(context, mediaLayoutParams, 27);
		
        // 광고 콘텐츠에 붙이는 패딩값
        int infoPaddingGap = (int) (infoHeight * 0.1f);		
        
        // 이미지 하단 정보 레이아웃
        RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, infoHeight);
        infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout infoLayout = ViewFactory.createRelativeLayout(context, infoLayoutParams, 16);
        infoLayout.setPadding(infoPaddingGap, infoPaddingGap, infoPaddingGap, infoPaddingGap);
        // Taps on the info strip go to this view's own click handler, the same one the media image
        // and the extension button use.
        infoLayout.setOnClickListener(this);
        
        // 광고 이미지 포트의 경우
		if (compact) {
			// Compact mode places media and info directly in the root, with no frame image, no
			// masks and no backgroundColor override.
			rootLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 영역]
			rootLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 정보 레이아웃]
		} 
		
		// 광고 이미지 패드의 경우
		else {
			// Only large screens may override the scrim; a style colour of 0 keeps the translucent
			// black.
			if (largeScreen) {
				int backgroundColor = TnkStyle.AdInterstitial.backgroundColor;
				if (backgroundColor != 0) {
					setBackgroundColor(backgroundColor);
				}
			}
			
	        // innerLayout is the mediaWidth by contentsHeight box centred in the root. Media and
	        // info are nested in it, so their MATCH_PARENT sizes and bottom alignment are measured
	        // against this box, not the whole screen.
	        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(mediaWidth, contentsHeight);
	        innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        RelativeLayout innerLayout = ViewFactory.createRelativeLayout(context, innerLayoutParams, 28);
			rootLayout.addView(innerLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃]
			innerLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 영역]
			innerLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 정보 레이아웃]
			
	        // The frame image spans the full root, forWidth by forHeight in this mode. It is added
	        // after innerLayout, so RelativeLayout draws it on top of the ad content.
	        RelativeLayout.LayoutParams adImageLayoutParams = new RelativeLayout.LayoutParams(adImageWidth, adImageHeight);
	        adImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			ImageView frameImageView = ViewFactory.createImageView(context, adImageLayoutParams, 4);
			// Large screens crop the frame to fill while keeping its aspect ratio. Other sizes
			// stretch it exactly to adImageWidth by adImageHeight.
			frameImageView.setScaleType(largeScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
			rootLayout.addView(frameImageView);  // [베이스 레이아웃 -> 테두리 이미지 뷰]
		
			// Slot 21 is half the space left above and below the framed box, minus 3*baseRate,
			// truncated. It becomes the height of the top and bottom strips that host the views
			// given to setTopView and setBottomView.
			int maskWidth = sizes[21];
			// Masks exist only on large screens with a positive gap. Otherwise setTopView,
			// setBottomView and the mask cleanup in release() find no strip to work on.
			if (largeScreen && maskWidth > 0)
			{
		        RelativeLayout.LayoutParams sideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        sideLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		        RelativeLayout topLayout = ViewFactory.createRelativeLayout(context, sideLayoutParams, 9);
		        // Colour 0 is fully transparent; the strip is only a container for a
		        // caller-supplied view.
		        topLayout.setBackgroundColor(0);
		        rootLayout.addView(topLayout);  // [베이스 레이아웃 -> 상단 마스크]

		        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        RelativeLayout bottomLayout = ViewFactory.createRelativeLayout(context, bottomLayoutParams, 10);
		        bottomLayout.setBackgroundColor(0);
		        rootLayout.addView(bottomLayout);  // [베이스 레이아웃 -> 하단 마스크]
			}
		}
		
		// [베이스 레이아웃 -> 이미지 영역 -> 광고 이미지 영역]
        RelativeLayout.LayoutParams mediaImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView mediaImageView = ViewFactory.createImageView(context, mediaImageLayoutParams, 2);
        // CENTER_CROP fills this box without distortion and crops any overflow. Layouts two and
        // three stretch with FIT_XY into boxes sized 16:9 or square.
        mediaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaImageView.setOnClickListener(this);
        mediaLayout.addView(mediaImageView);

		// [이미지 정보 레이아웃 -> 앱아이콘 이미지 뷰]
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(infoIconWidth, infoIconHeight);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// A right margin of 20% of the icon width separates the icon from the title and star row,
		// which are placed RIGHT_OF id 11.
		iconLayoutParams.rightMargin = (int) (infoIconWidth * 0.2f);
        ImageView iconView = ViewFactory.createImageView(context, iconLayoutParams, 11);
        infoLayout.addView(iconView);

        // [이미지 정보 레이아웃 -> extensionButton 영역 Container]
        int minContainerSize = (int) (extensionButtonHeight / 2.5f);
        RelativeLayout.LayoutParams extensionContainerLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth + minContainerSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        extensionContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout extensionContentsLayout = ViewFactory.createRelativeLayout(context, extensionContainerLayoutParams, 8);
        infoLayout.addView(extensionContentsLayout);
        // This empty listener makes the container clickable. A tap in the strip beside the button
        // is consumed here instead of falling through to the info layout's ad click.
        extensionContentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

        // [이미지 정보 레이아웃(오른쪽) -> extensionButton]
        RelativeLayout.LayoutParams extensionButtonLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth, extensionButtonHeight);
        extensionButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        extensionButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Id 14 is what setButtonText looks up to set the label, text colours and rounded
        // background.
        Button extensionButton = ViewFactory.createButton(context, extensionButtonLayoutParams, 14);
        extensionButton.setGravity(Gravity.CENTER);
        extensionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extensionButtonTextSize);
        extensionButton.setIncludeFontPadding(false);
        extensionButton.setPadding(0, 0, 0, 0);
        extensionButton.setOnClickListener(this);
        // From Lollipop on, clearing the state list animator removes the default press elevation
        // animation. The flat background set by setButtonText is then drawn as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			extensionButton.setStateListAnimator(null);
		}
        extensionContentsLayout.addView(extensionButton);

        // [이미지 정보 레이아웃 -> 타이틀]
        int titleHeight = (int) (infoIconHeight * 0.65f);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, 8);  // right부터 정렬
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, 11);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 11);
        titleLayoutParams.bottomMargin = (int) (titleHeight * 0.05f);
        TextView titleTextView = ViewFactory.createTextView(context, titleLayoutParams, 7);
        titleTextView.setLines(2);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.LEFT | Gravity.TOP);
        titleTextView.setTextColor(0xFF000000);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        titleTextView.setTypeface(Typeface.DEFAULT);
        titleTextView.setIncludeFontPadding(false);
        // A 0.9 line-spacing multiplier tightens the two title lines so both fit the fixed title
        // height.
        titleTextView.setLineSpacing(0, 0.9f);
        infoLayout.addView(titleTextView);

        // [이미지 정보 레이아웃 -> 별이미지]
        int starImageSize = (int) (infoIconHeight * 0.27f);
        int starImageGap = (int) (starImageSize * 0.16f);
        // With stars, the row wraps its five stars and keeps one star-width of right margin.
        // Without stars, it stretches across so the info text placed in it has room to ellipsize.
        RelativeLayout.LayoutParams starImageLayoutParams = new RelativeLayout.LayoutParams(hasInfo ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
		starImageLayoutParams.addRule(RelativeLayout.LEFT_OF, 8);  // right부터 정렬
		starImageLayoutParams.addRule(RelativeLayout.RIGHT_OF, 11);
		starImageLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 11);
		starImageLayoutParams.rightMargin = hasInfo ? starImageSize : 0;
        LinearLayout starLayout = ViewFactory.createLinearLayout(context, starImageLayoutParams, 19);
        starLayout.setOrientation(LinearLayout.HORIZONTAL);
        starLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); 
        infoLayout.addView(starLayout);
        if (hasInfo) {
        	// Info 별
            for (int i=0; i<5; i++) {
                LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(starImageSize, starImageSize);
                // Only the first four stars get the gap, so the row ends flush with the fifth
                // star.
                if (i < 4) starLayoutParams.rightMargin = starImageGap;
                ImageView starImage = new ImageView(context);
                starImage.setId(20 + i);
                starImage.setLayoutParams(starLayoutParams);
                starImage.setImageBitmap(DrawableFactory.createStarBitmap(0, i));
                starLayout.addView(starImage);
            }
		} else {
			// Without stars, id 26 holds plain info text, invisible until setInfoText shows it.
			RelativeLayout.LayoutParams infoTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
			infoTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TextView infoTextView = ViewFactory.createTextView(context, infoTextViewLayoutParams, 26);
            infoTextView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            infoTextView.setSingleLine(true);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            // Info text is drawn at 85% of the slot 18 size, e.g. 12.75 dip from the compact 15.
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize * 0.85f);
            infoTextView.setIncludeFontPadding(false);
            infoTextView.setVisibility(View.INVISIBLE);
            starLayout.addView(infoTextView);
		}

        // 종료 버튼 표시하기
        addCloseButton(rootLayout, sizes);
    }
    
    /**
     * 레이아웃 두번째 형태
     */
    private void buildLayoutTwo(Context context, int forWidth, int forHeight, boolean hasInfo, boolean hasExtension, int widthThreshold) {
    	
    	float baseScale = AdSdk.getInstance(context).getConfig().baseScale;
    	
    	// 모든 크기 가져오기
    	int[] sizes = computeLayoutSizes(forWidth, forHeight, baseScale, hasExtension, widthThreshold);
    	
    	int rootWidth = sizes[0];
    	int rootHeight = sizes[1];
    	
    	int adImageWidth = sizes[2];     // 프레임 이미지 사이즈
    	int adImageHeight = sizes[3];
    	
    	int mediaWidth = sizes[4];
    	int contentsHeight = sizes[5];
    	
    	// Slot 7 is the height of the upper info block holding the icon and title. In compact it
    	// is half the space below the 16:9 media, e.g. (1920 - 607.5) / 2 rounds to 656 px on a
    	// 1080x1920 phone.
    	int menuHeight = sizes[7];
    	int infoIconWidth = sizes[8];
    	int infoIconHeight = sizes[9];
    	int extensionButtonWidth = sizes[10];
    	int extensionButtonHeight = sizes[11];
    	
    	int titleTextSize = sizes[17];
        int infoTextSize = sizes[18];
        int extensionButtonTextSize = sizes[19];
    	
        // 광고 배경 레이아웃
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(rootWidth, rootHeight);
        bgLayoutParams.addRule(largeScreen ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_IN_PARENT); 
        RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setLayoutParams(bgLayoutParams);
        addView(rootLayout);

        // 이미지 영역(미디어)의 베이스 레이아웃
        rootHeight = compact ? contentsHeight : (int) (mediaWidth * 0.5625f);
        RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(mediaWidth, rootHeight);
        mediaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout mediaLayout = ViewFactory.createRelativeLayout(context, mediaLayoutParams, 27);
		
        // 이미지 하단 정보 레이아웃
        RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The info layout fills everything below the media box (id 27) down to the parent's bottom
        // edge.
        infoLayoutParams.addRule(RelativeLayout.BELOW, 27);
        RelativeLayout infoLayout = ViewFactory.createRelativeLayout(context, infoLayoutParams, 16);
        infoLayout.setOnClickListener(this);
        
        // 광고 이미지 포트의 경우
		if (compact) {
			rootLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 영역]
			rootLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 정보 레이아웃]
		} 
		
		// 광고 이미지 패드의 경우
		else {
			if (largeScreen) {
				int backgroundColor = TnkStyle.AdInterstitial.backgroundColor;
				if (backgroundColor != 0) {
					setBackgroundColor(backgroundColor);
				}
			}
			
	        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(mediaWidth, contentsHeight);
	        innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        RelativeLayout innerLayout = ViewFactory.createRelativeLayout(context, innerLayoutParams, 28);
			rootLayout.addView(innerLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃]
			innerLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 영역]
			innerLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 정보 레이아웃]
			
	        RelativeLayout.LayoutParams adImageLayoutParams = new RelativeLayout.LayoutParams(adImageWidth, adImageHeight);
	        adImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			ImageView frameImageView = ViewFactory.createImageView(context, adImageLayoutParams, 4);
			frameImageView.setScaleType(largeScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
			rootLayout.addView(frameImageView);  // [베이스 레이아웃 -> 테두리 이미지 뷰]
		
			int maskWidth = sizes[21];
			if (largeScreen && maskWidth > 0)
			{
		        RelativeLayout.LayoutParams sideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        sideLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		        RelativeLayout topLayout = ViewFactory.createRelativeLayout(context, sideLayoutParams, 9);
		        topLayout.setBackgroundColor(0);
		        rootLayout.addView(topLayout);  // [베이스 레이아웃 -> 상단 마스크]

		        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        RelativeLayout bottomLayout = ViewFactory.createRelativeLayout(context, bottomLayoutParams, 10);
		        bottomLayout.setBackgroundColor(0);
		        rootLayout.addView(bottomLayout);  // [베이스 레이아웃 -> 하단 마스크]
			}
		}
		
		// [베이스 레이아웃 -> 이미지 영역 -> 광고 이미지 영역]
        RelativeLayout.LayoutParams mediaImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView mediaImageView = ViewFactory.createImageView(context, mediaImageLayoutParams, 2);
        mediaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mediaImageView.setOnClickListener(this);
        mediaLayout.addView(mediaImageView);

        // [이미지 정보 레이아웃 -> 타이틀 / 별 / 다운로드수 / IntroText]
        float verticalGapRate = compact ? 0.13f : 0.125f;
        float horizontalGapRate = compact ? 0.1f : 0.25f;
        int verticalPadding = (int) (menuHeight * verticalGapRate);
        int horizontalPadding = (int) (menuHeight * horizontalGapRate);

        RelativeLayout.LayoutParams infoTitleAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuHeight);
        infoTitleAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Id 17 is the upper info block. Its id is checked further down to decide where the
        // category text goes.
        RelativeLayout infoTitleLayout = ViewFactory.createRelativeLayout(context, infoTitleAreaLayoutParams, 17);
        infoTitleLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        infoLayout.addView(infoTitleLayout);

        RelativeLayout.LayoutParams infoInfoAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        infoInfoAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoInfoAreaLayoutParams.addRule(RelativeLayout.BELOW, 17);
        // Id 18 fills the rest of the info area below id 17. It holds the button container and,
        // depending on mode, the star row or the subtitle and label.
        final RelativeLayout infoInfoLayout = ViewFactory.createRelativeLayout(context, infoInfoAreaLayoutParams, 18);
		if (compact) {
            // Compact uses the horizontal padding as top padding here rather than the vertical
            // one.
            infoInfoLayout.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0);
		} else {
			// Frame type 2 means widthThreshold's low two bits equal 2, e.g. 1302 & 3 = 2. On
			// large screens it shrinks this top padding to two thirds, e.g. 82 becomes 54 px.
			if (largeScreen && (widthThreshold & 0x03) == 2) {
				verticalPadding = (int) (verticalPadding / 1.5f);
			}
            infoInfoLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
		}
        infoLayout.addView(infoInfoLayout);
        
        // [이미지 정보 레이아웃 -> 앱아이콘 이미지 뷰]
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(infoIconWidth, infoIconHeight);
		iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The icon is centred at the top of the upper block, with a quarter of its width as bottom
		// margin.
		iconLayoutParams.bottomMargin = (int) (infoIconWidth * 0.25f);
        ImageView iconView = ViewFactory.createImageView(context, iconLayoutParams, 11);
        infoTitleLayout.addView(iconView);
			
        // [이미지 정보 레이아웃 -> 타이틀]
        final int titleHeight = (int) (infoIconHeight * 0.7f);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
		// Stars are 27% of the icon height in compact and 30% otherwise, with gaps of 17% or 21%
		// of a star. For example, a 184 px icon in compact gives 49 px stars 8 px apart.
		int starImageSize = (int) (infoIconHeight * (compact ? 0.27f : 0.3f));
		int starImageGap = (int) (starImageSize * (compact ? 0.17f : 0.21f));
        RelativeLayout.LayoutParams starImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
        starImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        starImageLayoutParams.bottomMargin = starImageGap;
        // 별 레이아웃이 들어갈 부모 레이아웃
        ViewGroup starParentLayout;
        // Non-compact screens, except large ones with frame type 2, put the title at the bottom of
        // the upper block and move the star row to the top of the lower block. Compact and large
        // frame type 2 stack icon, title and stars inside the upper block instead.
        if (!compact && (!largeScreen || (widthThreshold & 0x03) != 2)) {
			titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			titleLayoutParams.bottomMargin = (int) (titleHeight * 0.17f);
	        starImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        starParentLayout = infoInfoLayout;
		} else {
        	titleLayoutParams.addRule(RelativeLayout.BELOW, 11);
	        titleLayoutParams.addRule(RelativeLayout.ABOVE, 19);
	        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        titleLayoutParams.bottomMargin = (int) (titleHeight * 0.15f);
	        if (hasInfo) {
	        	// With stars, the row sits above the category text (id 25) created further down.
	        	// The rule is resolved by id at layout time.
	        	starImageLayoutParams.addRule(RelativeLayout.ABOVE, 25);
	        } else {
	        	starImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        }
	        starParentLayout = infoTitleLayout;
		}
        TextView titleTextView = ViewFactory.createTextView(context, titleLayoutParams, 7);
        titleTextView.setLines(2);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleTextView.setTextColor(0xFF000000);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        titleTextView.setTypeface(Typeface.DEFAULT);
        titleTextView.setIncludeFontPadding(false);
        titleTextView.setLineSpacing(0, 0.9f);
        infoTitleLayout.addView(titleTextView);

        // [이미지 정보 레이아웃 -> 별이미지]
        LinearLayout starLayout = ViewFactory.createLinearLayout(context, starImageLayoutParams, 19);
        starLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Star rows are centred; the no-star row keeps left gravity for the info text added into
        // it.
        starLayout.setGravity(hasInfo ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL); 
        starParentLayout.addView(starLayout);
        if (hasInfo) {
        	// Info 별
            for (int i=0; i<5; i++) {
                LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(starImageSize, starImageSize);
                if (i < 4) starLayoutParams.rightMargin = starImageGap;
                ImageView starImage = new ImageView(context);
                starImage.setId(20 + i);
                starImage.setLayoutParams(starLayoutParams);
                starImage.setImageBitmap(DrawableFactory.createStarBitmap(0, i));
                starLayout.addView(starImage);
            }
            RelativeLayout.LayoutParams infoTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
            // The parent's id shows which branch ran above. In the upper block (17) the category
            // text takes the bottom edge under the stars. In the lower block it goes directly
            // below the star row (19).
            if (starParentLayout.getId() == 17) {
            	infoTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
            	infoTextViewLayoutParams.addRule(RelativeLayout.BELOW, 19);
            }
            TextView infoTextView = ViewFactory.createTextView(context, infoTextViewLayoutParams, 25);
            infoTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            infoTextView.setSingleLine(true);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize * 0.85f);
            infoTextView.setIncludeFontPadding(false);
            // Stays invisible until setCategoryText receives non-empty text.
            infoTextView.setVisibility(View.INVISIBLE);
            starParentLayout.addView(infoTextView);
		} else {
			RelativeLayout.LayoutParams infoTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
			infoTextViewLayoutParams.addRule(RelativeLayout.BELOW, 7);
            TextView infoTextView = ViewFactory.createTextView(context, infoTextViewLayoutParams, 26);
            infoTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            infoTextView.setSingleLine(true);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize * 0.85f);
            infoTextView.setIncludeFontPadding(false);
            // Stays invisible until setInfoText makes it visible.
            infoTextView.setVisibility(View.INVISIBLE);
            starLayout.addView(infoTextView);
		}
        
        // The subtitle (12) and label (13) exist only in compact mode or on large screens with
        // frame type 2. Elsewhere setSubtitleText and setLabelText find no view.
        if (compact || (largeScreen && (widthThreshold & 0x03) == 2)) {
	        // Final because the layout listener reads its bottomMargin. That margin is 25% of the
	        // title height on large frame type 2 and 30% in compact, e.g. 38 px from 128.
	        final RelativeLayout.LayoutParams tStarAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
	        tStarAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP) ;
	        tStarAreaLayoutParams.bottomMargin = (int) (titleHeight * (largeScreen && (widthThreshold & 0x03) == 2 ? 0.25f : 0.3f)) ;
	        TextView tStarAreaTextView = ViewFactory.createTextView(context, tStarAreaLayoutParams, 12);
	        tStarAreaTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	        tStarAreaTextView.setLines(2);
	        tStarAreaTextView.setEllipsize(TextUtils.TruncateAt.END);
	        tStarAreaTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
	        tStarAreaTextView.setIncludeFontPadding(false);
	        tStarAreaTextView.setLineSpacing(0, 0.9f);
	        tStarAreaTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
	        infoInfoLayout.addView(tStarAreaTextView);

	        RelativeLayout.LayoutParams tStarAreaGapTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
	        tStarAreaGapTextViewLayoutParams.addRule(RelativeLayout.BELOW, 12);
	        // The label reserves a title-height row below the subtitle and stays invisible until
	        // setLabelText.
	        final TextView tStarAreaGapTextView = ViewFactory.createTextView(context, tStarAreaGapTextViewLayoutParams, 13);  // starAreaGap
	        tStarAreaGapTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	        tStarAreaGapTextView.setLines(2);
	        tStarAreaGapTextView.setEllipsize(TextUtils.TruncateAt.END);
	        tStarAreaGapTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
	        tStarAreaGapTextView.setIncludeFontPadding(false);
	        tStarAreaGapTextView.setLineSpacing(0, 0.9f);
	        tStarAreaGapTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
	        tStarAreaGapTextView.setVisibility(View.INVISIBLE);
	        infoInfoLayout.addView(tStarAreaGapTextView);
	        
	        // Copied to a final local so the anonymous listener can capture it.
	        final int buttonHeight = extensionButtonHeight;
	        ViewTreeObserver vto = infoInfoLayout.getViewTreeObserver();
	        // Runs after a layout pass, when infoInfoLayout has a real height. The listener
	        // unregisters itself first, so the space check happens only once.
	        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override public void onGlobalLayout() {
	                // removeOnGlobalLayoutListener exists from Jelly Bean on; older platforms only
	                // have the removeGlobalOnLayoutListener name.
	                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	                    infoInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	                } 
	                else {
	                    infoInfoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	                }

	                // 공간이 부족하면 여백용 텍스트뷰를 제거한다.
	                try {
	                	// Space needed for the subtitle row, label row, button and top padding.
	                	// For example, titleHeight 128, button 119, margin 38 and padding 65 give
	                	// 478, so a lower block only 450 px tall drops the label.
	                	int t = titleHeight * 2 + buttonHeight + tStarAreaLayoutParams.bottomMargin + infoInfoLayout.getPaddingTop();
	                    if (infoInfoLayout.getHeight() < t) {
	                        // No other view in this layout is positioned relative to id 13, so
	                        // removing it leaves the subtitle and button container where they
	                        // were.
	                        infoInfoLayout.removeView(tStarAreaGapTextView);
	                        infoInfoLayout.invalidate();
	                    }
	                } catch (Exception e) {
	                }
	            }
	        });
        }
        
        // 다운로드 버튼
        int extensionButtonAreaWidth = extensionButtonWidth * 2;
        extensionButtonAreaWidth += (int) (extensionButtonHeight / 3.0f);
        int extensionButtonAreaHeight = extensionButtonHeight + (int) (extensionButtonHeight / 1.9f);
        RelativeLayout.LayoutParams extensionButtonLayoutContainer = new RelativeLayout.LayoutParams(extensionButtonAreaWidth, extensionButtonAreaHeight);
        extensionButtonLayoutContainer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		extensionButtonLayoutContainer.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout extensionButtonContainer = ViewFactory.createRelativeLayout(context, extensionButtonLayoutContainer, 8);
        infoInfoLayout.addView(extensionButtonContainer);
		// The empty listener consumes taps in the container's spare area so they do not trigger
		// the info layout's ad click.
		extensionButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

		RelativeLayout.LayoutParams extensionButtonLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth, extensionButtonHeight);
		// Compact ads with hasExtension get a secondary button (id 15) on the left that closes the
		// ad, with the extension button on the right. No corner close button is added in that
		// case.
		if (compact && hasExtension){
	        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth, extensionButtonHeight);
	        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			extensionButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        Button stopButton = ViewFactory.createButton(context, closeButtonLayoutParams, 15);
	        stopButton.setGravity(Gravity.CENTER);
	        stopButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extensionButtonTextSize);
	        stopButton.setIncludeFontPadding(false);
	        stopButton.setPadding(0, 0, 0, 0);
	        stopButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// Resets state to 0 and then calls removeFromParent(true), the same two steps
					// the corner close button runs.
					state = 0;
					removeFromParent(true);
				}
			});
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				stopButton.setStateListAnimator(null);
			}
	        extensionButtonContainer.addView(stopButton);
		} else {
			// Otherwise the single extension button is centred and the corner close button from
			// addCloseButton provides closing.
			extensionButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
	        // 종료 버튼 표시하기
	        addCloseButton(rootLayout, sizes);
		}
		
        Button extensionButton = ViewFactory.createButton(context, extensionButtonLayoutParams, 14);
        extensionButton.setGravity(Gravity.CENTER);
        extensionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extensionButtonTextSize);
        extensionButton.setIncludeFontPadding(false);
        extensionButton.setPadding(0, 0, 0, 0);
        extensionButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			extensionButton.setStateListAnimator(null);
		}
        extensionButtonContainer.addView(extensionButton);
    }
    
    /**
     * 레이아웃 세번째 형태 (이미지 세로/가로 배치)
     */
    private void buildLayoutThree(Context context, int forWidth, int forHeight, boolean hasInfo, boolean hasExtension, int widthThreshold) {
    	
    	float baseScale = AdSdk.getInstance(context).getConfig().baseScale;
    	
    	// 모든 크기 가져오기
    	int[] sizes = computeVariantSizes(forWidth, forHeight, baseScale, hasExtension, widthThreshold);
    	
    	int rootWidth = sizes[0];
    	int rootHeight = sizes[1];
    	
    	int adImageWidth = sizes[2];     // 프레임 이미지 사이즈
    	int adImageHeight = sizes[3];
    	
    	int mediaWidth = sizes[4];
    	int contentsHeight = sizes[5];
    	
    	int menuHeight = sizes[7];
    	int infoIconWidth = sizes[8];
    	int infoIconHeight = sizes[9];
    	int extensionButtonWidth = sizes[10];
    	int extensionButtonHeight = sizes[11];
    	
    	int titleTextSize = sizes[17];
        int infoTextSize = sizes[18];
        int extensionButtonTextSize = sizes[19];
        // Slot 20 chooses the arrangement: 1 stacks the info under a square media box, 2 puts the
        // info to the right of it.
        int layoutVersion = sizes[20];
    	
        // 광고 배경 레이아웃
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(rootWidth, rootHeight);
        bgLayoutParams.addRule(largeScreen ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setLayoutParams(bgLayoutParams);
        addView(rootLayout);

        // 이미지 영역(미디어)의 베이스 레이아웃
        int albumWidthHeight = (layoutVersion == 1) ? mediaWidth : contentsHeight;
        RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(albumWidthHeight, albumWidthHeight);
        mediaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout mediaLayout = ViewFactory.createRelativeLayout(context, mediaLayoutParams, 27);
		
        // 이미지 하단(또는 오른쪽) 정보 레이아웃
        RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    	// Stacked: info fills below the media box. Side by side: info fills to the right of it,
    	// from the media box to the parent's right edge.
    	if (layoutVersion == 1) {
		    infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    infoLayoutParams.addRule(RelativeLayout.BELOW, 27);
    	} else {
		    infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		    infoLayoutParams.addRule(RelativeLayout.RIGHT_OF, 27);
    	}
        RelativeLayout infoLayout = ViewFactory.createRelativeLayout(context, infoLayoutParams, 16);
        infoLayout.setOnClickListener(this);
        
        // 광고 이미지 포트의 경우
		if (compact) {
			rootLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 영역]
			rootLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 정보 레이아웃]
		} 
		
		// 광고 이미지 패드의 경우
		else {
			if (largeScreen) {
				int backgroundColor = TnkStyle.AdInterstitial.backgroundColor;
				if (backgroundColor != 0) {
					setBackgroundColor(backgroundColor);
				}
			}
			
	        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(mediaWidth, contentsHeight);
	        innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        RelativeLayout innerLayout = ViewFactory.createRelativeLayout(context, innerLayoutParams, 28);
			rootLayout.addView(innerLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃]
			innerLayout.addView(mediaLayout);  // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 영역]
			innerLayout.addView(infoLayout); // [베이스 레이아웃 -> 이미지 테두리 레이아웃 -> 이미지 정보 레이아웃]
            
	        RelativeLayout.LayoutParams adImageLayoutParams = new RelativeLayout.LayoutParams(adImageWidth, adImageHeight);
	        adImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			ImageView frameImageView = ViewFactory.createImageView(context, adImageLayoutParams, 4);
			frameImageView.setScaleType(largeScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
			rootLayout.addView(frameImageView);  // [베이스 레이아웃 -> 테두리 이미지 뷰]
		
			int maskWidth = sizes[21];
			if (largeScreen && maskWidth > 0)
			{
		        RelativeLayout.LayoutParams sideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        sideLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		        RelativeLayout topLayout = ViewFactory.createRelativeLayout(context, sideLayoutParams, 9);
		        topLayout.setBackgroundColor(0);
		        rootLayout.addView(topLayout);  // [베이스 레이아웃 -> 상단 마스크]

		        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, maskWidth);
		        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        RelativeLayout bottomLayout = ViewFactory.createRelativeLayout(context, bottomLayoutParams, 10);
		        bottomLayout.setBackgroundColor(0);
		        rootLayout.addView(bottomLayout);  // [베이스 레이아웃 -> 하단 마스크]
			}
		}
		
		// [베이스 레이아웃 -> 이미지 영역 -> 광고 이미지 영역]
        RelativeLayout.LayoutParams mediaImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView mediaImageView = ViewFactory.createImageView(context, mediaImageLayoutParams, 2);
        mediaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mediaImageView.setOnClickListener(this);
        mediaLayout.addView(mediaImageView);
        
    	float verticalGapRate;
    	float horizontalGapRate;
    	// Padding rates differ by arrangement. Side by side in compact uses 13% horizontal and 23%
    	// vertical of menuHeight, e.g. 540 gives 70 and 124 px.
    	if (layoutVersion == 1) {
    		horizontalGapRate = compact ? 0.1f : 0.25f;
    		verticalGapRate = compact ? 0.13f : 0.15f;
    	} else {
    		horizontalGapRate = compact ? 0.13f : 0.11f;
    		verticalGapRate = compact ? 0.23f : 0.15f;
    	}
        int verticalPadding = (int) (menuHeight * verticalGapRate);
        int horizontalPadding = (int) (menuHeight * horizontalGapRate);
        
        // [이미지 정보 레이아웃 -> 타이틀 / 별 / 다운로드수 / IntroText]
        RelativeLayout.LayoutParams infoTitleAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuHeight);
        infoTitleAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout infoTitleLayout = ViewFactory.createRelativeLayout(context, infoTitleAreaLayoutParams, 17);
        infoTitleLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        infoLayout.addView(infoTitleLayout);

        RelativeLayout.LayoutParams infoInfoAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        infoInfoAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoInfoAreaLayoutParams.addRule(RelativeLayout.BELOW, 17);
        final RelativeLayout infoInfoLayout = ViewFactory.createRelativeLayout(context, infoInfoAreaLayoutParams, 18);
		if (compact) {
            infoInfoLayout.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0);
		} else {
            // Non-compact lower blocks take two thirds of the vertical padding as their top
            // padding, e.g. 81 becomes 54.
            infoInfoLayout.setPadding(horizontalPadding, (int) (verticalPadding / 1.5f), horizontalPadding, 0);
		}
        infoLayout.addView(infoInfoLayout);
		
        // [이미지 정보 레이아웃 -> 앱아이콘 / 타이틀 / 별이미지]
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(infoIconWidth, infoIconHeight);
        // Final so the compact layout listener can read it. The title is 67% of the icon height,
        // e.g. 119 px from 178.
        final int titleHeight = (int) (infoIconHeight * 0.67f);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);

        // Stars are 25% of the icon height in compact and 30% otherwise. Gaps are 17% or 21% of a
        // star.
        int starImageSize = (int) (infoIconHeight * (compact ? 0.25f : 0.3f));
        int starImageGap = (int) (starImageSize * (compact ? 0.17f : 0.21f));
        RelativeLayout.LayoutParams starImageLayoutParams = new RelativeLayout.LayoutParams(hasInfo ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
        // 별 레이아웃이 들어갈 부모 레이아웃
        ViewGroup starParentLayout;
        int titleGravity;
        // The icon goes on the left with title and stars beside it, unless this is a non-compact
        // side-by-side layout or a large frame-type-2 screen. Those two cases centre the icon at
        // the top, put the title below it and move the stars to the lower block.
        if ((compact || layoutVersion != 2) && (!largeScreen || (widthThreshold & 0x03) != 2)) {
        	if (!compact) {
        		// Outside compact the icon is pinned to the upper block's bottom; compact leaves
        		// it at the top under the padding.
        		iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	}
        	iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	iconLayoutParams.rightMargin = (int) (infoIconWidth * 0.2f);
        	titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, 11);
        	titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 11);
        	titleLayoutParams.bottomMargin = (int) (titleHeight * 0.05f);
        	titleGravity = Gravity.LEFT | Gravity.TOP;
        	starImageLayoutParams.addRule(RelativeLayout.RIGHT_OF, 11);
        	starImageLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 11);
        	// With stars, one star-width of right margin is kept after the row; without stars the
        	// row runs to the edge.
        	starImageLayoutParams.rightMargin = hasInfo ? starImageSize : 0;
        	starParentLayout = infoTitleLayout;
		} else {
        	iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        	iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        	iconLayoutParams.bottomMargin = (int) (infoIconWidth * 0.15f);
        	titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	titleLayoutParams.addRule(RelativeLayout.BELOW, 11);
        	titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        	titleLayoutParams.bottomMargin = (int) (titleHeight * 0.03f);
		    starImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		    starImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    starImageLayoutParams.bottomMargin = starImageGap;
		    starParentLayout = infoInfoLayout;
		    titleGravity = Gravity.CENTER;
		}
        ImageView iconView = ViewFactory.createImageView(context, iconLayoutParams, 11);
		infoTitleLayout.addView(iconView);

        TextView titleTextView = ViewFactory.createTextView(context, titleLayoutParams, 7);
        titleTextView.setLines(2);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(titleGravity);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        titleTextView.setTypeface(Typeface.DEFAULT);
        titleTextView.setIncludeFontPadding(false);
        titleTextView.setLineSpacing(0, 0.9f);
        infoTitleLayout.addView(titleTextView);

        LinearLayout starLayout = ViewFactory.createLinearLayout(context, starImageLayoutParams, 19);
        starLayout.setOrientation(LinearLayout.HORIZONTAL);
        starLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); 
        starParentLayout.addView(starLayout);
        if (hasInfo) {
        	// Info 별
            for (int i=0; i<5; i++) {
                LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(starImageSize, starImageSize);
                if (i < 4) starLayoutParams.rightMargin = starImageGap;
                ImageView starImage = new ImageView(context);
                starImage.setId(20 + i);
                starImage.setLayoutParams(starLayoutParams);
                starImage.setImageBitmap(DrawableFactory.createStarBitmap(0, i));
                starLayout.addView(starImage);
            }
            RelativeLayout.LayoutParams infoTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
			// Category text defaults to left/bottom gravity; only the centred case below changes
			// it.
			int textAlignment = Gravity.LEFT | Gravity.BOTTOM;
			int infoWidth = sizes[6];
			// A narrow compact side panel puts the category text on its own line under the stars.
			// For example, 1920x1080 gives an info width of 840 ≤ 0.8 * 1080 = 864, so this case
			// applies.
			if (compact && layoutVersion == 2 && infoWidth <= contentsHeight * 0.8f) {
				infoTextViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, 11);
				infoTextViewLayoutParams.addRule(RelativeLayout.BELOW, 19);
			} else if (!compact && layoutVersion == 2 || largeScreen && (widthThreshold & 0x03) == 2) {
				infoTextViewLayoutParams.addRule(RelativeLayout.BELOW, 19);
				infoTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				textAlignment = Gravity.CENTER;
			} else {
				// Otherwise the category text follows the star row on the same line,
				// bottom-aligned with the icon.
				infoTextViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, 19);
				infoTextViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 11);
			}
            TextView infoTextView = ViewFactory.createTextView(context, infoTextViewLayoutParams, 25);
            infoTextView.setGravity(textAlignment);
            infoTextView.setMaxLines(1);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize * 0.8f);
            infoTextView.setIncludeFontPadding(false);
            infoTextView.setVisibility(View.INVISIBLE);
            starParentLayout.addView(infoTextView);
		} else {
			RelativeLayout.LayoutParams infoTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, starImageSize);
			infoTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TextView infoTextView = ViewFactory.createTextView(context, infoTextViewLayoutParams, 26);
            infoTextView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            infoTextView.setSingleLine(true);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize * 0.85f);
            infoTextView.setIncludeFontPadding(false);
            infoTextView.setVisibility(View.INVISIBLE);
            starLayout.addView(infoTextView);
		}
        
        // Only compact layouts create the subtitle; on other screens setSubtitleText and
        // setLabelText have no view to update.
        if (compact) {
	        RelativeLayout.LayoutParams tStarAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
	        final TextView tStarAreaTextView = ViewFactory.createTextView(context, tStarAreaLayoutParams, 12);
	        tStarAreaTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	        tStarAreaTextView.setLines(2);
	        tStarAreaTextView.setEllipsize(TextUtils.TruncateAt.END);
	        tStarAreaTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
	        tStarAreaTextView.setIncludeFontPadding(false);
	        tStarAreaTextView.setLineSpacing(0, 0.9f);
	        // The subtitle moves to the lower block only when two info blocks fit in 70% of the
	        // media size. For example, a 1080x1800 phone gives menuHeight 360 and 720 ≤ 756, but a
	        // 1080x1920 phone gives 840 > 756.
	        if (menuHeight * 2 <= contentsHeight * 0.7f) {
	        	tStarAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        	tStarAreaTextView.setLayoutParams(tStarAreaLayoutParams);
	        	// The upper block's top padding grows to 1.7 times, and the lower block loses its
	        	// top padding so the subtitle sits right under the upper block.
	        	infoTitleLayout.setPadding(horizontalPadding, (int) (verticalPadding * 1.7f), horizontalPadding, 0);
	        	infoInfoLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
	        	infoInfoLayout.addView(tStarAreaTextView);

	        	final int buttonHeight = extensionButtonHeight;
		        ViewTreeObserver vto = infoInfoLayout.getViewTreeObserver();
		        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override public void onGlobalLayout() {
		                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		                    infoInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		                } 
		                else {
		                    infoInfoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		                }

		                // 공간이 부족하면 부연 설명 텍스트뷰를 제거한다.
		                try {
		                	// Here only the subtitle and the button must fit. For example,
		                	// titleHeight 119 and button 116 need 235 px, or the subtitle view is
		                	// removed.
		                	int t = titleHeight + buttonHeight;
		                    if (infoInfoLayout.getHeight() < t) {
		                    	infoInfoLayout.removeView(tStarAreaTextView);
		                        infoInfoLayout.invalidate();
		                    }
		                } catch (Exception e) {
		                }
		            }
		        });
	        } else {
	        	// When space is tight, the subtitle takes the bottom of the upper block, and a
	        	// hidden label row is reserved at the top of the lower block.
	        	tStarAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        	tStarAreaTextView.setLayoutParams(tStarAreaLayoutParams);
	        	infoTitleLayout.addView(tStarAreaTextView);

		        RelativeLayout.LayoutParams tStarAreaGapTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
		        tStarAreaGapTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		        TextView tStarAreaGapTextView = ViewFactory.createTextView(context, tStarAreaGapTextViewLayoutParams, 13);  // starAreaGap
		        tStarAreaGapTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		        tStarAreaGapTextView.setLines(2);
		        tStarAreaGapTextView.setEllipsize(TextUtils.TruncateAt.END);
		        tStarAreaGapTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
		        tStarAreaGapTextView.setIncludeFontPadding(false);
		        tStarAreaGapTextView.setLineSpacing(0, 0.9f);
		        tStarAreaGapTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		        tStarAreaGapTextView.setVisibility(View.INVISIBLE);
		        infoInfoLayout.addView(tStarAreaGapTextView);
	        }
        }
        
        // 다운로드 버튼
        int extensionButtonAreaWidth = extensionButtonWidth * 2;
        extensionButtonAreaWidth += (int) (extensionButtonHeight / 3.0f);
        int extensionButtonAreaHeight = extensionButtonHeight + (int) (extensionButtonHeight / 2.1f);
        RelativeLayout.LayoutParams extensionButtonContainerLayoutParams = new RelativeLayout.LayoutParams(extensionButtonAreaWidth, extensionButtonAreaHeight);
		extensionButtonContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centred modes hang the buttons below the category text (id 25) with half a button height
        // of top margin. Compact pins them to the bottom, and other modes pin them to the top.
        if (!compact && layoutVersion == 2 || largeScreen && (widthThreshold & 0x03) == 2) {
			extensionButtonContainerLayoutParams.addRule(RelativeLayout.BELOW, 25);
			extensionButtonContainerLayoutParams.topMargin = (int) (extensionButtonHeight / 2.0f);
		} else if (compact) {
			extensionButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			extensionButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
        RelativeLayout extensionButtonLayoutContainer = ViewFactory.createRelativeLayout(context, extensionButtonContainerLayoutParams, 8);
        infoInfoLayout.addView(extensionButtonLayoutContainer);
        extensionButtonLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        
		RelativeLayout.LayoutParams extensionButtonLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth, extensionButtonHeight);
		if (compact && hasExtension) {
	        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(extensionButtonWidth, extensionButtonHeight);
	        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        extensionButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        Button stopButton = ViewFactory.createButton(context, closeButtonLayoutParams, 15);
	        stopButton.setGravity(Gravity.CENTER);
	        stopButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extensionButtonTextSize);
	        stopButton.setPadding(0, 0, 0, 0);
	        stopButton.setIncludeFontPadding(false);
	        stopButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					state = 0;
					removeFromParent(true);
				}
			});
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				stopButton.setStateListAnimator(null);
			}
	        extensionButtonLayoutContainer.addView(stopButton);
		} else {
			// Non-compact screens, except large frame type 2, centre the button in both directions
			// inside its container. The others centre it horizontally only.
			extensionButtonLayoutParams.addRule(!compact && (!largeScreen || (widthThreshold & 0x03) != 2) ? RelativeLayout.CENTER_IN_PARENT : RelativeLayout.CENTER_HORIZONTAL);
			
	        // 종료 버튼 표시하기
	        addCloseButton(rootLayout, sizes);
		}
		
        Button extensionButton = ViewFactory.createButton(context, extensionButtonLayoutParams, 14);
        extensionButton.setGravity(Gravity.CENTER);
        extensionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extensionButtonTextSize);
        extensionButton.setIncludeFontPadding(false);
        extensionButton.setPadding(0, 0, 0, 0);
        extensionButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			extensionButton.setStateListAnimator(null);
		}
        extensionButtonLayoutContainer.addView(extensionButton);
    }

    /**
     * Builds the corner close button (id 3) from slots 12–16 and adds it to parent. The tappable
     * area exceeds the image by the trailing and top margins, which become padding. For example,
     * closeButtonWidth 100 gives trailing 10 and top 50, so the button is 160 wide with the 100 px
     * image 10 px from the pinned edge and 50 px from the opposite one.
     */
    private void addCloseButton(ViewGroup parent, int[] sizes) {	
    	
    	int closeButtonWidth = sizes[12];
    	int closeButtonHeight = sizes[13];
		int closeTrailingMargin = sizes[14];
		int closeTopMargin = sizes[15];
		int closeSideMargin = sizes[16];

        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(closeButtonWidth + closeTrailingMargin + closeTopMargin, closeButtonHeight + closeTrailingMargin + closeTopMargin);
        
        int paddingTop, paddingLeft, paddingRight, paddingBottom;
        // Alignment comes from the global style. In each axis, the smaller trailing padding faces
        // the edge the button is pinned to.
        if (TnkStyle.AdInterstitial.closeButtonAlignTop) {
        	closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        	paddingTop = closeTrailingMargin; 
            paddingBottom = closeTopMargin;
        }
        else {
            closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	paddingTop = closeTopMargin; 
            paddingBottom = closeTrailingMargin;
        }
        if (TnkStyle.AdInterstitial.closeButtonAlignRight) {
        	closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	paddingRight = closeTrailingMargin; 
            paddingLeft = closeTopMargin;
        }
        else {
            closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	paddingLeft = closeTrailingMargin; 
            paddingRight = closeTopMargin;
        }
        // Compact, top-aligned buttons are pushed down by 75% of the status bar height plus the
        // side margin, and set 9 dp in from the side edge. All vertical padding moves below the
        // image so it starts at the top of the hit area.
        if (compact && TnkStyle.AdInterstitial.closeButtonAlignTop) {
    		closeButtonLayoutParams.topMargin = (int)(ViewUtils.getStatusBarHeight(context, true) * 0.75f) + closeSideMargin;
    		
    		int side = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, this.getResources().getDisplayMetrics());
    		if (TnkStyle.AdInterstitial.closeButtonAlignRight) {
	    		closeButtonLayoutParams.rightMargin = side;
	    		closeButtonLayoutParams.leftMargin = 0;
    		} else {
	    		closeButtonLayoutParams.leftMargin = side;
	    		closeButtonLayoutParams.rightMargin = 0;
    		}
            // Vertical padding still sums to trailing plus top, so the image keeps
            // closeButtonHeight.
            paddingBottom = closeTrailingMargin + closeTopMargin;
            paddingTop = 0;
		} else {
    		// Other modes use slot 16 as the margin, e.g. a 46 px offset on a 640x1320 screen.
    		// Large screens apply it only from the top; other sizes apply it from the top and
    		// right.
    		if (closeSideMargin > 0) {
                if (largeScreen) {
        			closeButtonLayoutParams.rightMargin = 0;
        			closeButtonLayoutParams.topMargin = closeSideMargin;
                }
                else {
        			closeButtonLayoutParams.rightMargin = closeSideMargin;
        			closeButtonLayoutParams.topMargin = closeSideMargin;
                }
			}
		}

        ImageButton closeButton = ViewFactory.createImageButton(context, closeButtonLayoutParams, 3);
        closeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // With a null background, only the image set later by setCloseButton shows inside the
        // padding.
        ViewUtils.setBackground(closeButton, null);
        closeButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				state = 0;
				removeFromParent(true);
			}
		});
        parent.addView(closeButton);
	}

	/**
     * Layout1 크기 계산
     */
    private int[] computeSizes(float forWidth, float forHeight, float baseScale, int widthThreshold) {
        
    	// Returns the slots layout one reads. Each float is rounded half up by adding 0.5 before
    	// the int cast, except slots 14 and 15, which truncate.
    	int[] sizes = new int[22];
    	
    	float adImageWidth = 0.0f; // 프레임 이미지 크기
    	float adImageHeight;
    	float rootWidth;
    	float mediaWidth;
    	float contentsHeight;
    	float infoHeight; 		// Info 높이
    	float infoIconSize; 	// App Icon 사이즈
    	float extensionButtonWidth;    // 구매하기 버튼 사이즈
    	float extensionButtonHeight;
    	float closeBaseSize;	// 종료 버튼 기준 크기
    	int maskWidth;
    	int closeOffset;
    	int titleSize; 			// 앱타이틀 텍스트 사이즈 
    	int infoTextSize; 		// 앱설명 텍스트 사이즈
    	int buttonShowSize; 	// 구매 버튼 텍스트 사이즈
    	
    	if (compact) {
        	// On tablets the compact column is 9/16 of the height wide, e.g. 1440 for a 2560 px
        	// height, instead of the full width.
        	if (ViewUtils.isTablet(context)) rootWidth = 9.0f * forHeight / 16.0f;
    		else rootWidth = forWidth;
    		// Example for a 1080 px wide phone: info 300, icon 194.4, button 270 by 141.9.
    		infoHeight = 0.27778f * rootWidth;
    		infoIconSize = 0.18f * rootWidth;
    		extensionButtonHeight = 0.73f * infoIconSize;
    		contentsHeight = forHeight - infoHeight;
    		// The close button's base size follows forWidth, not the tablet-narrowed rootWidth.
    		closeBaseSize = 0.0833f * forWidth * 1.2f;
    		maskWidth = 0;
    		adImageHeight = 0.0f;
    		closeOffset = 0;
    		titleSize = 19;
    		infoTextSize = 15;
    		buttonShowSize = 16;
    		extensionButtonWidth = 0.25f * rootWidth;
    		mediaWidth = rootWidth;
    	}
    	else {
    		// 1320 x 640 기준 화면 비율
    		float scale = 1320.0f / forHeight;
    		float baseRate = forWidth / (640.0f / scale);
    		float frameBase;
    		float widthRate;
    		// Thresholds of 1300 or more use a smaller frame base, giving a smaller content box
    		// for the same width.
    		if (widthThreshold >= 1300) {
    			frameBase = 968.0f;
    			widthRate = 0.535f;
    		} else {
    			frameBase = 1068.0f;
    			widthRate = 0.534f;
    		}
    		contentsHeight = Math.round(frameBase / scale * baseRate) * 1.0015f;
    		mediaWidth = contentsHeight * widthRate;
    		infoHeight = 0.27778f * mediaWidth;
    		infoIconSize = 1.13f * (0.17f * mediaWidth);
    		extensionButtonWidth = 0.23f * forWidth;
    		closeBaseSize = 1.2f * (0.085f * forWidth);
    		// Half the height left around the content box, e.g. (1320 - 1069.6) / 2 ≈ 125.2, then
    		// minus 3*baseRate for the mask, giving 122.
    		float verticalGap = (forHeight - contentsHeight) / 2.0f;
    		float maskGap = verticalGap - 3.0f * baseRate;
    		adImageWidth = forWidth;
    		extensionButtonHeight = 0.67f * infoIconSize;
    		titleSize = 17;
    		infoTextSize = 13;
    		buttonShowSize = 14;
    		maskWidth = (int) maskGap;
    		rootWidth = adImageWidth;
    		// Example without the 1300 rule: 122.2/2 - 65.28/4.5 ≈ 46.6, truncated to 46.
    		closeOffset = widthThreshold >= 1300 ? (int) ((verticalGap - baseRate * 7.0f) / 2.0f - closeBaseSize / 3.5f) : (int) (maskGap / 2.0f - closeBaseSize / 4.5f);
    		adImageHeight = forHeight;
    	}
    	
    	// Style scales stretch the square close base into the final button width and height.
    	TnkAdInterstitialStyle style = TnkStyle.AdInterstitial;
    	float closeButtonWidth = style.closeButtonWidthScale * closeBaseSize;
    	float closeButtonHeight = closeBaseSize * style.closeButtonHeightScale;
    	
    	sizes[0] = (int)(rootWidth + 0.5f); 
    	// -1 equals MATCH_PARENT, so compact roots fill the overlay's height.
    	sizes[1] = compact ? -1 : (int)(forHeight + 0.5f);
    	sizes[2] = (int)(adImageWidth + 0.5f);
    	sizes[3] = (int)(adImageHeight + 0.5f);
    	sizes[4] = (int)(mediaWidth + 0.5f);
    	sizes[5] = (int)(contentsHeight + 0.5f);
    	// Slot 6 is the info width; in this layout it always equals the media width.
    	sizes[6] = sizes[4];
    	sizes[7] = (int)(infoHeight + 0.5f);
    	sizes[8] = sizes[9] = (int)(infoIconSize + 0.5f);		
    	sizes[10] = (int)(extensionButtonWidth + 0.5f);
    	sizes[11] = (int)(extensionButtonHeight + 0.5f);
    	sizes[12] = (int)(closeButtonWidth + 0.5f);	
    	sizes[13] = (int)(closeButtonHeight + 0.5f);	
    	// Trailing padding is 10% of the close width and the opposite padding 50%, both truncated.
    	sizes[14] = (int)(0.1f * closeButtonWidth);	
    	sizes[15] = (int)(closeButtonWidth * 0.5f);	
    	// Compact uses 20% of the close height as the side margin; other modes use the rounded
    	// closeOffset.
    	sizes[16] = (int)(compact ? 0.2f * closeButtonHeight : closeOffset + 0.5f);
    	sizes[17] = titleSize;		
    	sizes[18] = infoTextSize;		
    	sizes[19] = buttonShowSize;		
    	// Layout one is always the stacked arrangement.
    	sizes[20] = 1;
    	sizes[21] = maskWidth;
    	
    	return sizes;
    }
    
    /**
     * Layout2 크기 계산
     */
    private int[] computeLayoutSizes(float forWidth, float forHeight, float baseScale, boolean hasExtension, int widthThreshold) {
    	
    	// Returns the slots layout two reads, with the same slot meanings as computeSizes.
    	int[] sizes = new int[22];
    	
    	float adImageWidth = 0.0f; // 프레임 이미지 크기
    	float adImageHeight;
    	float rootWidth;
    	// Only the mid-size branch changes rootHeight; compact reports -1 for it anyway.
    	float rootHeight = forHeight;
    	float mediaWidth;
    	float contentsHeight;
    	float infoHeight; 		// Info 높이
    	float infoIconSize; 	// App Icon 사이즈
    	float extensionButtonWidth;    // 구매하기 버튼 사이즈
    	float extensionButtonHeight;
    	float closeBaseSize;	// 종료 버튼 기준 크기
    	int maskWidth;
    	int closeOffset;
    	int titleSize; 			// 앱타이틀 텍스트 사이즈 
    	int infoTextSize; 		// 앱설명 텍스트 사이즈
    	int buttonShowSize; 	// 구매 버튼 텍스트 사이즈
    	
    	if (compact) {
        	if (ViewUtils.isTablet(context)) rootWidth = 9.0f * forHeight / 16.0f;
    		else rootWidth = forWidth;
    		// The compact media is 16:9. For example, 1080 wide gives 607.5 tall, a 183.6 icon, a
    		// 432 px button and 656 px info blocks on a 1920 height.
    		contentsHeight = 0.5625f * rootWidth;
    		infoIconSize = 0.17f * rootWidth;
    		infoHeight = (forHeight - contentsHeight) * 0.5f;
    		closeBaseSize = 0.0833f * forWidth * 1.2f;
    		extensionButtonWidth = 0.4f * rootWidth;
    		extensionButtonHeight = 0.65f * infoIconSize;
    		maskWidth = 0;
    		titleSize = 21;
    		closeOffset = 0;
    		infoTextSize = 17;
    		buttonShowSize = 19;
    		mediaWidth = rootWidth;
    		adImageHeight = 0.0f;
    	}
    	else if (largeScreen) {
    		// 1320 x 640 기준 화면 비율
    		float scale = 1320.0f / forHeight;
    		float baseRate = forWidth / (640.0f / scale);
    		float frameBase;
    		float widthRate;
    		if (widthThreshold >= 1300) {
    			frameBase = 776.0f;
    			widthRate = 0.668f;
    		} else {
    			frameBase = 856.0f;
    			widthRate = 0.666f;
    		}
    		float iconRate = 1.1f;
    		// The low two bits of widthThreshold pick the frame type. Types 1 and 2 use larger
    		// frame bases, bigger icons and larger text; 0 and 3 fall to the default branch.
    		int frameType = widthThreshold & 0x03;
    		if (frameType == 1) {
    			if (widthThreshold >= 1300) {
    				frameBase = 872.0f;
    				widthRate = 0.594f;
    			} else {
    				frameBase = 962.0f;
    				widthRate = 0.593f;
    			}
    			iconRate = 1.25f;
    			titleSize = 18;
    			infoTextSize = 15;
    			buttonShowSize = 17;
    		} else if (frameType == 2) {
    			if (widthThreshold >= 1300) {
    				frameBase = 968.0f;
    				widthRate = 0.535f;
    			} else {
    				frameBase = 1068.0f;
    				widthRate = 0.534f;
    			}
    			iconRate = 1.3f;
    			titleSize = 19;
    			infoTextSize = 16;
    			buttonShowSize = 18;
    		} else {
    			titleSize = 17;
    			infoTextSize = 14;
    			buttonShowSize = 16;
    		}
    		contentsHeight = Math.round(frameBase / scale * baseRate) * 1.0015f;
    		mediaWidth = contentsHeight * widthRate;
    		// Half of the content box left under a 16:9 media area goes to the upper info block.
    		infoHeight = (contentsHeight - 0.5625f * mediaWidth) * 0.5f;
    		infoIconSize = 0.17f * mediaWidth * iconRate;
    		extensionButtonWidth = 0.33f * forWidth;
    		extensionButtonHeight = 0.7f * infoIconSize;
    		closeBaseSize = 1.2f * (0.085f * forWidth);
    		float verticalGap = (forHeight - contentsHeight) / 2.0f;
    		float maskGap = verticalGap - 3.0f * baseRate;
    		// Offset for the corner close button, placed inside the mask gap; thresholds of 1300
    		// or more replace it with the formula below.
    		closeOffset = (int) (maskGap / 2.0f - closeBaseSize / 4.5f);
    		if (widthThreshold >= 1300) {
    			closeOffset = (int) ((verticalGap - baseRate * 7.0f) / 2.0f - closeBaseSize / 3.5f);
    		}
    		adImageWidth = forWidth;
    		maskWidth = (int) maskGap;
    		rootWidth = adImageWidth;
    		adImageHeight = forHeight;
    	}
    	else {
    		// Mid-size screens scale the media by widthThreshold/1000 and use a 2:3 root. For
    		// example, 1080x1920 gives 1080x1620, and with threshold 1000 the media is 844.6 wide
    		// and 1267.7 tall.
    		float scaleRate = widthThreshold / 1000.0f;
    		rootWidth = forWidth * 1.0f;
    		float fullHeight = 1.5f * rootWidth;
    		// A root too tall for the screen is capped at forHeight, and its width becomes two
    		// thirds of that. For example, 1200x1600 gives 1066.7x1600.
    		if (fullHeight > forHeight) {
    			rootHeight = 1.0f * forHeight;
    			rootWidth = 0.6667f * rootHeight;
    		} else {
    			rootHeight = fullHeight;
    		}
    		// The frame image is 96.3% of the root width, at a 1:1.394 ratio.
    		adImageWidth = 0.963f * rootWidth;
    		adImageHeight = 1.394f * adImageWidth;
    		mediaWidth = scaleRate * (0.782f * rootWidth);
    		contentsHeight = 1.501f * mediaWidth;
    		infoHeight = (contentsHeight - 0.5625f * mediaWidth) * 0.5f;
    		infoIconSize = 0.15f * rootWidth;
    		closeBaseSize = 0.0833f * forWidth * 1.2f;
    		extensionButtonWidth = 0.35f * rootWidth;
    		extensionButtonHeight = 0.67f * infoIconSize;
    		titleSize = 17;
    		infoTextSize = 14;
    		buttonShowSize = 15;
    		maskWidth = 0;
    		closeOffset = 0;
    	}
    	
    	TnkAdInterstitialStyle style = TnkStyle.AdInterstitial;
    	float closeButtonWidth = style.closeButtonWidthScale * closeBaseSize;
    	float closeButtonHeight = closeBaseSize * style.closeButtonHeightScale;

    	sizes[0] = (int)(rootWidth + 0.5f);
    	// -1 here is MATCH_PARENT for compact roots.
    	sizes[1] = compact ? -1 : (int)(rootHeight + 0.5f);
    	sizes[2] = (int)(adImageWidth + 0.5f);
    	sizes[3] = (int)(adImageHeight + 0.5f);
    	sizes[4] = (int)(mediaWidth + 0.5f);
    	sizes[5] = (int)(contentsHeight + 0.5f);
    	sizes[6] = sizes[4];
    	sizes[7] = (int)(infoHeight + 0.5f);
    	sizes[8] = sizes[9] = (int)(infoIconSize + 0.5f);
    	sizes[10] = (int)(extensionButtonWidth + 0.5f);
    	sizes[11] = (int)(extensionButtonHeight + 0.5f);
    	sizes[12] = (int)(closeButtonWidth + 0.5f);
    	sizes[13] = (int)(closeButtonHeight + 0.5f);
    	sizes[14] = (int)(0.1f * closeButtonWidth);
    	sizes[15] = (int)(closeButtonWidth * 0.5f);
    	sizes[16] = compact ? (int)(closeButtonHeight * 0.2f) : (int)(closeOffset + 0.5f);
    	sizes[17] = titleSize;
    	sizes[18] = infoTextSize;
    	sizes[19] = buttonShowSize;
    	sizes[20] = 1;
    	sizes[21] = maskWidth;
    	return sizes;
    }
    
    /**
     * Layout3 크기 계산 - sizes[20] 이 1 이면 세로 배치, 2 이면 가로 배치
     */
    private int[] computeVariantSizes(float forWidth, float forHeight, float baseScale, boolean hasExtension, int widthThreshold) {
    	
    	// Returns the slots layout three reads. Slot 20 is decided by orientation: wider than tall
    	// gives 2, otherwise 1, except on large screens where only the landscape branch gives 2.
    	int[] sizes = new int[22];
    	
    	int layoutVersion = 2;
    	float rootWidth;
    	float rootHeight;
    	float adImageWidth; // 프레임 이미지 크기
    	float adImageHeight;
    	float mediaWidth;
    	float contentsHeight;
    	float infoWidth;
    	float infoHeight; 		// 하단 앱설명등 영역 높이
    	float infoIconSize; 	// App Icon 사이즈
    	float extensionButtonWidth;    // 구매하기 버튼 사이즈
    	float extensionButtonHeight;
    	float closeBaseSize;	// 종료 버튼 기준 크기
    	int maskWidth;
    	int closeOffset;
    	int titleSize; 			// 앱타이틀 텍스트 사이즈 
    	int infoTextSize;		// 앱설명 텍스트 사이즈 
    	int buttonShowSize; 	// 구매 버튼 텍스트 사이즈
    	
    	if (compact) {
    		// Compact landscape places a square media box of side forHeight next to the info. On
    		// tablets forHeight is first replaced by 9/16 of the width, e.g. 2560 wide gives 1440.
    		if (forWidth > forHeight) {
    			if (ViewUtils.isTablet(context)) {
    				forHeight = 9.0f * forWidth / 16.0f;
    			}
    			// Example 1920x1080: info width 840, icon 194.4, button 336 by 121.5, upper info
    			// block 540.
    			infoWidth = forWidth - forHeight;
    			infoIconSize = 0.18f * forHeight;
    			extensionButtonWidth = 0.4f * infoWidth;
    			extensionButtonHeight = 0.625f * infoIconSize;
    			closeBaseSize = 0.0516f * forWidth * 1.05f;
    			buttonShowSize = 17;
    			layoutVersion = 2;
    			infoHeight = forHeight * 0.5f;
    			rootHeight = forHeight;
    			rootWidth = forWidth;
    			mediaWidth = forHeight;
    		} else {
    			// Compact portrait uses a rootWidth square. For example, 1080x1920 gives 420 px
    			// info blocks from (1920 - 1080) / 2.
    			if (ViewUtils.isTablet(context)) rootWidth = 9.0f * forHeight / 16.0f;
    			else rootWidth = forWidth;
    			infoIconSize = 0.165f * rootWidth;
    			infoWidth = rootWidth;
    			extensionButtonWidth = 0.4f * rootWidth;
    			extensionButtonHeight = 0.65f * infoIconSize;
    			closeBaseSize = 0.0833f * forWidth * 1.2f;
    			buttonShowSize = 18;
    			layoutVersion = 1;
    			infoHeight = (forHeight - rootWidth) * 0.5f;
    			rootHeight = forHeight;
    			mediaWidth = infoWidth;
    		}
    		maskWidth = 0;
    		adImageHeight = 0.0f;
    		closeOffset = 0;
    		titleSize = 19;
    		adImageWidth = 0.0f;
    		infoTextSize = 16;
    		// Compact media is always square, so contentsHeight equals mediaWidth.
    		contentsHeight = mediaWidth;
    	}
    	else if (largeScreen) {
    		if (forWidth > forHeight) {
    			// 1320 x 640 기준 화면 비율 (가로)
    			float scale = 1320.0f / forWidth;
    			float baseRate = forHeight / (640.0f / scale);
    			mediaWidth = Math.round(975.0f / scale * baseRate);
    			if (widthThreshold >= 1300) {
    				// Thresholds of 1300 or more shrink the media width by 9.24%, e.g. 975 becomes
    				// about 885.
    				mediaWidth -= 0.0924f * mediaWidth;
    			}
    			contentsHeight = 0.563f * mediaWidth;
    			infoWidth = forWidth - mediaWidth;
    			infoIconSize = 0.18f * contentsHeight;
    			extensionButtonHeight = infoIconSize * (widthThreshold >= 1300 ? 0.69f : 0.67f);
    			maskWidth = (int) ((forHeight - contentsHeight) / 2.0f - baseRate * 3.0f);
    			closeBaseSize = forWidth * 0.046f * 1.2f;
    			extensionButtonWidth = (widthThreshold >= 1300 ? 0.47f : 0.55f) * infoWidth;
    			infoHeight = contentsHeight * 0.55f;
    			closeOffset = 0;
    			infoTextSize = 15;
    			buttonShowSize = 16;
    			titleSize = 17;
    			rootWidth = forWidth;
    			adImageWidth = rootWidth;
    			rootHeight = forHeight;
    			adImageHeight = forHeight;
    		} else {
    			// 1320 x 640 기준 화면 비율 (세로)
    			float scale = 1320.0f / forHeight;
    			float baseRate = forWidth / (640.0f / scale);
    			float frameBase = 856.0f;
    			float widthRate = 0.666f;
    			if (widthThreshold >= 1300) {
    				frameBase = 776.0f;
    				widthRate = 0.668f;
    			}
    			float iconRate = 1.0f;
    			int frameType = widthThreshold & 0x03;
    			if (frameType == 1) {
    				frameBase = 962.0f;
    				widthRate = 0.593f;
    				if (widthThreshold >= 1300) {
    					frameBase = 872.0f;
    					widthRate = 0.594f;
    				}
    				iconRate = 1.03f;
    			} else if (frameType == 2) {
    				frameBase = 1068.0f;
    				widthRate = 0.534f;
    				if (widthThreshold >= 1300) {
    					frameBase = 968.0f;
    					widthRate = 0.535f;
    				}
    				iconRate = 1.05f;
    			}
    			contentsHeight = Math.round(frameBase / scale * baseRate) * 1.0015f;
    			mediaWidth = widthRate * contentsHeight;
    			// With square media, the upper info block gets half of what remains, e.g. (1069.6
    			// - 571.2) / 2 ≈ 249.
    			infoHeight = (contentsHeight - mediaWidth) * 0.5f;
    			infoIconSize = 0.17f * forWidth * iconRate;
    			closeBaseSize = 0.085f * forWidth * 1.2f;
    			float verticalGap = (forHeight - contentsHeight) / 2.0f;
    			float maskGap = verticalGap - 3.0f * baseRate;
    			maskWidth = (int) maskGap;
    			rootWidth = forWidth;
    			closeOffset = widthThreshold >= 1300 ? (int) ((verticalGap - baseRate * 7.0f) / 2.0f - closeBaseSize / 3.5f) : (int) (maskGap / 2.0f - closeBaseSize / 4.5f);
    			extensionButtonWidth = 0.35f * forWidth;
    			extensionButtonHeight = infoIconSize * 0.67f;
    			layoutVersion = 1;
    			infoTextSize = 14;
    			buttonShowSize = 16;
    			titleSize = 17;
    			infoWidth = mediaWidth;
    			rootHeight = forHeight;
    			adImageWidth = rootWidth;
    			adImageHeight = forHeight;
    		}
    	}
    	else {
    		// Mid-size screens scale the media by widthThreshold/1000, as in layout two.
    		float scaleRate = widthThreshold / 1000.0f;
    		if (forWidth > forHeight) {
    			// Landscape mid-size roots are 82.5% of the width at a 3:2 ratio. For example,
    			// 1920 wide gives 1584x1056.6, with media 1353.7 wide when the scale is 1.0.
    			rootWidth = 0.75f * forWidth * 1.1f;
    			adImageWidth = 0.734f * forWidth * 1.1f;
    			mediaWidth = 0.641f * forWidth * 1.1f * scaleRate;
    			contentsHeight = 0.563f * mediaWidth;
    			infoWidth = mediaWidth - contentsHeight;
    			infoHeight = 0.55f * contentsHeight;
    			infoIconSize = 0.18f * contentsHeight;
    			extensionButtonWidth = infoWidth * 0.5f;
    			rootHeight = 0.667f * rootWidth;
    			adImageHeight = 0.631f * adImageWidth;
    			closeBaseSize = 0.046f * forWidth * 1.2f;
    			infoTextSize = 15;
    			layoutVersion = 2;
    			extensionButtonHeight = 0.67f * infoIconSize;
    			buttonShowSize = 16;
    		} else {
    			// Portrait mid-size follows layout two's 2:3 root and cap, e.g. 1200x1600 becomes
    			// 1066.7x1600.
    			rootWidth = forWidth * 1.0f;
    			rootHeight = 1.5f * rootWidth;
    			if (rootHeight > forHeight) {
    				rootHeight = forHeight * 1.0f;
    				rootWidth = 0.6667f * rootHeight;
    			}
    			adImageWidth = 0.963f * rootWidth;
    			adImageHeight = 1.394f * adImageWidth;
    			infoWidth = 0.782f * rootWidth * scaleRate;
    			contentsHeight = 1.501f * infoWidth;
    			infoIconSize = 0.15f * rootWidth;
    			mediaWidth = infoWidth;
    			extensionButtonHeight = 0.73f * infoIconSize;
    			closeBaseSize = 0.0833f * forWidth * 1.2f;
    			buttonShowSize = 15;
    			layoutVersion = 1;
    			infoHeight = (contentsHeight - infoWidth) * 0.5f;
    			infoTextSize = 14;
    			extensionButtonWidth = 0.35f * rootWidth;
    		}
    		closeOffset = 0;
    		titleSize = 17;
    		maskWidth = 0;
    	}
    	
    	TnkAdInterstitialStyle style = TnkStyle.AdInterstitial;
    	float closeButtonWidth = closeBaseSize * style.closeButtonWidthScale;
    	float closeButtonHeight = closeBaseSize * style.closeButtonHeightScale;

    	// Compact side-by-side reports -1 (MATCH_PARENT) for the width; compact stacked reports -1
    	// for the height.
    	sizes[0] = layoutVersion == 1 || !compact ? (int)(rootWidth + 0.5f) : -1;
    	sizes[1] = layoutVersion == 1 && compact ? -1 : (int)(rootHeight + 0.5f);
    	sizes[2] = (int)(adImageWidth + 0.5f);
    	sizes[3] = (int)(adImageHeight + 0.5f);
    	sizes[4] = (int)(mediaWidth + 0.5f);
    	sizes[5] = (int)(contentsHeight + 0.5f);
    	sizes[6] = (int)(infoWidth + 0.5f);
    	sizes[7] = (int)(infoHeight + 0.5f);
    	sizes[8] = (int)(infoIconSize + 0.5f);
    	sizes[9] = (int)(infoIconSize + 0.5f);
    	sizes[10] = (int)(extensionButtonWidth + 0.5f);
    	sizes[11] = (int)(extensionButtonHeight + 0.5f);
    	sizes[12] = (int)(closeButtonWidth + 0.5f);
    	sizes[13] = (int)(closeButtonHeight + 0.5f);
    	sizes[14] = (int)(0.1f * closeButtonWidth);
    	sizes[15] = (int)(closeButtonWidth * 0.5f);
    	sizes[16] = (int)(compact ? 0.2f * closeButtonHeight : closeOffset + 0.5f);
    	sizes[17] = titleSize;
    	sizes[18] = infoTextSize;
    	sizes[19] = buttonShowSize;
    	sizes[20] = layoutVersion;
    	sizes[21] = maskWidth;
    	
    	return sizes;
    }

	// 모든 뷰 해제
	@Override
	public void release() {
		// The base class is released first, and then the bitmaps and mask strips this class added.
		super.release();

        ImageView iconView = (ImageView) findChild(11);
        if (iconView != null) {
            if (iconView.getDrawable() != null) {
            	// Clearing the drawable callback stops the icon drawable from holding a reference
            	// back to the view.
            	iconView.getDrawable().setCallback(null);
            	iconView.setImageDrawable(null);
            }
        }
        
        // The bitmap is detached from its view before being recycled, so the view cannot draw a
        // recycled bitmap.
        ImageView adFrameImageView = (ImageView) findChild(4);
        if (adFrameImageView != null) {
            adFrameImageView.setImageBitmap(null);
        }

        if (adFrameBitmap != null && !adFrameBitmap.isRecycled()) {
            adFrameBitmap.recycle();
            adFrameBitmap = null;
        }

        // The same order as the frame: detach the close image, then recycle the stored bitmap.
        ImageButton closeBtn = (ImageButton) findChild(3);
        if (closeBtn != null) {
        	closeBtn.setImageBitmap(null);
        }

        if (closeButtonBitmap != null && !closeButtonBitmap.isRecycled()) {
        	closeButtonBitmap.recycle();
        	closeButtonBitmap = null;
        }
        
        // Mask strips exist only on large screens with a positive gap. This removes any view given
        // to setTopView or setBottomView.
        RelativeLayout layoutTop = (RelativeLayout)findChild(9);
        if (layoutTop != null)
        {
        	layoutTop.removeAllViews();
        }
        
		RelativeLayout layoutBottom = (RelativeLayout)findChild(10);
        if (layoutBottom != null)
        {
				layoutBottom.removeAllViews();
        }
	}

    /**
     * 광고 타이틀 텍스트 및 색상 표시
     * @param text
     * @param color
     */
    public void setDescriptionText(String text, int color) {
        // Id 7 is the title created by every layout.
        TextView titleTextView = (TextView) findChild(7);
        if (titleTextView != null) {
    		if (text != null)
    		{
    			// Turns the two-character sequence backslash-n into a real line break; e.g. "A\nB"
    			// as typed in data becomes two lines, within the title's two-line limit.
    			text = text.replace("\\n", "\n");
    		}
        	titleTextView.setText(text);
        	titleTextView.setTextColor(color);
        }
    }
    
    /**
     * 다운로드 버튼 텍스트 및 색상 표시
     * @param text
     * @param textColor
     * @param buttonColor
     * @param cornerRadius 1: 12dp, 2: 27dp
     * @param borderType 1 이면 테두리를 텍스트 색상으로 그린다
     */
    public void setButtonText(String text, int textColor, int buttonColor, int cornerRadius, int borderType) {
        // Id 14 is the extension button, which every layout creates.
        Button extensionButton = (Button) findChild(14);
        if (extensionButton != null) {
            extensionButton.setText(text);
            
            GradientDrawable shape = new GradientDrawable();
        	// Corner radius 1 gives 12 dp and 2 gives 27 dp; any other value leaves square
        	// corners.
        	if (cornerRadius == 1) {
        		shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.getResources().getDisplayMetrics()));
        	} else if (cornerRadius == 2){
        		shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics()));
        	}
        	// A 1.3 dp stroke is drawn in the text colour when borderType is 1. Otherwise it
        	// matches the fill, so no border shows.
        	shape.setStroke((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.3f, this.getResources().getDisplayMetrics()), borderType == 1 ? textColor : buttonColor);
        	
        	// From Lollipop on, the background gets a darker pressed shade; below that, the text
        	// colour changes on press instead.
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            	int a = Color.alpha(buttonColor);
            	int r = Color.red(buttonColor);
            	int g = Color.green(buttonColor);
            	int b = Color.blue(buttonColor);
            	// The first channel above 30 is lowered by 30. If red, green and blue are all 30
            	// or less, each is raised by 70 instead. For example, 0xFF3366CC presses to (255,
            	// 21, 102, 204), and black presses to (255, 70, 70, 70).
            	if (r <= 30) {
            		if (g <= 30) {
            			if (b <= 30) {
            				r += 70;
            				g += 70;
            				b += 70;
            			}
            			else {
            				b -= 30;
            			}
            		}
            		else {
            			g -= 30;
            		}
            	}
            	else {
            		r -= 30;
            	}
            	int bgColorPressed = Color.argb(a, r, g, b);
            	
            	shape.setColor(ViewUtils.createColorStateList(buttonColor, bgColorPressed));
            	extensionButton.setTextColor(textColor);
        	} else {
            	int a = Color.alpha(textColor);
            	int r = Color.red(textColor);
            	int g = Color.green(textColor);
            	int b = Color.blue(textColor);
            	if (r <= 30) {
            		if (g <= 30) {
            			if (b <= 30) {
            				r += 70;
            				g += 70;
            				b += 70;
            			}
            			else {
            				b -= 30;
            			}
            		}
            		else {
            			g -= 30;
            		}
            	}
            	else {
            		r -= 30;
            	}
            	int textColorPressed = Color.argb(a, r, g, b);
            	
            	shape.setColor(buttonColor);
            	extensionButton.setTextColor(ViewUtils.createColorStateList(textColor, textColorPressed));
        	}
            ViewUtils.setBackground(extensionButton, shape);
        }
    }
    
    /**
     * 부연 설명 영역 텍스트 및 색상표시
     * @param text
     * @param color
     */
    public void setSubtitleText(String text, int color) {
        // Id 12 exists only where the build method created a subtitle: compact or large frame type
        // 2 in layout two, and compact in layout three.
        TextView bodyTextView = (TextView) findChild(12);
        if (bodyTextView != null) {
    		if (text != null)
    		{
    			text = text.replace("\\n", "\n");
    		}
        	bodyTextView.setText(text);
        	bodyTextView.setTextColor(color);
        }
    }
    
    /**
     * 보조 버튼(닫기) 텍스트 및 색상 표시
     * @param text
     * @param textColor
     * @param buttonColor
     * @param cornerRadius 1: 12dp, 2: 27dp
     * @param borderType 1 이면 테두리를 텍스트 색상으로 그린다
     */
    public void setSecondaryButtonText(String text, int textColor, int buttonColor, int cornerRadius, int borderType) {
        // Id 15 is the left-hand closing button, built only for compact layouts two and three with
        // hasExtension. It is styled exactly like setButtonText styles the extension button.
        Button extensionButton = (Button) findChild(15);
        if (extensionButton != null) {
            extensionButton.setText(text);
            
            GradientDrawable shape = new GradientDrawable();
        	if (cornerRadius == 1) {
        		shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.getResources().getDisplayMetrics()));
        	} else if (cornerRadius == 2){
        		shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics()));
        	}
        	shape.setStroke((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.3f, this.getResources().getDisplayMetrics()), borderType == 1 ? textColor : buttonColor);
        	
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            	int a = Color.alpha(buttonColor);
            	int r = Color.red(buttonColor);
            	int g = Color.green(buttonColor);
            	int b = Color.blue(buttonColor);
            	if (r <= 30) {
            		if (g <= 30) {
            			if (b <= 30) {
            				r += 70;
            				g += 70;
            				b += 70;
            			}
            			else {
            				b -= 30;
            			}
            		}
            		else {
            			g -= 30;
            		}
            	}
            	else {
            		r -= 30;
            	}
            	int bgColorPressed = Color.argb(a, r, g, b);
            	
            	shape.setColor(ViewUtils.createColorStateList(buttonColor, bgColorPressed));
            	extensionButton.setTextColor(textColor);
        	} else {
            	int a = Color.alpha(textColor);
            	int r = Color.red(textColor);
            	int g = Color.green(textColor);
            	int b = Color.blue(textColor);
            	if (r <= 30) {
            		if (g <= 30) {
            			if (b <= 30) {
            				r += 70;
            				g += 70;
            				b += 70;
            			}
            			else {
            				b -= 30;
            			}
            		}
            		else {
            			g -= 30;
            		}
            	}
            	else {
            		r -= 30;
            	}
            	int textColorPressed = Color.argb(a, r, g, b);
            	
            	shape.setColor(buttonColor);
            	extensionButton.setTextColor(ViewUtils.createColorStateList(textColor, textColorPressed));
        	}
            ViewUtils.setBackground(extensionButton, shape);
        }
    }
    
    /**
     * 부연 설명 아래 여백 영역 텍스트 표시
     * @param text
     * @param color
     */
    public void setLabelText(String text, int color) {
        // Id 13 is the label row, which may already have been removed by a layout listener when
        // space ran short.
        TextView labelTextView = (TextView) findChild(13);
        if (labelTextView != null) {
    		if (text != null)
    		{
    			text = text.replace("\\n", "\n");
    		}
        	labelTextView.setText(text);
        	labelTextView.setTextColor(color);
        	// The label is created invisible, so setting text is what shows it.
        	labelTextView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 카테고리명 텍스트 및 색상표시 (괄호로 감싸서 표시)
     * @param text
     * @param color
     */
    public void setCategoryText(String text, int color) {
    	// Empty input, as judged by ViewUtils.isEmpty, returns at once, and the category view
    	// stays invisible.
    	if (ViewUtils.isEmpty(text))
    		return;
        
    	TextView labelTextView = (TextView) findChild(25);
        if (labelTextView != null) {
        	// The category is wrapped in parentheses, e.g. "Game" shows as "(Game)".
        	labelTextView.setText("(" + text + ")");
        	labelTextView.setTextColor(color);
        	labelTextView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 별 이미지 대신 표시하는 정보 텍스트 및 색상표시
     * @param text
     * @param color
     */
    public void setInfoText(String text, int color) {
        // Id 26 exists only in layouts built without info stars.
        TextView labelTextView = (TextView) findChild(26);
        if (labelTextView != null) {
        	labelTextView.setText(text);
        	labelTextView.setTextColor(color);
        	labelTextView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 광고 이미지 View - 인스턴스
     * @return 광고 이미지 View
     */
    public ImageView getAdImageView() {
        // Id 2 is the media image inside the media box, laid out with CENTER_CROP in layout one
        // and FIT_XY in the others.
        return (ImageView) findChild(2);
    }

    /**
     * 광고 이미지 View를 포함하고 있는 광고판 - 인스턴스
     * @return 광고를 포함하고 있는 광고판 (RelativeLayout) View
     */
    public RelativeLayout getMediaLayout() {
        // Id 27 is the box sized for the media.
        return (RelativeLayout) findChild(27);
    }
    
    /**
     * 광고 프레임 이미지 설정
     * @param bitmap 프레임 이미지
     */
    public void setAdFrame(Bitmap bitmap) {
        // Id 4 exists only in non-compact layouts.
        ImageView adFrameImageView = (ImageView) findChild(4);
	        if (adFrameImageView != null) {
	            adFrameImageView.setImageBitmap(bitmap);
	        }
        // Stored even when no frame view exists, so release() still recycles it.
        this.adFrameBitmap = bitmap;
    }
    
    public void setBackPressCloseYn(String value) {
        // Only the exact string "Y" enables closing by back press; any other value disables it,
        // and null throws NullPointerException.
        this.backPressClose = value.equals("Y");
    }
    /**
     * 하단 마스크 영역에 뷰를 표시할 경우 사용
     * @param bottomView
     */
    public void setBottomView(View bottomView) {
    	if (bottomView != null) {
			RelativeLayout layoutBottom = (RelativeLayout)findChild(10);
			// Only the first view is kept; later calls are ignored while the strip has a child.
			if (layoutBottom != null && layoutBottom.getChildCount() < 1)
				layoutBottom.addView(bottomView);
    	}
    }
    
    /**
     * 광고판을 닫을때 사용되는 버튼 이미지 설정
     * @param bitmap 종료 버튼 이미지
     */
    public void setCloseButton(Bitmap bitmap) {
        // Id 3 is the corner close button. It is absent in compact layouts two and three that use
        // the secondary closing button.
        ImageButton closeBtn = (ImageButton) findChild(3);
        if (closeBtn != null) {
        	closeBtn.setBackgroundColor(0);
        	closeBtn.setImageBitmap(bitmap);
        	// FIT_XY stretches the bitmap into the area inside the padding set by addCloseButton.
        	closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        closeButtonBitmap = bitmap;
    }
    
    /**
     * 앱 아이콘 이미지 설정 (모서리를 둥글게 표시)
     * @param bitmap
     */
    public void setIconImage(Bitmap bitmap) {
        // A null bitmap leaves the current icon unchanged.
        if (bitmap == null) {
            return;
        }
        ImageView iconView = (ImageView) findChild(11);
        if (iconView == null) {
            return;
        }
        // The bitmap is wrapped in an IconDrawable with a 0.19f factor; release() clears this
        // drawable's callback.
        iconView.setImageDrawable(new IconDrawable(context, bitmap, 0.19f));
    }
    
    /**
     * 광고 이미지 하단 정보영역 배경 색상 설정 
     * @param color 
     */
    public void setInfoBgColor(int color) {
        // Id 16 is the info layout, so the colour covers the whole info area in every layout.
        View v = findChild(16);
        if (v != null) {
            v.setBackgroundColor(color);
        }
    }

    /**
     * 별점 이미지 설정 (0 ~ 25, 별 하나당 5단계)
     * @param star
     */
    public void setStarRateImage(int star) {
		// Input is clamped to 0..25, five steps per star; e.g. -3 becomes 0 and 40 becomes 25.
		if (star < 0) star = 0;
		else if (star > 25) star = 25;

		// Example: 17 gives 3 full stars (ids 20–22), step 2 on star 23, and an empty star 24.
		int fullStarCount = star / 5;
		int partialStar = star % 5;
	    Bitmap fullStarImage = DrawableFactory.createStarBitmap(0, 5);
	    Bitmap emptyStarImage = DrawableFactory.createStarBitmap(0, 0);
        for (int i = 0; i < fullStarCount; ++i) {
            ImageView starView = (ImageView) findChild(20 + i);
            if (starView != null) {
                starView.setImageBitmap(fullStarImage);
            }
        }
        // At 25 there is no partial star, and the loop below starts at 6, so it sets nothing.
        if (fullStarCount < 5) {
	        ImageView starView = (ImageView) findChild(20 + fullStarCount);
	        if (starView != null) {
	            starView.setImageBitmap(DrawableFactory.createStarBitmap(0, partialStar));
	        }
        }
        // Stars after the partial one get the level-0 bitmap, the same image step 0 gives the
        // partial star.
        for (int i = fullStarCount + 1; i < 5; ++i) {
	        ImageView starView = (ImageView) findChild(20 + i);
	        if (starView != null) {
	            starView.setImageBitmap(emptyStarImage);
	        }
        }
	}
    
	/**
	 * 상단 마스크 영역에 뷰를 표시함. 
	 * @param view
	 */
    public void setTopView(View view) {
    	if (view != null) {
			RelativeLayout layoutTop = (RelativeLayout)findChild(9);
			// Only the first view is kept; later calls are ignored while the top strip has a
			// child.
			if (layoutTop != null && layoutTop.getChildCount() < 1)
				layoutTop.addView(view);
    	}
    }
    
}
