/*
 * Edit box that adds its own SpanTextWatcher in every constructor, so span text handling applies
 * whether it is built in code or inflated from XML.
 */
package com.calbeza.forum.wedgit.EditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带Span文本处理的编辑框
 */
public class SpanEditText extends AppCompatEditText {

  public SpanEditText(Context context) {
    super(context);
    init();
  }

  public SpanEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SpanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Each instance gets a new watcher of its own.
   */
  private void init() {
    SpanTextWatcher textWatcher = new SpanTextWatcher();
    addTextChangedListener(textWatcher);
  }
}
