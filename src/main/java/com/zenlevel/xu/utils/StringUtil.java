/*
 * Static helpers for validating strings (email, mobile number, blank), formatting numbers and
 * prices, MD5 hashing, Base64 image encoding, URL decoding, bold text, and decimal arithmetic on
 * numeric strings. No state is shared, so calls can come in any order. A few helpers build on
 * others: isEmail and formatString rely on isBlank, and formatPrice relies on decimalTwoDot. The
 * arithmetic methods parse both strings into BigDecimal, apply the chosen CalculateType, convert
 * the result to double and can then truncate it to two decimals. Failures become a fallback value
 * instead of an exception.
 */
package com.zenlevel.xu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 功能：字符串工具类
 */
public class StringUtil {
    //正则匹配
    public static final String REGEX_EMAIL = "^([a-zA-Z0-9]+[_|\\-|\\.]?)*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\-|\\.]?)*[a-zA-Z0-9]+\\.[a-zA-Z]{2,3}$";
    public static boolean isEmail(String strEmail) {
        if(isBlank(strEmail))
            return false;
        return Pattern.matches(REGEX_EMAIL, strEmail);
    }

    public static void setBold(TextView tv, boolean isBold) {
        // Changes the view's own paint, so it affects all text in the view rather than a range of
        // it.
        tv.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 验证手机号是否正确
     * @param mobiles 手机号
     * @return true 表示符合验证 false 表示不符合验证
     */
    public static boolean isMobileNO(String mobiles) {
        if(TextUtils.isEmpty(mobiles))
            return false;
        // Matches exactly eleven digits with a leading 1; the second character class allows any
        // digit.
        return mobiles.matches("[1][1234567890]\\d{9}");
    }

    /**
     * 内容项是否为空
     * @param content
     * @return
     */
    public static boolean isBlank(String content) {
        // trim drops leading and trailing characters up to the space character, so "  \t" counts
        // as blank.
        if (content == null || content.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果一个字符串为null或空白 则转成""
     * @param value
     * @return
     */
    public static String formatString(String value) {
        if (isBlank(value)) {
            return "";
        }
        return value;
    }

    public static String longToString(long value) {
        return "" + value;
    }

    /**
     * 保留 两位小数 直接舍去
     */
    public static double decimalTwoDot(double value) {
        // Double.toString gives the shortest decimal form, so truncation works on the printed
        // digits rather than the binary value: 2.679 becomes 2.67 and -1.239 becomes -1.23, since
        // ROUND_DOWN goes toward zero.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * format头部需要加￥
     */
    public static String formatPrice(double value) {
       // The value is a double, so trailing zeros are not kept: 3.5 gives "￥3.5" and 3 gives
       // "￥3.0".
       return "\uffe5" + decimalTwoDot(value);
    }

    /**
     * 头部加￥，不做格式化
     */
    public static String formatMoney(String money) {
       return "\uffe5" + money;
    }

    /**
     * int 转 String
     */
    public static String intToString(int value) {
        return value + "";
    }

    /**
     * 获取一个字符串MD5加密后的值
     */
    public static String md5(String pin) {
        // Null or empty input returns "", and so does a missing MD5 provider, because the
        // exception comes before any hex is appended.
        String s = "";
        if(TextUtils.isEmpty(pin) == true) {
            return s;
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] arr = digest.digest(pin.getBytes());
            for (byte c : arr) {
                // Masking with 0xFF maps the signed byte to 0..255; padding a single digit keeps
                // two hex characters per byte, giving 32 in all.
                String temp = Integer.toHexString(c & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                s += temp;
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * long 转 String
     */
    public static String toString(long value) {
        return "" + value;
    }
    /**
     * 将图片转化成base64位字符串
     * @param file
     * @return
     */
    public static String Bitmap2StrByBase64(File file){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // decodeFile returns null when the file cannot be decoded as an image, and the next line
        // then throws.
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The bitmap is re-encoded as JPEG at quality 100, so the output is not the file's
        // original bytes; Base64.DEFAULT also inserts line breaks.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bytes=bos.toByteArray();
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }

    /**
     * 将URLEncoded编码转换成为URLDecoded
     * @param gbkStr
     * @return
     */
    public static String toURLDecoded(String gbkStr) {
        if (gbkStr == null || gbkStr.equals("")) {
            return "";
        }

        String decoded = "";
        try {
            // The bytes in the default charset are read back as UTF-8 and then decoded, so "a%20b"
            // and "a+b" both give "a b"; a malformed escape such as "%zz" throws and leaves "".
            decoded = URLDecoder.decode(new String(gbkStr.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
        }

        return decoded;
    }

    /**
     * 获取加粗字符
     * @param isBold 是否加粗
     * @param label
     * @return
     */
    public static SpannableStringBuilder getBoldString(boolean isBold, String label) {
        SpannableStringBuilder boldStr = new SpannableStringBuilder();
        boldStr.append(label);
        if(isBold) {
            // The span covers the whole text; with isBold false the builder is returned without a
            // style.
            boldStr.setSpan(new StyleSpan(Typeface.BOLD), 0, boldStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return boldStr;
    }

    /**
     * 计算类型
     */
    public enum CalculateType {
        Add,        // 加法
        Subtract,   // 减法
        Multiply,   // 乘法
        Divide      // 除法
    }
    /**
     * 精确运算
     * @param inNumber1 传入大数字1
     * @param inNumber2 传入大数字2
     * @param type 计算类型
     * @param isRetain 是否保留2位小数（直接舍去）
     * @return 得到的结果
     */
    public static double getResult(String inNumber1, String inNumber2, CalculateType type, boolean isRetain) {
        double result;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(inNumber1);
            BigDecimal bigDecimal2 = new BigDecimal(inNumber2);

            switch (type) {
                case Add: {
                    result = (bigDecimal1.add(bigDecimal2)).doubleValue();
                    break;
                }
                case Subtract: {
                    result = (bigDecimal1.subtract(bigDecimal2)).doubleValue();
                    break;
                }
                case Multiply: {
                    result = (bigDecimal1.multiply(bigDecimal2)).doubleValue();
                    break;
                }
                case Divide: {
                    // Divide uses DECIMAL64, so a quotient that does not terminate (1 / 3) is
                    // rounded to 16 digits; the catch returns 0.00 for null or unparsable input
                    // and division by zero.
                    result = (bigDecimal1.divide(bigDecimal2, MathContext.DECIMAL64)).doubleValue();
                    break;
                }
                default: {
                    result = 0.00;
                    break;
                }
            }

            // Truncation happens after the double conversion: Multiply "1.005" by "3" gives 3.015,
            // which becomes 3.01.
            if (isRetain) {
                result = new BigDecimal(Double.toString(result)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            }
        } catch (Exception e) {
            result = 0.00;
        }
        return result;
    }

    /**
     * 精确运算
     * @param inNumber1 传入大数字1
     * @param inNumber2 传入大数字2
     * @param type 计算类型
     * @param isRetain 是否保留2位小数（直接舍去）
     * @return 得到的结果
     */
    public static String getStringResult(String inNumber1, String inNumber2, CalculateType type, boolean isRetain) {
        String result;
        double resultTemp = 0.00;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(inNumber1);
            BigDecimal bigDecimal2 = new BigDecimal(inNumber2);

            switch (type) {
                case Add: {
                    resultTemp = (bigDecimal1.add(bigDecimal2)).doubleValue();
                    break;
                }
                case Subtract: {
                    resultTemp = (bigDecimal1.subtract(bigDecimal2)).doubleValue();
                    break;
                }
                case Multiply: {
                    resultTemp = (bigDecimal1.multiply(bigDecimal2)).doubleValue();
                    break;
                }
                case Divide: {
                    // Without a MathContext, a quotient that does not terminate, such as 1 / 3,
                    // throws ArithmeticException, and the method returns "0".
                    resultTemp = (bigDecimal1.divide(bigDecimal2)).doubleValue();
                    break;
                }

                default: {
                    break;
                }
            }
            if (isRetain) {
                // toString keeps the two-decimal scale, so 2 + 3 gives "5.00" here, but "5.0"
                // below.
                result = new BigDecimal(Double.toString(resultTemp)).setScale(2, BigDecimal.ROUND_DOWN).toString();
            } else {
                // Double concatenation may use exponent form for very large or very small values,
                // such as "1.0E10".
                result = resultTemp + "";
            }
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }

    /**
     * 直接舍去
     * 精确运算 保留位数
     * @param inNumber  传入数字
     * @param number    保留位数
     * @return          得到的结果
     */
    public static String mathRoundDown(String inNumber, int number) {
        String result;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(inNumber);

            // A negative count rounds left of the point: "1234.5" with -2 gives "1.2E+3" through
            // toString. On failure, including null, the input comes back unchanged.
            result = bigDecimal1.setScale(number, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
            result = inNumber;
        }
        return result;
    }

    /**
     * 去掉没有意义的0  1.0000 == 1
     */
    public static String stripTrailingZeros(String inNumber) {
        String result;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(inNumber);

            // toPlainString avoids the exponent that stripping can produce: "100.00" strips to
            // 1E+2 but is returned as "100".
            result = bigDecimal1.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            result = inNumber;
        }
        return result;
    }
}
