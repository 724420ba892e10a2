/*
 * Stand-in for the TextDrawable library (com.amulyakhare.textdrawable): a letter avatar. The builder
 * configures the text (colour, font, size, bold) and buildRound(text, color) makes a drawable that
 * fills a circle with the colour and draws the text centred on it. With no font size set, the text is
 * half the drawable's smaller side. It has no intrinsic size, so it takes the size of the view it is in.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);
    }

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IShapeBuilder endConfig();
    }

    private final String text;
    private final Paint textPaint;
    private final int fontSize;

    private TextDrawable(Shape shape, String text, int color, Builder builder) {
        super(shape);
        this.text = text == null ? "" : text;
        this.fontSize = builder.fontSize;
        getPaint().setColor(color);
        getPaint().setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (text.length() == 0 || bounds.isEmpty()) {
            return;
        }
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        // The baseline sits so that the text's ascent-to-descent box is centred vertically.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    /** No size of its own (ShapeDrawable would say 0): an ImageView then draws it over its whole area. */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    private static final class Builder implements IShapeBuilder, IConfigBuilder {
        private int textColor = Color.WHITE;
        /**
         * The library's default font is a light sans-serif; this stub uses the default typeface.
         */
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        private boolean bold;

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            this.bold = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, this);
        }
    }
}
