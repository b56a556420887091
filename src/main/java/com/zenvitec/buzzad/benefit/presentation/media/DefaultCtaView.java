/*
 * Renders a call-to-action button with label text, an optional reward amount, and a reward icon
 * that can switch to a participated icon. The constructor inflates bz_view_cta into this frame,
 * finds the three children, and calls applyTheme. applyTheme reads drawable, colour, text size and
 * background resource IDs from the current ZenvitecTheme. setBuzzAdTheme replaces the theme and
 * reapplies it. The renderView overrides set child visibility and text for each participation
 * state, while the public setters override label, reward text, icons, colour and size one at a
 * time.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme;

import e.a_2;

import java.util.Locale;

/**
 * A CTA view showing a label with an optional reward amount and icon. Icons, colours, text size
 * and background come from a ZenvitecTheme.
 */
public class DefaultCtaView extends CtaView {
    /**
     * The two icons plus the state list built from them. applyTheme and setRewardImageDrawable
     * rebuild all three together.
     */
    private Drawable rewardIcon;
    private Drawable participatedIcon;
    private Drawable rewardDrawable;

    /**
     * Field initializers run after super returns but before the rest of the constructor body, so
     * applyTheme in the constructor already sees the global theme.
     */
    private ZenvitecTheme theme = BuzzAdTheme.getGlobalTheme();

    private final TextView rewardTextView;
    private final TextView ctaTextView;
    private final ParticipatableImageView rewardImageView;

    public DefaultCtaView(Context context) {
        this(context, null);
    }

    public DefaultCtaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultCtaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turned on before inflating and before the theme drawables are loaded, so vector
        // resources used by them can be resolved through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FrameLayout.inflate(getContext(), R.layout.bz_view_cta, this);

