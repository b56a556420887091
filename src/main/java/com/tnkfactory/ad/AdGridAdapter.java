/*
 * Shows an AdItemList as a grid made of list rows. setItems pads the list so the last row is full.
 * getView binds one AdRowView per row, and a single spacer row after the ad rows takes up the
 * leftover height. Each AdRowView holds one cell per column, found by id, and bindItem either
 * fills a cell from a FeaturedAd or hides it. AdRowView writes its measured height into
 * AdLayoutMetrics.rowHeight, which AdSpacerView reads with the other AdLayoutMetrics values to
 * size the spacer; because the list recycles rows, bindItem resets visibility and listeners on
 * every call.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * AdItemList 아이템을 List 로 보여주기 위한 Adapter
 */
public class AdGridAdapter extends BaseAdapter {
    private Context context = null;
    private AdItemList items = null;
    /**
     * Cells per row. It must be at least 1, since setItems, getCount and getItemViewType divide by
     * it.
     */
    private int columns = 1;

    public AdGridAdapter(Context context, int columns, TnkAdItemLayout layout) {
        super();
        this.context = context;
        this.columns = columns;
        this.layout = layout;

        imageLoader = new FeaturedImageLoader(context);
    }

    private FeaturedImageLoader imageLoader = null;
    private View.OnClickListener clickListener = null;
    private View.OnLongClickListener longClickListener = null;

    public void pauseImageLoader() {
        if (imageLoader != null) {
            imageLoader.pause();
        }
    }

