/*
 * Adapts a flat list of ad items into a grid for a list view: each list position is either a row
 * holding `columns` cells or, last, a single spacer. setItems and refreshItems pad the item list
 * so its size is a multiple of `columns`. getCount, getItemViewType and getView all rely on that
 * padding to map a row position to item indices. getView builds or reuses an AdItemRow and binds
 * each cell through bindItemView, which passes tag and point text to bindPointViews. Styling comes
 * from the TnkAdItemLayout when one is set and from static TnkStyle values otherwise. AdItemRow
 * stores its measured height in the shared AdLayoutMetrics, which AdSpacerView later reads to size
 * the spacer.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdWallAdapter extends BaseAdapter {
	
	private Context context = null;
	private AdItemList2 items = null;
	/**
	 * Number of cells per row; it is used as a divisor and modulus in setItems, getCount and
	 * getItemViewType, so it must be at least 1.
	 */
	private int columns = 1;
	/**
	 * When non-null, tag formats, colours, padding and stripe backgrounds come from this layout;
	 * when null, every such lookup falls back to TnkStyle statics.
	 */
	private TnkAdItemLayout layout = null;
	
	private AdImageLoader imageLoader = null;
	/**
	 * Created only in the constructor, and only when a layout is passed; setLayout does not create
	 * it, and bindItemView clears feature image views while it is null.
	 */
	private FeatureImageLoader featureImageLoader = null;

	/**
	 * Attached to every visible cell in bindItemView and cleared on padding cells; each cell's tag
	 * holds its item index, which a listener can read to find the item.
	 */
	private View.OnClickListener itemClickListener = null;
	
	private View.OnLongClickListener itemLongClickListener = null;
	
	public TnkAdItemLayout getLayout() {
		return layout;
	}

	public AdWallAdapter(Context context,int columns, TnkAdItemLayout layout) {
		super();
		this.context = context;
		this.columns = columns;
		this.layout = layout;
		imageLoader = new AdImageLoader(context);
		
		if(layout != null) {
			featureImageLoader = new FeatureImageLoader(context);
		}
	}
	
	public void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public void setItemLongClickListener(View.OnLongClickListener listener) {
		this.itemLongClickListener =listener;
	}
	
	public void setLayout(TnkAdItemLayout layout) {
		this.layout = layout;
	}
	
	/**
	 * Keeps a reference to the caller's list and appends padding items to that same list, so the
	 * caller sees the extra entries too.
	 */
	public void setItems(AdItemList2 items) {
		this.items = items;
		
		// pad the list with empty items so the last row is full
		int line_count = (columns - (this.items.size() % columns)) % columns;

		// Worked example: with 3 columns and 7 items, 7 % 3 = 1 and (3 - 1) % 3 = 2, so two empty
		// items are added; with 6 items, (3 - 0) % 3 = 0 and nothing is added.
		for(int i = 0; i < line_count; i++) {

			this.items.addItem(new AdItem());
		}

		notifyDataSetChanged();
	}
	
	public void startImageLoading() {
		imageLoader.start();
	}
	
	public void stopImageLoading() {
		imageLoader.stop();
	}
	
	/**
	 * Does nothing when no layout was given to the constructor, since no feature loader exists
	 * then.
	 */
	public void startFeatureImageLoading() {
		if(featureImageLoader != null) {
			featureImageLoader.start();
		}
	}
	
	public void stopFeatureImageLoading() {
		if(featureImageLoader != null) {
			featureImageLoader.stop();
		}
	}
	
	/**
	 * After refresh, pads again with the same arithmetic, so whatever size refresh leaves is
	 * rounded up to a multiple of columns; a null list is ignored.
	 */
	public void refreshItems() {
		if(items==null){
			return;
		}
		
		items.refresh(context);
		int line_count = (columns - (this.items.size() % columns)) % columns;

		for(int i = 0; i < line_count; i++) {

			this.items.addItem(new AdItem());
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Fills the tag view `confirm` and the optional point and unit views; the caller checks that
	 * `confirm` is non-null, which the styling step at the end depends on.
	 */
	private void bindPointViews(TextView confirm, TextView pointLabel, TextView unit, AdItem item) {
		// 리워드 기능 표시여부
		boolean requirePoint = AdHelper.isPointRequired(context);
		// A type of 0 hides point text, and a type of 1 with points required switches the tag to
		// altPointLabelFormat.
		int type = AdHelper.getPointDisplayType(context);
			
		long point = item.getPointAmount();
		String pointStr = AdStrings.getInstance().formatPoint(point);
		String unitStr = item.getPointUnit(); 
		if(requirePoint && pointLabel != null) {
			// With points required and a point view present, the number is formatted by
			// ViewUtils.formatNumber instead of AdStrings.formatPoint.
			pointStr = ViewUtils.formatNumber(Long.valueOf(point));
		}
		
		// tag state: 0 free, 1 normal, 2 web, 3 confirm
		int state = 1;
		
		// Web is tested before free, so an item that is both gets state 2; a confirmed item
		// overrides either with state 3 below.
		if(item.isWebContents()) {
			state = 2;
		} else if(item.isFreeContents()) {
			state = 0;
		}
		
		String label = null;
		if(item.confirmed) {
			state = 3;
			
			// Confirmed label falls back from the layout or TnkStyle format to the AdStrings
			// default.
			if(layout != null) {
				label = layout.tag.confirmLabelFormat;
			} else {
				label = TnkStyle.AdWall.Item.Tag.confirmLabelFormat;
			}
			if(label == null) {
				label = AdStrings.getInstance().defaultConfirmLabelFormat;
			}
		} else {
			if(layout != null) {
				if(requirePoint && type == 1 ) {
					label = AdStrings.getInstance().altPointLabelFormat;
				} else {
					label = layout.tag.pointLabelFormat;
				}
			} else {
				label = TnkStyle.AdWall.Item.Tag.pointLabelFormat;
			}
			// Example: with pointStr "500" and unit "P", the fallback format becomes "500 P" after
			// the replacements below.
			if (label == null) label = "{point} {unit}";
		}
		
		
		// These always use the point label and unit formats, whatever the confirmed state, and
		// feed the separate point and unit views, while `label` goes to the tag.
		String label2;
		String unit2;
		
		if(layout != null) {
			label2 = layout.tag.pointLabelFormat;
			unit2 = layout.tag.pointUnitFormat;
		} else {
			label2 = TnkStyle.AdWall.Item.Tag.pointLabelFormat;
			unit2 = TnkStyle.AdWall.Item.Tag.pointUnitFormat;
		}
		
		if (label2 == null) label2 = "{point} {unit}";
		if (unit2 == null) unit2 = "{unit}";
		
		
		label2 = label2.replace("{point}", pointStr);
		label2 = label2.replace("{unit}", unitStr);
		
		unit2 = unit2.replace("{point}", pointStr);
		unit2 = unit2.replace("{unit}", unitStr);
		
		label = label.replace("{point}", pointStr);
		label = label.replace("{unit}", unitStr);
		CharSequence ch = null;
		// First branch: the tag shows the styled label and the point and unit views get their
		// text, but are made INVISIBLE (keeping their space) when points are not shown and the
		// layout has no default text.
		if (item.confirmed || pointLabel == null) {
			if (pointLabel != null) {
				pointLabel.setText(label2);
				if((!requirePoint || type==0) && (layout == null || ViewUtils.isEmpty(layout.tag.defaultText))) {
					pointLabel.setVisibility(View.INVISIBLE);
				}
			}

			if (unit != null) {
				unit.setText(unit2);
				
				if((!requirePoint || type==0) && (layout == null || ViewUtils.isEmpty(layout.tag.defaultText))) {
					unit.setVisibility(View.INVISIBLE);
				}
			}
			
			if (confirm != null) {
				ch = ViewUtils.toStyledText(label);
				confirm.setText(ch);
			}
			
		} else {
			// Second branch: only reached when the item is unconfirmed and pointLabel is non-null,
			// which is why pointLabel is used below without a check.
			if (confirm != null) {
				if(!requirePoint || type==0) {
					confirm.setText("");
				} else {
					confirm.setText(label);
				}
				
				//default 텍스트 강제
				if (requirePoint && layout != null && !ViewUtils.isEmpty(layout.tag.defaultText)) {
					ch = layout.tag.defaultText;
					confirm.setText(ch);
				}
			}
			
			pointLabel.setText(label2);
			pointLabel.setVisibility(View.VISIBLE);
			
			if (unit != null) {
				unit.setText(unit2);
				unit.setVisibility(View.VISIBLE);
			}
		}

		// tag colour and background by state
		if (layout != null) {
			// The state picks the colour and background; a resource id of 0 means none is set, so
			// a generated drawable from DrawableFactory is used.
			confirm.setTextColor(layout.tag.getStyle(state));
			int resId = layout.tag.getBackgroundResource(state);
			if (resId != 0) {
				confirm.setBackgroundResource(resId);
			} else {
				ViewUtils.setBackgroundCompat(confirm, DrawableFactory.getTagBackground(context, state));
			}
		} else {
			TnkStyle style = TnkStyle.AdWall.Item.Tag.getStyle(state);
			if (style != null) {
				style.applyTextStyle(confirm);
				// applyBackground returning false means the style had no background, so the
				// generated one is used.
				if (!style.applyBackground(confirm)) {
					ViewUtils.setBackgroundCompat(confirm, DrawableFactory.getTagBackground(context, state));
				}
			} else {
				confirm.setTextColor(DrawableFactory.getTagColor(state));
				ViewUtils.setBackgroundCompat(confirm, DrawableFactory.getTagBackground(context, state));
			}
		}
	}


	/**
	 * A cell whose app id is 0, as padding cells are checked here, is made INVISIBLE rather than
	 * GONE so the row keeps equal cell widths, and its listeners are removed so it cannot be
	 * clicked.
	 */
	private void bindItemView(AdItemView2 view, AdItem item) {
		
		long appId = item.getAppId();
		String bannerUrl = item.getBannerImageUrl();
		if (appId != 0) {
			TextView textView;

			textView = view.getTitleView();
			if (textView != null) {
				// Spaces become non-breaking spaces so the TextView does not break lines at them.
				textView.setText(item.getTitle().replace(" ","\u00A0"));
			}

			textView = view.getSubtitleView();
			if (textView != null) {
				textView.setText(item.getSubtitle().replace(" ","\u00A0"));
			}

			ImageView imageView = view.getIconView();
			if (imageView != null) {
				// Without a banner URL the icon is loaded by app id and update time; with one, the
				// banner image goes into the icon view.
				if (bannerUrl == null) {
					imageLoader.loadIcon(imageView, appId, item.getUpdateMillis());
				} else {
					imageLoader.loadImage(imageView, bannerUrl);
				}
			}
			
			imageView = view.getFeatureImageView();
			if (imageView != null) {
				if(item.getFeatureImageUrl() != null && featureImageLoader != null) {
					featureImageLoader.load(imageView,item);
				} else {
					imageView.setImageDrawable(null);
				}
			}

			imageView = view.getBadgeView();
			if (imageView != null) {
				// Every branch sets or clears the image, so a recycled cell never keeps a badge
				// from an earlier item; badge types 1 and 2 select TnkStyle drawables, and a 0
				// resource id clears the image.
				int badge_type = item.getBadgeType();
				if (badge_type == 1) {
					int resId = TnkStyle.AdWall.Item.badgeNewDrawable;
					if(resId==0){
						imageView.setImageDrawable(null);
					}else{
						imageView.setImageResource(resId);
					}
				} else if (badge_type == 2) {

					int resId = TnkStyle.AdWall.Item.badgeBestDrawable;
					if(resId==0){
						imageView.setImageDrawable(null);
					}else{
						imageView.setImageResource(resId);
					}

				} else {
					imageView.setImageDrawable(null);
				}
			}

			textView = view.getTagView();
			if (textView != null) {
				bindPointViews(textView, view.getPointView(), view.getUnitView(), item);
			}
			
			textView = view.getCampnTypeView();
			if (textView != null) {
				// Each code selects a label from AdStrings and one of the CampnType style groups;
				// several codes share the Action or SNS style, and any unmatched code gets the Etc
				// label and style.
				int campnType = item.getCampnType();
				if (campnType == 100) {
					textView.setText(AdStrings.getInstance().campnInstallLabel);
					TnkStyle.AdWall.Item.CampnType.Install.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Install.applyBackground(textView);
				} else  if (campnType == 101) {
					textView.setText(AdStrings.getInstance().campnRunLabel);
					TnkStyle.AdWall.Item.CampnType.Run.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Run.applyBackground(textView);
				} else  if (campnType == 102) {
					textView.setText(AdStrings.getInstance().campnActionLabel);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 103) {
					textView.setText(AdStrings.getInstance().campnType103Label);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 104) {
					textView.setText(AdStrings.getInstance().campnJoinLabel);
					TnkStyle.AdWall.Item.CampnType.Join.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Join.applyBackground(textView);
				} else  if (campnType == 105) {
					textView.setText(AdStrings.getInstance().campnType105Label);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 106) {
					textView.setText(AdStrings.getInstance().campnType106Label);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 107) {
					textView.setText(AdStrings.getInstance().campnReservationLabel);
					TnkStyle.AdWall.Item.CampnType.Reservation.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Reservation.applyBackground(textView);
				} else  if (campnType == 108) {
					textView.setText(AdStrings.getInstance().campnType108Label);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 199) {
					textView.setText(AdStrings.getInstance().campnType199Label);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 200) {
					textView.setText(AdStrings.getInstance().campnSnsLabel);
					TnkStyle.AdWall.Item.CampnType.SNS.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.SNS.applyBackground(textView);
				} else  if (campnType == 201) {
					textView.setText(AdStrings.getInstance().campnSnsLikeLabel);
					TnkStyle.AdWall.Item.CampnType.SNS.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.SNS.applyBackground(textView);
				} else  if (campnType == 202) {
					textView.setText(AdStrings.getInstance().campnSnsShareLabel);
					TnkStyle.AdWall.Item.CampnType.SNS.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.SNS.applyBackground(textView);
				} else  if (campnType == 203) {
					textView.setText(AdStrings.getInstance().campnSnsInviteLabel);
					TnkStyle.AdWall.Item.CampnType.SNS.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.SNS.applyBackground(textView);
				} else  if (campnType == 204) {
					textView.setText(AdStrings.getInstance().campnJoinSnsLabel);
					TnkStyle.AdWall.Item.CampnType.Join.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Join.applyBackground(textView);
				} else  if (campnType == 205) {
					textView.setText(AdStrings.getInstance().campnJoinMailLabel);
					TnkStyle.AdWall.Item.CampnType.Join.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Join.applyBackground(textView);
				} else  if (campnType == 206) {
					textView.setText(AdStrings.getInstance().campnNicknameLabel);
					TnkStyle.AdWall.Item.CampnType.Action.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Action.applyBackground(textView);
				} else  if (campnType == 207) {
					textView.setText(AdStrings.getInstance().campnJoinSmsLabel);
					TnkStyle.AdWall.Item.CampnType.Join.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Join.applyBackground(textView);
				} else  if (campnType == 299) {
					textView.setText(AdStrings.getInstance().campnType299Label);
					TnkStyle.AdWall.Item.CampnType.SNS.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.SNS.applyBackground(textView);
				} else  if (campnType == 300) {
					textView.setText(AdStrings.getInstance().campnVideoLabel);
					TnkStyle.AdWall.Item.CampnType.Video.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Video.applyBackground(textView);
				} else  if (campnType == 301) {
					textView.setText(AdStrings.getInstance().campnVideo360Label);
					TnkStyle.AdWall.Item.CampnType.Video.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Video.applyBackground(textView);
				} else  if (campnType == 302) {
					textView.setText(AdStrings.getInstance().campnVideo180Label);
					TnkStyle.AdWall.Item.CampnType.Video.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Video.applyBackground(textView);
				} else  if (campnType == 399) {
					textView.setText(AdStrings.getInstance().campnVideoFirst360Label);
					TnkStyle.AdWall.Item.CampnType.Video.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Video.applyBackground(textView);
				} else {
					textView.setText(AdStrings.getInstance().campnEtcLabel);
					TnkStyle.AdWall.Item.CampnType.Etc.applyTextStyle(textView);
					TnkStyle.AdWall.Item.CampnType.Etc.applyBackground(textView);
				}
				textView.setVisibility(View.VISIBLE);
			}
			
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(itemClickListener);
			view.setOnLongClickListener(itemLongClickListener);
		} else {
			view.setVisibility(View.INVISIBLE);
			view.setOnClickListener(null);
			view.setOnLongClickListener(null);
		}
	}

	@Override
	public int getCount() {

		// Returns full rows plus one spacer row, or 0 for no list. Example: 9 padded items in 3
		// columns give 3 + 1 = 4; an empty list gives 1, the spacer alone.
		int cnt = 0;
		
		if(items == null){
			return cnt;
		}
		
		// one extra row for the bottom spacer
		cnt = items.size() / columns + 1;

		return cnt;
	}

	@Override
	public Object getItem(int pos) {
		Object obj = null;
		
		if(items == null){
			return obj;
		}
		
		// Takes an item index, as getView passes it, not a row position; indices past the end
		// return null.
		if (pos < items.size()) {
			obj = items.getItem(pos);
		}

		return obj;
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	/**
	 * Two types, item rows and the spacer, so the list view keeps separate recycle pools and a
	 * convertView passed for type 0 is always an AdItemRow.
	 */
	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		
		int pos = 0;
		if(items != null){
			pos = items.size() / columns;
		}
		
		// Example: 9 items in 3 columns give 3, so positions 0 to 2 are item rows (0) and position
		// 3, the last counted by getCount, is the spacer (1).
		int type = (position < pos) ?0 :1;
		
		return type;
	}
	
	@SuppressLint("ViewConstructor") 
	public static class AdItemRow extends LinearLayout {
		public AdItemRow(Context context, int columns, TnkAdItemLayout layout) {
			super(context);
			
			buildCells(context, columns, layout);
		}
		
		/**
		 * Width 10 with weight 1 on every cell splits the row width equally; the 1-pixel left
		 * margin on later cells leaves a gap where the row background shows between cells.
		 */
		private void buildCells(Context context, int columns, TnkAdItemLayout layout) {
			
			for (int i = 0; i < columns; i++) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.weight = 1.0f;
				if (i > 0) {
					lp.leftMargin = 1;
				}
				
				RelativeLayout layout1 = new RelativeLayout(context);
				layout1.setLayoutParams(lp);
				
				int color_bg = 0;
				
				if(layout != null) {
					color_bg = layout.colorBg;
				} 
				
				if(color_bg == 0) {
					color_bg = TnkStyle.AdWall.Item.backgroundColor;
				}
				
				layout1.setBackgroundColor(color_bg);

				// Each cell gets the id 300 + i, and getCell looks it up with the same offset, so
				// the two must stay in step.
				RelativeLayout view = AdItemView2.create(context, layout, columns);
				view.setId(300 + i);
				
				layout1.addView(view);
				
				
				addView(layout1);
			}
			
			setOrientation(HORIZONTAL);
		}
		
		public AdItemView2 getCell(int index) {
			return (AdItemView2) findViewById(300 + index);
		}
		
		/**
		 * Records the row height in shared static state; the last row to be sized sets the value
		 * that createSpacer reads.
		 */
		@Override
		public void onSizeChanged(int w, int h, int oldw, int oldh) {
			AdLayoutMetrics.rowHeight = h;
		}
		
		public static AdItemRow create(Context context, int columns, TnkAdItemLayout layout) {
			AdItemRow row = new AdItemRow(context, columns, layout);
			
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			row.setLayoutParams(lp);

			// Without a layout the row background is the divider colour, seen through the gaps
			// between cells; with one, the layout's padding is applied instead.
			if(layout == null){
				row.setBackgroundColor(TnkStyle.AdWall.dividerColor);
			}
			else{
				row.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom);
			}
			
			return row;
		}
	}
	
	public static class AdSpacerView extends LinearLayout {
		public AdSpacerView(Context context) {
			super(context);
		}
		
		/**
		 * Sizes the spacer to fill what is left of the list height below the rows. Example:
		 * listHeight 1000, fixedHeight 100, unitHeight 50, unitCount 2, rowHeight 120, rowOffset
		 * 20, position 3: 1000 - 100 - 100 - 3 * 100 = 500. A negative result is clamped to 0.
		 */
		public static AdSpacerView createSpacer(Context context, int position) {
			int rowHeight = position * (AdLayoutMetrics.rowHeight - AdLayoutMetrics.rowOffset);
			int height = AdLayoutMetrics.listHeight - AdLayoutMetrics.fixedHeight - AdLayoutMetrics.unitHeight * AdLayoutMetrics.unitCount - rowHeight;
			if (height < 0) {
				height = 0;
			}
			
			AdSpacerView view = new AdSpacerView(context);			
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
			view.setLayoutParams(lp);
			return view;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		
		// The spacer is built anew each time rather than reused, so its height is recomputed from
		// the current metrics.
		if (getItemViewType(position) == 1) {
			view = AdSpacerView.createSpacer(context, position);
		} else {
			if (convertView != null) {
				view = convertView;
			}
			else {
				view = AdItemRow.create(context, columns, layout);
			}
			
			AdItemRow row = (AdItemRow) view;
			// Because the list is padded to a multiple of columns, every index from baseIndex to
			// baseIndex + columns - 1 is below the list size for an item row, so getItem never
			// returns null here.
			int baseIndex = columns * position;
			for (int i = 0; i < columns; i++) {
				int index = baseIndex + i;
				
				AdItemView2 cell = row.getCell(i);
				bindItemView(cell, (AdItem) getItem(index));
				// The item index is stored as the cell's tag for the click listeners.
				cell.setTag(index);
				
				// Even and odd rows take different backgrounds; a value of 0 means none is set, so
				// the cell background is left as it was.
				if (layout != null) {
					if (position % 2 == 0 && layout.bgItemEven != 0) {
						cell.setItemBackground(layout.bgItemEven);
					} else if (position % 2 == 1 && layout.bgItemOdd != 0) {
						cell.setItemBackground(layout.bgItemOdd);
					}
				} else {
					if (position % 2 == 0 && TnkStyle.AdWall.Item.background != 0) {
						cell.setItemBackground(TnkStyle.AdWall.Item.background);
					} else if (position % 2 == 1 && TnkStyle.AdWall.Item.backgroundStripe != 0) {
						cell.setItemBackground(TnkStyle.AdWall.Item.backgroundStripe);
					} 
				}	
			}
		}

		return view;
	}

	/**
	 * Counts items including the padding items added by setItems and refreshItems.
	 */
	public int getAdItemCount() {
		if(items == null) {
			return 0;
		} else {
			return items.size();
		}
	}
}
