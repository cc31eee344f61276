/*
 * Defines int constants for an uppercase and a lowercase letter series, with base and Zero
 * variants for both and One variants for lowercase letters only. In value order the main blocks
 * are the lowercase bases from e, the uppercase bases, the lowercase Zero fields, the uppercase
 * Zero fields and the lowercase One fields. A field's value is its block start plus the letter's
 * alphabet position, except at the spots noted below. Lowercase a to d and deltaLowerXOne fall
 * outside the run 2131886336 to 2131886461. No two fields share a value.
 */
package app.ids;

/**
 * All fields are literal-initialised static final ints, so they are compile-time constants whose
 * values are copied into each class that uses them at compile time.
 */
public final class ResIdsGamma {

    /**
     * deltaA starts the uppercase base block, 2131886358 to 2131886383, which follows deltaLowerZ
     * at 2131886357 with no gap.
     */
    public static final int deltaA = 2131886358;
    /**
     * The bases for lowercase a to d, 2131886109, 2131886112, 2131886291 and 2131886330, are
     * scattered below the main run. The lowercase bases run consecutively only from deltaLowerE.
     */
    public static final int deltaLowerA = 2131886109;
    /**
     * deltaAZero starts the uppercase Zero block at 2131886410, one after deltaLowerZZero at
     * 2131886409.
     */
    public static final int deltaAZero = 2131886410;
    public static final int deltaB = 2131886359;
    public static final int deltaLowerB = 2131886112;
    public static final int deltaBZero = 2131886411;
    public static final int deltaC = 2131886360;
    public static final int deltaLowerC = 2131886291;
    public static final int deltaCZero = 2131886412;
    public static final int deltaD = 2131886361;
    public static final int deltaLowerD = 2131886330;
    public static final int deltaDZero = 2131886413;
    public static final int deltaE = 2131886362;
    /**
     * deltaLowerE, at 2131886336, opens the consecutive lowercase base block that runs to
     * deltaLowerZ at 2131886357. For example, deltaLowerK is 2131886336 plus 6, giving 2131886342.
     */
    public static final int deltaLowerE = 2131886336;
    public static final int deltaEZero = 2131886414;
    public static final int deltaF = 2131886363;
    public static final int deltaLowerF = 2131886337;
    public static final int deltaFZero = 2131886415;
    public static final int deltaG = 2131886364;
    public static final int deltaLowerG = 2131886338;
    public static final int deltaGZero = 2131886416;
    public static final int deltaH = 2131886365;
    public static final int deltaLowerH = 2131886339;
    public static final int deltaHZero = 2131886417;
    public static final int deltaI = 2131886366;
    public static final int deltaLowerI = 2131886340;
    public static final int deltaIZero = 2131886418;
    public static final int deltaJ = 2131886367;
    public static final int deltaLowerJ = 2131886341;
    public static final int deltaJZero = 2131886419;
    public static final int deltaK = 2131886368;
    public static final int deltaLowerK = 2131886342;
    public static final int deltaKZero = 2131886420;
    public static final int deltaL = 2131886369;
    public static final int deltaLowerL = 2131886343;
    public static final int deltaLZero = 2131886421;
    public static final int deltaM = 2131886370;
    public static final int deltaLowerM = 2131886344;
    public static final int deltaMZero = 2131886422;
    public static final int deltaN = 2131886371;
    public static final int deltaLowerN = 2131886345;
    public static final int deltaNZero = 2131886423;
    public static final int deltaO = 2131886372;
    public static final int deltaLowerO = 2131886346;
    /**
     * The uppercase Zero block skips three values here: deltaNZero is 2131886423 but deltaOZero is
     * 2131886427. From O onward, a Zero field is the block start plus the letter position plus 3,
     * so deltaZZero is 2131886410 plus 25 plus 3, giving 2131886438.
     */
    public static final int deltaOZero = 2131886427;
    public static final int deltaP = 2131886373;
    public static final int deltaLowerP = 2131886347;
    public static final int deltaPZero = 2131886428;
    public static final int deltaQ = 2131886374;
    public static final int deltaLowerQ = 2131886348;
    public static final int deltaQZero = 2131886429;
    public static final int deltaR = 2131886375;
    /**
     * deltaLowerR is declared after deltaRZero and deltaS. From here on, each lowercase base sits
     * one letter behind its uppercase neighbours in the source, though its value still follows its
     * own letter.
     */
    public static final int deltaRZero = 2131886430;
    public static final int deltaS = 2131886376;
    public static final int deltaLowerR = 2131886349;
    public static final int deltaSZero = 2131886431;
    public static final int deltaT = 2131886377;
    public static final int deltaLowerS = 2131886350;
    public static final int deltaTZero = 2131886432;
    public static final int deltaU = 2131886378;
    public static final int deltaLowerT = 2131886351;
    public static final int deltaUZero = 2131886433;
    public static final int deltaV = 2131886379;
    public static final int deltaLowerU = 2131886352;
    public static final int deltaVZero = 2131886434;
    public static final int deltaW = 2131886380;
    public static final int deltaLowerV = 2131886353;
    public static final int deltaWZero = 2131886435;
    public static final int deltaX = 2131886381;
    public static final int deltaLowerW = 2131886354;
    public static final int deltaXZero = 2131886436;
    public static final int deltaY = 2131886382;
    public static final int deltaLowerX = 2131886355;
    public static final int deltaYZero = 2131886437;
    public static final int deltaZ = 2131886383;
    public static final int deltaLowerY = 2131886356;
    public static final int deltaZZero = 2131886438;
    public static final int deltaLowerZ = 2131886357;
    /**
     * deltaLowerAZero to deltaLowerZZero take 2131886384 to 2131886409, right after deltaZ, with
     * no scattered early letters like those in the lowercase bases.
     */
    public static final int deltaLowerAZero = 2131886384;
    public static final int deltaLowerBZero = 2131886385;
    public static final int deltaLowerCZero = 2131886386;
    public static final int deltaLowerDZero = 2131886387;
    public static final int deltaLowerEZero = 2131886388;
    public static final int deltaLowerFZero = 2131886389;
    public static final int deltaLowerGZero = 2131886390;
    public static final int deltaLowerHZero = 2131886391;
    public static final int deltaLowerIZero = 2131886392;
    public static final int deltaLowerJZero = 2131886393;
    public static final int deltaLowerKZero = 2131886394;
    public static final int deltaLowerLZero = 2131886395;
    public static final int deltaLowerMZero = 2131886396;
    public static final int deltaLowerNZero = 2131886397;
    public static final int deltaLowerOZero = 2131886398;
    public static final int deltaLowerPZero = 2131886399;
    public static final int deltaLowerQZero = 2131886400;
    public static final int deltaLowerRZero = 2131886401;
    public static final int deltaLowerSZero = 2131886402;
    public static final int deltaLowerTZero = 2131886403;
    public static final int deltaLowerUZero = 2131886404;
    public static final int deltaLowerVZero = 2131886405;
    public static final int deltaLowerWZero = 2131886406;
    public static final int deltaLowerXZero = 2131886407;
    public static final int deltaLowerYZero = 2131886408;
    public static final int deltaLowerZZero = 2131886409;
    /**
     * Only lowercase letters have a One field. The block runs from deltaLowerAOne at 2131886439,
     * one after deltaZZero, to deltaLowerWOne at 2131886461.
     */
    public static final int deltaLowerAOne = 2131886439;
    public static final int deltaLowerBOne = 2131886440;
    public static final int deltaLowerCOne = 2131886441;
    public static final int deltaLowerDOne = 2131886442;
    public static final int deltaLowerEOne = 2131886443;
    public static final int deltaLowerFOne = 2131886444;
    public static final int deltaLowerGOne = 2131886445;
    public static final int deltaLowerHOne = 2131886446;
    public static final int deltaLowerIOne = 2131886447;
    public static final int deltaLowerJOne = 2131886448;
    public static final int deltaLowerKOne = 2131886449;
    public static final int deltaLowerLOne = 2131886450;
    public static final int deltaLowerMOne = 2131886451;
    public static final int deltaLowerNOne = 2131886452;
    public static final int deltaLowerOOne = 2131886453;
    public static final int deltaLowerPOne = 2131886454;
    public static final int deltaLowerQOne = 2131886455;
    public static final int deltaLowerROne = 2131886456;
    public static final int deltaLowerSOne = 2131886457;
    public static final int deltaLowerTOne = 2131886458;
    public static final int deltaLowerUOne = 2131886459;
    public static final int deltaLowerVOne = 2131886460;
    public static final int deltaLowerWOne = 2131886461;
    /**
     * deltaLowerXOne does not follow the block: x's position would give 2131886439 plus 23, that
     * is 2131886462, but its value is 2131886484. No One field is declared for y or z.
     */
    public static final int deltaLowerXOne = 2131886484;

}
