/*
 * Holds HTTP helpers that need no instance, plus interface methods whose behaviour is chosen by
 * kind. parseHttpDate walks a date string token by token. It uses indexOfDelimiter to find token
 * bounds and the vh.k_2 patterns to fill in hour, minute, second, day, month and year. It then
 * turns these into epoch milliseconds through a non-lenient GregorianCalendar. Kind is fixed at
 * construction and is the only instance state.
 */
package app.core;

import android.content.Context;

import a0.ErrorHandler;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyAgreement;

import vh.h0_2;
import vh.i0_2;

// The kind field selects which of the implemented behaviours applies.
public final class ProtocolUtils implements g9.b_2, da.d_2, uc.o_2, kd.a_2, com.google.gson.internal.n_2, xe.b_2 {
    public int kind;

    public ProtocolUtils() {
        // Kind 11 matches no case below, so every switch takes its default branch.
        this(11);
    }

    /**
     * Returns the argument unchanged when it is null or its k0 is null. Otherwise it returns a
     * copy rebuilt through h(), with the builder's g cleared.
     */
    public static final i0_2 stripBody(i0_2 response) {
        int ignored = xh.a_2.a;
        if ((response != null ? response.k0 : null) != null) {
            h0_2 builder = response.h();
            builder.g = null;
            response = builder.a();
        }
        return response;
    }

    /**
     * Returns the first index from start whose character is a digit, an ASCII letter, a colon, a
     * control character other than tab, or DEL and above. With invert it returns the first index
     * outside that set, and end if there is none. In "Sun, 06", a plain search from 0 gives 0, and
     * an inverted search from 1 stops at the comma, 3.
     */
    public static int indexOfDelimiter(int start, int end, String value, boolean invert) {
        for (; start < end; start++) {
            char ch = value.charAt(start);
            if ((ch < ' ' && ch != '\t' || ch >= '\u007f' || '0' <= ch && ch < ':'
                    || 'a' <= ch && ch < '{' || 'A' <= ch && ch < '[' || ch == ':') == !invert) {
                return start;
            }
        }
        return end;
    }

    /**
     * Returns false for the eight connection-level names below, as compared by jh.j_2.z, and true
     * for any other name.
     */
    public static boolean isEndToEndHeader(String name) {
        return !jh.j_2.z("Connection", name) && !jh.j_2.z("Keep-Alive", name) && !jh.j_2.z("Proxy-Authenticate", name)
                && !jh.j_2.z("Proxy-Authorization", name) && !jh.j_2.z("TE", name) && !jh.j_2.z("Trailers", name)
                && !jh.j_2.z("Transfer-Encoding", name) && !jh.j_2.z("Upgrade", name);
    }

    /**
     * When bit 0x8 is set, one byte of the length is spent on the pad-length field. Length 10,
     * flags 0x8 and padding 4 give 9 - 4 = 5. Padding 10 exceeds 9 and throws.
     */
    public static int remainingAfterPadding(int length, int flags, int padding) throws IOException {
        if ((flags & 0x8) != 0) {
            --length;
        }
        if (padding > length) {
            throw new IOException(ErrorHandler.format("PROTOCOL_ERROR padding ", padding, " > remaining length ", length));
        }
        return length - padding;
    }

