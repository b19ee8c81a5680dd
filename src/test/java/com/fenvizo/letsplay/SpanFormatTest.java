/*
 * Checks AppUtils' ordinal formatting and its player-id test. ordinalSpanWithSuffix groups
 * thousands and spans only the suffix, ordinalSpan spans the suffix after a one- or two-digit
 * number, and isPlayerId accepts only a prefixed eleven-character id. span reads the start and end
 * of the first span of a type.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.widget.AppUtils;

// The ordinal and player-id rules of app.widget.AppUtils that ranks and nicknames are shown by.
@RunWith(RobolectricTestRunner.class)
public class SpanFormatTest {

    @Test
    public void ordinalSuffixFollowsTheLastDigitsAndSpansOnlyTheSuffix() {
        // 12 takes "th" even though it ends in 2.
        assertEquals("12th", AppUtils.ordinalSpanWithSuffix(12).toString());
        SpannableString text = AppUtils.ordinalSpanWithSuffix(1023);
        // With the grouping comma, "1,023rd" has 7 characters, so the "rd" suffix spans 5 to 7.
        assertEquals("1,023rd", text.toString());
        assertArrayEquals(new int[] {5, 7}, span(text, SuperscriptSpan.class));
        assertArrayEquals(new int[] {5, 7}, span(text, RelativeSizeSpan.class));
    }

    @Test
    public void shortOrdinalSpansTheSuffixAfterOneOrTwoDigits() {
        assertEquals("1st", AppUtils.ordinalSpan(1).toString());
        // "1st": the suffix runs from index 1 to 3.
        assertArrayEquals(new int[] {1, 3}, span(AppUtils.ordinalSpan(1), SuperscriptSpan.class));
        SpannableString text = AppUtils.ordinalSpan(15);
        assertEquals("15th", text.toString());
        assertArrayEquals(new int[] {2, 4}, span(text, SuperscriptSpan.class));
    }

    @Test
    public void playerIdNeedsThePrefixAndAnElevenCharacterId() {
        // "Player-" followed by eleven digits passes. The rejected cases have ten digits, another
        // prefix, or an extra segment.
        assertTrue(AppUtils.isPlayerId("Player-12345678901"));
        assertFalse(AppUtils.isPlayerId("player-1234567890"));
        assertFalse(AppUtils.isPlayerId("gamer-12345678901"));
        assertFalse(AppUtils.isPlayerId("player-1-12345678901"));
    }

    /**
     * Takes the first span of the type. Indexing [0] throws if the text has none.
     */
    static int[] span(SpannableString text, Class<?> type) {
        Object span = text.getSpans(0, text.length(), type)[0];
        return new int[] {text.getSpanStart(span), text.getSpanEnd(span)};
    }
}
