/*
 * Declares eight void callbacks; one takes a b_2 item, one an int code.
 */
package com.google.android.gms.ads.f;

public interface d {
  void i();

  void j();

  void N();

  void Z();

  void a(b_2 item);

  void S();

  void U();

  void a(int code);

}
