/*
 * Assigns integer ids to binding variables; the change handlers test fields against id 0, _all.
 */
package com.app.freshcartz.buyer;

public class BR {
  public static final int _all = 0;

  public static final int forgotViewModel = 1;

  public static final int loginViewModel = 2;

  public static final int modelProfile = 3;

  public static final int registerModel = 4;
}
