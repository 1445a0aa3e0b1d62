/*
 * Turns a count into display text, dividing by 10^maxLength and appending that power's unit once
 * the count reaches it. For example, 12345 with maxLength 4 gives 1.2345, which the #.## pattern
 * formats as 1.23万; 20000 gives 2万; 9999 is printed unchanged.
 */
package app.format;

import android.util.SparseArray;

import java.text.DecimalFormat;

/**
 * 数金额格式化
 */

public class CountFormatter {

    /**
     * 数字格式化
     *
     * @param num       原数字
     * @param maxLength 数字转换显示的最大位数
     */
    public static String formatCount(int num, int maxLength) {
        SparseArray<String> unitMap = new SparseArray<>(3);
        unitMap.put(3, "千");
        unitMap.put(4, "万");
        final double base = Math.pow(10, maxLength);
        if (num >= base) {
            final String unit = unitMap.get(maxLength);
            double format = (double) num / base;
            final DecimalFormat formatter = new DecimalFormat("#.##");
            String formatString = formatter.format(format * 100 / 100d);
            formatString = formatString.replaceFirst("\\.[0]+$", "");
            return formatString + unit;
        } else {
            return String.valueOf(num);
        }
    }

}
