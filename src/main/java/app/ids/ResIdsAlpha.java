/*
 * Defines 124 int constants in five letter-indexed groups whose values fill the single unbroken
 * run 2131231117 to 2131231240, with no value repeated. In value order the groups are betaLower,
 * alpha, betaLower with Zero, alpha with Zero, and betaLower with One. Within a group, a field's
 * value is the group's start plus the letter's position in the alphabet. Fields are declared
 * interleaved by letter rather than in value order, so the source order says little about the
 * numbers. Each field is a compile-time constant, so its value is copied into each class that uses
 * it when that class is compiled.
 */
package app.ids;

public final class ResIdsAlpha {

    /**
     * The uppercase group alphaA to alphaZ takes 2131231143 to 2131231168. For example, alphaC is
     * 2131231143 plus 2 for C, giving 2131231145.
     */
    public static final int alphaA = 2131231143;
    /**
     * betaLowerA to betaLowerZ take 2131231117 to 2131231142, the 26 values just below alphaA, so
     * this group comes first in numeric order even though alphaA is declared before it.
     */
    public static final int betaLowerA = 2131231117;
    /**
     * The alpha Zero group runs from 2131231195 to 2131231220 and starts right after
     * betaLowerZZero ends at 2131231194.
     */
    public static final int alphaAZero = 2131231195;
    public static final int alphaB = 2131231144;
    public static final int betaLowerB = 2131231118;
    public static final int alphaBZero = 2131231196;
    public static final int alphaC = 2131231145;
    public static final int betaLowerC = 2131231119;
    public static final int alphaCZero = 2131231197;
    public static final int alphaD = 2131231146;
    public static final int betaLowerD = 2131231120;
    public static final int alphaDZero = 2131231198;
    public static final int alphaE = 2131231147;
    public static final int betaLowerE = 2131231121;
    public static final int alphaEZero = 2131231199;
    public static final int alphaF = 2131231148;
    public static final int betaLowerF = 2131231122;
    public static final int alphaFZero = 2131231200;
    public static final int alphaG = 2131231149;
    public static final int betaLowerG = 2131231123;
    public static final int alphaGZero = 2131231201;
    public static final int alphaH = 2131231150;
    public static final int betaLowerH = 2131231124;
    public static final int alphaHZero = 2131231202;
    public static final int alphaI = 2131231151;
    public static final int betaLowerI = 2131231125;
    public static final int alphaIZero = 2131231203;
    public static final int alphaJ = 2131231152;
    public static final int betaLowerJ = 2131231126;
    public static final int alphaJZero = 2131231204;
    public static final int alphaK = 2131231153;
    public static final int betaLowerK = 2131231127;
    public static final int alphaKZero = 2131231205;
    public static final int alphaL = 2131231154;
    public static final int betaLowerL = 2131231128;
    public static final int alphaLZero = 2131231206;
    public static final int alphaM = 2131231155;
    public static final int betaLowerM = 2131231129;
    public static final int alphaMZero = 2131231207;
    public static final int alphaN = 2131231156;
    public static final int betaLowerN = 2131231130;
    public static final int alphaNZero = 2131231208;
    public static final int alphaO = 2131231157;
    public static final int betaLowerO = 2131231131;
    public static final int alphaOZero = 2131231209;
    public static final int alphaP = 2131231158;
    public static final int betaLowerP = 2131231132;
    public static final int alphaPZero = 2131231210;
    public static final int alphaQ = 2131231159;
    public static final int betaLowerQ = 2131231133;
    public static final int alphaQZero = 2131231211;
    public static final int alphaR = 2131231160;
    public static final int alphaRZero = 2131231212;
    public static final int alphaS = 2131231161;
    /**
     * From R onward, each betaLower base field is declared one line later than its letter would
     * suggest, so betaLowerR sits after alphaRZero and alphaS. Its value still follows the letter:
     * 2131231117 plus 17 gives 2131231134.
     */
    public static final int betaLowerR = 2131231134;
    public static final int alphaSZero = 2131231213;
    public static final int alphaT = 2131231162;
    public static final int betaLowerS = 2131231135;
    public static final int alphaTZero = 2131231214;
    public static final int alphaU = 2131231163;
    public static final int betaLowerT = 2131231136;
    public static final int alphaUZero = 2131231215;
    public static final int alphaV = 2131231164;
    public static final int betaLowerU = 2131231137;
    public static final int alphaVZero = 2131231216;
    public static final int alphaW = 2131231165;
    public static final int betaLowerV = 2131231138;
    public static final int alphaWZero = 2131231217;
    public static final int alphaX = 2131231166;
    public static final int betaLowerW = 2131231139;
    public static final int alphaXZero = 2131231218;
    public static final int alphaY = 2131231167;
    public static final int betaLowerX = 2131231140;
    public static final int alphaYZero = 2131231219;
    public static final int alphaZ = 2131231168;
    public static final int betaLowerY = 2131231141;
    public static final int alphaZZero = 2131231220;
    /**
     * betaLowerZ closes the lowercase base group at 2131231142, one below alphaA.
     */
    public static final int betaLowerZ = 2131231142;
    /**
     * betaLowerAZero to betaLowerZZero take 2131231169 to 2131231194, the stretch between alphaZ
     * and alphaAZero.
     */
    public static final int betaLowerAZero = 2131231169;
    public static final int betaLowerBZero = 2131231170;
    public static final int betaLowerCZero = 2131231171;
    public static final int betaLowerDZero = 2131231172;
    public static final int betaLowerEZero = 2131231173;
    public static final int betaLowerFZero = 2131231174;
    public static final int betaLowerGZero = 2131231175;
    public static final int betaLowerHZero = 2131231176;
    public static final int betaLowerIZero = 2131231177;
    public static final int betaLowerJZero = 2131231178;
    public static final int betaLowerKZero = 2131231179;
    public static final int betaLowerLZero = 2131231180;
    public static final int betaLowerMZero = 2131231181;
    public static final int betaLowerNZero = 2131231182;
    public static final int betaLowerOZero = 2131231183;
    public static final int betaLowerPZero = 2131231184;
    public static final int betaLowerQZero = 2131231185;
    public static final int betaLowerRZero = 2131231186;
    public static final int betaLowerSZero = 2131231187;
    public static final int betaLowerTZero = 2131231188;
    public static final int betaLowerUZero = 2131231189;
    public static final int betaLowerVZero = 2131231190;
    public static final int betaLowerWZero = 2131231191;
    public static final int betaLowerXZero = 2131231192;
    public static final int betaLowerYZero = 2131231193;
    public static final int betaLowerZZero = 2131231194;
    /**
     * The betaLower One group covers only the letters a to t, 20 values from 2131231221 to
     * 2131231240. The class declares no One field for u to z, so code that picks a field of this
     * group by letter has nothing to reach past t.
     */
    public static final int betaLowerAOne = 2131231221;
    public static final int betaLowerBOne = 2131231222;
    public static final int betaLowerCOne = 2131231223;
    public static final int betaLowerDOne = 2131231224;
    public static final int betaLowerEOne = 2131231225;
    public static final int betaLowerFOne = 2131231226;
    public static final int betaLowerGOne = 2131231227;
    public static final int betaLowerHOne = 2131231228;
    public static final int betaLowerIOne = 2131231229;
    public static final int betaLowerJOne = 2131231230;
    public static final int betaLowerKOne = 2131231231;
    public static final int betaLowerLOne = 2131231232;
    public static final int betaLowerMOne = 2131231233;
    public static final int betaLowerNOne = 2131231234;
    public static final int betaLowerOOne = 2131231235;
    public static final int betaLowerPOne = 2131231236;
    public static final int betaLowerQOne = 2131231237;
    public static final int betaLowerROne = 2131231238;
    public static final int betaLowerSOne = 2131231239;
    /**
     * betaLowerTOne is 2131231221 plus 19, giving 2131231240, the highest value in the class.
     */
    public static final int betaLowerTOne = 2131231240;

}
