/*
 * A public final class in this package with no members.
 */
package com.gartevia.bulletnotification;

public final class BulletApplication_ComponentTreeDeps {
}
