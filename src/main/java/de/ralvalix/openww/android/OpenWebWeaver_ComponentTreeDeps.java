/*
 * Empty final class with no fields, methods or constructors.
 */
package de.ralvalix.openww.android;

public final class OpenWebWeaver_ComponentTreeDeps {
}
