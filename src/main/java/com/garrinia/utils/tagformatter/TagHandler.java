package com.garrinia.utils.tagformatter;

import android.text.Spannable;
import android.text.Spanned;

/**
 * Implementations turn a named tag into spans on the text being processed.
 */
public interface TagHandler {
  /**
   * Applies the given tag to the text.
   */
  Spanned applyTag(Spannable processing, String startTagName);
}
