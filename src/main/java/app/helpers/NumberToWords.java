/*
 * Spells a number as words built from string resources. convert pads the value to twelve digits
 * and splits it into four three-digit groups. The upper three groups get the billion, million and
 * thousand scale words; the third group equal to 1 uses the single one_thousand string.
 * convertBelowThousand spells each group. Example 1234: digits "000000001234" give groups 0, 0, 1
 * and 234, producing one_thousand followed by "two hundred thirty four" in resource wording.
 */
package app.helpers;

import androidx.appcompat.app.AppCompatActivity;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.text.DecimalFormat;

public class NumberToWords {

    /**
     * Indexed by the tens digit; entry 0 is never read because a zero tens digit is skipped.
     */
    public static final int[] TENS_WORD_IDS =
            {
                    0,
                    R.string.ten,
                    R.string.twenty,
                    R.string.thirty,
                    R.string.forty,
                    R.string.fifty,
                    R.string.sixty,
                    R.string.seventy,
                    R.string.eighty,
                    R.string.ninety
            };

    /**
     * Covers 1 to 19 so the teens come from one lookup; entry 0 is never read because zero
     * remainders are skipped.
     */
    public static final int[] ONES_WORD_IDS =
            {
                    0,
                    R.string.one,
                    R.string.two,
                    R.string.three,
                    R.string.four,
                    R.string.five,
                    R.string.six,
                    R.string.seven,
                    R.string.eight,
                    R.string.nine,
                    R.string.ten,
                    R.string.eleven,
                    R.string.twelve,
                    R.string.thirteen,
                    R.string.fourteen,
                    R.string.fifteen,
                    R.string.sixteen,
                    R.string.seventeen,
                    R.string.eighteen,
                    R.string.nineteen
            };

    public static String convert(androidx.appcompat.app.AppCompatActivity activity, long n) {
        // Zero is handled here because every group of zero yields an empty string, which would
        // otherwise return "".
        if (n == 0) {
            return activity.getString(R.string.zero);
        }

        String soFar 	= "";
        // The twelve-digit split covers values up to 999,999,999,999.
        String df 		= new DecimalFormat("000000000000").format(n);
        int billions 	= Integer.parseInt(df.substring(0, 3));
        int millions 	= Integer.parseInt(df.substring(3, 6));
        int hundredThousands 	= Integer.parseInt(df.substring(6, 9));
        int thousands 			= Integer.parseInt(df.substring(9, 12));

        soFar 	+=	(billions == 0 ? "" : (convertBelowThousand(activity, billions) + " " + activity.getString(R.string.billion) + " "));
        soFar 	+=	(millions == 0 ? "" : (convertBelowThousand(activity, millions) + " " + activity.getString(R.string.million) + " "));

        if (hundredThousands == 0) {
            soFar 	+= 	"";
        } else if (hundredThousands == 1) {
            soFar 	+= 	(activity.getString(R.string.one_thousand) + " ");
        } else {
            soFar 	+= 	(convertBelowThousand(activity, hundredThousands) + " " + activity.getString(R.string.thousand) + " ");
        }

        soFar 	+=	(convertBelowThousand(activity, thousands));

        // Removes the leading space a group can start with, e.g. 15 gives " fifteen". Collapses
        // runs of two or more spaces between words, such as a scale word's trailing space followed
        // by a group's leading space.
        soFar = soFar.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
        return soFar;
    }

    public static String convertBelowThousand(androidx.appcompat.app.AppCompatActivity activity, int n) {
        String soFar = "";

        // Last two digits below 20 use a single ONES entry, e.g. 113 gives " thirteen" with 1 left
        // for the hundreds. Otherwise units and tens are looked up separately, e.g. 234 gives "
        // thirty four" with 2 left.
        if (n % 100 < 20) {
            if (n % 100 != 0) {
                soFar = " " + activity.getString(ONES_WORD_IDS[n % 100]);
            }
            n /= 100;
        } else {
            if (n % 10 != 0) {
                soFar = " " + activity.getString(ONES_WORD_IDS[n % 10]);
            }
            n /= 10;

            if (n % 10 != 0) {
                soFar = " " + activity.getString(TENS_WORD_IDS[n % 10]) + soFar;
            }
            n /= 10;
        }
        if (n == 0) {
            return soFar;
        }
        // n is now the hundreds digit, 1 to 9, e.g. "two hundred thirty four"; without hundreds,
        // the remainder keeps its leading space for convert to trim.
        return activity.getString(ONES_WORD_IDS[n]) + " " + activity.getString(R.string.hundred) + soFar;
    }
}
