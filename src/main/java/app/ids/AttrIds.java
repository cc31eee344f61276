/*
 * Holds two int constants with consecutive values, 2130772004 and 2130772005.
 */
package app.ids;

public final class AttrIds {
    public static final int firstAttr = 2130772004;
    public static final int secondAttr = 2130772005;

}
