/*
 * Holds binding id 0, named _all, which DataBinderMapperImpl maps back.
 */
package com.gartevia.bulletnotification;

public class BR {
  public static final int _all = 0;
}
