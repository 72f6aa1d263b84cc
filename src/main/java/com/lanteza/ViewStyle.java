/*
 * Holds an optional set of view styling values, all as boxed or nullable references, and carries
 * them across a Parcel. Each setter and getter touches one field, except setMaxBounds and
 * setStartEnd, which set four fields at once. writeToParcel and the private Parcel constructor
 * walk all 29 fields in one fixed order, and CREATOR calls that constructor, so both sides must
 * change together. Writing unboxes every Integer, Float and Boolean, so those fields must be
 * non-null first. A restored instance meets this because the constructor fills each of them.
 */
package com.lanteza;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

public class ViewStyle implements Parcelable {

    /**
     * Used to rebuild instances from a parcel, and a StyleParcelException from the constructor
     * becomes a null result instead of propagating.
     */
    public static final Creator<ViewStyle> CREATOR = new Creator<ViewStyle>() {

        @Override
        public ViewStyle createFromParcel(Parcel parcel) {
            try {
                return new ViewStyle(parcel);
            } catch (StyleParcelException unused) {
                return null;
            }
        }

        // Returns an array of the requested length with every element null.
        @Override
        public ViewStyle[] newArray(int size) {
            try {
                return new ViewStyle[size];
            } catch (StyleParcelException unused) {
                return null;
            }
        }
    };
    /**
     * Boxed fields without an initializer start null, and writeToParcel unboxes all the Integer,
     * Float and Boolean ones, so each of those must be assigned before a write.
     */
    private Boolean bold;
    private ColorStateList borderColor;
    /**
     * The four coordinates are the only fields with defaults, so a fresh instance has both start
     * and end at x 0, y 1.
     */
    private Integer endX = Integer.valueOf(0);
    private Integer endY = Integer.valueOf(1);
    private Boolean enabled;
    private Float lineSpacing;
    private Float scale;
    private Integer shadowColor;
    private Integer startX = Integer.valueOf(0);
    private Integer startY = Integer.valueOf(1);
    private ColorStateList textColor;
    private Integer textSize;
    private Boolean visible;
    private Integer minWidth;
    private Integer minHeight;
    private Integer maxWidth;
    private Integer maxHeight;
    private Integer gravity;
    private Integer flags;
    private Integer textColorId;
    private Integer backgroundRes;
    private Float letterSpacing;
    private Integer maxLines;
    private Integer alphaInt;
    /**
     * fontFamily and label go through writeString, so they may stay null and come back as null.
     */
    private String fontFamily;
    private Integer lineCount;
    private String label;
    private Integer iconRes;
    /**
     * hintColor, textColor and borderColor go through writeParcelable, which records a null
     * marker, so these three may also stay null.
     */
    private ColorStateList hintColor;

    /**
     * Leaves all but the four coordinates null, so they must be filled through the setters before
     * parceling.
     */
    public ViewStyle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Ints and floats carry no tags, so moving a
     * field on one side only would shift every later value into the wrong field.
     */
    private ViewStyle(Parcel parcel) {
        this.minWidth = Integer.valueOf(parcel.readInt());
        this.minHeight = Integer.valueOf(parcel.readInt());
        this.maxWidth = Integer.valueOf(parcel.readInt());
        this.maxHeight = Integer.valueOf(parcel.readInt());
        this.gravity = Integer.valueOf(parcel.readInt());
        this.flags = Integer.valueOf(parcel.readInt());
        // Booleans travel as one-element arrays, so the reader passes an array of length one to
        // match what was written.
        boolean[] visArray = new boolean[1];
        parcel.readBooleanArray(visArray);
        this.visible = Boolean.valueOf(visArray[0]);
        this.textSize = Integer.valueOf(parcel.readInt());
        this.textColorId = Integer.valueOf(parcel.readInt());
        // ColorStateList's own class loader is given so the class can be resolved when rebuilding
        // it, and a null written on the other side reads back as null.
        this.textColor = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        this.backgroundRes = Integer.valueOf(parcel.readInt());
        this.fontFamily = parcel.readString();
        this.letterSpacing = Float.valueOf(parcel.readFloat());
        this.lineCount = Integer.valueOf(parcel.readInt());
        this.alphaInt = Integer.valueOf(parcel.readInt());
        this.lineSpacing = Float.valueOf(parcel.readFloat());
        // Coordinate order in the parcel is startX, endX, endY, startY, which is not the parameter
        // order of setStartEnd.
        this.startX = Integer.valueOf(parcel.readInt());
        this.endX = Integer.valueOf(parcel.readInt());
        this.endY = Integer.valueOf(parcel.readInt());
        this.startY = Integer.valueOf(parcel.readInt());
        this.hintColor = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        boolean[] boldArray = new boolean[1];
        parcel.readBooleanArray(boldArray);
        this.bold = Boolean.valueOf(boldArray[0]);
        this.maxLines = Integer.valueOf(parcel.readInt());
        this.label = parcel.readString();
        this.scale = Float.valueOf(parcel.readFloat());
        this.iconRes = Integer.valueOf(parcel.readInt());
        this.borderColor = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        this.shadowColor = Integer.valueOf(parcel.readInt());
        boolean[] enabledArray = new boolean[1];
        parcel.readBooleanArray(enabledArray);
        this.enabled = Boolean.valueOf(enabledArray[0]);
    }

