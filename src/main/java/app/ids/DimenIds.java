/*
 * Holds four int constants whose values run consecutively from 2131166349 to 2131166352.
 */
package app.ids;

public final class DimenIds {
    public static final int firstDimen = 2131166349;
    public static final int secondDimen = 2131166350;
    public static final int thirdDimen = 2131166351;
    public static final int fourthDimen = 2131166352;

}
