package com.torreza.app;

/**
 * What the data binding compiler generates for this app: the variable ids, as
 * DataBinderMapperImpl.InnerBrLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;
}
