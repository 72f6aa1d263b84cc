/*
 * Builds a tile that stacks an icon above a label, with a badge and a progress overlay pinned to
 * the same top-right corner of the frame. Each constructor calls init, which first adds the
 * icon-and-label column from buildLayout, then layers the badge and overlay over it, both hidden,
 * and then applies any styled attributes. The badge and overlay are kept mutually exclusive:
 * showBadge hides the overlay, and showOverlay hides the badge. onMeasure keeps the tile square by
 * default, then sizes the overlay from the badge's measured size. Most setters forward to one
 * child view and swallow ViewStateException.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TileButton extends StyledFrameLayout{
    /**
     * Progress indicator that shares the badge's corner and margins; it starts INVISIBLE in init
     * and is re-measured from the badge's size in onMeasure.
     */
    public ThemedProgressBar overlay;
    public AutoSizeTextView label;
    public TintedImageView icon;
    public ThemedTextView badge;
    /**
     * Vertical column built by buildLayout; it also receives any padding passed to setPadding.
     */
    public ThemedLinearLayout root;
    /**
     * True by default, so onMeasure uses the width spec for both axes unless a caller turns this
     * off.
     */
    private boolean sameSizeMeasure = true;
    
    /**
     * On API 16 and above this uses setBackground; older releases fall back to
     * setBackgroundDrawable. Either way the drawable is resolved through
     * getResources().getDrawable.
     */
    public void setBadgeBackground(int drawableResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                badge.setBackground(getResources().getDrawable(drawableResId));
                return;
            }
            badge.setBackgroundDrawable(getResources().getDrawable(drawableResId));
        } catch (ViewStateException e) {
        }
    }
    
    /**
     * Adds the icon first and the label second, so the icon sits above the label in the column.
     * The returned root is not attached here; init adds it to the frame before the badge exists.
     */
    public View buildLayout(Context context) {
        root = new ThemedLinearLayout(context);
        root.setOrientation(ThemedLinearLayout.VERTICAL);
        FrameLayout.LayoutParams tileBtnLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tileBtnLayoutParams.gravity = Gravity.CENTER;
        root.setLayoutParams(tileBtnLayoutParams);
        icon = new TintedImageView(context);
        LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayout.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconLayout);
        root.addView(icon);

        label = new AutoSizeTextView(context);
        // Room for two lines of label text
        LinearLayout.LayoutParams labelLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2 * label.getLineHeight());
        labelLayout.gravity = Gravity.CENTER_HORIZONTAL;
        label.setLayoutParams(labelLayout);
        // Anchoring the text to the top keeps a one-line label directly under the icon instead of
        // centred in the two-line box.
        label.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        root.addView(label);
        return root;
    }

    /**
     * The size is read as dip, whereas init applies attribute sizes in px and setBadgeTextSize
     * uses TextView's default sp unit.
     */
    public void setLabelTextSize(float size) {
        try {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        } catch (ViewStateException e) {
        }
    }

    public void setLabelTextColor(ColorStateList colours) {
        try {
            label.setTextColor(colours);
        } catch (ViewStateException e) {
        }
    }

    /**
     * A null typeface keeps the current family and applies only the style, such as Typeface.BOLD.
     */
    public void setBadgeTextStyle(int style) {
        try {
            badge.setTypeface(null, style);
        } catch (ViewStateException e) {
        }
    }

    public void setLabelTextStyle(int style) {
        try {
            label.setTypeface(null, style);
        } catch (ViewStateException e) {
        }
    }
    
    public TileButton(Context context) {
        super(context);
        init(context, null, 0);
    }
    
    public void setSameSizeMeasure(boolean sameSizeMeasure) {
        try {
            this.sameSizeMeasure = sameSizeMeasure;
        } catch (ViewStateException e) {
        }
    }    

    /**
     * true ellipsizes at the end, e.g. a long label ends in "…"; false passes null, which turns
     * ellipsizing off. The Boolean is unboxed here.
     */
    public void setLabelEllipsize(Boolean truncate) {
        try {
            label.setEllipsize(truncate ? TextUtils.TruncateAt.END : null);
        } catch (ViewStateException e) {
        }
    }

    /**
     * The padding goes to the inner column rather than the frame, so the badge and overlay stay
     * placed against the frame's own edges.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        try {
            root.setPadding(left, top, right, bottom);
        } catch (ViewStateException e) {
        }
    }

    /**
     * A null res, or missing Resources, makes the icon GONE so the label moves up into its space.
     * The previous drawable is left in place and shows again once a non-null res is set.
     */
    public void setIconResource(Integer res) {
        TintedImageView tintedImageView;
        int visibility;
        if (getResources() == null || res == null) {
            tintedImageView = icon;
            visibility = View.GONE;
        } else {
            icon.setImageDrawable(getResources().getDrawable(res));
            tintedImageView = icon;
            visibility = View.VISIBLE;
        }
        tintedImageView.setVisibility(visibility);
    }

    public void setIconTint(ColorStateList colors) {
        try {
            icon.setTintList(colors);
        } catch (ViewStateException e) {
        }
    }
    
    /**
     * Html.fromHtml turns markup into styled spans, so "<b>Go</b>" shows a bold "Go".
     */
    public void setLabelHtml(String html) {
        try {
            label.setText(Html.fromHtml(html));
        } catch (ViewStateException e) {
        }
    }

    public void showLabel() {
        try {
            label.setVisibility(View.VISIBLE);
        } catch (ViewStateException e) {
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the badge in measurement, so onMeasure still has a real badge
     * size to give the overlay.
     */
    public void hideBadge() {
        try {
            badge.setVisibility(View.INVISIBLE);
        } catch (ViewStateException e) {
        }
    }

    public void setBadgeText(String string) {
        try {
            badge.setText(string);
        } catch (ViewStateException e) {
        }
    }

    /**
     * Returns null when the label has no text or a ViewStateException is raised.
     */
    public String getLabelText() {
        try {
            if (label.getText() != null) {
                return label.getText().toString();
            }
        } catch (ViewStateException e) {
        }
        return null;
    }

    public void setBadgeTextColor(ColorStateList colours) {
        try {
            badge.setTextColor(colours);
        } catch (ViewStateException e) {
        }
    }

    public void setLabelMaxLines(int maxLines) {
        try {
            label.setMaxLines(maxLines);
        } catch (ViewStateException e) {
        }
    }

    public void setLabelPadding(int left, int top, int right, int bottom) {
        try {
            label.setPadding(left, top, right, bottom);
        } catch (ViewStateException e) {
        }
    }

    /**
     * Order matters: the column is added before the badge and overlay, and FrameLayout draws later
     * children on top, so both indicators paint over the icon and label.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        addView(buildLayout(context));
        float density = getContext().getResources().getDisplayMetrics().density;
        badge = new ThemedTextView(context);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // The 5dp margin is rounded to pixels: at density 2.0, 5 × 2 + 0.5 = 10.5, truncated to 10
        // px; at 1.5, 7.5 + 0.5 gives 8 px.
        badgeParams.rightMargin = (int) (5 * density + 0.5f);
        badgeParams.topMargin = (int) (5 * density + 0.5f);
        badge.setLayoutParams(badgeParams);
        badge.setGravity(Gravity.CENTER);
        badge.setSingleLine();
        addView(badge);
        overlay = new ThemedProgressBar(context);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.TOP | Gravity.RIGHT;
        progressParams.rightMargin = (int) (5 * density + 0.5f);
        progressParams.topMargin = (int) (5 * density + 0.5f);
        overlay.setLayoutParams(progressParams);
        addView(overlay);
        
        // Both start hidden but not GONE, so FrameLayout still measures them.
        badge.setVisibility(View.INVISIBLE);
        overlay.setVisibility(View.INVISIBLE);
        
        // attrs is null when the one-argument constructor is used, so values can then come only
        // from defStyle and the theme. Each attribute below is applied only when present.
        TypedArray stylingArr = context.obtainStyledAttributes(attrs, nz.co.lorvario.toolkit.R.styleable.TileButton, defStyle, 0);
        if (stylingArr != null) {
            Drawable iconSrc = stylingArr.getDrawable(nz.co.lorvario.toolkit.R.styleable.TileButton_iconSrc);
            if (iconSrc != null)
                icon.setImageDrawable(iconSrc);
            
            ColorStateList iconColor = stylingArr.getColorStateList(nz.co.lorvario.toolkit.R.styleable.TileButton_fi_iconTint);
            if (iconColor != null)
                icon.setTintList(iconColor);

            CharSequence labelText = stylingArr.getText(nz.co.lorvario.toolkit.R.styleable.TileButton_labelText);
            if (labelText != null)
                label.setText(labelText);

            // getDimensionPixelSize already converts to pixels, so the size is applied in px; for
            // example 14sp at a scaled density of 2 gives 28. The -1 default fails the >= 0 check,
            // so an absent attribute keeps the current size.
            float labelTextSize = stylingArr.getDimensionPixelSize(nz.co.lorvario.toolkit.R.styleable.TileButton_labelTextSize, -1);
            if (labelTextSize >= 0.0f) 
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

            // -1 marks an absent style, since valid style flags start at 0 (normal).
            int labelTextStyle = stylingArr.getInt(nz.co.lorvario.toolkit.R.styleable.TileButton_labelTextStyle, -1);
            if (labelTextStyle >= 0) 
                label.setTypeface(null, labelTextStyle);

            ColorStateList labelTextColor = stylingArr.getColorStateList(nz.co.lorvario.toolkit.R.styleable.TileButton_labelTextColor);
            if (labelTextColor != null)
                label.setTextColor(labelTextColor);
            
            CharSequence badgeText = stylingArr.getText(nz.co.lorvario.toolkit.R.styleable.TileButton_badgeText);
            if (badgeText != null)
                badge.setText(badgeText);
        
            float badgeTextSize = stylingArr.getDimensionPixelSize(nz.co.lorvario.toolkit.R.styleable.TileButton_badgeTextSize, -1);
            if (badgeTextSize >= 0.0f) 
                badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);

            int badgeTextStyle = stylingArr.getInt(nz.co.lorvario.toolkit.R.styleable.TileButton_badgeTextStyle, -1);
            if (badgeTextStyle >= 0) 
                badge.setTypeface(null, badgeTextStyle);

            ColorStateList badgeTextColor = stylingArr.getColorStateList(nz.co.lorvario.toolkit.R.styleable.TileButton_badgeTextColor);
            if (badgeTextColor != null)
                badge.setTextColor(badgeTextColor);

            // Same API 16 split as setBadgeBackground, but it uses a drawable already resolved
            // from the attributes.
            Drawable badgeBg = stylingArr.getDrawable(nz.co.lorvario.toolkit.R.styleable.TileButton_badgeBackground);
            if (badgeBg != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    badge.setBackground(badgeBg);
                } else {
                    badge.setBackgroundDrawable(badgeBg);
                }
            }

            // Hands the TypedArray back for reuse. It must come after every read above.
            stylingArr.recycle();
        }
                        
    }
    
    public void setLabelSize(Float minSize) {
        try {
            label.setMinTextSize(minSize);
        } catch (ViewStateException e) {
        }
    }

    /**
     * Hides the overlay first so only one indicator occupies the shared corner. Unlike most
     * setters, it does not catch ViewStateException.
     */
    public void showBadge() {
        if (isOverlayShown())
            hideOverlay();
        badge.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showBadge: the badge is hidden before the overlay appears.
     */
    public void showOverlay() {
        if (isBadgeShown())
            hideBadge();
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Example: a width spec of EXACTLY 120 px with a height spec of AT_MOST 400 px gives a 120 ×
     * 120 tile while sameSizeMeasure is true.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When enabled, the width spec is used for both dimensions to keep the tile square
        if (sameSizeMeasure)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int measuredWidth = getMeasuredWidth();
        int measuredWidthWithoutPadding = measuredWidth 
                - getPaddingLeft() 
                - getPaddingRight();
        // The overlay takes exactly the badge's size
        measureChild(overlay, 
                MeasureSpec.makeMeasureSpec(badge.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(badge.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public boolean isSameSizeMeasure() {
        return sameSizeMeasure;
    }

    /**
     * Returns the badge text as a String, or null if a ViewStateException is raised.
     */
    public String getBadgeText() {
        try {
            return badge.getText().toString();
        } catch (ViewStateException e) {
            return null;
        }
    }

    public boolean isOverlayShown() {
        try {
            return overlay.getVisibility() == View.VISIBLE;
        } catch (ViewStateException e) {
            return false;
        }
    }

    public void hideOverlay() {
        try {
            overlay.setVisibility(View.INVISIBLE);
        } catch (ViewStateException e) {
        }
    }

    /**
     * Delegates to init with the caller's defStyle, so attribute defaults can come from that
     * style.
     */
    public TileButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Giving the badge, icon or label an id lets them be found with findViewById or targeted by
     * accessibility and layout rules.
     */
    public void setBadgeId(int id) {
        try {
            badge.setId(id);
        } catch (ViewStateException e) {
        }
    }

    /**
     * Passes 0 as defStyle, so attribute defaults come only from attrs and the theme.
     */
    public TileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public boolean isBadgeShown() {
        try {
            return badge.getVisibility() == View.VISIBLE;
        } catch (ViewStateException e) {
            return false;
        }
    }

    public void setIconId(int id) {
        try {
            icon.setId(id);
        } catch (ViewStateException e) {
        }
    }

    public void setLabelId(int id) {
        try {
            label.setId(id);
        } catch (ViewStateException e) {
        }
    }

    /**
     * The one-argument setTextSize uses sp, unlike setLabelTextSize, which uses dip.
     */
    public void setBadgeTextSize(float size) {
        try {
            badge.setTextSize(size);
        } catch (ViewStateException e) {
        }
    }
          
}
