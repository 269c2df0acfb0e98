package com.garrinia.vpcore.data;

public final class R {
  private R() {
  }
}
