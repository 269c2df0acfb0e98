package com.garrinia.vpcore.logging;

public final class R {
  private R() {
  }
}
