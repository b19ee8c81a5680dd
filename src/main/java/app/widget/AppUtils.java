/*
 * Collects unrelated static helpers used across the app: building small styled strings for ordinal
 * ranks and token or points labels, formatting numbers and times, converting dp to pixels, and
 * starting an SMS intent. It also carries general routines for lists, integer ranges and
 * progressions, character comparison and host-name canonicalisation, where toCanonicalHost hands
 * IPv6 literals to parseIpv6Address and then rebuilds their shortest text form. The class has no
 * fields, so no state is shared between calls. The label builders call formatNumber, so their span
 * offsets depend on its locale-grouped output. Checked exceptions from address parsing and closing
 * are rethrown unchecked through sneakyThrow.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.fenvizo.letsplay.R;

import java.io.Closeable;
import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import okhttp3.internal.Util;
import okio.Buffer;

public class AppUtils {
    /**
     * Copies the non-null arguments into a new mutable ArrayList in their original order; with no
     * arguments or only nulls the list is empty.
     */
    public static final <T> List<T> listOfNotNull(T... elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * Appends one element as text. A given transform decides the text; otherwise a CharSequence
     * goes in as is, a Character is appended as a single char, and anything else goes through
     * String.valueOf, so a null element becomes the text "null".
     */
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            element = (T) transform.invoke(element);
        } else if (!(element instanceof CharSequence)) {
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            }
            element = (T) String.valueOf(element);
        }
        appendable.append((CharSequence) element);
    }

    /**
     * Multiplies by the system display density rather than a particular context's resources; at
     * density 2.0, 16dp gives 32px.
     */
    public static float dpToPx(float dp) {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * Starts the send-to activity addressed to a fixed number with a fixed message body prefilled;
     * the intent only asks another app to compose the message, and nothing is sent by this method
     * itself.
     */
    public static void sendSmsOn(Context context) {
        Uri parse = Uri.parse("smsto:8933");
        Intent intent = new Intent("android.intent.action.SENDTO", parse);
        intent.putExtra("sms_body", "LETSPLAY ON");
        context.startActivity(intent);
    }

    /**
     * Formats as a 12-hour hour, the minutes, a line break and the AM/PM marker, using the default
     * locale and time zone; 14:05 becomes "02:05" over "PM" in an English locale.
     */
    public static String formatTime(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm\naa");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Accepts ids made of "player" in any case, one dash, and a part of at least 11 characters.
     * "Player-12345678901" passes, while "player-abc" and names with a second dash fail because
     * the split must yield exactly two parts.
     */
    public static boolean isPlayerId(String nickname) {
        String[] split = nickname.split("-");
        return split.length == 2 && split[0].equalsIgnoreCase("player") && split[1].length() >= 11;
    }

    /**
     * Builds the grouped number followed by an English ordinal suffix, with the suffix raised and
     * shrunk to half size.
     */
    public static SpannableString ordinalSpanWithSuffix(int number) {
        String str;
        String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // Numbers ending in 11, 12 or 13 take "th" whatever their last digit, so 112 gives
        // "112th", while 22 gives "22nd" from the table indexed by number % 10.
        int lastTwoDigits = number % 100;
        if (lastTwoDigits == 11 || lastTwoDigits == 12 || lastTwoDigits == 13) {
            str = formatNumber(number) + "th";
        } else {
            str = formatNumber(number) + suffixes[number % 10];
        }
        SpannableString spannableString = new SpannableString(str);
        // The spans start right after the grouped number, so they cover only the suffix; in a
        // locale that groups with commas, 1234 gives "1,234th" with spans from 5 to 7.
        spannableString.setSpan(new SuperscriptSpan(), formatNumber(number).length(), spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), formatNumber(number).length(), spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Unlike ordinalSpanWithSuffix, the number is not grouped, so 1234 yields "1234th".
     */
    public static SpannableString ordinalSpan(int number) {
        String str;
        if (number == 1) {
            str = "1st";
        } else if (number == 2) {
            str = "2nd";
        } else if (number != 3) {
            str = number + "th";
        } else {
            str = "3rd";
        }
        SpannableString spannableString = new SpannableString(str);
        // The spans cover the two-letter suffix, e.g. "7th" spans 1..3 and "115th" spans 3..5.
        int spanStart = str.length() - 2;
        int spanEnd = str.length();
        spannableString.setSpan(new SuperscriptSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Produces two lines: the grouped amount enlarged to 1.2x, and the upper-cased token label
     * with its first five characters halved. The label must be at least five characters long,
     * because the span end is fixed and setSpan throws past the text's end.
     */
    public static SpannableString buildTokenLabel(Context context, int amount) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatNumber(amount));
        sb.append("\n");
        sb.append(context.getResources().getString(R.string.text_ttokens).toUpperCase());
        String text = sb.toString();
        // split[0] is the formatted amount, so its length is where the newline sits and adding one
        // skips to the label. For 1500 in a comma locale, the amount span is 0..5 and the label
        // span is 6..11.
        String[] split = text.split("\n");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, split[0].length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), split[0].length() + 1, split[0].length() + 1 + 5, 0);
        return spannableString;
    }

    /**
     * Same layout as buildTokenLabel with the points label, except that the halved span covers six
     * characters, so this label must be at least six long.
     */
    public static SpannableString buildPointsLabel(Context context, int amount) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatNumber(amount));
        sb.append("\n");
        sb.append(context.getResources().getString(R.string.text_points).toUpperCase());
        String text = sb.toString();
        String[] split = text.split("\n");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, split[0].length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), split[0].length() + 1, split[0].length() + 1 + 6, 0);
        return spannableString;
    }

    /**
     * Groups thousands with the default locale's separator; 1234567 becomes "1,234,567" where that
     * separator is a comma.
     */
    public static String formatNumber(int number) {
        return new DecimalFormat("#,###,###").format(number);
    }

    /**
     * Always throws an ArithmeticException and never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Returns start..end-1, excluding end, so intRangeUntil(0, 3) is 0..2. For end equal to
     * Integer.MIN_VALUE, end - 1 would overflow, so the shared empty range is returned instead;
     * start >= end also gives an empty range because first then exceeds last.
     */
    public static final IntRange intRangeUntil(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, end - 1);
    }

    /**
     * Character.isWhitespace rejects non-breaking spaces such as U+00A0, which
     * Character.isSpaceChar accepts, so combining the two accepts both kinds.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Decodes the IPv6 literal in str between pos and limit, or returns null if it is malformed. */
    public static final InetAddress parseIpv6Address(String str, int pos, int limit) {
        // Reads groups of one to four hex digits into big-endian byte pairs and records where the
        // single "::" sits. After the loop, the bytes written after it slide to the end of the
        // 16-byte array.
        try {
            byte[] address = new byte[16];
            int byteCount = 0;
            int compressAt = -1;
            int groupStart = -1;
            while (pos < limit) {
                // A seventeenth byte would not fit, so input with more than eight groups is
                // malformed.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                // A second "::" is rejected. The "::" itself advances byteCount by two, so it
                // always stands for at least one zero group, and compressAt marks where the part
                // to be moved later begins.
                if (afterColons <= limit && StringsKt.startsWith(str, "::", pos, false)) {
                    if (compressAt != -1) {
                        return null;
                    }
                    byteCount += 2;
                    compressAt = byteCount;
                    // A trailing "::" ends the input, so no group follows it.
                    if (afterColons == limit) {
                        break;
                    }
                    groupStart = afterColons;
                } else {
                    // The first group has no delimiter before it; every later group must follow a
                    // single colon, or a dot that switches to the IPv4 tail.
                    if (byteCount != 0) {
                        if (StringsKt.startsWith(str, ":", pos, false)) {
                            pos++;
                        } else if (StringsKt.startsWith(str, ".", pos, false)) {
                            // Embedded IPv4 address filling the last four bytes
                            int ipv4Start = byteCount - 2;
                            int ipv4Pos = ipv4Start;
                            boolean decoded;
                            decode:
                            while (true) {
                                malformed:
                                {
                                    if (groupStart < limit) {
                                        // Stops before writing past the last byte.
                                        if (ipv4Pos != 16) {
                                            // Every octet after the first must be preceded by a
                                            // dot.
                                            if (ipv4Pos != ipv4Start) {
                                                if (str.charAt(groupStart) != '.') {
                                                    break malformed;
                                                }
                                                groupStart++;
                                            }
                                            int digitPos = groupStart;
                                            int octet = 0;
                                            while (true) {
                                                if (digitPos < limit) {
                                                    char charAt = str.charAt(digitPos);
                                                    if (charAt >= '0' && charAt <= '9') {
                                                        // Leading zeros and values above 255 are rejected
                                                        if (octet == 0 && groupStart != digitPos) {
                                                            break;
                                                        }
                                                        octet = octet * 10 + charAt - '0';
                                                        if (octet > 255) {
                                                            break;
                                                        }
                                                        digitPos++;
                                                        continue;
                                                    }
                                                }
                                                // An empty octet, as with two dots in a row, is
                                                // malformed.
                                                if (digitPos - groupStart == 0) {
                                                    break;
                                                }
                                                address[ipv4Pos] = (byte) octet;
                                                ipv4Pos++;
                                                groupStart = digitPos;
                                                continue decode;
                                            }
                                        }
                                    } else if (ipv4Pos == ipv4Start + 4) {
                                        decoded = true;
                                        break;
                                    }
                                }
                                decoded = false;
                                break;
                            }
                            if (!decoded) {
                                return null;
                            }
                            // Two bytes were rewound and four written, so the count grows by two
                            // net; the IPv4 part must end the input, hence the break.
                            byteCount += 2;
                            break;
                        } else {
                            return null;
                        }
                    }
                    groupStart = pos;
                }
                // Hex reading stops at the first non-hex character, which the next pass then
                // checks as a delimiter.
                pos = groupStart;
                int group = 0;
                for (; pos < limit; pos++) {
                    int digit = Util.parseHexDigit(str.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = pos - groupStart;
                // Empty groups, and groups longer than four digits that would exceed 16 bits, are
                // rejected.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = byteCount + 1;
                // Each group is stored big-endian, so "ab" gives bytes 0x00 0xab.
                address[byteCount] = (byte) (group >>> 8 & 0xff);
                byteCount = next + 1;
                address[next] = (byte) (group & 0xff);
            }
            // Fewer than 16 bytes is valid only with a "::" to expand. For "::1", byteCount ends
            // at 4 and compressAt at 2, so bytes 2..3 move to 14..15 and bytes 2..13 are zeroed.
            if (byteCount != 16) {
                if (compressAt == -1) {
                    return null;
                }
                int compressedLength = byteCount - compressAt;
                System.arraycopy(address, compressAt, address, 16 - compressedLength, compressedLength);
                Arrays.fill(address, compressAt, 16 - byteCount + compressAt, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // InetAddress.getByAddress declares a checked UnknownHostException that this method
            // does not declare, so whatever is thrown is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Characters match if they are identical or, when ignoreCase is set, if either their
     * upper-case or lower-case forms match; checking both forms catches characters whose case
     * mappings are not symmetric.
     */
    public static final boolean charEqualsIgnoreCase(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(c) == Character.toUpperCase(c2)) {
            return true;
        }
        if (Character.toLowerCase(c) == Character.toLowerCase(c2)) {
            return true;
        }
        return false;
    }

    /** Returns the canonical form of a host name or IP literal, or null if it is invalid. */
    public static final String toCanonicalHost(String str) {
        boolean hasColon;
        int invalid = 1;
        hasColon = StringsKt.contains(str, ":", false);
        String result = null;
        // Any colon means an IP literal, with or without surrounding brackets; a bracketed form is
        // parsed without its brackets.
        if (hasColon) {
            InetAddress inetAddress = null;
            if (!StringsKt.startsWith(str, "[", false) || !StringsKt.endsWith(str, "]", false)) {
                inetAddress = parseIpv6Address(str, 0, str.length());
            } else {
                inetAddress = parseIpv6Address(str, 1, str.length() - 1);
            }
            if (inetAddress != null) {
                byte[] address = inetAddress.getAddress();
                if (address.length == 16) {
                    // Find the longest run of zero groups to compress as "::"
                    int runStart = 0;
                    int longestRunLength = 0;
                    int longestRunOffset = -1;
                    while (runStart < address.length) {
                        int runEnd = runStart;
                        // runEnd < 16 is tested first, which keeps address[runEnd + 1] inside the
                        // array.
                        while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                            runEnd += 2;
                        }
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart;
                            longestRunLength = runLength;
                        }
                        // Skips the non-zero group that ended the run.
                        runStart = runEnd + 2;
                    }
                    Buffer buffer = new Buffer();
                    int index = 0;
                    while (index < address.length) {
                        // The compressed run writes one colon and the next group adds its own
                        // leading colon, forming "::"; a run that reaches the end needs a second
                        // colon here so the text ends in "::".
                        if (index == longestRunOffset) {
                            buffer.writeByte(':');
                            index += longestRunLength;
                            if (index == 16) {
                                buffer.writeByte(':');
                            }
                        } else {
                            if (index > 0) {
                                buffer.writeByte(':');
                            }
                            byte high = address[index];
                            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                            // The two bytes are combined into one unsigned 16-bit value and
                            // written in hex without leading zeros, so bytes 0x0d 0xb8 become
                            // "db8".
                            buffer.writeHexadecimalUnsignedLong((((address[index + 1] & 255) | ((high & 255) << 8)) & 65535) & 65535);
                            index += 2;
                        }
                    }
                    return buffer.readUtf8();
                } else if (address.length == 4) {
                    return inetAddress.getHostAddress();
                } else {
                    throw new AssertionError("Invalid IPv6 address: '" + str + '\'');
                }
            }
            return null;
        }
        try {
            // Non-colon input is treated as a host name. IDN.toASCII converts internationalised
            // labels to ASCII and throws IllegalArgumentException for invalid names, which leads
            // to null. The result is lower-cased with Locale.US so the default locale cannot
            // change letters.
            String ascii = IDN.toASCII(str);
            String lowerCase = ascii.toLowerCase(Locale.US);
            // Empty names give null.
            if (!(lowerCase.length() == 0)) {
                int length = lowerCase.length();
                int index = 0;
                while (true) {
                    if (index < length) {
                        char charAt = lowerCase.charAt(index);
                        // Every character must be printable ASCII and outside the listed delimiter
                        // set. invalid stays 1 unless the loop reaches the end, so a single bad
                        // character makes the result null.
                        if (charAt > 31 && charAt < 127) {
                            if (StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) == -1) {
                                index++;
                                continue;
                            }
                        }
                        break;
                    } else {
                        invalid = 0;
                        break;
                    }
                }
                if (invalid == 0) {
                    result = lowerCase;
                }
                return result;
            }
        } catch (IllegalArgumentException ignored) {
        }
        return null;
    }

    /** Closes closeable; when cause is given, a failure while closing is added to it as suppressed. */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        // With no cause, a failure from close reaches the caller, rethrown unchecked. With a
        // cause, the failure is attached to that cause as suppressed and not thrown. A null
        // closeable does nothing.
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an immutable one-element list; a null element is allowed.
     */
    public static final <T> List<T> toSingletonList(T element) {
        return Collections.singletonList(element);
    }

    /**
     * Empty input maps to the shared empty list and one element to an immutable singleton. Larger
     * lists are returned as the same object, not copied, so later changes to the argument show
     * through.
     */
    public static final <T> List<T> toReadOnlyList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                list = toSingletonList(list.get(0));
            }
        } else {
            list = (List) EmptyList.INSTANCE;
        }
        return (List<T>) list;
    }

    /**
     * Keeps the progression's bounds and direction but replaces the step size, so a descending
     * progression gets -step. A zero or negative step throws IllegalArgumentException.
     */
    public static final IntProgression withStep(IntProgression progression, int step) {
        if (step > 0) {
            return new IntProgression(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
        } else {
            throw new IllegalArgumentException(("Step must be positive, was: " + step + ".").toString());
        }
    }

    /**
     * Moves a negative remainder into range: for floorMod(-7, 3), -7 % 3 is -1, which is returned
     * as 2. A zero divisor throws ArithmeticException from %.
     */
    public static final int floorMod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder >= 0 ? remainder : divisor + remainder;
    }

    /**
     * Counts down by one from start to end inclusive; if start is below end, the progression is
     * empty.
     */
    public static final IntProgression progressionDownTo(int start, int end) {
        return new IntProgression(start, end, -1);
    }

    /**
     * 2 and 36 are the radix limits Character supports for digit conversion; an out-of-range value
     * throws with a message naming the range 2..36.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("radix ");
        sb.append(radix);
        sb.append(" was not in valid range ");
        sb.append(new IntRange(2, 36));
        throw new IllegalArgumentException(sb.toString());
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as is while the compiler treats it as unchecked. The RuntimeException return type lets
        // callers write throw sneakyThrow(...) as a terminating statement.
        throw (T) thrown;
    }
}
