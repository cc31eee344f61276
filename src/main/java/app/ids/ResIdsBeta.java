/*
 * Defines int constants for an uppercase and a lowercase letter series, where each letter has a
 * base field and Zero, One and Two variants. Apart from gammaLowerA, gammaLowerB and gammaLowerC,
 * every value falls in the unbroken run 2131362728 to 2131362922. That run is laid out as eight
 * letter-indexed blocks, each lowercase block followed by its uppercase counterpart: base, Zero,
 * One, then Two. Fields are declared letter by letter, each followed by its variants, so
 * declaration order and value order differ. No two fields share a value.
 */
package app.ids;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * can serve as a switch case label. Its value is copied into each class that uses it at compile
 * time.
 */
public final class ResIdsBeta {

    /**
     * gammaA is 2131362751. It starts the uppercase base block, which runs to gammaZ at 2131362776
     * and follows gammaLowerZ with no gap.
     */
    public static final int gammaA = 2131362751;
    /**
     * Each uppercase letter's Zero, One and Two fields sit 52, 104 and 156 above its base value.
     * For example, gammaAZero is 2131362751 plus 52, giving 2131362803.
     */
    public static final int gammaAZero = 2131362803;
    /**
     * gammaAOne starts the uppercase One block, 2131362855 to 2131362880, which begins right after
     * gammaLowerZOne at 2131362854.
     */
    public static final int gammaAOne = 2131362855;
    /**
     * gammaATwo opens the uppercase Two block at 2131362907, the last block in value order.
     */
    public static final int gammaATwo = 2131362907;
    public static final int gammaB = 2131362752;
    public static final int gammaBZero = 2131362804;
    public static final int gammaBOne = 2131362856;
    public static final int gammaBTwo = 2131362908;
    public static final int gammaC = 2131362753;
    public static final int gammaCZero = 2131362805;
    public static final int gammaCOne = 2131362857;
    public static final int gammaCTwo = 2131362909;
    public static final int gammaD = 2131362754;
    public static final int gammaDZero = 2131362806;
    public static final int gammaDOne = 2131362858;
    public static final int gammaDTwo = 2131362910;
    public static final int gammaE = 2131362755;
    public static final int gammaEZero = 2131362807;
    public static final int gammaEOne = 2131362859;
    public static final int gammaETwo = 2131362911;
    public static final int gammaF = 2131362756;
    public static final int gammaFZero = 2131362808;
    public static final int gammaFOne = 2131362860;
    public static final int gammaFTwo = 2131362912;
    public static final int gammaG = 2131362757;
    public static final int gammaGZero = 2131362809;
    public static final int gammaGOne = 2131362861;
    public static final int gammaGTwo = 2131362913;
    public static final int gammaH = 2131362758;
    public static final int gammaHZero = 2131362810;
    public static final int gammaHOne = 2131362862;
    public static final int gammaHTwo = 2131362914;
    public static final int gammaI = 2131362759;
    public static final int gammaIZero = 2131362811;
    public static final int gammaIOne = 2131362863;
    public static final int gammaITwo = 2131362915;
    public static final int gammaJ = 2131362760;
    public static final int gammaJZero = 2131362812;
    public static final int gammaJOne = 2131362864;
    public static final int gammaJTwo = 2131362916;
    public static final int gammaK = 2131362761;
    public static final int gammaKZero = 2131362813;
    public static final int gammaKOne = 2131362865;
    public static final int gammaKTwo = 2131362917;
    public static final int gammaL = 2131362762;
    public static final int gammaLZero = 2131362814;
    public static final int gammaLOne = 2131362866;
    public static final int gammaLTwo = 2131362918;
    public static final int gammaM = 2131362763;
    public static final int gammaMZero = 2131362815;
    public static final int gammaMOne = 2131362867;
    public static final int gammaMTwo = 2131362919;
    public static final int gammaN = 2131362764;
    public static final int gammaNZero = 2131362816;
    public static final int gammaNOne = 2131362868;
    public static final int gammaNTwo = 2131362920;
    public static final int gammaO = 2131362765;
    public static final int gammaOZero = 2131362817;
    public static final int gammaOOne = 2131362869;
    public static final int gammaOTwo = 2131362921;
    public static final int gammaP = 2131362766;
    public static final int gammaPZero = 2131362818;
    public static final int gammaPOne = 2131362870;
    public static final int gammaPTwo = 2131362922;
    /**
     * From Q onward the uppercase letters have no Two field. The uppercase Two block therefore
     * stops at gammaPTwo, which is 2131362907 plus 15, giving 2131362922, the highest value in the
     * class.
     */
    public static final int gammaQ = 2131362767;
    public static final int gammaQZero = 2131362819;
    public static final int gammaQOne = 2131362871;
    /**
     * gammaR keeps the spacing with only three fields: base 2131362768, Zero 2131362820, which is
     * 52 above the base, and One 2131362872, which is 104 above it.
     */
    public static final int gammaR = 2131362768;
    public static final int gammaRZero = 2131362820;
    public static final int gammaROne = 2131362872;
    public static final int gammaS = 2131362769;
    public static final int gammaSZero = 2131362821;
    public static final int gammaSOne = 2131362873;
    public static final int gammaT = 2131362770;
    public static final int gammaTZero = 2131362822;
    public static final int gammaTOne = 2131362874;
    public static final int gammaU = 2131362771;
    public static final int gammaUZero = 2131362823;
    public static final int gammaUOne = 2131362875;
    public static final int gammaV = 2131362772;
    public static final int gammaVZero = 2131362824;
    public static final int gammaVOne = 2131362876;
    public static final int gammaW = 2131362773;
    public static final int gammaWZero = 2131362825;
    public static final int gammaWOne = 2131362877;
    public static final int gammaX = 2131362774;
    public static final int gammaXZero = 2131362826;
    public static final int gammaXOne = 2131362878;
    public static final int gammaY = 2131362775;
    public static final int gammaYZero = 2131362827;
    public static final int gammaYOne = 2131362879;
    /**
     * gammaZ ends the uppercase base block at 2131362776, and gammaZZero and gammaZOne close their
     * blocks at 2131362828 and 2131362880.
     */
    public static final int gammaZ = 2131362776;
    public static final int gammaZZero = 2131362828;
    public static final int gammaZOne = 2131362880;
    /**
     * gammaLowerA, at 2131362459, lies far below every other value here, so adding a letter offset
     * to a block start never yields it.
     */
    public static final int gammaLowerA = 2131362459;
    /**
     * Unlike the lowercase bases, the lowercase variants are letter-indexed from a.
     * gammaLowerAZero is 2131362777, one above gammaZ, and each lowercase One and Two field is 52
     * and 104 above its Zero field, as with gammaLowerAOne at 2131362829 and gammaLowerATwo at
     * 2131362881.
     */
    public static final int gammaLowerAZero = 2131362777;
    public static final int gammaLowerAOne = 2131362829;
    public static final int gammaLowerATwo = 2131362881;
    /**
     * gammaLowerB and gammaLowerC are consecutive at 2131362488 and 2131362489, but like
     * gammaLowerA they stand outside the main run, which begins at gammaLowerD.
     */
    public static final int gammaLowerB = 2131362488;
    public static final int gammaLowerBZero = 2131362778;
    public static final int gammaLowerBOne = 2131362830;
    public static final int gammaLowerBTwo = 2131362882;
    public static final int gammaLowerC = 2131362489;
    public static final int gammaLowerCZero = 2131362779;
    public static final int gammaLowerCOne = 2131362831;
    public static final int gammaLowerCTwo = 2131362883;
    /**
     * gammaLowerD, at 2131362728, is the lowest value in the main run. The lowercase bases from d
     * to z run consecutively up to gammaLowerZ at 2131362750, one below gammaA.
     */
    public static final int gammaLowerD = 2131362728;
    /**
     * From d onward, a lowercase Zero field is its base plus 52, so gammaLowerDZero is 2131362728
     * plus 52, giving 2131362780. That offset does not hold for a, b and c, whose bases lie
     * outside the run.
     */
    public static final int gammaLowerDZero = 2131362780;
    public static final int gammaLowerDOne = 2131362832;
    public static final int gammaLowerDTwo = 2131362884;
    public static final int gammaLowerE = 2131362729;
    public static final int gammaLowerEZero = 2131362781;
    public static final int gammaLowerEOne = 2131362833;
    public static final int gammaLowerETwo = 2131362885;
    public static final int gammaLowerF = 2131362730;
    public static final int gammaLowerFZero = 2131362782;
    public static final int gammaLowerFOne = 2131362834;
    public static final int gammaLowerFTwo = 2131362886;
    public static final int gammaLowerG = 2131362731;
    public static final int gammaLowerGZero = 2131362783;
    public static final int gammaLowerGOne = 2131362835;
    public static final int gammaLowerGTwo = 2131362887;
    public static final int gammaLowerH = 2131362732;
    public static final int gammaLowerHZero = 2131362784;
    public static final int gammaLowerHOne = 2131362836;
    public static final int gammaLowerHTwo = 2131362888;
    public static final int gammaLowerI = 2131362733;
    public static final int gammaLowerIZero = 2131362785;
    public static final int gammaLowerIOne = 2131362837;
    public static final int gammaLowerITwo = 2131362889;
    public static final int gammaLowerJ = 2131362734;
    public static final int gammaLowerJZero = 2131362786;
    public static final int gammaLowerJOne = 2131362838;
    public static final int gammaLowerJTwo = 2131362890;
    public static final int gammaLowerK = 2131362735;
    public static final int gammaLowerKZero = 2131362787;
    public static final int gammaLowerKOne = 2131362839;
    public static final int gammaLowerKTwo = 2131362891;
    public static final int gammaLowerL = 2131362736;
    public static final int gammaLowerLZero = 2131362788;
    public static final int gammaLowerLOne = 2131362840;
    public static final int gammaLowerLTwo = 2131362892;
    public static final int gammaLowerM = 2131362737;
    public static final int gammaLowerMZero = 2131362789;
    public static final int gammaLowerMOne = 2131362841;
    public static final int gammaLowerMTwo = 2131362893;
    public static final int gammaLowerN = 2131362738;
    public static final int gammaLowerNZero = 2131362790;
    public static final int gammaLowerNOne = 2131362842;
    public static final int gammaLowerNTwo = 2131362894;
    public static final int gammaLowerO = 2131362739;
    public static final int gammaLowerOZero = 2131362791;
    public static final int gammaLowerOOne = 2131362843;
    public static final int gammaLowerOTwo = 2131362895;
    public static final int gammaLowerP = 2131362740;
    public static final int gammaLowerPZero = 2131362792;
    public static final int gammaLowerPOne = 2131362844;
    public static final int gammaLowerPTwo = 2131362896;
    public static final int gammaLowerQ = 2131362741;
    public static final int gammaLowerQZero = 2131362793;
    public static final int gammaLowerQOne = 2131362845;
    public static final int gammaLowerQTwo = 2131362897;
    /**
     * gammaLowerR is 2131362728 plus 14, the distance from d to r, giving 2131362742. Its Zero,
     * One and Two fields follow at steps of 52: 2131362794, 2131362846 and 2131362898.
     */
    public static final int gammaLowerR = 2131362742;
    public static final int gammaLowerRZero = 2131362794;
    public static final int gammaLowerROne = 2131362846;
    public static final int gammaLowerRTwo = 2131362898;
    public static final int gammaLowerS = 2131362743;
    public static final int gammaLowerSZero = 2131362795;
    public static final int gammaLowerSOne = 2131362847;
    public static final int gammaLowerSTwo = 2131362899;
    public static final int gammaLowerT = 2131362744;
    public static final int gammaLowerTZero = 2131362796;
    public static final int gammaLowerTOne = 2131362848;
    public static final int gammaLowerTTwo = 2131362900;
    public static final int gammaLowerU = 2131362745;
    public static final int gammaLowerUZero = 2131362797;
    public static final int gammaLowerUOne = 2131362849;
    public static final int gammaLowerUTwo = 2131362901;
    public static final int gammaLowerV = 2131362746;
    public static final int gammaLowerVZero = 2131362798;
    public static final int gammaLowerVOne = 2131362850;
    public static final int gammaLowerVTwo = 2131362902;
    public static final int gammaLowerW = 2131362747;
    public static final int gammaLowerWZero = 2131362799;
    public static final int gammaLowerWOne = 2131362851;
    public static final int gammaLowerWTwo = 2131362903;
    public static final int gammaLowerX = 2131362748;
    public static final int gammaLowerXZero = 2131362800;
    public static final int gammaLowerXOne = 2131362852;
    public static final int gammaLowerXTwo = 2131362904;
    public static final int gammaLowerY = 2131362749;
    public static final int gammaLowerYZero = 2131362801;
    public static final int gammaLowerYOne = 2131362853;
    public static final int gammaLowerYTwo = 2131362905;
    /**
     * gammaLowerZ ends the lowercase base block at 2131362750. Its Two field, 2131362906, is one
     * below gammaATwo, where the uppercase Two block picks up.
     */
    public static final int gammaLowerZ = 2131362750;
    public static final int gammaLowerZZero = 2131362802;
    public static final int gammaLowerZOne = 2131362854;
    public static final int gammaLowerZTwo = 2131362906;

}
