/*
 * Holds the integer result codes used by the account module as public static constants, which
 * other code compares against returned results. The names carry no meaning beyond the number: each
 * ERROR_n constant equals -n. ERROR_GENERIC is -1, and SUCCESS is the only code that is zero or
 * above. Since every failure code is negative, a caller can treat any value below zero as a
 * failure before checking which code it is. The class has no methods or state, so reading a
 * constant needs no instance and no setup.
 */
package com.nd.commplatform.account;

/**
 * Only static final ints, all compile-time constants, so their values are copied into calling code
 * when it is compiled; changing a value here means recompiling the code that uses it.
 */
public class ErrorCode {

    public final static int ERROR_16002 = -16002;

    public final static int ERROR_16005 = -16005;

    public final static int ERROR_17001 = -17001;

    public final static int ERROR_3001 = -3001;

    public final static int ERROR_4 = -4;

    public final static int ERROR_3 = -3;

    public final static int ERROR_100 = -100;

    public final static int ERROR_13002 = -13002;

    public final static int ERROR_303 = -303;

    public final static int ERROR_103 = -103;

    public final static int ERROR_11003 = -11003;

    public final static int ERROR_2 = -2;

    public final static int ERROR_7 = -7;

    public final static int ERROR_401 = -401;

    public final static int ERROR_8 = -8;

    public final static int ERROR_7003 = -7003;

    public final static int ERROR_801 = -801;

    public final static int ERROR_601 = -601;

    public final static int ERROR_13001 = -13001;

    public final static int ERROR_4002 = -4002;

    public final static int ERROR_104 = -104;

    public final static int ERROR_10012 = -10012;

    public final static int ERROR_602 = -602;

    public final static int ERROR_15002 = -15002;

    public final static int ERROR_106 = -106;

    public final static int ERROR_9 = -9;

    public final static int ERROR_2001 = -2001;

    public final static int ERROR_11002 = -11002;

    /**
     * The only non-negative code; getCode and validateKey in LoginManager start from this value.
     */
    public final static int SUCCESS = 0;

    public final static int ERROR_6001 = -6001;

    public final static int ERROR_107 = -107;

    public final static int ERROR_302 = -302;

    public final static int ERROR_15001 = -15001;

    public final static int ERROR_7002 = -7002;

    public final static int ERROR_6002 = -6002;

    public final static int ERROR_10 = -10;

    public final static int ERROR_11 = -11;

    public final static int ERROR_14001 = -14001;

    public final static int ERROR_2003 = -2003;

    public final static int ERROR_16003 = -16003;

    public final static int ERROR_802 = -802;

    public final static int ERROR_1001 = -1001;

    public final static int ERROR_16001 = -16001;

    public final static int ERROR_6 = -6;

    public final static int ERROR_7001 = -7001;

    public final static int ERROR_105 = -105;

    public final static int ERROR_5 = -5;

    public final static int ERROR_6003 = -6003;

    public final static int ERROR_12 = -12;

    public final static int ERROR_10011 = -10011;

    public final static int ERROR_101 = -101;

    public final static int ERROR_501 = -501;

    public final static int ERROR_16004 = -16004;

    public final static int ERROR_15003 = -15003;

    public final static int ERROR_4003 = -4003;

    public final static int ERROR_2002 = -2002;

    public final static int ERROR_108 = -108;

    public final static int ERROR_5001 = -5001;

    public final static int ERROR_301 = -301;

    public final static int ERROR_11004 = -11004;

    public final static int ERROR_3002 = -3002;

    public final static int ERROR_701 = -701;

    public final static int ERROR_102 = -102;

    public final static int ERROR_3003 = -3003;

    public final static int ERROR_201 = -201;

    public final static int ERROR_4001 = -4001;

    /**
     * The one code whose name gives no number, set to -1, the smallest failure value in this
     * table.
     */
    public final static int ERROR_GENERIC = -1;

    public final static int ERROR_1002 = -1002;

}
