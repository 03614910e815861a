/*
 * Parses base-10 text into an Integer without throwing on bad input: empty text, a lone sign, a
 * non-digit character or a value out of int range all return null. Digits are accumulated as a
 * negative number against a sign-dependent limit, with overflow checked both before the multiply
 * and before each digit is added.
 */
package regex;

import app.util.CoreUtils;
import helpers.DurationUnits;

public abstract class StringNumbersKt extends StringsKt {

    // Parses a decimal int, accumulating negatively so Integer.MIN_VALUE fits; null when invalid
    public static Integer toIntOrNull(String s) {
        boolean isNegative;
        int index;
        int limitBeforeMul;
        CoreUtils.checkParameterIsNotNull(s, "<this>");
        DurationUnits.checkRadix(10);
        int length = s.length();
        Integer nullValue = null;
        if (length != 0) {
            int result = 0;
            char charAt = s.charAt(0);
            int cmp = CoreUtils.compareInts(charAt, 48);
            int limit = -2147483647;
            // Only characters below '0' are treated as possible signs; anything above '9' falls
            // through and is rejected later by Character.digit.
            if (cmp < 0) {
                int firstDigitIndex = 1;
                if (length == 1) {
                    return nullValue;
                }
                if (charAt == '-') {
                    // A minus sign allows down to Integer.MIN_VALUE, while the default limit of
                    // -2147483647 caps positive input at Integer.MAX_VALUE.
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                } else if (charAt != '+') {
                    return nullValue;
                } else {
                    isNegative = false;
                }
                limitBeforeMul = -59652323;
                index = firstDigitIndex;
            } else {
                isNegative = false;
                index = 0;
                limitBeforeMul = -59652323;
            }
            while (index < length) {
                int digit = Character.digit((int) s.charAt(index), 10);
                if (digit < 0) {
                    return nullValue;
                }
                // The first time result drops below the starting bound, the bound is narrowed to
                // limit / 10; if result is still below it, multiplying by 10 would overflow. For
                // "2147483648", nine digits give -214748364, which equals the bound and so passes.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return nullValue;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return nullValue;
                    }
                }
                result *= 10;
                // Continuing "2147483648": result is -2147483640, and limit + 8 is -2147483639, so
                // null is returned. For "-2147483648" the limit is MIN_VALUE and the value fits
                // exactly.
                if (result < limit + digit) {
                    return nullValue;
                }
                result -= digit;
                index++;
            }
            // Negative input is returned as accumulated; positive input is negated, which cannot
            // overflow because the limit was -2147483647.
            return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return nullValue;
    }
}
