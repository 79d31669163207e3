/*
 * Declares an empty public class DodaPub with no fields or methods.
 */
package us.welrebex.volume.booster;

public class DodaPub {}
