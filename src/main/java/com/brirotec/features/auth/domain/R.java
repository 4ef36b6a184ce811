package com.brirotec.features.auth.domain;

public final class R {
  private R() {}
}
