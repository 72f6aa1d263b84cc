/*
 * Adapts a list of ViewStyle configurations into TileButton views. getView reuses or creates a
 * tile, then bindItemView copies each configured property onto it. The three view types from
 * getItemViewType match the three badge states bindItemView can leave: none, a text badge, or an
 * overlay. The list passed in is kept by reference, not copied.
 */
package com.lanteza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {
    public ArrayList<ViewStyle> items;
    public Context context;

    public ItemListAdapter(Context context, ArrayList<ViewStyle> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<ViewStyle>();
    }

    @Override public int getCount() { try { return items.size(); } catch (ListAdapterException e) { return 0; } }
    public ViewStyle getViewStyle(int position) { try { return items.get(position); } catch (ListAdapterException e) { return null; } }
    @Override public Object getItem(int position) { try { return getViewStyle(position); } catch (ListAdapterException e) { return null; } }
    /**
     * Ids are positions, so they change whenever items are inserted or removed.
     */
    @Override public long getItemId(int position) { return position; }

    /**
     * Must equal the number of distinct values getItemViewType returns (0, 1 and 2), or recycling
     * breaks.
     */
    @Override public int getViewTypeCount() { return 3; }
    /**
     * Type 0 means the enabled flag is false or unset. Type 1 means enabled with a non-empty
     * label, which gives a text badge. Type 2 means enabled with a null or empty label, which
     * gives the overlay. Example: enabled true and an empty label gives 2.
     */
    @Override public int getItemViewType(int position) {
        ViewStyle config = items.get(position);
        if (config.getEnabled() != null && config.getEnabled()) {
            return (config.getLabel() != null && config.getLabel().length() > 0) ? 1 : 2;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            // A recycled convertView is cast to TileButton, which holds because createItemView is
            // the only source of views here.
            TileButton tile = convertView == null ? createItemView() : (TileButton) convertView;
            ViewStyle config = items.get(position);
            // A null entry returns the tile unbound, so a recycled tile keeps its earlier
            // contents.
            if (config != null) bindItemView(config, tile);
            return tile;
        } catch (ListAdapterException e) {
            return null;
        }
    }

    public TileButton createItemView() { try { return new TileButton(context); } catch (ListAdapterException e) { return null; } }

    /**
     * Applies only non-null properties. A null property leaves whatever value the tile already
     * had, which matters when the tile is recycled.
     */
    public void bindItemView(ViewStyle config, TileButton tile) {
        if (config.getMinWidth() != null) {
            tile.setId(config.getMinWidth());
        }

        if (config.getVisible() != null) {
            tile.setSameSizeMeasure(config.getVisible());
        }

        if (config.getBackgroundRes() != null) {
            tile.setBackground(context.getResources().getDrawable(config.getBackgroundRes()));
        }

        // Padding is applied only when all four values are present, passed as maxWidth, maxHeight,
        // gravity, flags.
        if (config.getMaxWidth() != null && config.getMaxHeight() != null &&
                config.getGravity() != null && config.getFlags() != null) {
            tile.setPadding(config.getMaxWidth(), config.getMaxHeight(), config.getGravity(), config.getFlags());
        }

        if (config.getTextSize() != null) {
            tile.setIconId(config.getTextSize());
        }

        // Set for every item; a non-null getAlphaInt further down replaces this icon resource
        // because it is applied later.
        tile.setIconResource(config.getTextColorId());

        if (config.getTextColor() != null) {
            tile.setIconTint(config.getTextColor());
        }

        if (config.getIconRes() != null) {
            tile.setLabelId(config.getIconRes());
        }

        // Label text is set from getFontFamily and the label shown for every item, with no null
        // check.
        tile.setLabelHtml(config.getFontFamily());
        tile.showLabel();

        if (config.getLetterSpacing() != null) {
            tile.setLabelTextSize(config.getLetterSpacing());
        }

        if (config.getLineCount() != null) {
            tile.setLabelTextStyle(config.getLineCount());
        }

        if (config.getAlphaInt() != null) {
            tile.setIconResource(config.getAlphaInt().intValue());
        }

        if (config.getLineSpacing() != null) {
            tile.setLabelSize(config.getLineSpacing());
        }

        if (config.getStartX() != null && config.getEndX() != null &&
                config.getStartY() != null && config.getEndY() != null) {
            // All four must be non-null; they are passed in the order startY, startX, endY, endX.
            tile.setLabelPadding(config.getStartY(), config.getStartX(), config.getEndY(), config.getEndX());
        }

        if (config.getHintColor() != null) {
            tile.setLabelTextColor(config.getHintColor());
        }

        if (config.getBold() != null) {
            tile.setLabelEllipsize(config.getBold());
        }

        if (config.getMaxLines() != null) {
            tile.setLabelMaxLines(config.getMaxLines().intValue());
        }

        // Uses the same test as getItemViewType, so the badge state always agrees with the view
        // type chosen for recycling.
        if (config.getEnabled() != null && config.getEnabled()) {
            if (config.getLabel() != null && config.getLabel().length() > 0) {
                tile.setBadgeText(config.getLabel());
                tile.showBadge();
            } else {
                tile.showOverlay();
            }
        }

        // Badge size, style, colour and background are applied whether or not a badge or overlay
        // was shown above.
        if (config.getScale() != null) {
            tile.setBadgeTextSize(config.getScale());
        }

        if (config.getMinHeight() != null) {
            tile.setBadgeTextStyle(config.getMinHeight());
        }

        if (config.getBorderColor() != null) {
            tile.setBadgeTextColor(config.getBorderColor());
        }

        if (config.getShadowColor() != null) {
            tile.setBadgeBackground(config.getShadowColor().intValue());
        }
    }
}
