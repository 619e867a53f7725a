/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.bytedance.bdtracker;

public class PlaceholderHolder {}
