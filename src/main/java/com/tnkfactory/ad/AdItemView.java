/*
 * Builds, in code, one ad list item: a full-width image on top, a bold one-line title, a two-line
 * description and a bottom row with an optional info icon, a one-line text and a fixed-size
 * button, followed by a grey divider strip. The constructor runs buildLayout once. buildLayout
 * gives each child a small fixed view id and records those ids in fields. The public getters later
 * look children up by those ids so callers can fill in the image, texts and button. Sizes come
 * from the display density and from the screen width divided by restrictedWidth.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint({ "ViewConstructor" })
public class AdItemView extends RelativeLayout {

	// Ids of the built children, zero until buildLayout assigns them; the getters pass them to
	// findViewById, which searches this view's subtree. infoIconId stays zero when no info
	// drawable is styled.
	private int dividerId = 0;
	private int imageId = 0;
	private int infoIconId = 0;
	private int titleId = 0;
	private int descriptionId = 0;
	private int bottomTextId = 0;
	private int buttonId = 0;

	public AdItemView(Context context, int restrictedWidth) {
		super(context);
		buildLayout(context, restrictedWidth);
	}
	
	// Unlike the bare constructor, this factory also sets full width, wrapped height and click
	// handling. Because this outer view is clickable, its pressed state is passed down to the
	// non-clickable root, whose state-list background then changes.
	public static AdItemView create(Context context, int restrictedWidth) {
		AdItemView view = new AdItemView(context, restrictedWidth);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		view.setLayoutParams(rootParams);
		view.setClickable(true);
		view.setLongClickable(true);
		return view;
	}
	
	private void buildLayout(Context context, int restrictedWidth) {
		AdStrings S = AdStrings.getInstance();
		float dense = AdSdk.getInstance(context).getDisplayInfo().density;
		
		// layout
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		// The root container carries id 17, which the divider's BELOW rule refers to.
		RelativeLayout root = ViewFactory.createRelativeLayout(context, rootParams, 17);
		ViewUtils.setBackground(root, createPressedBackground());	// set background color when touch.
		
		// image-wrapper
		float ratio = (float)AdLayoutMetrics.screenWidth / restrictedWidth / 352.f;
		RelativeLayout.LayoutParams imageWrapperParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int)(196f * ratio)
		);
		imageWrapperParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ImageView imageView = ViewFactory.createImageView(context, imageWrapperParams, 11);	// used as id
		imageView.setAdjustViewBounds(true);
		// FIT_XY stretches the bitmap to the computed box, so any picture takes the 352:196 shape
		// without cropping.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// image-wrapper & text-wrapper
		RelativeLayout.LayoutParams textWrapperParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		// BELOW points at the image id 11. Both the image and this wrapper sit directly in root,
		// so the rule resolves there.
		textWrapperParams.addRule(RelativeLayout.BELOW, 11);
		RelativeLayout textWrapper = new RelativeLayout(context);
		// One density-scaled padding, for example 33 px at density 3, is used on all four sides
		// and again as the description's bottom margin.
		int textWrapperPad = (int) (11 * dense);
		textWrapper.setPadding(textWrapperPad, textWrapperPad, textWrapperPad, textWrapperPad);
		textWrapper.setLayoutParams(textWrapperParams);
		
		// title
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		titleParams.bottomMargin = (int) (3.85f * dense);
		TextView title = ViewFactory.createTextView(context, titleParams, 12);	// used as id
		title.setGravity(Gravity.TOP | Gravity.LEFT);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setTextColor(TnkStyle.AdWall.Item.Title.textColor);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		textWrapper.addView(title);
		
		// description
		RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		descriptionParams.addRule(RelativeLayout.BELOW, 12);
		descriptionParams.bottomMargin = textWrapperPad;
		TextView description = ViewFactory.createTextView(context, descriptionParams, 13);	// used as id
		description.setLayoutParams(descriptionParams);
		description.setGravity(Gravity.TOP | Gravity.LEFT);
		// setLines(2) reserves two lines even for a one-line description, so items keep the same
		// height. Longer text is cut with an ellipsis.
		description.setLines(2);
		description.setMaxLines(2);
		description.setEllipsize(TextUtils.TruncateAt.END);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12.f);
		description.setTextColor(0xffa2a2a2);
		textWrapper.addView(description);
		
		// info-wrapper
		RelativeLayout.LayoutParams infoWrapperParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		infoWrapperParams.addRule(RelativeLayout.BELOW, 13);
		RelativeLayout infoWrapper = new RelativeLayout(context);
		infoWrapper.setLayoutParams(infoWrapperParams);
		
		// bottom text
		RelativeLayout.LayoutParams bottomTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		int infoIconId = 14;
		bottomTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Id 16 is the button, which is added to the same infoWrapper further down. RelativeLayout
		// resolves sibling ids at layout time, so creating the button later does not matter.
		bottomTextParams.addRule(RelativeLayout.LEFT_OF, 16);
		bottomTextParams.rightMargin = (int)(5.5f * dense);
		
		TnkAdCpsStyle cpsStyle = TnkStyle.AdWall.Item.Cps;
		// A zero infoDrawable means no icon. The text then starts at the left edge, and the
		// infoIconId field stays 0.
		if(cpsStyle.infoDrawable != 0) {
			// bottom info-icon
			int infoIconWidth = cpsStyle.infoDrawableWidth;
			// Only positive sizes are scaled from dp to pixels. Zero or negative values pass
			// through unchanged, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) still work as style
			// values.
			if(infoIconWidth > 0) infoIconWidth = (int)(infoIconWidth * dense);
			int infoIconHeight = cpsStyle.infoDrawableHeight;
			if(infoIconHeight > 0) infoIconHeight = (int)(infoIconHeight * dense);
			
			RelativeLayout.LayoutParams bottomInfoIconParams = new RelativeLayout.LayoutParams(infoIconWidth, infoIconHeight);
			bottomInfoIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			bottomInfoIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			bottomInfoIconParams.rightMargin = (int)(dense * 5.5);
			ImageView bottomInfoIcon = ViewFactory.createImageView(context, bottomInfoIconParams, infoIconId);
			bottomInfoIcon.setPadding(0, (int)(2.5f * dense), 0, 0);
			bottomInfoIcon.setAdjustViewBounds(true);
			bottomInfoIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			bottomInfoIcon.setImageResource(TnkStyle.AdWall.Item.Cps.infoDrawable);
			infoWrapper.addView(bottomInfoIcon);

			this.infoIconId = infoIconId;
			bottomTextParams.addRule(RelativeLayout.RIGHT_OF, infoIconId);

		} else {
			bottomTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		
		TextView bottomText = ViewFactory.createTextView(context, bottomTextParams, 15);	// used as id
		bottomText.setPadding(0, 0, 0, 0);
		bottomText.setGravity(Gravity.TOP | Gravity.LEFT);
		bottomText.setSingleLine(true);
		bottomText.setEllipsize(TextUtils.TruncateAt.END);
		bottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);

		// button
		Button button = new Button(context);
		button.setId(16);
		button.setGravity(Gravity.CENTER);
		button.setSingleLine(true);
		button.setEllipsize(TextUtils.TruncateAt.END);
		button.setTextColor(0xffffffff);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		// Keeps a quarter of the platform button's default side padding and drops vertical padding
		// so the label fits the short button.
		int pad = (int)(button.getPaddingLeft() * 0.25f);
		button.setPadding(pad, 0, pad, 0);
		// The button is sized from the measured width of the label at 15sp: its width is 1.15
		// times and its height 0.45 times the text width. A 100 px label therefore yields a 115 by
		// 45 px button.
		float textWidth = button.getPaint().measureText(S.buttonLabel);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				(int) (textWidth * 1.15f), 
				(int) (textWidth * 0.45f)
		);
        buttonParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        buttonParams.addRule( RelativeLayout.CENTER_VERTICAL );
        button.setLayoutParams(buttonParams);
		infoWrapper.addView(button);

		// info-wrapper
		infoWrapper.addView(bottomText);
		textWrapper.addView(infoWrapper);

		// add all
		root.addView(imageView);
		root.addView(textWrapper);
		
		// bottom-divider
        int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.MATCH_PARENT,
        		dividerHeight
        );
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // BELOW the root (id 17) keeps the divider after the item body, while ALIGN_PARENT_BOTTOM
        // pins it to this view's bottom edge.
        dividerParams.addRule(RelativeLayout.BELOW, 17);
        View divider = new View(context);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(0xffeaeeef);
        
        // add all
        this.addView(root);
        this.addView(divider);
        
        // mapping
        dividerId = 17;
		imageId = 11;
		titleId = 12;
		descriptionId = 13;
		bottomTextId = 15;
		buttonId = 16;
	}

	private Drawable createPressedBackground() {
		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable uses the first state set that matches. The pressed entry must
		// therefore come before WILD_CARD, which matches every state.
		drawable.addState(
				new int[] { android.R.attr.state_pressed },
				new ColorDrawable(0xffe0e0ef)
		);
		drawable.addState(
				StateSet.WILD_CARD,
				new ColorDrawable(0xffffffff)
		);
		return drawable;
	}
			
	// Each getter casts the child found by its stored id. The ids 11 to 16 are only distinct
	// within this item, so lookups start from this view.
	public ImageView getImageView() {
		return (ImageView) this.findViewById(imageId);
	}
	
	public TextView getTitleView() {
		return (TextView) this.findViewById(titleId);
	}
	
	public TextView getDescriptionView() {
		return (TextView) this.findViewById(descriptionId);
	}
	
	public TextView getBottomTextView() {
		return (TextView) this.findViewById(bottomTextId);
	}
	
	public Button getButton() {
		return (Button) this.findViewById(buttonId);
	}

}
