package com.brirotec.features.auth.data;

public final class R {
  private R() {}
}