    /**
     * Only the range up to end is read. Each field takes the first token that matches its pattern,
     * tried in the order time, day, month, year. A token whose field is already set falls through
     * to the next pattern, and a token that matches none is skipped.
     */
    public static long parseHttpDate(String value, int end) {
        int pos = indexOfDelimiter(0, end, value, false);
        Matcher matcher = vh.k_2.m.matcher(value);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int tokenEnd;
        for (; pos < end; pos = indexOfDelimiter(tokenEnd, end, value, false)) {
            tokenEnd = indexOfDelimiter(pos + 1, end, value, true);
            matcher.region(pos, tokenEnd);
            token: {
                if (hour == -1 && matcher.usePattern(vh.k_2.m).matches()) {
                    String hourString = matcher.group(1);
                    qa.a_2.i(hourString, "matcher.group(1)");
                    hour = Integer.parseInt(hourString);
                    String minuteString = matcher.group(2);
                    qa.a_2.i(minuteString, "matcher.group(2)");
                    minute = Integer.parseInt(minuteString);
                    String secondString = matcher.group(3);
                    qa.a_2.i(secondString, "matcher.group(3)");
                    second = Integer.parseInt(secondString);
                } else if (dayOfMonth == -1 && matcher.usePattern(vh.k_2.l_3).matches()) {
                    String dayString = matcher.group(1);
                    qa.a_2.i(dayString, "matcher.group(1)");
                    dayOfMonth = Integer.parseInt(dayString);
                } else {
                    if (month == -1) {
                        Pattern monthPattern = vh.k_2.k;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthName = matcher.group(1);
                            qa.a_2.i(monthName, "matcher.group(1)");
                            Locale locale = Locale.US;
                            qa.a_2.i(locale, "US");
                            String lowerMonth = monthName.toLowerCase(locale);
                            qa.a_2.i(lowerMonth, "this as java.lang.String).toLowerCase(locale)");
                            String monthsString = monthPattern.pattern();
                            qa.a_2.i(monthsString, "MONTH_PATTERN.pattern()");
                            // Each month takes four characters in the pattern.
                            month = jh.j_2.E(monthsString, lowerMonth, 0, false, 6) / 4;
                            break token;
                        }
                    }
                    if (year == -1 && matcher.usePattern(vh.k_2.j).matches()) {
                        String yearString = matcher.group(1);
                        qa.a_2.i(yearString, "matcher.group(1)");
                        year = Integer.parseInt(yearString);
                    }
                }
            }
            // Steps past the character that ended the token, and the loop header then looks for
            // the start of the next token.
            tokenEnd++;
        }

        // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069. So 94 gives 1994 and 5 gives 2005.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // A field that was never found stays at -1, which lies outside every range checked here.
        // So a missing year, month, day or time throws IllegalArgumentException.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        Calendar calendar = new GregorianCalendar(wh.b_2.e);
        // In non-lenient mode, getTimeInMillis throws IllegalArgumentException for a day the month
        // lacks, such as day 31 of a 30-day month, instead of rolling over.
        calendar.setLenient(false);
        // The numeric fields are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND. Calendar.MONTH counts from zero, which is why month is lowered by one.
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public final void a() {
    }

    @Override
    public final Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Kind 9 yields a KeyAgreement and any other kind a Signature. A null provider uses the
        // default provider lookup, and an unknown algorithm throws NoSuchAlgorithmException.
        switch (this.kind) {
            case 9:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final Object d(te.f_2 holder) {
        return holder.M0;
    }

    @Override
    public final void e(String name, long value) {
    }

    @Override
    public final n3.i_2 f(Context context, String moduleId, da.c_2 versions) {
        int mode = this.kind;
        int selection = -1;
        switch (mode) {
            // Kind 4 calls versions.d first, and a nonzero result sets c to 1 without calling
            // versions.c. Only a zero d leads to versions.c, where a nonzero result sets c to -1.
            // If both are zero, c keeps the value the constructor gave it.
            case 4: {
                n3.i_2 result = new n3.i_2(1);
                if ((result.b = versions.d(context, moduleId, true)) != 0) {
                    result.c = 1;
                } else if ((result.a = versions.c(context, moduleId)) != 0) {
                    result.c = -1;
                }
                return result;
            }
            default: {
                // Other kinds read both values. Both zero gives 0. Otherwise d at least c gives 1
                // and anything else -1, so c 3 with d 5 gives 1, and c 5 with d 3 gives -1.
                n3.i_2 result = new n3.i_2(1);
                result.a = versions.c(context, moduleId);
                int remote = versions.d(context, moduleId, true);
                result.b = remote;
                int local = result.a;
                if (local == 0 && remote == 0) {
                    selection = 0;
                    result.c = selection;
                    return result;
                }
                if (remote >= local) {
                    selection = 1;
                }
                result.c = selection;
                return result;
            }
        }
    }

    @Override
    public final Object get() {
        return new m9.c_2(1);
    }

    @Override
    public final Object o() {
        // Kind 14 yields a new TreeSet and any other kind a new ConcurrentHashMap, with a fresh
        // object on every call.
        switch (this.kind) {
            case 14:
                return new TreeSet<>();
            default:
                return new ConcurrentHashMap<>();
        }
    }

    public ProtocolUtils(int kind) {
        this.kind = kind;
    }

    public ProtocolUtils(int kind, int i) {
        // Keeps kinds 1, 2, 13 and 18 to 29 and turns any other value into 0: 5 becomes 0, and 20
        // stays 20.
        this(kind == 1 || kind == 2 || kind == 13 || (kind >= 18 && kind <= 29) ? kind : 0);
    }
}
