/*
 * Builds a full-screen interstitial ad view in code: a dimmed backdrop holding a centred or
 * bottom-aligned box with the ad image, an optional title and a bar of two buttons. The
 * constructor unpacks uimode into a layout mode, a padding variant, a colour style and a size
 * flag. It computes a 13-slot size table with computeLayoutSizes or computeLayoutSizesLogged and
 * hands it to buildLayout, which reads the slots by index. Button labels, the close side and
 * back-key closing come from TnkStyle. setImage stores the bitmap given to it so release can
 * recycle it.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class InterstitialAdView2 extends AdBaseLayout {

    private Bitmap imageBitmap = null;

    /**
     * Takes height before width; createView passes its arguments in that order, while the size
     * methods take width first.
     */
    public InterstitialAdView2(final Context context, int height, int width, int uimode, int viewId) {
        super(context);

        // Bits 0-1 give mode, bits 2-3 resid, bits 4-7 style and bit 8 flags, since shifts bind
        // tighter than &. For uimode 0x115 this yields mode 1, resid 1, style 1 and flags 1.
        int mode = uimode & 3;
        int resid = uimode >> 2 & 3;
        int style = uimode >> 4 & 0xF;
        int flags = uimode >> 8 & 1;

        final int[] layoutSizes;
        // Mode 0 uses computeLayoutSizes, which leaves the title and padding slots at 0; modes 1
        // and 2 use computeLayoutSizesLogged, which also takes resid.
        if (mode == 0) { // 기존방법
            layoutSizes = computeLayoutSizes(width, height, flags);

        } else if (mode == 1 || mode == 2) { // 추가 방법
            layoutSizes = computeLayoutSizesLogged(width, height, resid, flags);

        } else {
            // Mode 3 returns here, leaving the view without children, without its id and without
            // the TnkStyle back-key setting.
            return;
        }

        setId(viewId);

        // 전면광고 UI를 구성
        buildLayout(context, height, width, layoutSizes, mode, style, flags);

        // back 키로 닫기 허용 여부를 TnkStyle을 참조하여 결정한다.
        this.backPressClose = TnkStyle.AdInterstitial.enableBackPressClose;
    }

    /**
     * Sizes the view to fill its parent and always gives it id 99.
     */
    public static InterstitialAdView2 createView(final Context context, int width, int height, int uimode) {

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        InterstitialAdView2 view = new InterstitialAdView2(context, height, width, uimode, 99);

        view.setLayoutParams(layoutParams);

        // An empty listener still makes the root clickable, so taps on the dimmed area stop here
        // instead of reaching views underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.setSize(width, height);

        return view;
    }


    /**
     * Builds the tree this, bgLayout, then imageLayout, a full-size image view and menuLayout,
     * with the button bar and title inside menuLayout. The click handlers chosen here depend on
     * TnkStyle values read at build time.
     */
    private void buildLayout(final Context context, int height, int width, int[] layoutSizes, int mode, int style, int flag) {

        // ARGB with alpha 0xD0, a mostly opaque black that dims whatever lies behind.
        this.setBackgroundColor(0xD0000000);

        // screen_width and screen_height hold the computed image size from slots 0 and 1, and
        // menugrp_* hold the outer box size from slots 4 and 5.
        int screen_width = layoutSizes[0];
        int screen_height = layoutSizes[1];

        int imgrp_width = layoutSizes[2];
        int imgrp_height = layoutSizes[3];

        int menugrp_width = layoutSizes[4];
        int menugrp_height = layoutSizes[5];

        int rightBtn_width = layoutSizes[6];
        int rightBtn_height = layoutSizes[7];

        int leftBtn_width = layoutSizes[8];
        int leftBtn_height = layoutSizes[9];

        int image_width = layoutSizes[10];
        int image_height = layoutSizes[11];

        int topMargin = layoutSizes[12];

        // 1: 세로 화면, 2: 가로 화면
        int orientation;
        // Orientation follows the image size, not the device. Both size methods make the image
        // wider than tall only for landscape input, e.g. 1486 by 835 for a 1920 by 1080 large
        // mode-0 ad.
        if (screen_width > screen_height) {
            orientation = 2;
        } else {
            orientation = 1;
        }

        int fgColor;
        int btnBrColor;
        // Styles 1 and 2 use black text and any other style white; only style 1 turns the text
        // white when pressed, the rest grey.
        if (style == 1) {
            fgColor = 0xFF000000;
            btnBrColor = 0xFFFFFFFF;
        } else if (style == 2) {
            fgColor = 0xFF000000;
            btnBrColor = 0xFF808080;
        } else {
            fgColor = 0xFFFFFFFF;
            btnBrColor = 0xFF808080;
        }

        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

        // Large screens get 24dp regardless of orientation; otherwise landscape gets 15dp and
        // portrait 16dp.
        float textSize3;
        if (UiUtils.isLargeScreen(context)) {
            textSize3 = 24.0f;
        } else {
            if (orientation == 2) {
                textSize3 = 15.0f;
            } else {
                textSize3 = 16.0f;
            }
        }

        String closeTitleLabel = TextResources.getInstance().closeTitleLabel;
        if (TnkStyle.AdInterstitial.closeTitleLabel != null) {
            closeTitleLabel = TnkStyle.AdInterstitial.closeTitleLabel;
        }

        RelativeLayout.LayoutParams bglParams
                = new RelativeLayout.LayoutParams(menugrp_width, menugrp_height);

        // With flag 1 the small interstitial box sits at the bottom centre, otherwise in the
        // middle of the screen.
        if (flag == 1) {
            bglParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bglParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            bglParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        RelativeLayout bgLayout = new RelativeLayout(context);
        bgLayout.setLayoutParams(bglParams);
        addView(bgLayout);

        RelativeLayout.LayoutParams imgRLParams
                = new RelativeLayout.LayoutParams(imgrp_width, imgrp_height);

        imgRLParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout imageLayout = new RelativeLayout(context);
        imageLayout.setLayoutParams(imgRLParams);
        bgLayout.addView(imageLayout);

        RelativeLayout.LayoutParams imgbgRLParams
                = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        imgbgRLParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Children draw in the order they are added, so this full-box image view covers
        // imageLayout and is itself covered by menuLayout.
        ImageView backgroundImgView =
                ViewFactory.createImageView(context, imgbgRLParams, 4);
        backgroundImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgLayout.addView(backgroundImgView);

        // Same size and centring as imageLayout, so the two overlap exactly and offsets in one
        // line up with the other.
        RelativeLayout.LayoutParams menuRLParams
                = new RelativeLayout.LayoutParams(imgrp_width, imgrp_height);

        menuRLParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout menuLayout = new RelativeLayout(context);
        menuLayout.setLayoutParams(menuRLParams);
        bgLayout.addView(menuLayout);

        // The bar spans the menu width with the buttons' height, at the bottom of menuLayout.
        RelativeLayout.LayoutParams bmRLParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        rightBtn_height);

        bmRLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout bmLayout = ViewFactory.createRelativeLayout(context, bmRLParams, 8);
        menuLayout.addView(bmLayout);

        // Consumes taps on the bar between the buttons so they do not pass to the views drawn
        // beneath.
        bmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        RelativeLayout.LayoutParams closebtn1RLParams =
                new RelativeLayout.LayoutParams(rightBtn_width, rightBtn_height);
        closebtn1RLParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closebtn1RLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        Button rightButton = ViewFactory.createButton(context, closebtn1RLParams, 3);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextColor(buttonTextColors(fgColor, btnBrColor));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
        String tnk_finish_label = TextResources.getInstance().finishLabel;
        if (TnkStyle.AdInterstitial.rightButtonLabel != null) {
            tnk_finish_label = TnkStyle.AdInterstitial.rightButtonLabel;
        }
        rightButton.setText(tnk_finish_label);
        // Bottom padding comes from slot 12, which is non-zero only for modes 1 and 2 in portrait
        // with resid 2, for example 24 px for a 1080 by 1920 small ad.
        rightButton.setPadding(0, 0, 0, topMargin);
        UiUtils.setBackground(rightButton, transparentDrawable());

        RelativeLayout.LayoutParams clselftbtnRLParams =
                new RelativeLayout.LayoutParams(leftBtn_width, leftBtn_height);

        clselftbtnRLParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // In landscape the left button sits directly left of the sibling whose id is 3; in
        // portrait it is pinned to the left edge.
        if (orientation == 2)
            clselftbtnRLParams.addRule(RelativeLayout.LEFT_OF, 3);
        else
            clselftbtnRLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        Button leftButton = ViewFactory.createButton(context, clselftbtnRLParams, 6);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setTextColor(buttonTextColors(fgColor, btnBrColor));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
        String tnk_cancel_label = TextResources.getInstance().cancelLabel;
        if (TnkStyle.AdInterstitial.leftButtonLabel != null) {
            tnk_cancel_label = TnkStyle.AdInterstitial.leftButtonLabel;
        }
        leftButton.setText(tnk_cancel_label);
        leftButton.setPadding(0, 0, 0, topMargin);
        UiUtils.setBackground(leftButton, transparentDrawable());

        // 버튼 클릭 처리
        if (TnkStyle.AdInterstitial.closeButtonAlignRight) {
            // closeButtonAlignRight picks which side closes with resultCode 0. The other button
            // either goes through this view's click handler when exitButtonUseForLanding is set,
            // or closes with resultCode 2.
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCode = 0;
                    removeFromParent(true);
                }
            });

            // 취소 클릭: exitButtonUseForLanding 이면 랜딩, 아니면 닫기
            if (TnkStyle.AdInterstitial.exitButtonUseForLanding) {
                leftButton.setOnClickListener(this);
            } else {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resultCode = 2;
                        removeFromParent(true);
                    }
                });
            }
        } else {
            if (TnkStyle.AdInterstitial.exitButtonUseForLanding) {
                rightButton.setOnClickListener(this);
            } else {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resultCode = 2;
                        removeFromParent(true);
                    }
                });
            }

            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCode = 0;
                    removeFromParent(true);
                }
            });
        }

        bmLayout.addView(rightButton);
        bmLayout.addView(leftButton);

        //이미지 버튼
        TextView imageText = null;
        // Portrait mode 1 puts the title above the image, mode 2 adds the image first and then a
        // title inside menuLayout, and mode 0 shows the image alone. Landscape always shows the
        // image and, in modes 1 and 2, a bottom-left title.
        if (orientation == 1) { // 세로 화면
            if (mode == 1) { // 이미지 상단에 제목을 표시
                RelativeLayout.LayoutParams txtParams =
                        new RelativeLayout.LayoutParams(image_width, image_height);
                txtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                TextView containerTxt = ViewFactory.createTextView(context, txtParams, 7);
                containerTxt.setGravity(Gravity.CENTER);
                containerTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
                containerTxt.setTextColor(fgColor);
                containerTxt.setText(closeTitleLabel);
                menuLayout.addView(containerTxt);

                RelativeLayout.LayoutParams containerImgParams =
                        new RelativeLayout.LayoutParams(screen_width, screen_height);

                // Pushes the image down by the title height, slot 11, so it starts right under the
                // title; this lines up because menuLayout and imageLayout share size and position.
                containerImgParams.topMargin = image_height;
                containerImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ImageView containerImgView = ViewFactory.createImageView(context, containerImgParams, 2);
                containerImgView.setScaleType(scaleType);
                containerImgView.setOnClickListener(this);
                imageLayout.addView(containerImgView);
            } else if (mode == 2) { // 하단 메뉴 위에 제목을 표시
                RelativeLayout.LayoutParams containerImgParams =
                        new RelativeLayout.LayoutParams(screen_width, screen_height);
                containerImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ImageView containerImgView = ViewFactory.createImageView(context, containerImgParams, 2);
                containerImgView.setScaleType(scaleType);
                containerImgView.setOnClickListener(this);
                imageLayout.addView(containerImgView);

                RelativeLayout.LayoutParams txtParams =
                        new RelativeLayout.LayoutParams(image_width, image_height);
                // Placed directly above the sibling with id 8 inside menuLayout.
                txtParams.addRule(RelativeLayout.ABOVE, 8);

                imageText = ViewFactory.createTextView(context, txtParams, 7);
                imageText.setGravity(Gravity.CENTER);
                imageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
                imageText.setTextColor(fgColor);
                imageText.setText(closeTitleLabel);
                menuLayout.addView(imageText);
            } else { // 기본형태
                RelativeLayout.LayoutParams containerImgParams =
                        new RelativeLayout.LayoutParams(screen_width, screen_height);
                containerImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ImageView containerImgView = ViewFactory.createImageView(context, containerImgParams, 2);
                containerImgView.setScaleType(scaleType);
                containerImgView.setOnClickListener(this);
                imageLayout.addView(containerImgView);
            }
        } else { // 가로 화면
            RelativeLayout.LayoutParams containerImgParams
                    = new RelativeLayout.LayoutParams(screen_width, screen_height);
            containerImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ImageView containerImgView = ViewFactory.createImageView(context, containerImgParams, 2);
            containerImgView.setScaleType(scaleType);
            containerImgView.setOnClickListener(this);
            imageLayout.addView(containerImgView);

            if (mode == 1 || mode == 2) {
                RelativeLayout.LayoutParams txtParams
                        = new RelativeLayout.LayoutParams(image_width, image_height);
                // In landscape the title height equals the button height, so the title shares the
                // bottom row with the buttons on its right.
                txtParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                imageText = ViewFactory.createTextView(context, txtParams, 7);
                imageText.setGravity(Gravity.CENTER);
                imageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
                imageText.setTextColor(fgColor);
                imageText.setText(closeTitleLabel);
                menuLayout.addView(imageText);
            }
        }
    }

    // 결과: [0,1] 이미지, [2,3] 이미지 영역, [4,5] 전체 영역, [6..9] 버튼, [10,11] 제목, [12] 버튼 하단 여백
    private int[] computeLayoutSizes(int screenWidth, int screenHeight, int flags) {

        float imageWidth;
        float imageHeight;

        float imgWidth;
        float imgHeight;

        float bgWidth;
        float bgHeight;

        float btnWidth;
        float btnHeight;

        int[] result = new int[13];

        // Landscape large: the box takes the full height and 1.5 times that as width, clamped to
        // the screen width. For 1920 by 1080 the width 1620 fits, giving an image area 1486 wide,
        // an image 835 high, an area 969 high and buttons 743 by 130.
        if (screenWidth > screenHeight) { // 가로 화면
            if (flags != 1) { // 큰 전면광고
                bgHeight = screenHeight;
                float scaledWidth = bgHeight * 1.5f;
                bgWidth = screenWidth;

                // If the 3:2 width would exceed the screen, the width stays at screen width and
                // the height shrinks to width / 1.5 instead.
                if (scaledWidth > bgWidth) {
                    bgHeight = bgWidth / 1.5f;
                } else {
                    bgWidth = scaledWidth;
                }

                imgWidth = 0.917f * bgWidth;
                imageHeight = 0.562f * imgWidth;
                imgHeight = 0.652f * imgWidth;
                btnWidth = imgWidth * 0.5f;
                btnHeight = 0.08f * bgWidth;
                imageWidth = imgWidth;
            } else { // 작은 전면광고
                bgWidth = screenWidth;
                bgHeight = screenHeight;

                // Small landscape keeps the full width and caps the height at about 0.604 of it;
                // the two buttons share about 0.439 of the width.
                if (bgHeight / bgWidth > 0.6041667f) {
                    bgHeight = bgWidth * 0.6041667f;
                }

                btnWidth = 0.43891403f * bgWidth * 0.5f;
                btnHeight = 0.074074075f * bgHeight;
                imageHeight = 0.562f * bgWidth;
                imgWidth = bgWidth;
                imgHeight = bgHeight;
                imageWidth = imgWidth;
            }
        } else { // 세로 화면
            bgWidth = screenWidth;

            if (flags != 1) { // 큰 전면광고
                float scaledHeight = 1.5f * bgWidth;
                bgHeight = screenHeight;

                // Portrait large: the height is 1.5 times the width, but if that exceeds the
                // screen, the height stays full and the width becomes about two thirds of it. For
                // 1080 by 1920, height 1620 fits, with an image area 945 wide, an image 1418 high
                // and buttons 473 by 130.
                if (scaledHeight > bgHeight) {
                    bgWidth = 0.6667f * bgHeight;
                } else {
                    bgHeight = scaledHeight;
                }

                imgWidth = 0.875f * bgWidth;
                imageHeight = imgWidth * 1.501f;
                imgHeight = 1.643f * imgWidth;
                btnWidth = imgWidth * 0.5f;
                btnHeight = 0.12f * bgWidth;
                imageWidth = imgWidth;
            } else { // 작은 전면광고
                bgHeight = screenHeight;

                // Screens wider than about 0.629 of their height get a narrower box of about 0.621
                // of the height.
                if (bgWidth / bgHeight > 0.6286837f) {
                    bgWidth = 0.6213592f * bgHeight;
                }

                btnHeight = 0.06876228f * bgHeight;
                float scaledHeight = 1.5f * bgWidth;
                float maxHeight = bgHeight - btnHeight;
                btnWidth = bgWidth * 0.5f;
                // Takes the larger of 1.5 times the width and the height left above the buttons;
                // for 1080 by 1920, 1788 beats 1620.
                imageHeight = scaledHeight < maxHeight ? maxHeight : scaledHeight;
                imgWidth = bgWidth;
                imgHeight = bgHeight;
                imageWidth = imgWidth;
            }
        }

        // Adding 0.5 before the int cast rounds half up for the non-negative sizes, e.g. 472.5
        // becomes 473.
        result[0] = (int) (imageWidth + 0.5f);
        result[1] = (int) (imageHeight + 0.5f);
        result[2] = (int) (imgWidth + 0.5f);
        result[3] = (int) (imgHeight + 0.5f);
        result[4] = (int) (bgWidth + 0.5f);
        result[5] = (int) (bgHeight + 0.5f);

        result[6] = (int) (btnWidth + 0.5f);
        result[7] = (int) (btnHeight + 0.5f);

        // Both buttons always get the same size.
        result[8] = result[6];
        result[9] = result[7];

        result[10] = 0;
        result[11] = 0;
        result[12] = 0;

        return result;
    }

    /**
     * Same slot layout as computeLayoutSizes with different factors, plus a title size and a
     * button padding that depends on resid.
     */
    private int[] computeLayoutSizesLogged(int screenWidth, int screenHeight, int resId, int flags) {

        float imageWidth;
        float imageHeight;

        float imgWidth;
        float imgHeight;

        float bgWidth;
        float bgHeight;

        float btnWidth;
        float btnHeight;

        float titleWidth;
        float titleHeight;

        float btnPadding;

        final int[] result = new int[13];

        // Logs the incoming screen size to logcat on every call.
        Log.d("tnkad", "###### " + screenWidth + ", " + screenHeight);

        if (screenWidth > screenHeight) { // 가로 화면
            if (flags == 1) { // 작은 전면광고
                imageWidth = screenWidth;
                bgHeight = screenHeight;

                if (bgHeight / imageWidth > 0.6041667f) {
                    bgHeight = imageWidth * 0.6041667f;
                }

                titleWidth = 0.5656109f * imageWidth;
                btnWidth = 0.43891403f * imageWidth * 0.5f;
                btnHeight = 0.074074075f * bgHeight;
                imageHeight = 0.562f * imageWidth;
                btnPadding = 0.0f;
                imgWidth = imageWidth;
                titleHeight = btnHeight;
                imgHeight = bgHeight;
                bgWidth = imgWidth;
            } else { // 큰 전면광고
                // Large landscape scales the box to 96% of the screen height at 3:2 and, if too
                // wide, to 96% of the screen width instead; for 1920 by 1080 it is about 1555 by
                // 1037.
                bgHeight = screenHeight * 0.96f;
                bgWidth = bgHeight * 1.5f;
                float maxWidth = screenWidth;

                if (bgWidth > maxWidth) {
                    bgWidth = maxWidth * 0.96f;
                    bgHeight = bgWidth / 1.5f;
                }

                imgWidth = 0.917f * bgWidth;
                imgHeight = 0.652f * imgWidth;
                btnHeight = 0.083f * bgWidth;
                btnWidth = 0.4321267f * imgWidth * 0.5f;
                titleWidth = 0.5656109f * imgWidth;
                imageHeight = imgWidth * 0.563f;
                titleHeight = btnHeight;
                btnPadding = 0.0f;
                imageWidth = imgWidth;
            }
        } else { // 세로 화면
            imageWidth = screenWidth;

            if (flags == 1) { // 작은 전면광고
                bgHeight = screenHeight;

                // Over-wide portrait screens are narrowed to about 0.587 of the height, a tighter
                // factor than in computeLayoutSizes.
                if (imageWidth / bgHeight > 0.6286837f) {
                    imageWidth = 0.58715594f * bgHeight;
                }

                btnHeight = 0.06876228f * bgHeight;
                // For 1080 by 1920: buttons 132 high, title about 111, image the larger of 1620
                // and 1677, and with resid 2 a padding of 0.18 times 132, rounded to 24.
                titleHeight = 0.058939096f * bgHeight - 2.0f;
                float scaledHeight = 1.5f * imageWidth;
                float maxHeight = bgHeight - btnHeight - titleHeight;
                imgHeight = bgHeight;
                btnPadding = resId == 2 ? 0.18f * btnHeight : 0.0f;
                imageHeight = scaledHeight < maxHeight ? maxHeight : scaledHeight;
                bgWidth = imageWidth;
                titleWidth = bgWidth;
                btnWidth = imageWidth * 0.5f;
                imgWidth = titleWidth;
            } else { // 큰 전면광고
                // Large portrait aims for a height of 1.5625 times the width; when that exceeds
                // the screen, the height is clamped and the width set to 0.64 of it, the same
                // ratio.
                bgWidth = imageWidth * 1.0f;
                bgHeight = 1.5625f * bgWidth;
                float maxHeight = screenHeight;

                if (bgHeight > maxHeight) {
                    bgHeight = maxHeight * 1.0f;
                    bgWidth = 0.64f * bgHeight;
                }

                imgWidth = 0.875f * bgWidth;
                imgHeight = 1.736f * imgWidth;
                btnWidth = imgWidth * 0.5f;
                btnHeight = 0.118f * bgWidth;
                imageHeight = 1.51f * imgWidth;
                titleHeight = 0.09f * imgWidth;
                imageWidth = imgWidth;
                // resid 2 adds a padding of 22% of the button height, e.g. about 28 for a
                // 1080-wide screen whose buttons are 127 high.
                btnPadding = resId == 2 ? 0.22f * btnHeight : 0.0f;
                titleWidth = imageWidth;
            }
        }

        result[0] = (int) (imageWidth + 0.5f);
        result[1] = (int) (imageHeight + 0.5f);
        result[2] = (int) (imgWidth + 0.5f);
        result[3] = (int) (imgHeight + 0.5f);

        result[4] = (int) (bgWidth + 0.5f);
        result[5] = (int) (bgHeight + 0.5f);

        result[6] = (int) (btnWidth + 0.5f);
        result[7] = (int) (btnHeight + 0.5f);
        result[8] = result[6];
        result[9] = result[7];

        result[10] = (int) (titleWidth + 0.5f);
        result[11] = (int) (titleHeight + 0.5f);
        result[12] = (int) (btnPadding + 0.5f);

        return result;
    }

    private ColorStateList buttonTextColors(int fgColor, int pressedColor) {

        // ColorStateList uses the first matching state set, so the pressed entry must come before
        // the empty set, which matches every state.
        int colors[] = new int[]{pressedColor, fgColor};

        int states[][] = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[0]
        };
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    private Drawable transparentDrawable() {
        // The alpha byte is 0, so the drawable is fully transparent and only the button text is
        // seen.
        return new ColorDrawable(0xffffff);
    }

    @Override
    public void release() {
        // Runs the base release first, then detaches the bitmap from the image view before
        // recycling it, so the view never draws a recycled bitmap.
        super.release();

        ImageView iv = (ImageView) getChildView(4);
        if (iv != null) {
            iv.setImageBitmap(null);
        }

        if (imageBitmap != null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
    }

    /**
     * Keeps the bitmap so release() can recycle it; after release the caller must not use that
     * bitmap again.
     */
    public void setImage(Bitmap image) {
        ImageView iv = (ImageView) getChildView(4);
        if (iv != null) {
            iv.setImageBitmap(image);
        }
        this.imageBitmap = image;
    }
}
