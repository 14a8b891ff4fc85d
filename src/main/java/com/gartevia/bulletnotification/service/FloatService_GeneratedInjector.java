/*
 * Declares one method through which a FloatService instance receives its injected dependencies.
 */
package com.gartevia.bulletnotification.service;

public interface FloatService_GeneratedInjector {
  void injectFloatService(FloatService floatService);
}
