/*
 * Limits a decimal entry to digitsBeforeZero integer digits and digitsAfterZero fraction digits
 * (two by default). Returning null accepts the edit and returning "" rejects it.
 */
package com.calbeza.forum.wedgit.EditText;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {

  private int digitsBeforeZero;
  private int digitsAfterZero;

  public LengthInputFilter(int digitsBeforeZero) {
    this(digitsBeforeZero, 2);
  }

  public LengthInputFilter(int digitsBeforeZero, int digitsAfterZero) {
    this.digitsBeforeZero = digitsBeforeZero;
    this.digitsAfterZero = digitsAfterZero;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {
    // A point typed into an empty field becomes "0.".
    if (dest.length() == 0 && source.equals(".")) {
      return "0.";
    }

    String dValue = dest.toString();
    // With no point, for example limit 3: "12" accepts anything, but "123" accepts only ".".
    if (dValue.indexOf(".") == -1) {//如果不包含小数点
      //小于digitsBeforeZero的直接放行，等于的话只能输入小数点
      if (dest.length() < digitsBeforeZero || source.equals(".")) {//判断小数点的位置，小于digitsBeforeZero位可以输入任意，等于的话只能输入小数点了
        return null;
      } else {
        return "";
      }
    }
    String[] split = dValue.split("\\.");
    if (split.length > 1) {
      //判断小数点后 只能保留digitsAfterZero位数字哦
      String poststr = split[1];
      String prestr = split[0];
      // A cursor after the integer part means a fraction digit, e.g. "1.25" with a limit of 2
      // rejects further input.
      if (dstart > split[0].length()) {//说明输入的是小数点后的 只要判断小数点后面的位数是否等于digitsAfterZero
        if (poststr.length() == digitsAfterZero) {
          return "";
        }
      } else {//说明输入的是小数点前的 那就是判断小数点前面的位数是否达到digitsBeforeZero
        if (prestr.length() >= digitsBeforeZero) {
          return "";
        }
      }
    } else {
      // Text ending in "." splits into one part, so only input after the point passes once the
      // integer part is full.
      int preLength = split.length > 0 ? split[0].length() : 0;
      if (dstart <= preLength && preLength >= digitsBeforeZero) {
        //dstart：输入的位置在小数点之前，并且小数点前面的数字位数已达到digitsBeforeZero
        return "";
      }
    }
    return null;
  }
}
