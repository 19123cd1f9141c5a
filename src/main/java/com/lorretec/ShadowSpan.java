/*
 * A character style that sets a shadow layer on the TextPaint each time it updates the draw state.
 * Only the blur radius can be chosen.
 */
package com.lorretec;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShadowSpan extends CharacterStyle implements UpdateAppearance {
    public final float dx;
    public final float dy;
    public final float radius;
    public final int shadowColor;

    public ShadowSpan(float radius) {
        this.radius = radius;
        // The offsets are zero, so the shadow sits directly behind the glyphs. A color of 0 is
        // transparent black in ARGB.
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.shadowColor = 0;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor);
    }
}
