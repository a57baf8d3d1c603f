/*
 * Declares an empty class with no fields, methods or constructors.
 */
package de.ralvalix.openww.api.auth;

public class Substitute_$$ExternalSynthetic0 {}
