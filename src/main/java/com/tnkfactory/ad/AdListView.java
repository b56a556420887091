/*
 * Builds and drives an ad list screen that can show a regular ad list, a commerce (CPS) list, or
 * both under two tabs, as a dimmed popup made in code or as a wall inflated from a layout
 * resource. Loading runs on worker threads that store the result in a field and post to a
 * weakly-referencing Handler, which updates the adapters on the thread that built the view. Each
 * load is first gated by a privacy-consent popup and, for one build flavor, a phone-state
 * permission request whose result is checked when window focus returns. Detail screens, web pages
 * and popups are attached to the container view, the Activity content, a tab host or the parent,
 * in that order of preference. Reloads happen when the window becomes visible and the data is
 * flagged or older than five minutes.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

@SuppressLint("ViewConstructor")
public class AdListView extends BaseAdView implements View.OnClickListener, View.OnLongClickListener,
        AbsListView.OnScrollListener {
    /**
     * View id given to every instance by both inflate methods, so getCurrentView can find the live
     * list inside an Activity.
     */
    public static final int ID = 97;

    /**
     * App id whose detail screen opens automatically once the next regular list load ends;
     * refreshList resets it to 0 after one use.
     */
    private long                  popupAppId      = 0L;
    private AdHeaderView          headerView      = null;   // 헤더 view
    private AdItemAdapter         adapter         = null;   // adapter

    private int                   screenWidth     = 0;
    private int                   screenHeight    = 0;

    private int                   columns         = 1;      // 세로방향 row 개수
    private int                   iconType        = 3;      // 광고 아이콘 사이즈
    private int                   imgType         = 0;

    /**
     * View ids looked up with findViewById on this view. Each layout path assigns them, so the
     * getters return null until the matching views are attached under this view.
     */
    private int                   listId          = 0;
    private int                   titleId         = 0;
    private int                   closeId         = 0;
    /**
     * Zero means the layout has no empty-list sign, and updateVisibility then does nothing.
     */
    private int                   emptySignId     = 0;
    private int                   hostId          = 0;
    private int                   cpsListId       = 0;

    private AdListLoader          adListData      = null;   // 광고리스트 data
    private Activity              activity        = null;

    private TnkAdDetailLayout     detailLayout    = null;   // 광고상세 layout

    /**
     * Set true 500 ms after a permission request, and read and cleared on the next window focus
     * gain to resume the load.
     */
    private boolean               needPermissionCheck = false;

    /**
     * True while the privacy consent overlay is attached; showPrivacyPopup returns early while it
     * is set, so only one overlay exists at a time.
     */
    private boolean               popupShown      = false;

    private RelativeLayout        popupLayout     = null;
    private CpsAdData             cpsAdData       = null;   // cps 광고리스트 data
    private CpsAdapter            cpsAdapter      = null;

    private AdHeaderView          cpsHeaderView   = null;

    private TnkAdItemLayout       itemLayout       = null;
    private TnkAdItemLayout       secondItemLayout = null;

    /**
     * Set by show() when the inherited state is not 1, so the next visibility change skips a
     * single updateAdList call.
     */
    private boolean               b_SkipNextUpdateList = false;

    /**
     * Each Handler is built on the constructing thread's Looper, so worker threads post here to
     * reach refreshList, refreshCpsList, handleError and handleDetailMessage on the UI thread.
     */
    private final Handler refreshHandler    = new RefreshMessageHandler(this);
    private final Handler cpsRefreshHandler = new CpsRefreshMessageHandler(this);
    private final Handler errorHandler      = new ErrorMessageHandler(this);
    private final Handler detailHandler     = new DetailMessageHandler(this);

    /**
     * Builds the popup form in code. has_footer chooses a sized, centered popup with a footer bar
     * instead of one that fills the view.
     */
    public AdListView(Context context, boolean has_footer, int h_id) {    // mini
        super(context);
        this.setId(h_id);

        // setupPopupLayout must run first: it creates the list view that setupListeners and the
        // adapter wiring below look up by listId.
        setupPopupLayout(has_footer);
        setupListeners();

        int i_ad_list_style = AdHelper.getAdListStyle(context);

        // Styles ordered below AD_LIST_CPS include the regular ad list, so only they get an
        // AdItemAdapter; in the CPS-only style adapter stays null.
        if (i_ad_list_style < TnkStyle.AD_LIST_CPS) {
            this.adapter = new AdItemAdapter(context, this.columns, null);
            this.adapter.setItemClickListener((View.OnClickListener) this);
            this.adapter.setItemLongClickListener((View.OnLongClickListener) this);
            this.getListView().setAdapter(this.adapter);
        }

        // Every style except PPI gets a CPS adapter; each row's tag holds its index, which the
        // click handler uses to fetch the FeaturedAd.
        if (i_ad_list_style != TnkStyle.AD_LIST_PPI) {
            // cps content
            this.cpsAdapter = new CpsAdapter(context, this.columns, null);
            cpsAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    FeaturedAd fad = (FeaturedAd) cpsAdapter.getItem(index);
                    showPopup(fad, has_footer);
                }
            });

            // Only the CPS-only style binds the CPS list here; in the tabbed default style the
            // adapter is bound when the CPS tab content is first created.
            if (i_ad_list_style == TnkStyle.AD_LIST_CPS) {
                getCpsListView().setAdapter(this.cpsAdapter);    // cps listview
            }
        }
    }

    /**
     * Builds the wall from a resource layout; setupAdWall parses it and fills the ids, column
     * count and detail layout that the code below relies on.
     */
    public AdListView(Context context, TnkLayout layout, int h_id) {
        super(context);
        this.setId(h_id);

        // 한개의 광고월 만으로 구성될 경우에는 Layout 의 internal 구조를 parsing하여 필요한 VIEW들을 가져와야 한다.
        setupAdWall(context, layout);
        setupListeners();

        int i_ad_list_style = AdHelper.getAdListStyle(context);

        if (i_ad_list_style < TnkStyle.AD_LIST_CPS) {   // 사용자의 광고리스트
            this.adapter = new AdItemAdapter(context, this.columns, layout.adwall.item);
            this.adapter.setItemClickListener((View.OnClickListener) this);
            this.adapter.setItemLongClickListener((View.OnLongClickListener) this);

            // setAdWallStyle calls this.adapter, so it can only run after the adapter above
            // exists. A second item layout is kept only when its resource id is positive;
            // otherwise secondItemLayout stays null.
            if (AdHelper.isTabletStyle(context) && this.headerView != null) {
                // 모드 결정에 따라서 header의 아이콘을 변경한다.
                int mode_adwall = AdHelper.getAdWallStyle(context);
                TnkAdWallLayout awall = layout.adwall;
                this.itemLayout = awall.item;

                TnkAdItemLayout secondItem = awall.secondItem;
                if (secondItem.layout > 0) {
                    this.secondItemLayout = secondItem;
                }

                setAdWallStyle(mode_adwall);
            }

            this.getListView().setAdapter(this.adapter);
        }

        // Same CPS wiring as the popup constructor, except the web popup is always opened with
        // has_footer false.
        if (i_ad_list_style != TnkStyle.AD_LIST_PPI) {
            this.cpsAdapter = new CpsAdapter(context, this.columns, null);
            cpsAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    FeaturedAd fad = (FeaturedAd) cpsAdapter.getItem(index);
                    showPopup(fad, false);
                }
            });

            if (i_ad_list_style == TnkStyle.AD_LIST_CPS) {  // cps layout
                getCpsListView().setAdapter(this.cpsAdapter);    // cps listview
            }
        }
    }

    // OnScrollListener
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Icon and image downloads pause while the list flings and resume on any other scroll
        // state (idle or touch scroll), for both adapters when present.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (this.adapter != null) {
                this.adapter.pauseIconLoading();
                this.adapter.pauseImageLoading();
            }

            if (this.cpsAdapter != null) {
                this.cpsAdapter.pauseImageLoading();
            }

        } else {
            if (this.adapter != null) {
                this.adapter.resumeIconLoading();
                this.adapter.resumeImageLoading();
            }

            if (this.cpsAdapter != null) {
                this.cpsAdapter.resumeImageLoading();
            }
        }
    }

    // OnScrollListener
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    // 광고 삭제/제거 기능을 위해서 long click 처리를 한다.
    @Override
    public boolean onLongClick(View v) {
        // The row tag carries the adapter position. Returning true consumes the long press so the
        // normal click does not fire as well.
        boolean rv = false;
        int pos = (Integer) v.getTag();
        AdItem item = (AdItem) this.adapter.getItem(pos);

        // Rows with a zero app id get no dialog and the long press is not consumed.
        if (item != null && item.getAppId() != 0L) {
            Context context = v.getContext();
            AdStrings strs = AdStrings.getInstance();
            // hideAdMessage is a MessageFormat pattern; the ad title fills argument {0}.
            String msg = new MessageFormat(strs.hideAdMessage).format(new Object[] { item.getTitle() });

            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setMessage(msg);
            // withArgs captures the context and app id when the dialog is built, so the button
            // hides exactly the ad that was long-pressed, then refreshItems redraws the list.
            builder.setPositiveButton(strs.hideAd, new DialogInterface.OnClickListener() {
                private Context context = null;
                private long    appId = 0L;

                public DialogInterface.OnClickListener withArgs(Context context, long appId) {
                    this.context = context;
                    this.appId   = appId;
                    return this;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AdHelper.hideAd(this.context, this.appId);
                    adapter.refreshItems();
                }
            }.withArgs(context, item.getAppId()));

            // Clears every hidden ad and runs a full reload through loadAdList, using the Activity
            // stored by show(), refresh() or an earlier load.
            builder.setNeutralButton(strs.resetHiddenAds, new DialogInterface.OnClickListener() {
                private Context context = null;

                public DialogInterface.OnClickListener withContext(Context context) {
                    this.context = context;
                    return this;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AdHelper.clearHiddenAds(this.context);
                    loadAdList(activity);
                }
            }.withContext(context));

            builder.setNegativeButton(strs.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();
            rv = true;
        }

        return rv;
    }

    // OnClickListener
    @Override
    public void onClick(View v) {
        // Only rows backed by a real ad (non-null item with a non-zero app id) open the detail
        // flow; other positions are ignored.
        int pos = (Integer) v.getTag();
        AdItem item = (AdItem) this.adapter.getItem(pos);

        if (item == null) return;

        if (item.getAppId() != 0L) {
            showDetail(item);    // 광고 상세 화면 처리
        }
    }

    // HeaderView에서 광고보기 방식을 전환하는 button이 눌려졌을때 handling한다.
    public void styleButtonClick() {
        // 현재의 mode를 가져와서 반대값으로 바꾸어 준다.
        setAdWallStyle(AdHelper.getAdWallStyle(this.context) == 1 ? 0 : 1);

        adapter.setItems(adListData);              // full, feed 를 mode에 따라서 변경한다.
        // Setting the adapter again makes the ListView drop its recycled rows, so every row is
        // rebuilt with the new item layout.
        getListView().setAdapter(adapter);         // 변화된 data를 기반으로 새로 view 이용해서 출력한다.
        getListView().invalidate();
    }

    /**
     * Stores an app id to open automatically after the next regular list load; see refreshList.
     */
    public void setPopupAppId(long app_id) {
        this.popupAppId = app_id;
    }

    /**
     * 광고리스트 갱신
     */
    public void updateAdList() {
        // Uses the regular path when the regular list is in use and no CPS reload is pending, or
        // when CPS data already exists. With no regular data yet it loads; otherwise it only
        // re-applies adapter items and the empty-sign state. All other cases reload the CPS list.
        if ((AdHelper.getAdListStyle(this.context) != TnkStyle.AD_LIST_CPS
                && !AdHelper.needsCpsReload(this.context)) || this.cpsAdData != null) {
            if (adListData == null) {
                loadAdList();
            } else {
                if (this.adapter != null) {
                    this.adapter.refreshItems();
                }

                this.updateVisibility();
            }
            return;
        }

        reloadAdList();
    }

    public void loadAdList() {
        loadAdList(null);
    }

    /**
     * Same style test as updateAdList minus the CPS data check. The regular load first requires
     * privacy consent and the phone permission; either one missing ends the call here, and it
     * continues later from the consent button or onWindowFocusChanged.
     */
    public void loadAdList(Activity activity) {
        if (AdHelper.getAdListStyle(this.context) != TnkStyle.AD_LIST_CPS
                && !AdHelper.needsCpsReload(this.context)) {
            if (AdHelper.isPrivacyAgreed(this.context) == false) {
                this.showPrivacyPopup(getResources().getConfiguration().orientation);
                return;
            }

            if (checkPhonePermission() == false) return;

            showLoading(this.context);

            // A null activity keeps the previously stored one, so the no-argument overload never
            // clears it.
            if (activity != null) {
                this.activity = activity;
            }

            // The network load runs off the UI thread. The result is written to adListData and
            // refreshHandler then calls refreshList on the UI thread to bind it.
            new Thread() {
                @Override
                public void run() {
                    adListData = AdListLoader.load(AdListView.this.context, 1, iconType, imgType);
                    refreshHandler.sendEmptyMessage(0);
                }
            }.start();
            return;
        }

        reloadAdList();
    }

    /**
     * 1 means the full style and 0 the feed style, read from the saved setting rather than from
     * this view.
     */
    public int getAdWallStyle() {  // 현재의 광고보기 방식을 읽어온다. full은 1, feed는 0의 값을 가진다.
        return AdHelper.getAdWallStyle(this.context);
    }

    /**
     * Uses closeId, which is 8 in the popup form or the layout's close id in the resource form.
     */
    public Button getCloseButton() {
        return (Button) this.findViewById(this.closeId);
    }

    /**
     * Opens a WebAdView over this list, styled with optional hex colors parsed by
     * Color.parseColor. It is shown only when the parent is a ViewGroup; otherwise the view is
     * created but never attached.
     */
    private void showHelpDesk(String title, String url, String bottomTextColor, String bottomLayoutColor, Drawable closeDrawable) {
        WebAdView webView = WebAdView.create(this, false);

        if ((this.getParent() != null) && (this.getParent() instanceof ViewGroup)) {
            ViewGroup parentGroup = (ViewGroup) this.getParent();
            parentGroup.addView(webView);

            webView.setFocusableInTouchMode(true);
            webView.setFocusable(true);
            webView.requestFocus();

            if (!ViewUtils.isEmpty(bottomLayoutColor)) {
                webView.setTitleBottomLayoutColor(Color.parseColor(bottomLayoutColor));
            }

            if (!ViewUtils.isEmpty(bottomTextColor)) {
                webView.setTitleBottomTextColor(Color.parseColor(bottomTextColor));
            }

            if (closeDrawable != null) {
                webView.setCloseButtonBackground(closeDrawable);
            }

            webView.setDefaultTitle(title);

            // Footer text is the localized version prefix followed by a fixed version string and
            // the build flavor.
            String ver = AdStrings.getInstance().versionPrefix + "6.61" + AdConstants.flavor;
            webView.setBottomText(ver);

            webView.loadUrl(url);
        }
    }

    /**
     * Opens the notice URL without device details in the help-desk web view.
     */
    public void helpDeskButtonClick(String title, String top_button, String bottom_button, Drawable closeDrawable) {
        ViewUtils.isEmpty(title);
        String sus = ViewUtils.getNoticeUrl(this.context, false);
        showHelpDesk(title, sus, top_button, bottom_button, closeDrawable);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Each time the window becomes visible, decides between a full reload and a light refresh.
        // The staleness flag and load time come from the regular list, or from the CPS list when
        // that is the active style or a CPS reload is pending.
        if (visibility == View.VISIBLE) {

            boolean bEmpty = AdHelper.needsAdListReload(this.getContext());
            long when = AdHelper.getAdListLoadTime(this.getContext());

            if (AdHelper.getAdListStyle(this.getContext()) == TnkStyle.AD_LIST_CPS
                    || AdHelper.needsCpsReload(this.getContext())) {
                bEmpty = AdHelper.needsCpsReload(this.getContext());
                when = AdHelper.getCpsLoadTime(this.getContext());
            }

            // 5분이 지나면 다시 읽어온다.
            if (bEmpty || System.currentTimeMillis() - when > 300000L) {
                this.loadAdList();
            } else {
                if (b_SkipNextUpdateList) {
                    b_SkipNextUpdateList = false;
                    return;
                }
                this.updateAdList();
            }
        }
    }

    /**
     * Loads the CPS list behind the same consent and permission gates as loadAdList, then
     * cpsRefreshHandler hands the new CpsAdData to refreshCpsList on the UI thread.
     */
    private void reloadAdList() {
        if (AdHelper.isPrivacyAgreed(this.context) == false) {
            this.showPrivacyPopup(getResources().getConfiguration().orientation);
            return;
        }

        if (checkPhonePermission() == false) return;

        showLoading(this.context);

        new Thread() {
            @Override
            public void run() {
                cpsAdData = CpsAdData.create(AdListView.this.context);
                cpsRefreshHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A shown consent overlay was sized for the old orientation, so it is torn down here and
        // rebuilt from the new orientation while consent is still missing.
        super.onConfigurationChanged(newConfig);

        if (this.popupShown && this.popupLayout != null) {
            // The overlay lives either in the container view or directly in the WindowManager,
            // matching where showPrivacyPopup put it. WindowManager.removeView throws
            // IllegalArgumentException for a view it does not hold, which is ignored.
            try {
                if (this.getContainerView() != null) {
                    this.getContainerView().removeView(this.popupLayout);
                } else {
                    WindowManager wmgr = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                    wmgr.removeView(this.popupLayout);
                }
            } catch (IllegalArgumentException e) {
            }
            this.popupLayout.removeAllViews();
            this.popupLayout = null;
            // popupShown must be cleared before showPrivacyPopup, which returns early while it is
            // true.
            this.popupShown = false;

            if (!AdHelper.isPrivacyAgreed(this.context)) {
                this.showPrivacyPopup(newConfig.orientation);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only on key down and only when this view sits in a ViewGroup: the detail
        // view (id 96) closes first, then the topmost web layout, and only then the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (getParent() != null) && (getParent() instanceof ViewGroup)) {
            ViewGroup parentGroup = (ViewGroup) getParent();
            // 광고상세 view를 먼저 제거해 준다. 없으면 webLayout을 제거한다.
            AdDetailView layout = (AdDetailView) ViewFactory.findChildView(parentGroup, 96);
            if (layout != null) {
                layout.removeFromParent();
                return true;
            }
            WebAdLayout wal = findWebAdLayout(parentGroup);
            if (wal != null) {
                wal.removeFromParent();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }
        // Keys other than a back press on key down, or any key when there is no ViewGroup parent,
        // are not consumed.
        return false;
    }

    /**
     * Scans from the last child, which is drawn on top, so the most recently added WebAdLayout is
     * returned.
     */
    private WebAdLayout findWebAdLayout(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof WebAdLayout) {
                return (WebAdLayout) child;
            }
        }
        return null;
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        // Publishes this view's size to the shared static AdLayoutMetrics for other components to
        // read.
        AdLayoutMetrics.viewWidth = w;
        AdLayoutMetrics.viewHeight = h;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // needPermissionCheck is set after a permission request, so this runs the first time focus
        // returns after that request, usually when the system permission dialog closes.
        if (hasFocus && needPermissionCheck) {
            needPermissionCheck = false;

            try {
                // If the permission was granted, the load that checkPhonePermission stopped is
                // restarted. The cast holds because a request is only made when the context is an
                // Activity.
                if (ViewUtils.hasPermission(this.context.getApplicationContext(), "android.permission.READ_PHONE_STATE")) {
                    loadAdList((Activity) this.context);
                    return;
                }
                // When still denied, a confirm dialog offers to open this app's details settings
                // page, falling back to the general applications settings when that screen cannot
                // be found; the other button does nothing.
                ViewUtils.showConfirmDialog(this.context, null,
                        AdStrings.getInstance().phonePermissionMessage,
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + AdListView.this.context.getPackageName()));
                                    AdListView.this.context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    try {
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                        AdListView.this.context.startActivity(intent);
                                    } catch (ActivityNotFoundException e2) {
                                    }
                                }
                            }
                        },
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } catch (NoClassDefFoundError e) {
                // NoClassDefFoundError from ViewUtils or the dialog is logged and the permission
                // check is abandoned.
                Logger.e(e.toString());
            }
        }
    }

    /**
     * CPS list container 관련 method들...
     */
    // full layout과 popup layout이 공유하는 cps list layout 을 생성한다.
    private RelativeLayout createListLayout(boolean has_footer, float density) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

        // Position rules are added only in the CPS-only style, where the container sits directly
        // below the header (100) and above the footer (101) or at the bottom; in the tabbed style
        // the tab host carries those rules.
        if (AdHelper.getAdListStyle(this.context) == TnkStyle.AD_LIST_CPS) {
            p.addRule(RelativeLayout.BELOW, 100);
            if (has_footer) {
                p.addRule(RelativeLayout.ABOVE, 101);
            } else {
                p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }

        // onVisibilityChanged callback 에서 data loading을 요청한다.
        RelativeLayout cpsContainer = new RelativeLayout(this.context) {
            // The list style is captured once, when the container is created.
            public int ad_list_style = AdHelper.getAdListStyle(AdListView.this.context);

            @Override
            public void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);

                // In the default tabbed style this is what starts a CPS load: the container itself
                // turns visible (for example when the CPS tab is first shown) and CPS data is
                // missing, flagged for reload, or older than 300000 ms.
                if (visibility == VISIBLE && changedView.getId() == 152
                        && ad_list_style == TnkStyle.AD_LIST_DEFAULT
                        && (AdHelper.needsCpsReload(getContext())
                            || System.currentTimeMillis() - AdHelper.getCpsLoadTime(getContext()) > 300000L
                            || cpsAdData == null)) {
                    reloadAdList();
                }
            }
        };

        cpsContainer.setLayoutParams(p);
        cpsContainer.setId(152);

        // On non-tablet styles a style background wins; otherwise the footer popup gets the list
        // background drawable and other forms get white. Tablet styles are always white.
        if (!AdHelper.isTabletStyle(this.context)) {
            if (!TnkStyle.AdWall.applyBackground(cpsContainer)) {
                Drawable lBackground;
                if (has_footer) {
                    lBackground = DrawableFactory.createListBackground(getContext(), density);
                } else {
                    lBackground = new ColorDrawable(Color.WHITE);
                }
                ViewUtils.setBackground(cpsContainer, lBackground);
            }
        } else {
            ViewUtils.setBackground(cpsContainer, new ColorDrawable(Color.WHITE));
        }

        RelativeLayout.LayoutParams pcps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        pcps.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ListView cpsList = ViewFactory.createListView(this.context, pcps, 151);
        cpsList.setPadding(0, 0, 0, 0);

        cpsList.setCacheColorHint(TnkStyle.AdWall.backgroundColor);
        cpsList.setHeaderDividersEnabled(false);
        cpsList.setDivider(new ColorDrawable(0xFFEAEEEF));
        cpsList.setBackgroundColor(TnkStyle.AdWall.Item.backgroundColor);

        cpsList.setOnScrollListener(this);

        cpsContainer.addView(cpsList);

        // Records the CPS list size in AdLayoutMetrics after the first layout that finds the list,
        // then unregisters itself. API 16 renamed the removal method, hence the version switch.
        cpsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ListView tnkList = getCpsListView();

                if (tnkList != null) {
                    AdLayoutMetrics.cpsListWidth = tnkList.getWidth();
                    AdLayoutMetrics.cpsListHeight = tnkList.getHeight();

                    // layout listener를 해제한다.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    ViewTreeObserver observer = tnkList.getViewTreeObserver();
                    if (sdkVersion >= 16) {
                        observer.removeOnGlobalLayoutListener(this);
                    } else {
                        observer.removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        // cps header
        AdLayoutMetrics.cpsTopButtonWidth = 70;

        // getCpsListView looks this id up under this view, so it returns null until the container
        // is attached here.
        cpsListId = 151;
        TnkAdHeaderLayout header = new TnkAdHeaderLayout();
        header.layout = R.layout.com_tnk_cps_ad_list_header_layout;
        header.idHelpdesk = R.id.com_tnk_cps_ad_list_help_desk_button;

        // isCps true makes the help-desk button open the notice URL that includes device details.
        cpsHeaderView = AdHeaderView.create(this.context, header);
        setHeaderButtons(cpsHeaderView, true);       // button 처리

        cpsList.addHeaderView(cpsHeaderView);

        return cpsContainer;
    }

    /**
     * Variant used by the resource wall: never sized for a footer, with density fixed at 1.0.
     */
    private RelativeLayout createCpsListLayout() {
        return createListLayout(false, 1.0F);
    }

    // layout 리소스로 구성되는 full 광고월을 설정한다.
    private void setupAdWall(Context context, TnkLayout layout) {
        // Copies icon, image and empty-sign settings from the layout descriptor; loadAdList and
        // updateVisibility read them later.
        TnkAdWallLayout adwall = layout.adwall;
        this.iconType = adwall.iconType;
        this.emptySignId = adwall.idEmptySign;
        this.imgType = adwall.item.imgType;

        int[] screen_info = ViewUtils.getScreenInfo(context);
        screenWidth = screen_info[0];
        screenHeight = screen_info[1];
        int orientation = screen_info[2];

        // Column count comes from four layout fields, chosen by tablet or not and by whether the
        // reported orientation equals 1.
        this.columns = ViewUtils.isTablet(context)
                ? (orientation == 1 ? adwall.numColumnsPortraitTablet : adwall.numColumnsLandscapeTablet)
                : (orientation == 1 ? adwall.numColumnsPortrait : adwall.numColumnsLandscape);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View wallView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(adwall.layout, null);
        wallView.setLayoutParams(params);

        int adStyle = AdHelper.getAdListStyle(context);
        // In the default style the inflated wall is not added whole; setupTabs moves its list's
        // parent into this view instead.
        if (adStyle != TnkStyle.AD_LIST_DEFAULT) {
            addView(wallView);
        }

        // listId must be set before setupTabs, which finds the user list through it.
        listId = adwall.idList;

        // The regular-list branch adds the header and an optional footer to the list found by
        // listId. In the tabbed style that lookup only succeeds because setupTabs has already
        // moved the list under this view.
        if (adStyle < TnkStyle.AD_LIST_CPS) {
            if (adStyle == TnkStyle.AD_LIST_DEFAULT) {
                setupTabs(null, wallView, createCpsListLayout(), false);
            }

            headerView = AdHeaderView.create(context, adwall.header);
            ListView listView = getListView();
            if (listView != null) {
                getListView().addHeaderView(headerView);

                boolean tabletStyle = AdHelper.isTabletStyle(context);
                if (tabletStyle) {
                    setHeaderButtons(headerView, false);
                }

                if (adwall.showFooter) {
                    AdFooterItemView footerView = AdFooterItemView.create(context, adwall.footer);
                    setFooterViewOnClickListeners(footerView);
                    // In non-tablet styles the footer may be placed as a second list header;
                    // otherwise it is a real list footer.
                    if (TnkStyle.AdWall.footerShowAtTop && !tabletStyle) {
                        listView.addHeaderView(footerView);
                    } else {
                        listView.addFooterView(footerView);
                    }
                }
            }

            detailLayout = adwall.detail;
        } else {
            // cps 전용인 경우에는 사용자 list 자리에 cps list를 넣는다.
            RelativeLayout listLayout = createCpsListLayout();
            // CPS-only: the inflated list view is swapped for the CPS container inside its own
            // parent (or the wall root), and listId is pointed at the CPS list so getListView and
            // updateVisibility work on it.
            View listView = wallView.findViewById(listId);
            ViewGroup group = listView.getParent() != null ? (ViewGroup) listView.getParent() : (ViewGroup) wallView;
            group.removeView(listView);
            group.addView(listLayout);
            listId = cpsListId;
        }

        titleId = adwall.idTitle;
        closeId = adwall.idClose;

        TextView titleView = getTitleView();
        if (titleView != null) {
            ViewGroup parent = (ViewGroup) titleView.getParent();
            TnkStyle style = TnkStyle.AdWall.Header;
            // A header style height of 0 hides the title's whole parent bar instead of styling it.
            if (style.height == 0) {
                parent.setVisibility(View.GONE);
            } else {
                style.applyBackground(parent);
            }
            titleView.setText(AdStrings.getInstance().adWallTitle);
            titleView.setTextColor(TnkStyle.AdWall.Header.textColor);

            // Long-pressing the title offers to restore hidden ads, except in the CPS-only style,
            // which has no regular ads to hide.
            if (adStyle != TnkStyle.AD_LIST_CPS) {
                titleView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return showPermissionDialog(v);
                    }
                });
            }
        }

        Button closeButton = getCloseButton();
        if (closeButton != null) {
            // closeType 0 is recorded before removeFromParent(true); when close buttons are
            // disabled the button stays in the layout but is invisible.
            if (TnkStyle.AdWall.showCloseButton) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeType = 0;
                        removeFromParent(true);
                    }
                });
            } else {
                closeButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * mini layout popup 관련 method들...
     */
    private void setupPopupLayout(boolean has_footer) {
        // Builds the popup form: a dimmed full-size root holding a centered box with header (id
        // 100), optional footer (id 101) and list container (id 102), sized by computeLayoutSizes.
        float density = AdSdk.getInstance(this.context).getConfig().density;

        boolean isTablet = AdSdk.getInstance(this.context).getConfig().tablet;
        this.iconType = TnkStyle.AdWall.iconType;
        this.imgType = 0;
        // 스크린사이즈 정보 얻기
        int[] screen_info = ViewUtils.getScreenInfo(this.context);

        screenWidth = screen_info[0];
        screenHeight = screen_info[1];

        setBackgroundColor(Color.argb(0x80, 0x00, 0x00, 0x00)); // popup layout all 영역 dimmed

        // window 상에서의 사이즈를 지정한다.
        int[] pos = computeLayoutSizes(screenHeight, screenWidth, density, has_footer, isTablet);
        // Slots 0 to 5 of the returned array hold popup width, popup height, header height, footer
        // height, close button width and column count.
        int popupWidth = pos[0];
        int popupHeight = pos[1];
        int headerHeight = pos[2];
        int calc_footer_height = pos[3];
        int popupCloseBtnWidth = pos[4];
        this.columns = pos[5];

        // popup layout
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                popupWidth,
                popupHeight);

        // The box is centered in this dimmed view; with no footer its size is MATCH_PARENT, so it
        // fills the view.
        p.addRule(RelativeLayout.CENTER_IN_PARENT);

        // popup view
        RelativeLayout popup = new RelativeLayout(this.context);
        popup.setLayoutParams(p);

        // header view add
        RelativeLayout.LayoutParams ph = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        ph.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout header = ViewFactory.createRelativeLayout(this.context, ph, 100);

        // A header style background takes precedence; otherwise a framed header drawable is used
        // for the footer popup and a plain one for the full-size popup.
        if (!TnkStyle.AdWall.Header.applyBackground(header)) {
            Drawable hd;
            Context parent = this.getContext();
            if (has_footer) {
                hd = DrawableFactory.createHeaderBackground(parent, density);
            } else {
                hd = DrawableFactory.createPlainHeaderBackground(parent);
            }
            ViewUtils.setBackground(header, hd);
        }

        // title
        RelativeLayout.LayoutParams popupTitleParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        popupTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        popupTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Title id 1 is what titleId is set to at the end, so getTitleView and setTitle find this
        // view.
        TextView popupTitle = ViewFactory.createTextView(this.context, popupTitleParams, 1);
        popupTitle.setLines(1);
        popupTitle.setGravity(Gravity.CENTER);

        AdStrings strings = AdStrings.getInstance();
        popupTitle.setText(strings.adWallTitle);

        int adStyle = AdHelper.getAdListStyle(this.context);

        // 광고 title 롱 클릭으로 숨긴 광고 복원 기능
        if (adStyle != TnkStyle.AD_LIST_CPS) {
            popupTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return showPermissionDialog(v);
                }
            });
        }

        TnkStyle.AdWall.Header.applyText(popupTitle);

        header.addView(popupTitle);

        // close button
        if (TnkStyle.AdWall.showCloseButton) {
            // The close button area is as wide as the computed close width and as tall as the
            // header, anchored bottom-right.
            RelativeLayout.LayoutParams closeBtnContainerParams = new RelativeLayout.LayoutParams(
                    popupCloseBtnWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            closeBtnContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            closeBtnContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            RelativeLayout closeBtnContainer = new RelativeLayout(this.context);
            closeBtnContainer.setLayoutParams(closeBtnContainerParams);
            header.addView(closeBtnContainer);

            // The button is 60% of that width: a width of 104 gives a 62-pixel square button.
            int buttonSize = (int) (popupCloseBtnWidth * 0.6);
            RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            closeBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            Button popupCloseBtn = ViewFactory.createButton(this.context, closeBtnParams, 8);

            // Without a styled close background, a pressed/normal state drawable is built from the
            // bundled image bytes.
            if (!TnkStyle.AdWall.CloseButton.applyBackground((View) popupCloseBtn)) {
                ViewUtils.setBackground(popupCloseBtn,
                        createStateDrawable(ImageData.CloseButton.normal, ImageData.CloseButton.pressed));
            }

            popupCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeType = 0;
                    removeFromParent(true);
                }
            });
            closeBtnContainer.addView(popupCloseBtn);
        }

        popup.addView(header);

        // The footer bar exists only in the framed popup; inside it a full-width footer item view
        // holds the notice, reset and support buttons when footers are enabled.
        if (has_footer) {
            // footer view add
            RelativeLayout.LayoutParams pf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calc_footer_height);
            pf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RelativeLayout footer = ViewFactory.createRelativeLayout(this.context, pf, 101);

            if (!TnkStyle.AdWall.Footer.applyBackground(footer)) {
                Drawable footerBkg;
                footerBkg = DrawableFactory.createFooterBackground(getContext(), density);
                ViewUtils.setBackground(footer, footerBkg);
            }

            RelativeLayout.LayoutParams pfContainer = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            pfContainer.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pfContainer.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout footerContainer = new RelativeLayout(this.context);
            footerContainer.setLayoutParams(pfContainer);

            footer.addView(footerContainer);

            if (TnkStyle.AdWall.showFooter) {
                RelativeLayout.LayoutParams footerButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                footerButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                footerButtonParams.leftMargin = (int) (5.0F * density);
                footerButtonParams.rightMargin = (int) (5.0F * density);

                AdFooterItemView footerItemView = new AdFooterItemView(this.context);

                setFooterViewOnClickListeners(footerItemView);

                footerItemView.setLayoutParams(footerButtonParams);
                footerItemView.setBackgroundColor(0x00FFFFFF);

                footerContainer.addView(footerItemView);
            }
            popup.addView(footer);
        }

        // list container view add
        if (adStyle < TnkStyle.AD_LIST_CPS) {
            // Only the PPI style positions the list container between header and footer; in the
            // default style the container goes into a tab, and the tab host carries those rules
            // instead.
            RelativeLayout.LayoutParams plist = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            if (adStyle == TnkStyle.AD_LIST_PPI) {
                plist.addRule(RelativeLayout.BELOW, 100);

                if (has_footer) {
                    plist.addRule(RelativeLayout.ABOVE, 101);
                } else {
                    plist.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            }
            // A style background wins; otherwise the framed popup gets the list background
            // drawable and the full-size popup gets white.
            RelativeLayout listContainer = ViewFactory.createRelativeLayout(this.context, plist, 102);

            if (!TnkStyle.AdWall.applyBackground(listContainer)) {
                Drawable d;
                if (has_footer) {
                    d = DrawableFactory.createListBackground(getContext(), density);
                } else {
                    d = new ColorDrawable(Color.WHITE);
                }
                ViewUtils.setBackground(listContainer, d);
            }

            RelativeLayout.LayoutParams pcontainer_list = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pcontainer_list.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // The regular list gets id 9, which listId is set to below, with divider color and
            // height taken from the style.
            ListView listView = ViewFactory.createListView(this.context, pcontainer_list, 9);
            listView.setPadding(0, 0, 0, 0);

            listView.setCacheColorHint(TnkStyle.AdWall.backgroundColor);
            listView.setDivider(new ColorDrawable(TnkStyle.AdWall.dividerColor));
            listView.setDividerHeight(TnkStyle.AdWall.dividerHeight);

            listView.setOnScrollListener(this);

            listView.setBackgroundColor(TnkStyle.AdWall.Item.backgroundColor);

            listContainer.addView(listView);

            // ppi인 경우에만 바로 붙이고, 기본 모드에서는 tab에 붙인다.
            if (adStyle == TnkStyle.AD_LIST_PPI) {
                // The popup must be added to this view before setupTabs runs, since the tab host
                // is attached inside the popup.
                popup.addView(listContainer);
            }

            addView(popup);

            // The header view has to be added before the list gets an adapter.
            headerView = AdHeaderView.create(this.context, null);   // header view만 가져오도록 한다.
            listView.addHeaderView(headerView);

            // footer 영역이 없는 경우에는 footer를 list에 붙인다.
            if (!has_footer && TnkStyle.AdWall.showFooter) {
                // Without a footer bar the footer buttons become part of the list itself, at the
                // top or bottom depending on the style.
                AdFooterItemView footerView = AdFooterItemView.create(this.context, null);

                setFooterViewOnClickListeners(footerView);

                int backgroundColor = TnkStyle.AdWall.backgroundColor;
                if (backgroundColor != 0) {
                    footerView.setBackgroundColor(backgroundColor);
                }

                if (TnkStyle.AdWall.footerShowAtTop) {
                    listView.addHeaderView(footerView); // header로 등록한다.
                } else {
                    listView.addFooterView(footerView);
                }
            }

            // listId must be set here so that getListView, used right after construction by
            // setupListeners and the constructor, resolves to this list.
            listId = 9;

            // tab 처리, 기본 모드인 경우에만
            if (adStyle == TnkStyle.AD_LIST_DEFAULT) {
                // The tabbed form pairs this list container with a CPS list layout sized for the
                // same footer choice.
                setupTabs(popup, listContainer, createListLayout(has_footer, density), has_footer);
            }
        } else {   // CPS 전용 popup
            // CPS-only popup: the CPS layout is the only list, placed directly in the popup.
            popup.addView(createListLayout(has_footer, density));
            addView(popup);
        }

        // Ids of the title text view and close button created above, used by getTitleView and
        // getCloseButton.
        titleId = 1;
        closeId = 8;
    }

    // footer view의 버튼들을 이 class에서 다루도록 한다.
    private void setFooterViewOnClickListeners(AdFooterItemView footerView) {
        // Routes the footer's notice, reset and support buttons to this class's handlers.
        footerView.setNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotice();
            }
        });

        footerView.setResetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReset();
            }
        });

        footerView.setSupportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSupportEmail();
            }
        });
    }

    // cps 광고가 선택되었을때 web popup view를 보여준다.
    private void showPopup(FeaturedAd fad, boolean has_footer) {
        // Opens the CPS ad's click URL in a web layout titled with the CPS title. Placement
        // prefers the container view, then the Activity content, then a tab host, then the parent
        // ViewGroup.
        String title = AdStrings.getInstance().cpsTitle;
        WebAdLayout layout = WebAdLayout.create(this.context, title, fad.getClickUrl(), -2);

        if (getContainerView() != null) {  // container에 view를 붙이는 형태
            getContainerView().addView(layout);
        } else if (this.context instanceof Activity) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            ((Activity) this.context).addContentView(layout, params);
        } else {
            // Outside an Activity with a tab host, the layout is rebuilt with the height of the
            // current tab's title text. createTabTitle stores that text view's id as the
            // indicator's tag, so it can be found here.
            TabHost host = getTabHost();

            if (host != null) {
                // tab widget의 height 만큼 레이아웃 크기 조절이 필요함.
                LinearLayout hostView = (LinearLayout) host.getCurrentTabView();
                int mTabHeight = ((TextView) (hostView.findViewById((Integer) hostView.getTag()))).getHeight();
                layout = WebAdLayout.create(this.context, title, fad.getClickUrl(), mTabHeight);

                host.addView(layout);
            } else if ((this.getParent() != null) && (this.getParent() instanceof ViewGroup)) {
                ViewGroup parentGroup = (ViewGroup) this.getParent();
                parentGroup.addView(layout);
            }
        }

        // The web layout gets a reference back to this list view; focus is requested so it
        // receives key events.
        layout.setListView(this);

        layout.setFocusableInTouchMode(true);
        layout.setFocusable(true);
        layout.requestFocus();
    }

    /**
     * Entry point from a row click; all work happens in loadDetail.
     */
    private void showDetail(AdItem item) {
        loadDetail(item);
    }

    // 광고상세 정보는 network wait 가 발생할 수 있으므로 thread로 처리한다.
    private void loadDetail(AdItem item) {
        // The detail request runs on a worker thread. Image type comes from the detail layout when
        // it names a resource, otherwise 2. The item then travels in a Bundle to detailHandler,
        // which shows it on the UI thread.
        showLoading(this.context);
        new Thread() {
            @Override
            public void run() {
                int img_type;

                if ((detailLayout != null) && (detailLayout.layout != 0)) {
                    img_type = detailLayout.imgType;
                } else {
                    img_type = 2;
                }

                item.requestInfo(AdListView.this.context, img_type);

                Message msg = detailHandler.obtainMessage();

                Bundle b = new Bundle();
                b.putParcelable("aditem", item);
                msg.setData(b);
                detailHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Runs on the UI thread after loadDetail: clears the loading indicator and shows the item
     * under the "aditem" key.
     */
    private void handleDetailMessage(Message msg) {
        hideLoading();

        Bundle b = msg.getData();
        showDetailView((AdItem) b.getParcelable("aditem"));
    }

    /**
     * An item carrying an error message gets only a message and a list refresh, with no detail
     * screen. Otherwise a detail view sized to the stored screen dimensions is attached.
     */
    private void showDetailView(AdItem item) {
        String errMsg = item.getErrorMessage();

        if (errMsg != null) {
            ViewUtils.showMessage(this.context, errMsg);
            this.adapter.refreshItems();
            return;
        }

        AdDetailView detailView = AdDetailView.create(this.context, item, screenWidth, screenHeight, detailLayout);

        detailView.setListView(this);

        // Attach order: container view first; then Activity content when an Activity was stored or
        // the context is an Activity in tablet style; otherwise the parent ViewGroup, if any.
        if (this.getContainerView() != null) {
            ViewGroup parentGroup = this.getContainerView();

            parentGroup.addView(detailView);
        } else {
            if (this.activity != null || ((this.context instanceof Activity) && AdHelper.isTabletStyle(this.context))) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                if (this.activity != null) {
                    this.activity.addContentView(detailView, params);
                } else {
                    ((Activity) this.context).addContentView(detailView, params);
                }
            } else {
                if ((this.getParent() != null) && (this.getParent() instanceof ViewGroup)) {
                    ViewGroup parentGroup = (ViewGroup) this.getParent();
                    parentGroup.addView(detailView);
                }
            }
        }

        // Focus lets the detail view take the back key, which onKeyDown also handles by removing
        // view id 96.
        detailView.setFocusableInTouchMode(true);
        detailView.setFocusable(true);
        detailView.requestFocus();
    }

    /**
     * Does nothing when no title view exists under titleId.
     */
    public void setTitle(String title) {
        TextView titleView = this.getTitleView();

        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void onReset() {
    }

    @Override
    public void show(Activity activity) {
        // Any inherited state other than 1 makes the next visibility change skip one updateAdList,
        // while a stale or flagged list still reloads. A non-null activity is kept for later loads
        // and dialogs.
        if (state != 1) {
            b_SkipNextUpdateList = true;
        } else {
            b_SkipNextUpdateList = false;
        }

        if (activity != null) {
            this.activity = activity;
        }
        super.show(activity);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void refresh() {
        // Takes focus so back presses reach onKeyDown, then reloads through the same gates as any
        // other load.
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();
        loadAdList(this.activity);
    }

    @Override
    public void release() {
        // Pausing is the only cleanup here; adapters and data stay in place.
        if (this.adapter != null) {
            this.adapter.pauseIconLoading();
            this.adapter.pauseImageLoading();
        }

        if (this.cpsAdapter != null) {
            this.cpsAdapter.pauseImageLoading();
        }
    }

    // 전화 상태 권한이 필요한 경우 권한을 요청하고, 결과는 onWindowFocusChanged 에서 확인한다.
    private boolean checkPhonePermission() {
        // Returns true when loading may proceed. The flag is cleared first, so an older pending
        // check cannot fire after a new decision.
        needPermissionCheck = false;

        if (this.context == null) {
            return true;
        }

        try {
            // A request is made only for the "u" flavor on API 23 or later when READ_PHONE_STATE
            // is missing and the context is an Activity; a non-Activity context just proceeds
            // without the permission.
            if ("u".equals(AdConstants.flavor) && Build.VERSION.SDK_INT >= 23
                    && !ViewUtils.hasPermission(this.context.getApplicationContext(), "android.permission.READ_PHONE_STATE")) {
                if (this.context instanceof Activity) {
                    ViewUtils.requestPermission((Activity) this.context, "android.permission.READ_PHONE_STATE", 0);

                    // The focus check is armed only after 500 ms, so focus gains within that
                    // window do not trigger the follow-up in onWindowFocusChanged.
                    detailHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            needPermissionCheck = true;
                        }
                    }, 500L);

                    return false;
                }
            }
            return true;
        } catch (NoClassDefFoundError e) {
            Logger.e(e.toString());
        }

        // Reached only after NoClassDefFoundError; the load is not allowed to continue.
        needPermissionCheck = false;
        return false;
    }

    /**
     * Each handler holds the view only weakly, so queued messages do not keep a closed view alive;
     * if the view has been collected the message is dropped.
     */
    public static class RefreshMessageHandler extends Handler {
        private final WeakReference<AdListView> viewRef;

        public RefreshMessageHandler(AdListView row) {
            viewRef = new WeakReference<AdListView>(row);
        }

        @Override
        public void handleMessage(Message msg) {
            AdListView view = viewRef.get();
            if (view != null) {
                view.refreshList();
            }
        }
    }

    public static class CpsRefreshMessageHandler extends Handler {
        private final WeakReference<AdListView> viewRef;

        public CpsRefreshMessageHandler(AdListView row) {
            viewRef = new WeakReference<AdListView>(row);
        }

        @Override
        public void handleMessage(Message msg) {
            AdListView view = viewRef.get();
            if (view != null) {
                view.refreshCpsList();
            }
        }
    }

    public static class ErrorMessageHandler extends Handler {
        private final WeakReference<AdListView> viewRef;

        public ErrorMessageHandler(AdListView row) {
            viewRef = new WeakReference<AdListView>(row);
        }

        @Override
        public void handleMessage(Message msg) {
            AdListView view = viewRef.get();
            if (view != null) {
                view.handleError(msg);
            }
        }
    }

    public static class DetailMessageHandler extends Handler {
        private final WeakReference<AdListView> viewRef;

        public DetailMessageHandler(AdListView row) {
            viewRef = new WeakReference<AdListView>(row);
        }

        @Override
        public void handleMessage(Message msg) {
            AdListView view = viewRef.get();
            if (view != null) {
                view.handleDetailMessage(msg);
            }
        }
    }

    /**
     * Binds a finished regular load on the UI thread: marks the load time, fills the header
     * summary and adapter, and opens the detail for a pending popupAppId when the new list
     * contains it.
     */
    private void refreshList() {
        this.hideLoading();
        AdHelper.markAdListLoaded(this.context);

        this.headerView.setSummary(adListData.getSummary());

        this.adapter.setItems(adListData);

        // The pending id is cleared whether or not the item was found, so it opens at most once.
        long popupAppId = this.popupAppId;
        if (popupAppId > 0L) {
            AdItem item = adListData.findItem(popupAppId);
            if (item != null) {
                this.loadDetail(item);
            }
            this.popupAppId = 0L;
        }

        this.updateVisibility();
    }

    /**
     * Binds a finished CPS load and records its load time, which the five-minute staleness checks
     * use.
     */
    private void refreshCpsList() {
        hideLoading();
        AdHelper.markCpsListLoaded(this.context);

        cpsAdapter.setItems(cpsAdData);
    }

    /**
     * Hides the loading indicator, shows a long toast with the item's error message when one
     * exists, and redraws the regular list.
     */
    private void handleError(Message msg) {
        hideLoading();

        AdItem item = null;
        Bundle b = msg.getData();
        if (b != null) {
            item = (AdItem) b.getParcelable("aditem");
        }

        if (item != null) {
            String errMsg = item.getErrorMessage();
            if (errMsg != null) {
                Toast.makeText(this.context, errMsg, Toast.LENGTH_LONG).show();
            }
        }

        this.adapter.refreshItems();
    }

    // 광고가 없는 경우에는 empty sign을 보여준다.
    private void updateVisibility() {
        // A layout without an empty sign, or one whose sign is not under this view, leaves
        // visibility unchanged.
        int emptySignId = this.emptySignId;
        if (emptySignId == 0) {
            return;
        }

        View emptySign = this.findViewById(emptySignId);
        if (emptySign == null) {
            return;
        }

        View listView = this.findViewById(this.listId);

        // INVISIBLE keeps the list's space in the layout while the empty sign is shown in its
        // place.
        if (this.adapter.getAdItemCount() == 0) {
            emptySign.setVisibility(View.VISIBLE);
            if (listView != null) {
                listView.setVisibility(View.INVISIBLE);
            }
        } else {
            emptySign.setVisibility(View.INVISIBLE);
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These lookups search only this view's subtree, so each returns null for a view that is not
     * attached here.
     */
    private ListView getCpsListView() {
        return (ListView) this.findViewById(cpsListId);
    }

    private ListView getListView() {
        return (ListView) this.findViewById(listId);
    }

    /**
     * 150 is the id setupTabs gives the tab host; outside the tabbed style this returns null.
     */
    private TabHost getTabHost() {
        return (TabHost) this.findViewById(150);
    }

    private TextView getTitleView() {
        return (TextView) this.findViewById(titleId);
    }

    /**
     * Finds views by id anywhere in the Activity: 96 for the detail view and ID for the list.
     */
    public static AdDetailView getCurrentDetailView(Activity activity) {
        return (AdDetailView) ViewFactory.findView(activity, 96);
    }

    public static AdListView getCurrentView(Activity activity) {
        return (AdListView) ViewFactory.findView(activity, ID);
    }

    public static void removeCurrentDetailView(Activity activity) {
        AdDetailView currentDetailView = getCurrentDetailView(activity);
        if (currentDetailView != null) {
            currentDetailView.removeFromParent();
        }
    }

    /**
     * Closes the list through the base class's close-event path with arguments true and 0.
     */
    public static void removeCurrentView(Activity activity) {
        BaseAdView currentView = getCurrentView(activity);
        if (currentView != null) {
            currentView.removeFromParentWithCloseEvent(true, 0);
        }
    }

    /**
     * A layout whose wall resource id is 0, or a null layout, falls back to the popup form with no
     * footer, and this is logged.
     */
    public static AdListView inflate(Context context, TnkLayout layout) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdListView view;
        if (layout != null && layout.adwall.layout != 0) {
            view = new AdListView(context, layout, ID);
        } else {
            Logger.e("TnkLayout.layout is not assigned, using default style...");
            view = new AdListView(context, false, ID);
        }
        view.setLayoutParams(params);
        // The empty click listener makes the root clickable, so touches on the dimmed area are
        // consumed and do not reach views beneath; focusability lets it take the back key.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        return view;
    }

    /**
     * Popup-form factory with the same root setup as the resource-based one.
     */
    public static AdListView inflate(Context context, boolean has_footer) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdListView view = new AdListView(context, has_footer, ID);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        return view;
    }

    // 기본 모드에서 사용자 광고 list와 cps list를 tab으로 구성한다.
    private void setupTabs(ViewGroup tabContainer_mini, View list_view_parent, ViewGroup listviewContainer, boolean has_footer) {
        LinearLayout ll = new LinearLayout(this.context);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(0x00000000);

        // TabHost.setup() looks for children with android.R.id.tabs and android.R.id.tabcontent,
        // which is why those ids are assigned here.
        FrameLayout tabcontent = new FrameLayout(this.context);
        tabcontent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabcontent.setId(android.R.id.tabcontent);

        if (tabContainer_mini == null) { // full 모드
            // 사용자 listview를 parent에서 detach한다.
            View listView = list_view_parent.findViewById(this.listId);
            // The list's old parent is detached from the inflated wall, emptied of the list and
            // added to this view, becoming the holder for the tab host. If the list has no parent,
            // the tab host is added straight to this view.
            if (listView.getParent() != null) {
                tabContainer_mini = (ViewGroup) listView.getParent();

                ((ViewGroup) list_view_parent).removeView(tabContainer_mini);
                tabContainer_mini.removeView(listView);

                addView(tabContainer_mini);
            }

            // Each tab's content is found again through a string tag equal to its container's id,
            // the same string used as the tab spec tag.
            listView.setTag(String.valueOf(list_view_parent.getId()));
            tabcontent.addView(listView);
        } else {
            list_view_parent.setTag(String.valueOf(list_view_parent.getId()));
            tabcontent.addView(list_view_parent);
        }

        // cps 리스트
        listviewContainer.setTag(String.valueOf(listviewContainer.getId()));

        TabHost tabs = new TabHost(this.context, null);

        RelativeLayout.LayoutParams pContainer = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        pContainer.addRule(RelativeLayout.BELOW, 100);
        if (has_footer) {
            pContainer.addRule(RelativeLayout.ABOVE, 101);
        } else {
            pContainer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        tabs.setLayoutParams(pContainer);

        tabs.setId(150);

        // The NoTitleBar theme wrapper gives the tab widget a plain theme; its background is
        // copied from the list's original parent.
        TabWidget tw = new TabWidget(new ContextThemeWrapper(this.context, android.R.style.Theme_NoTitleBar));
        tw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tw.setId(android.R.id.tabs);
        ViewUtils.setBackground(tw, list_view_parent.getBackground());

        ll.addView(tw);
        ll.addView(tabcontent);

        tabs.addView(ll);    // tabwidget과 content까지 붙인 후에 tab에 붙여야 한다.

        tabs.setup();

        // The first tab, the user list, is already in tabcontent and is found by its tag.
        tabs.addTab(tabs.newTabSpec(String.valueOf(list_view_parent.getId()))
            .setIndicator(createTabTitle(AdStrings.getInstance().adWallTitle, TnkStyle.AdWall.ppiTabSelectedColor))
            .setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return tabcontent.findViewWithTag(String.valueOf(list_view_parent.getId()));
                }
            })
        );

        tabs.addTab(tabs.newTabSpec(String.valueOf(listviewContainer.getId()))
            .setIndicator(createTabTitle(AdStrings.getInstance().cpsTitle, TnkStyle.AdWall.cpsTabSelectedColor))
            .setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    // cps list는 처음 선택될 때 붙인다.
                    if (tabcontent.getChildCount() == 1) {
                        // The CPS container is added on the first call, while tabcontent still
                        // holds only the user list, and the CPS adapter is bound then. Attaching
                        // and showing it fires the container's visibility hook, which starts the
                        // CPS load.
                        tabcontent.addView(listviewContainer);

                        if (getCpsListView() != null) {
                            getCpsListView().setAdapter(cpsAdapter);
                        }
                    }
                    return tabcontent.findViewWithTag(String.valueOf(listviewContainer.getId()));
                }
            })
        );

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });

        // Starting on the first tab keeps the CPS list unattached until the user selects it.
        tabs.setCurrentTab(0);

        if (tabContainer_mini == null) {
            addView(tabs);
        } else {
            tabContainer_mini.addView(tabs);
        }

        hostId = 150; // tab host를 가지고 있는 view id
    }

    // tab title text view
    private LinearLayout createTabTitle(String label, int spot_color) {
        // The indicator's tag and the title view's id are both the label's hashCode, which lets
        // showPopup find the title and read its height.
        LinearLayout hostView = new LinearLayout(this.context);
        hostView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        hostView.setOrientation(LinearLayout.VERTICAL);
        hostView.setBackgroundColor(Color.WHITE);
        hostView.setTag(Integer.valueOf(label.hashCode()));

        TextView tabTitle = new TextView(this.context);
        tabTitle.setId(label.hashCode());
        tabTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        tabTitle.setGravity(Gravity.CENTER);
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        tabTitle.setTextColor(ViewUtils.createSelectedColorStateList(Color.LTGRAY, spot_color, true));
        tabTitle.setText(label);

        // Vertical padding is 75% of the label's first character width, so the label needs at
        // least one character; a 40-pixel glyph gives 30 pixels of padding and a 5-pixel divider
        // (30 × 0.17 = 5.1, truncated).
        int padding = (int) (tabTitle.getPaint().measureText(label, 0, 1) * 0.75F);
        tabTitle.setPadding(0, padding, 0, padding);

        hostView.addView(tabTitle);

        // divider
        View divider = new View(this.context);
        RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (padding * 0.17F));
        dp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(dp);

        hostView.addView(divider);

        // The divider shows the tab's color when pressed or selected and light gray otherwise; the
        // empty state set must stay last because StateListDrawable uses the first match.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(spot_color));
        bg.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(spot_color));
        bg.addState(new int[] { }, new ColorDrawable(Color.LTGRAY));
        ViewUtils.setBackground(divider, bg);

        // After each touch on a tab title, focus returns to this view 100 ms later so it keeps
        // receiving back keys; returning false lets the tab still handle the touch.
        tabTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detailHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFocus();
                    }
                }, 100L);
                return false;
            }
        });

        return hostView;
    }

    /**
     * Mode 1 restores the saved full item layout; any other value switches to the second layout.
     * Either way the mode is persisted and the header icon updated.
     */
    private void setAdWallStyle(int mode_adwall) {
        int mode_image_id;

        if (mode_adwall == 1) {            // full style icon 처리
            mode_image_id = R.drawable.com_tnk_icon_list;
            this.adapter.setLayout(itemLayout);  // item layout 교체
            AdHelper.saveAdWallStyle(this.context, 1);
        } else {                           // feed style icon 처리
            mode_image_id = R.drawable.com_tnk_icon_feed;
            // Before the first switch to feed, the adapter's current layout is saved, so a later
            // switch back to full can restore it.
            if (itemLayout == null) {
                itemLayout = adapter.getLayout();
            }
            // secondItemLayout is null when the resource defined no second layout.
            this.adapter.setLayout(secondItemLayout);

            AdHelper.saveAdWallStyle(this.context, 0);
        }

        AdHeaderView headerView = this.headerView;
        if (headerView != null) {
            headerView.setStyleIcon(mode_image_id);
        }
    }

    /**
     * Wires a header's help-desk and style buttons; isCps selects the notice URL variant with
     * device details.
     */
    private void setHeaderButtons(AdHeaderView header, boolean isCps) {
        header.setHelpDeskClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCps) {
                    showNoticeWithDevice();
                } else {
                    showNotice();
                }
            }
        });
        header.setStyleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListView.this.styleButtonClick();
            }
        });
    }

    /**
     * Pressed state first and the default last, since StateListDrawable takes the first matching
     * entry.
     */
    private Drawable createStateDrawable(byte[] pNormalImage, byte[] pPressedImage) {
        StateListDrawable btn = new StateListDrawable();

        btn.addState(new int[]{ android.R.attr.state_pressed }, DrawableFactory.fromBytes(getContext(), pPressedImage));
        btn.addState(new int[]{ }, DrawableFactory.fromBytes(getContext(), pNormalImage));

        return btn;
    }

    // 숨긴 광고를 다시 보여줄지 확인한다.
    private boolean showPermissionDialog(View v) {
        String s_message = AdStrings.getInstance().resetHiddenAdsMessage;

        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setMessage(s_message);
        builder.setPositiveButton(AdStrings.getInstance().ok, new DialogInterface.OnClickListener() {
            private Context context = null;

            public DialogInterface.OnClickListener withContext(Context context) {
                this.context = context;
                return this;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AdHelper.clearHiddenAds(this.context);
                loadAdList(activity);
            }
        }.withContext(v.getContext()));

        builder.setNegativeButton(AdStrings.getInstance().cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();

        return true;
    }

    // popup의 width, height, header height, footer height, close button width, column 수를 계산한다.
    private int[] computeLayoutSizes(float sizeOfWindow_height, float sizeOfWindow_width,
            float density, boolean has_footer, boolean isTablet) {
        // Only slots 0 to 5 are filled. The window counts as rotated when it is wider than tall,
        // and columns are 3 or 2 for a rotated tablet or phone and 2 or 1 when upright.
        int[] arr = new int[20];

        boolean rotation = sizeOfWindow_width > sizeOfWindow_height;
        int calc_columns;

        if (rotation) {
            if (isTablet) {
                calc_columns = 3;
            } else {
                calc_columns = 2;
            }
        } else {
            if (!isTablet) {
                calc_columns = 1;
            } else {
                calc_columns = 2;
            }
        }

        // Without a footer the popup fills the view: header height is style height × density
        // truncated, footer height is 40, and the close area is 90% of the header height.
        if (!has_footer) {
            arr[0] = ViewGroup.LayoutParams.MATCH_PARENT;
            arr[1] = ViewGroup.LayoutParams.MATCH_PARENT;

            arr[2] = (int) (TnkStyle.AdWall.Header.height * density);
            arr[3] = 40;
            arr[4] = (int) (arr[2] * 0.9);
            arr[5] = calc_columns;
        } else {
            // With a footer the width is a fixed share of the window and the height a fixed ratio
            // of that width. Example, phone upright 1080 wide: width 0.949 × 1080 = 1024.92,
            // rounded to 1025; height 1.5 × 1024.92 = 1537.38, rounded to 1537.
            float fWidth;
            float fRatio;
            if (rotation) {
                if (isTablet) {
                    fWidth = 0.895F * sizeOfWindow_width;
                    fRatio = 0.647F;
                } else {
                    fWidth = 0.825F * sizeOfWindow_width;
                    fRatio = 0.667F;
                }
            } else {
                if (isTablet) {
                    fWidth = 0.909F * sizeOfWindow_width;
                    fRatio = 1.4F;
                } else {
                    fWidth = 0.949F * sizeOfWindow_width;
                    fRatio = 1.5F;
                }
            }
            float fHeight = fRatio * fWidth;

            TnkAdWallStyle style = TnkStyle.AdWall;

            float fHeaderHeight = style.Header.height * density;
            float fFooterHeight = style.Footer.height * density;

            arr[0] = (int) (fWidth + 0.5F);
            arr[1] = (int) (fHeight + 0.5F);
            arr[2] = (int) (fHeaderHeight + 0.5F);
            arr[3] = (int) (fFooterHeight + 0.5F);
            // Close width grows with density: at density 3.0 it is 33 × 3 + 1 × 5 + 0.5 = 104.5,
            // truncated to 104.
            arr[4] = (int) (33.0F * density + (density - 2.0F) * 5.0F + 0.5F);
            arr[5] = calc_columns;
        }

        return arr;
    }

    // 개인정보 수집 동의 popup
    private void showPrivacyPopup(int orientation) {
        // Builds the consent overlay; agreeing stores consent and resumes loading, declining
        // stores refusal and closes. The stored screen size is reordered from the orientation
        // before the sizes are derived.
        if (popupShown) return;

        int width = this.screenWidth;
        int height = this.screenHeight;
        // With orientation 1 (portrait) the sides swap when width ≤ height, and otherwise they
        // swap unless the orientation is 2 (landscape) with height greater than width. Example:
        // 1080 × 1920 in portrait becomes width 1920 and height 1080.
        if (orientation == 1 ? width <= height : orientation != 2 || height <= width) {
            int swap = height;
            height = width;
            width = swap;
        }

        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        float widthF = width;
        int boxWidth = (int) (widthF * 0.5F);
        int messageMaxHeight = (int) (0.65F * widthF);
        float titleTextSize = 17.0F;
        float messageTextSize = 15.0F;
        boolean tablet = ViewUtils.isTablet(this.context);
        float buttonTextSize = 16.0F;
        // Tablets get larger text sizes. Phones whose reordered height exceeds the width use half
        // the height as box width and a 55% message cap instead.
        if (tablet) {
            titleTextSize = 25.0F;
            messageTextSize = 23.0F;
            buttonTextSize = 24.0F;
        } else if (height > width) {
            // Continuing the example: a phone in landscape with width 1080 and height 1920 gets a
            // box width of 960 and a message cap of (int) 594.0 = 594.
            boxWidth = (int) (height * 0.5F);
            messageMaxHeight = (int) (widthF * 0.55F);
            messageTextSize = 14.5F;
            titleTextSize = 16.0F;
            buttonTextSize = 15.5F;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout dimLayout = new RelativeLayout(this.context);
        dimLayout.setLayoutParams(params);
        dimLayout.setBackgroundColor(Integer.MIN_VALUE);
        dimLayout.setOnClickListener(null);
        // Stored so onConfigurationChanged can find and remove this overlay.
        popupLayout = dimLayout;

        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout box = new RelativeLayout(this.context);
        box.setLayoutParams(boxParams);
        box.setBackgroundColor(Color.WHITE);
        float boxWidthF = boxWidth;
        // Everything inside scales from the box width: 960 gives padding 52 (52.8), spacing 46,
        // button margin 9 and a button row 139 high.
        int padding = (int) (0.055F * boxWidthF);
        box.setPadding(padding, padding, padding, padding);
        dimLayout.addView(box);

        float paddingF = padding;
        int spacing = (int) (0.9F * paddingF);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.bottomMargin = spacing;
        TextView titleView = ViewFactory.createTextView(this.context, titleParams, 200);
        titleView.setLines(1);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        titleView.setText(AdStrings.getInstance().privacyTitle);
        box.addView(titleView);

        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.BELOW, 200);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        TextView messageView = ViewFactory.createTextView(this.context, messageParams, 201);
        // Long privacy text scrolls inside the capped height instead of stretching the box.
        messageView.setMaxHeight(messageMaxHeight);
        messageView.setVerticalScrollBarEnabled(true);
        messageView.setMovementMethod(new ScrollingMovementMethod());
        messageView.setGravity(Gravity.TOP | Gravity.LEFT);
        messageView.setTextColor(-8553091);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, messageTextSize);
        // The {device_id} placeholder is filled with device-id information only in the "u" flavor
        // and emptied otherwise; any extra privacy text from the style is appended on a new line.
        String message = AdStrings.getInstance().privacyMessage.replace("{device_id}",
                "u".equals(AdConstants.flavor) ? AdStrings.getInstance().deviceIdInfo : "");
        messageView.setText(!ViewUtils.isEmpty(TnkStyle.AdWall.privacyExtraText)
                ? message + "\n" + TnkStyle.AdWall.privacyExtraText : message);
        box.addView(messageView);

        int buttonMargin = (int) (paddingF * 0.19F);
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (boxWidthF * 0.145F));
        buttonsParams.addRule(RelativeLayout.BELOW, 201);
        buttonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonsParams.topMargin = spacing;
        LinearLayout buttons = ViewFactory.createLinearLayout(this.context, buttonsParams, 202);
        buttons.setGravity(Gravity.CENTER);
        // Both buttons have weight 0.5 of a weight sum of 1, so each takes half the row.
        buttons.setWeightSum(1.0F);
        box.addView(buttons);

        // 동의하지 않음 button
        LinearLayout.LayoutParams disagreeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        disagreeParams.weight = 0.5F;
        disagreeParams.rightMargin = buttonMargin;
        Button disagreeButton = ViewFactory.createButton(this.context, disagreeParams, 203);
        disagreeButton.setPadding(0, 0, 0, 0);
        disagreeButton.setGravity(Gravity.CENTER);
        disagreeButton.setTextColor(ViewUtils.createPressedColorStateList(-8355712, Color.WHITE));
        disagreeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        disagreeButton.setText(AdStrings.getInstance().disagree);

        GradientDrawable disagreeBackground = new GradientDrawable();
        disagreeBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics()));
        disagreeBackground.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()), Color.WHITE);
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 21 the button background uses a pressed color state list and the default press
        // animator is removed; older versions get one flat color. setBackground exists only from
        // API 16.
        if (sdkVersion >= 21) {
            disagreeBackground.setColor(ViewUtils.createPressedColorStateList(-1710619, -5460820));
            disagreeButton.setStateListAnimator(null);
        } else {
            disagreeBackground.setColor(-1710619);
        }
        if (sdkVersion >= 16) {
            disagreeButton.setBackground(disagreeBackground);
        } else {
            disagreeButton.setBackgroundDrawable(disagreeBackground);
        }

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores the refusal, removes the overlay from wherever it was added,
                // reports closeType 3 to the listener, and finishes the Activity only when it is
                // the SDK's own ad wall Activity.
                AdHelper.setPrivacyAgreed(AdListView.this.context, false);
                if (AdListView.this.getContainerView() != null) {
                    AdListView.this.getContainerView().removeView(dimLayout);
                } else {
                    windowManager.removeView(dimLayout);
                }
                dimLayout.removeAllViews();
                popupLayout = null;
                popupShown = false;

                closeType = 3;
                TnkAdListener adListener = AdListView.this.listener;
                if (adListener != null) {
                    adListener.onClose(3);
                }

                // 광고월 전용 activity에서 열린 경우에는 activity를 닫는다.
                Context ctx = AdListView.this.context;
                if (ctx != null && ctx instanceof Activity
                        && ctx.getClass().getName().equals(AdWallActivity.class.getName())) {
                    ((Activity) AdListView.this.context).finish();
                }
            }
        });

        // 동의 button
        LinearLayout.LayoutParams agreeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        agreeParams.weight = 0.5F;
        agreeParams.leftMargin = buttonMargin;
        Button agreeButton = ViewFactory.createButton(this.context, agreeParams, 204);
        agreeButton.setPadding(0, 0, 0, 0);
        agreeButton.setGravity(Gravity.CENTER);

        // A custom text color gets a pressed variant that lowers the first channel above 30 by 30,
        // or adds 70 to every channel when none is above 30; red 200 becomes 170 when pressed.
        int privacyAgreeBtnTextColor = TnkStyle.AdWall.privacyAgreeBtnTextColor;
        if (privacyAgreeBtnTextColor != 0) {
            int alpha = Color.alpha(privacyAgreeBtnTextColor);
            int red = Color.red(privacyAgreeBtnTextColor);
            int green = Color.green(privacyAgreeBtnTextColor);
            int blue = Color.blue(privacyAgreeBtnTextColor);
            if (red > 30) {
                red -= 30;
            } else if (green > 30) {
                green -= 30;
            } else if (blue > 30) {
                blue -= 30;
            } else {
                red += 70;
                green += 70;
                blue += 70;
            }
            agreeButton.setTextColor(ViewUtils.createPressedColorStateList(privacyAgreeBtnTextColor, Color.argb(alpha, red, green, blue)));
        } else {
            agreeButton.setTextColor(ViewUtils.createPressedColorStateList(Color.WHITE, -8355712));
        }
        agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        agreeButton.setText(AdStrings.getInstance().agree);

        GradientDrawable agreeBackground = new GradientDrawable();
        agreeBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics()));
        agreeBackground.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()), Color.WHITE);

        // The background uses the style's agree color when it is non-zero. Its pressed variant
        // lowers the first channel above 30 by 30, or adds 40 to all three when none is above 30.
        int agreeColor = -16733463;
        int privacyAgreeBtnColor = TnkStyle.AdWall.privacyAgreeBtnColor;
        if (privacyAgreeBtnColor != 0) {
            agreeColor = privacyAgreeBtnColor;
        }
        if (sdkVersion >= 21) {
            int alpha = Color.alpha(agreeColor);
            int red = Color.red(agreeColor);
            int green = Color.green(agreeColor);
            int blue = Color.blue(agreeColor);
            if (red > 30) {
                red -= 30;
            } else if (green > 30) {
                green -= 30;
            } else if (blue > 30) {
                blue -= 30;
            } else {
                red += 40;
                green += 40;
                blue += 40;
            }
            agreeBackground.setColor(ViewUtils.createPressedColorStateList(agreeColor, Color.argb(alpha, red, green, blue)));
            agreeButton.setStateListAnimator(null);
        } else {
            agreeBackground.setColor(agreeColor);
        }
        if (sdkVersion >= 16) {
            agreeButton.setBackground(agreeBackground);
        } else {
            agreeButton.setBackgroundDrawable(agreeBackground);
        }

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores consent, removes the overlay and restarts the load with the
                // context cast to an Activity.
                AdHelper.setPrivacyAgreed(AdListView.this.context, true);
                if (AdListView.this.getContainerView() != null) {
                    AdListView.this.getContainerView().removeView(dimLayout);
                } else {
                    windowManager.removeView(dimLayout);
                }
                dimLayout.removeAllViews();
                popupLayout = null;
                popupShown = false;

                AdListView.this.loadAdList((Activity) AdListView.this.context);
            }
        });

        buttons.addView(disagreeButton);
        buttons.addView(agreeButton);

        // The overlay goes into the container view when there is one, otherwise into the
        // WindowManager as a full-size window; onConfigurationChanged removes it from the same
        // place.
        if (getContainerView() != null) {
            getContainerView().addView(dimLayout);
        } else {
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.format = 1;
            windowParams.flags = 131104;
            windowParams.type = 2;
            windowManager.addView(dimLayout, windowParams);
        }

        popupShown = true;
    }

    // list view의 크기 정보를 저장한다.
    private void setupListeners() {
        // Runs after construction: records the regular list's size once after its first layout,
        // plus its divider height and footer count, in the shared AdLayoutMetrics. Without a list
        // view it does nothing.
        ListView listView = getListView();
        if (listView == null) {
            return;
        }

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AdLayoutMetrics.listWidth = getListView().getWidth();
                AdLayoutMetrics.listHeight = getListView().getHeight();

                if (Build.VERSION.SDK_INT >= 16) {
                    getListView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getListView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        AdLayoutMetrics.dividerHeight = listView.getDividerHeight();
        AdLayoutMetrics.footerCount = listView.getFooterViewsCount();
    }

    private void sendSupportEmail() {       // helpdesk&support 이메일 전송
        Uri uri = Uri.fromParts("mailto", "support@adsupport.example", null);
        // NEW_TASK is added because the context here may not be an Activity.
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(it);
    }

    /**
     * The notice URL variant that includes device details, used by the CPS header.
     */
    private void showNoticeWithDevice() {   // 공지사항 url
        String title = AdStrings.getInstance().noticeTitle;
        String cNotice = ViewUtils.getNoticeUrl(this.context, true);

        showMessage(title, cNotice);
    }

    private void showNotice() {             // 공지사항 url
        String title = AdStrings.getInstance().noticeTitle;
        String cNotice;

        cNotice = ViewUtils.getNoticeUrl(this.context, false);

        showMessage(title, cNotice);
    }

    /**
     * Same web view setup as showHelpDesk without the color overrides; the page opens only when
     * the parent is a ViewGroup.
     */
    private void showMessage(String title, String url) {
        WebAdView webView = WebAdView.create(this, false);

        if ((this.getParent() != null) && (this.getParent() instanceof ViewGroup)) {
            ViewGroup parentGroup = (ViewGroup) this.getParent();
            parentGroup.addView(webView);

            webView.setFocusableInTouchMode(true);
            webView.setFocusable(true);
            webView.requestFocus();

            webView.setTitle(title);

            String ver = AdStrings.getInstance().versionPrefix + "6.61" + AdConstants.flavor;
            webView.setBottomText(ver);

            webView.loadUrl(url);
        }
    }
}