    public Integer getBackgroundRes() {
        return this.backgroundRes;
    }

    public void setVisible(Boolean visible) {
        try {
            this.visible = visible;
        } catch (StyleParcelException unused) {
        }
    }

    public void setScale(Float scale) {
        try {
            this.scale = scale;
        } catch (StyleParcelException unused) {
        }
    }

    public void setMinWidth(Integer minWidth) {
        try {
            this.minWidth = minWidth;
        } catch (StyleParcelException unused) {
        }
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public void setEnabled(Boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (StyleParcelException unused) {
        }
    }

    public void setIconRes(Integer iconRes) {
        try {
            this.iconRes = iconRes;
        } catch (StyleParcelException unused) {
        }
    }

    public Float getLetterSpacing() {
        return this.letterSpacing;
    }

    public void setBackgroundRes(Integer backgroundRes) {
        try {
            this.backgroundRes = backgroundRes;
        } catch (StyleParcelException unused) {
        }
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public Integer getStartX() {
        return this.startX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Integer getStartY() {
        return this.startY;
    }

    public Float getScale() {
        return this.scale;
    }

    /**
     * alphaInt can be reached through two setter and getter pairs. This setter takes a boxed value
     * and may store null, while setAlphaIntValue boxes a primitive and cannot.
     */
    public void setAlphaInt(Integer aInt) {
        try {
            this.alphaInt = aInt;
        } catch (StyleParcelException unused) {
        }
    }

    /**
     * Sets maxWidth, maxHeight, gravity and flags together with no catch, and a null for any of
     * them would make a later writeToParcel throw when it unboxes that field.
     */
    public void setMaxBounds(Integer w, Integer h, Integer grav, Integer flgs) {
        this.maxWidth = w;
        this.maxHeight = h;
        this.gravity = grav;
        this.flags = flgs;
    }

    public Float getLineSpacing() {
        return this.lineSpacing;
    }

    public void setTextColorId(Integer textColorId) {
        try {
            this.textColorId = textColorId;
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getAlphaInt() {
        return this.alphaInt;
    }

    public Boolean getBold() {
        return this.bold;
    }

    public void setTextColor(ColorStateList textColor) {
        try {
            this.textColor = textColor;
        } catch (StyleParcelException unused) {
        }
    }

    public void setShadowColor(Integer shadowColor) {
        try {
            this.shadowColor = shadowColor;
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getTextSize() {
        return this.textSize;
    }

    public Integer getMinHeight() {
        return this.minHeight;
    }

    public Integer getShadowColor() {
        return this.shadowColor;
    }

    public Integer getFlags() {
        return this.flags;
    }

    public Integer getMinWidth() {
        return this.minWidth;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (StyleParcelException unused) {
        }
    }

    public ColorStateList getBorderColor() {
        return this.borderColor;
    }

    public void setTextSize(Integer textSize) {
        try {
            this.textSize = textSize;
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getIconRes() {
        return this.iconRes;
    }

    public Integer getLineCount() {
        return this.lineCount;
    }

    public void setLineCount(Integer lineCount) {
        try {
            this.lineCount = lineCount;
        } catch (StyleParcelException unused) {
        }
    }

    public ColorStateList getHintColor() {
        return this.hintColor;
    }

    public void setHintColor(ColorStateList hintColor) {
        try {
            this.hintColor = hintColor;
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getMaxLines() {
        return this.maxLines;
    }

    /**
     * Parameters are ordered start y, start x, end y, end x. For example, setStartEnd(1, 0, 0, 2)
     * gives a start of x 0, y 1 and an end of x 2, y 0.
     */
    public void setStartEnd(Integer y1, Integer x1, Integer y2, Integer x2) {
        this.startY = y1;
        this.startX = x1;
        this.endY = y2;
        this.endX = x2;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLineSpacing(Float lineSpacing) {
        try {
            this.lineSpacing = lineSpacing;
        } catch (StyleParcelException unused) {
        }
    }

    public void setMinHeight(Integer minHeight) {
        try {
            this.minHeight = minHeight;
        } catch (StyleParcelException unused) {
        }
    }

    public void setFontFamily(String font) {
        try {
            this.fontFamily = font;
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getEndX() {
        return this.endX;
    }

    public Integer getMaxWidth() {
        return this.maxWidth;
    }

    /**
     * Takes a primitive, so bold can be set to true or false but cannot be set back to null
     * through this setter.
     */
    public void setBold(boolean bold) {
        try {
            this.bold = Boolean.valueOf(bold);
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getGravity() {
        return this.gravity;
    }

    /**
     * Same field as setAlphaInt, and the int is always boxed, so the stored value is never null.
     */
    public void setAlphaIntValue(int alpha) {
        try {
            this.alphaInt = Integer.valueOf(alpha);
        } catch (StyleParcelException unused) {
        }
    }

    public Integer getEndY() {
        return this.endY;
    }

    public Integer getTextColorId() {
        return this.textColorId;
    }

    public Integer getMaxHeight() {
        return this.maxHeight;
    }

    public void setBorderColor(ColorStateList borderColor) {
        try {
            this.borderColor = borderColor;
        } catch (StyleParcelException unused) {
        }
    }

    public void setLetterSpacing(Float letterSpacing) {
        try {
            this.letterSpacing = letterSpacing;
        } catch (StyleParcelException unused) {
        }
    }

    /**
     * Reads the same field as getAlphaInt.
     */
    public Integer getAlphaIntValue() {
        return this.alphaInt;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setMaxLines(Integer maxLines) {
        try {
            this.maxLines = maxLines;
        } catch (StyleParcelException unused) {
        }
    }

    /**
     * The flags parameter is passed only to the three ColorStateList writes. The field of the same
     * name is read as this.flags and written as an ordinary int.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // minWidth is unboxed first, so writing a new ViewStyle() with nothing set fails here with
        // a NullPointerException.
        out.writeInt(this.minWidth.intValue());
        out.writeInt(this.minHeight.intValue());
        out.writeInt(this.maxWidth.intValue());
        out.writeInt(this.maxHeight.intValue());
        out.writeInt(this.gravity.intValue());
        out.writeInt(this.flags.intValue());
        // Wrapped in a one-element array to match the one-element readBooleanArray in the
        // constructor.
        out.writeBooleanArray(new boolean[]{this.visible.booleanValue()});
        out.writeInt(this.textSize.intValue());
        out.writeInt(this.textColorId.intValue());
        out.writeParcelable(this.textColor, flags);
        out.writeInt(this.backgroundRes.intValue());
        out.writeString(this.fontFamily);
        out.writeFloat(this.letterSpacing.floatValue());
        out.writeInt(this.lineCount.intValue());
        out.writeInt(this.alphaInt.intValue());
        out.writeFloat(this.lineSpacing.floatValue());
        out.writeInt(this.startX.intValue());
        out.writeInt(this.endX.intValue());
        out.writeInt(this.endY.intValue());
        out.writeInt(this.startY.intValue());
        out.writeParcelable(this.hintColor, flags);
        out.writeBooleanArray(new boolean[]{this.bold.booleanValue()});
        out.writeInt(this.maxLines.intValue());
        out.writeString(this.label);
        out.writeFloat(this.scale.floatValue());
        out.writeInt(this.iconRes.intValue());
        out.writeParcelable(this.borderColor, flags);
        out.writeInt(this.shadowColor.intValue());
        // enabled is the last value, so any added field must be appended after it both here and in
        // the Parcel constructor.
        out.writeBooleanArray(new boolean[]{this.enabled.booleanValue()});
    }
}
