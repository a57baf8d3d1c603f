/*
 * An empty public class with no fields or methods.
 */
package de.ralvalix.openww.android;

public class DataBindingTriggerClass {
}
