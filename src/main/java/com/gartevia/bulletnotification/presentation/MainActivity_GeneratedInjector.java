/*
 * Declares the single method through which a MainActivity instance receives its injected
 * dependencies.
 */
package com.gartevia.bulletnotification.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
