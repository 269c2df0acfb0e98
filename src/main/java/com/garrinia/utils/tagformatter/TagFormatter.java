/*
 * Formats a string with an optional transform function; DefaultImpls lets callers leave that
 * argument out.
 */
package com.garrinia.utils.tagformatter;

import kotlin.jvm.functions.Function1;

public interface TagFormatter {

  CharSequence format(String toFormat, Function1<? super String, String> transform);

  /**
   * Resolves the default value of {@code transform} before calling {@link TagFormatter#format}.
   */
  final class DefaultImpls {
    public static CharSequence format(TagFormatter $this, String toFormat, Function1 transform, int parameterMask, Object handler) {
      if (handler != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
      // Bit 0b10 marks the transform as left out, so null replaces it: with mask 2, format(s, t)
      // runs as format(s, null).
      if ((parameterMask & 0b00000010) != 0)
        transform = null;
      return $this.format(toFormat, transform);
    }
  }
}
