// Replaces the ManamPersianDate library: Gregorian to Persian (Jalali, solar hijri) dates.
package com.b4a.manamsoftware.PersianDate;

public class ManamPersianDate {
    // 1 Farvardin 1403 fell on 2024-03-20.
    private static final int ANCHOR_YEAR = 1403;
    private static final long ANCHOR_DAY = gregorianDay(2024, 3, 20);

    public ManamPersianDate() {
    }

    /** Returns the Persian date of the given Gregorian date as "yyyy/mm/dd". */
    public String GregorianToPersian(int year, int month, int day) {
        long d = gregorianDay(year, month, day);
        int y = ANCHOR_YEAR + (int) Math.floorDiv(d - ANCHOR_DAY, 365L);
        while (yearStart(y) > d) y--;
        while (yearStart(y + 1) <= d) y++;
        int doy = (int) (d - yearStart(y));
        int m, dd;
        if (doy < 186) {
            m = doy / 31 + 1;
            dd = doy % 31 + 1;
        } else {
            m = (doy - 186) / 30 + 7;
            dd = (doy - 186) % 30 + 1;
        }
        return String.format(java.util.Locale.ROOT, "%04d/%02d/%02d", y, m, dd);
    }

    // Day number of a Gregorian date, counting from a fixed epoch (years counted from March).
    private static long gregorianDay(int y, int m, int d) {
        if (m < 3) {
            y--;
            m += 12;
        }
        return 365L * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100) + Math.floorDiv(y, 400)
                + (153 * (m - 3) + 2) / 5 + d;
    }

    // Year y is a leap year when (8y + 29) mod 33 < 8 (the 33-year rule, which follows the
    // March equinox over 1300-1500), so the leap years before y number floor((8y + 21) / 33) + c.
    private static long leapsBefore(int y) {
        return Math.floorDiv(8L * y + 21, 33L);
    }

    // Day number of 1 Farvardin of year y.
    private static long yearStart(int y) {
        return ANCHOR_DAY + 365L * (y - ANCHOR_YEAR) + leapsBefore(y) - leapsBefore(ANCHOR_YEAR);
    }
}