    public void resumeImageLoader() {
        if (imageLoader != null) {
            imageLoader.resume();
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private TnkAdItemLayout layout = null;

    /**
     * 아이템 리스트를 얻은 후 제공
     */
    public void setItems(AdItemList items) {
        // Keeps the given list itself and pads it in place, so the caller's list grows by the
        // blank ads. items must not be null, because size() is called on it next.
        this.items = items;

        // 마지막 줄을 빈 아이템으로 채운다
        int spacerIndex = (int) (columns - (items.size() % columns)) % columns;
        for (int idx=0; idx<spacerIndex; idx++) {
            this.items.addItem(new FeaturedAd());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Item rows plus one trailing spacer row. After padding, size / columns is exact: 8 items
        // in 4 columns give 2 ad rows and a count of 3.
        return items == null ? 0 : ((items.size() / columns) + 1);
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat item list, not rows; indexes past the end give null.
        return items == null ? null : (position < items.size() ? items.getItem(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below size / columns are ad rows (type 0); the last position, the spacer, is
        // type 1.
        return (position < (items == null ? 0 : (items.size() / columns))) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The spacer is built fresh on every call instead of reusing convertView.
        if (getItemViewType(position) == 1) {
            return AdSpacerView.createSpacer(context, position);
        }
        // The list only hands back a recycled view of the same type, so a non-null convertView
        // here is an AdRowView with this adapter's column count.
        if (convertView == null) {
            convertView = AdRowView.createRow(context, columns, layout);
        }
        AdRowView adRowView = (AdRowView) convertView;

        // Row p covers items p*columns through p*columns+columns-1; with 2 columns, row 3 binds
        // items 6 and 7.
        int itemIndex = position * columns;
        for (int idx=0; idx<columns; idx++) {
            int itemIndex1 = itemIndex + idx;
            AdItemView itemView = (AdItemView) adRowView.getCell(idx);
            bindItem(itemView, (FeaturedAd) getItem(itemIndex1));
            // The tag holds the flat item index, so a click listener that receives the cell can
            // tell which ad it belongs to.
            itemView.setTag(itemIndex1);
        }

        return convertView;
    }

    @SuppressLint("ViewConstructor")
    public static class AdRowView extends LinearLayout {
        public AdRowView(Context context, int columns, TnkAdItemLayout layout) {
            super(context);
            buildCells(context, columns, layout);
        }

        /**
         * Rows span the list width. Without a TnkAdItemLayout, the divider color shows through the
         * 1-pixel gaps between cells; with one, its padding is applied instead.
         */
        public static AdRowView createRow(Context context, int columns, TnkAdItemLayout layout) {
            AdRowView row = new AdRowView(context, columns, layout);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            if (layout == null) {
                row.setBackgroundColor(TnkStyle.AdWall.dividerColor);
            } else {
                row.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom);
            }
            return row;
        }

        private void buildCells(Context context, int columns, TnkAdItemLayout layout) {
            for (int idx=0; idx<columns; idx++) {
                // A width of 10 with weight 1 lets LinearLayout split the row width evenly among
                // the cells; every cell except the first gets a 1-pixel left gap.
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(10, AbsListView.LayoutParams.WRAP_CONTENT);
                lps.weight = 1;
                if (idx > 0) lps.leftMargin = 1;

                RelativeLayout layout1 = new RelativeLayout(context);
                layout1.setLayoutParams(lps);
                int colorBg = 0;
                // Uses the layout's colorBg unless there is no layout or colorBg is 0, in which
                // case the style default applies.
                if (layout == null || (colorBg = layout.colorBg) == 0) {
                    colorBg = TnkStyle.AdWall.Item.backgroundColor;
                }
                layout1.setBackgroundColor(colorBg);

                RelativeLayout adItemView = AdItemView.create(context, columns);
                // getCell looks cells up by 300 + index, so these ids must stay in step with it.
                adItemView.setId(300 + idx);
                layout1.addView(adItemView);
                addView(layout1);
            }
            setOrientation(HORIZONTAL);
        }

        public AdItemView getCell(int index) {
            return (AdItemView) findViewById(300+index);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Stores the latest row height in shared static state that createSpacer reads, so only
            // spacers built after a row is measured use it.
            AdLayoutMetrics.rowHeight = h;
        }
    }

    public static class AdSpacerView extends LinearLayout {
        public AdSpacerView(Context context) {
            super(context);
        }

        public static AdSpacerView createSpacer(Context context, int position) {
            // The spacer fills what is left of viewHeight. For example, viewHeight 1000,
            // headerHeight 100, itemCount 0, position 4, rowHeight 200 and rowHeightOffset 0 give
            // 1000 - 100 - 800 = 100; a negative result becomes 0.
            int height1 = (position * (AdLayoutMetrics.rowHeight - AdLayoutMetrics.rowHeightOffset));
            int height = AdLayoutMetrics.viewHeight - AdLayoutMetrics.headerHeight - (AdLayoutMetrics.itemHeight * AdLayoutMetrics.itemCount) - height1;
            if (height < 0) height = 0;
            AdSpacerView spacerView = new AdSpacerView(context);
            spacerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            return spacerView;
        }
    }

    private void bindItem(AdItemView itemView, final FeaturedAd item) {
        // Stays null for blank cells, so a recycled cell drops any earlier long-click listener.
        View.OnLongClickListener longClickListener1 = null;
        // A product id of 0 marks a blank cell, which is hidden rather than filled.
        if (item.getProductId() != 0) {
            // 이미지 로드
            ImageView imageView = itemView.getImageView();
            if (imageView != null && item.getImageUrl() != null && imageLoader != null) {
                imageLoader.load(imageView, item);
            }

            // 타이들
            TextView titleView = itemView.getTitleView();
            if (titleView != null) {
                // Spaces become non-breaking spaces so the text does not wrap between words.
                titleView.setText(item.getProductTitle().replace(" ", "\u00A0"));
            }

            // 설명
            TextView descView = itemView.getDescriptionView();
            if (descView != null) {
                descView.setText(item.getProductDesc().replace(" ", "\u00A0"));
            }

            // 포인트 텍스트
            TextView pointText = itemView.getBottomTextView();
            if (pointText != null) {
                long pointAmount = item.getPointAmount();
                String pointUnit = item.getPointUnit();

                String colorText = String.valueOf(TnkStyle.AdWall.Item.Cps.pointTextColor).replace("0x", "#");
                // Builds HTML with the point label in black, followed by the bold "+amount unit"
                // in the style's point color.
                pointText.setText(ViewUtils.fromHtml("<font color=#000000>" + AdStrings.getInstance().pointLabel + "</font>" +
                        "<font color=" + colorText + "><b> +" + ViewUtils.formatNumber(pointAmount) + pointUnit + "</b></font>"));
            }

            final Button button = itemView.getButton();
            if (button != null) {
                String buttonText;
                final AdItemView _itemView = itemView;

                // Pay status N gets the active button color and the enabled text. P gets the paid
                // text and any other code gets the disabled text, both on light gray.
                if ("N".equals(item.getPayStatusCode())) {
                    button.setBackgroundColor(TnkStyle.AdWall.Item.Cps.buttonBackgroundColor);
                    buttonText = AdStrings.getInstance().buttonTextEnabled;
                } else {
                    boolean completed = "P".equals(item.getPayStatusCode());
                    button.setBackgroundColor(Color.LTGRAY);
                    buttonText = completed ? AdStrings.getInstance().buttonTextPaid : AdStrings.getInstance().buttonTextDisabled;
                }

                button.setText(buttonText);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the cell rather than the button, so the listener gets the same
                        // view and tag as for a click on the whole cell.
                        if (clickListener != null) clickListener.onClick(_itemView);
                    }
                });
            }

            itemView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(clickListener);     // 아이템 전체 클릭시
            longClickListener1 = longClickListener;         // 아이템 전체 롱클릭시
        } else {
            // INVISIBLE, unlike GONE, keeps the cell's space in the layout.
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
        }
        itemView.setOnLongClickListener(longClickListener1);
    }
}