        rewardImageView = findViewById(R.id.imageReward);
        rewardTextView = findViewById(R.id.textReward);
        ctaTextView = findViewById(R.id.textCta);
        applyTheme(context);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. At 480 dpi, 14 dp gives 14 × 3 = 42 px.
     */
    private float dpToPx(Context context, int dp) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * StateListDrawable uses the first entry whose state matches. The wildcard must stay last, or
     * it would match every state and the participated icon would never show.
     */
    private Drawable createRewardDrawable(Drawable rewardDrawable, Drawable participatedDrawable) {
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{R.attr.zenvitec_state_participated}, participatedDrawable);
        stateDrawable.addState(StateSet.WILD_CARD, rewardDrawable);
        return stateDrawable;
    }

    /**
     * Hides the shared padding view only when both the reward text and the reward image are GONE.
     */
    private void hideRewardPaddingIfHidden() {
        if (rewardTextView.getVisibility() == GONE && rewardImageView.getVisibility() == GONE) {
            findViewById(R.id.rewardPadding).setVisibility(GONE);
        }
    }

    /**
     * Both text views get one ColorStateList, so they change colour together with their enabled or
     * pressed state. The theme's text size is resolved to pixels here and passed on without
     * further scaling.
     */
    private void applyTheme(Context context) {
        rewardIcon = a_2.b(context, theme.getRewardIcon());
        participatedIcon = a_2.b(context, theme.getParticipatedIcon());
        rewardDrawable = createRewardDrawable(rewardIcon, participatedIcon);
        rewardImageView.setImageDrawable(rewardDrawable);

        ColorStateList ctaTextColor = ContextCompat.getColorStateList(context, theme.getCtaTextColorSelector());
        rewardTextView.setTextColor(ctaTextColor);
        ctaTextView.setTextColor(ctaTextColor);

        setCtaTextSizeInPixel(context.getResources().getDimensionPixelSize(theme.getCtaTextSize()));
        setCtaBackground(a_2.b(context, theme.getCtaBackgroundSelector()));
    }

    /**
     * Recurses into nested groups so every descendant, not just direct children, follows the
     * enabled flag.
     */
    private void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * COMPLEX_UNIT_PX stops setTextSize from treating the value as sp and scaling it again.
     */
    private void setCtaTextSizeInPixel(float size) {
        rewardTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        ctaTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @NonNull
    public TextView ctaTextView() {
        return ctaTextView;
    }

    @Override
    public ZenvitecTheme getZenvitecTheme() {
        return theme;
    }

    public TextView getCtaTextView() {
        return ctaTextView;
    }

    public ImageView getRewardImageView() {
        return rewardImageView;
    }

    /**
     * Shows the bz_cta_done string and sets the icon from getParticipatedIcon() in place of the
     * state list drawable.
     */
    @Override
    public void renderViewParticipatedState(@Nullable String defaultCtaLabel) {
        ctaTextView().setVisibility(VISIBLE);
        ctaTextView().setText(getContext().getString(R.string.bz_cta_done));
        rewardTextView().setVisibility(GONE);
        rewardImageView().setVisibility(VISIBLE);
        rewardImageView().setImageDrawable(getParticipatedIcon());
    }

    /**
     * Hides both reward views, leaving only the bz_action_ad_participating label.
     */
    @Override
    public void renderViewParticipatingState(@Nullable String defaultCtaLabel) {
        ctaTextView().setVisibility(VISIBLE);
        ctaTextView().setText(getContext().getString(R.string.bz_action_ad_participating));
        rewardImageView().setVisibility(GONE);
        rewardTextView().setVisibility(GONE);
    }

    @Override
    public void renderViewRewardAvailableState(@Nullable String actionText, int rewardAmount) {
        ctaTextView().setVisibility(VISIBLE);
        ctaTextView().setText(actionText);
        rewardTextView().setVisibility(VISIBLE);
        // Locale.US keeps the comma grouping whatever the device locale is. For example, 1500
        // becomes "+1,500".
        rewardTextView().setText(String.format(Locale.US, "+%,d", rewardAmount));
        rewardImageView().setVisibility(VISIBLE);
        rewardImageView().setImageDrawable(getRewardIcon());
    }

    /**
     * Shows only the given label, with both reward views hidden.
     */
    @Override
    public void renderViewRewardNotAvailableState(@Nullable String defaultCtaLabel) {
        ctaTextView().setVisibility(VISIBLE);
        ctaTextView().setText(defaultCtaLabel);
        rewardTextView().setVisibility(GONE);
        rewardImageView().setVisibility(GONE);
    }

    public ImageView rewardImageView() {
        return rewardImageView;
    }

    public TextView rewardTextView() {
        return rewardTextView;
    }

    public void setBuzzAdTheme(ZenvitecTheme theme) {
        this.theme = theme;
        applyTheme(getContext());
    }

    /**
     * Null or empty text hides the label instead of showing a blank one.
     */
    public void setCallToActionText(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            ctaTextView.setVisibility(GONE);
        } else {
            ctaTextView.setVisibility(VISIBLE);
            ctaTextView.setText(text);
        }
    }

    /**
     * Replaces this view's own background. The theme's background selector goes through here too.
     */
    public void setCtaBackground(Drawable drawable) {
        setBackground(drawable);
        invalidate();
    }

    public void setCtaTextColor(@ColorInt int color) {
        rewardTextView.setTextColor(color);
        ctaTextView.setTextColor(color);
    }

    /**
     * Takes dp and converts it with dpToPx, unlike the theme path, which supplies pixels.
     */
    public void setCtaTextSize(int textSize) {
        setCtaTextSizeInPixel(dpToPx(getContext(), textSize));
    }

    /**
     * Also disables every descendant, so each child's colour selectors react to the change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }

    /**
     * A null argument falls back to the bundled bz_ic_reward or bz_ic_checked_circle drawable, so
     * both icons are always set before the state list is rebuilt.
     */
    public void setRewardImageDrawable(@Nullable Drawable rewardImageResId, @Nullable Drawable participatedImageResId) {
        rewardIcon = rewardImageResId != null ? rewardImageResId : ContextCompat.getDrawable(getContext(), R.drawable.bz_ic_reward);
        participatedIcon = participatedImageResId != null ? participatedImageResId : ContextCompat.getDrawable(getContext(), R.drawable.bz_ic_checked_circle);
        rewardDrawable = createRewardDrawable(rewardIcon, participatedIcon);
        rewardImageView.setImageDrawable(rewardDrawable);
    }

    /**
     * Null or empty text hides the reward text and possibly the padding. Other text makes it
     * visible.
     */
    public void setRewardText(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            rewardTextView.setVisibility(GONE);
            hideRewardPaddingIfHidden();
        } else {
            rewardTextView.setVisibility(VISIBLE);
            rewardTextView.setText(text);
        }
    }

    /**
     * Null hides the image. Otherwise it makes the image visible and selects the icon.
     */
    public void showRewardImage(@Nullable ImageType type) {
        if (type == null) {
            rewardImageView.setVisibility(GONE);
            hideRewardPaddingIfHidden();
        } else {
            rewardImageView.setVisibility(VISIBLE);

            // With a state list present, it passes the participated flag to the image view instead
            // of swapping drawables. Without one, it sets the icon directly: Default gives
            // rewardIcon, and any other type gives participatedIcon.
            if (rewardDrawable == null) {
                rewardImageView.setImageDrawable(type.equals(ImageType.Default) ? rewardIcon : participatedIcon);
            } else {
                rewardImageView.setParticipated(type == ImageType.Participated);
            }
        }
    }

    public enum ImageType {
        Default,
        Participated
    }
}
