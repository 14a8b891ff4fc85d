/*
 * Declares one method through which a BulletTileService instance receives its injected
 * dependencies.
 */
package com.gartevia.bulletnotification.service;

public interface BulletTileService_GeneratedInjector {
  void injectBulletTileService(BulletTileService bulletTileService);
}
