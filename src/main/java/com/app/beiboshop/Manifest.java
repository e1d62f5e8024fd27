package com.app.beiboshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name built from the application id plus the JPUSH_MESSAGE suffix.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zhejioa.trave.permission.JPUSH_MESSAGE";
  }
}
