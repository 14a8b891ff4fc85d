/*
 * SingletonC implements this, so the root component injects BulletApplication.
 */
package com.gartevia.bulletnotification;

public interface BulletApplication_GeneratedInjector {
  void injectBulletApplication(BulletApplication bulletApplication);
}
