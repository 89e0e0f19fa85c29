/*
 * Holds one permission name as a constant for other code to use.
 */
package com.dalvivia;

public final class Manifest { 
  public static final class permission {
    public static final String ttai="getui.permission.GetuiService.com.ttai";
  }
}
