package com.gartevia.billing;

public final class R {
  private R() {
  }

  public static final class string {
    public static int purchase_failed_hint = 2131886403;

    public static int purchase_succeed_hint = 2131886404;

    private string() {
    }
  }
}
