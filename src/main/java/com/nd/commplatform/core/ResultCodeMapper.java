/*
 * Translates a raw numeric result code into the platform's own code. A fixed set of values passes
 * through unchanged, a large group collapses into a shared generic code, and the rest map
 * one-to-one or many-to-one onto specific negative codes. All of this is a single stateless switch
 * in mapResultCode.
 */
package com.nd.commplatform.core;

/**
 * 错误码映射类
 */
public class ResultCodeMapper {

	/**
	 * The parameter is reassigned inside the switch and then returned, so a value with no case
	 * label, for example 500, comes back unchanged through default, just as the listed
	 * pass-through values do. Several inputs share a target: 11002, 13002 and 411004 all become
	 * -10011. As a result, a mapped code cannot be traced back to one raw code.
	 */
	public static int mapResultCode(int errorCode) {
		switch (errorCode) {
		// 这些错误码保持不变
		case -101:
		case -100:
		case -12:
		case -11:
		case -9:
		case -3:
		case -2:
		case -1:
		case 0:
			break;
		// Every code in this group becomes -10; for example, both 4001 and 462001 return -10.
		case 1001:
		case 4001:
		case 5001:
		case 6001:
		case 7001:
		case 7002:
		case 8001:
		case 9001:
		case 10001:
		case 10002:
		case 11001:
		case 12001:
		case 12004:
		case 13001:
		case 14001:
		case 15001:
		case 16001:
		case 17001:
		case 99001:
		case 100001:
		case 101001:
		case 103001:
		case 104001:
		case 105001:
		case 108001:
		case 201001:
		case 202001:
		case 206001:
		case 206002:
		case 207001:
		case 208001:
		case 209001:
		case 301001:
		case 302001:
		case 303001:
		case 304001:
		case 305001:
		case 306001:
		case 307001:
		case 308001:
		case 309001:
		case 310001:
		case 311001:
		case 312001:
		case 331001:
		case 332001:
		case 333001:
		case 334001:
		case 335001:
		case 401001:
		case 402001:
		case 403001:
		case 404001:
		case 405001:
		case 406001:
		case 407001:
		case 411001:
		case 412001:
		case 413001:
		case 421001:
		case 422001:
		case 451001:
		case 461001:
		case 462001:
			errorCode = -10;
			break;
		// The codes 1 to 16 become -7, except 2, 8, 13 and 16, which have their own cases below.
		// The codes 997 to 999 and 1002 to 1005 also become -7, while 1006 goes to -8.
		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 11:
		case 12:
		case 14:
		case 15:
		case 997:
		case 998:
		case 999:
		case 1002:
		case 1003:
		case 1004:
		case 1005:
			errorCode = -7;
			break;
		case 2:
			errorCode = -4;
			break;
		case 8:
			errorCode = -5;
			break;
		case 13:
			errorCode = -6;
			break;
		case 16:
			errorCode = -13;
			break;
		case 1006:
			errorCode = -8;
			break;
		case 2001:
		case 2004:
			errorCode = -102;
			break;
		case 2002:
			errorCode = -103;
			break;
		case 2003:
			errorCode = -104;
			break;
		// Targets are not simply the negated input: 2005 returns -17002, while 17002 itself
		// returns -401.
		case 2005:
			errorCode = -17002;
			break;
		case 3001:
			errorCode = -106;
			break;
		case 3003:
		case 3006:
			errorCode = -107;
			break;
		case 3004:
			errorCode = -108;
			break;
		case 3005:
		case 7003:
			errorCode = -105;
			break;
		case 4002:
		case 8002:
			errorCode = -201;
			break;
		case 5002:
			errorCode = -301;
			break;
		case 5003:
			errorCode = -302;
			break;
		case 5004:
			errorCode = -303;
			break;
		case 6002:
		case 17002:
			errorCode = -401;
			break;
		case 8003:
			errorCode = -501;
			break;
		case 9002:
			errorCode = -601;
			break;
		case 9003:
		// A label may appear only once in a Java switch, so to change the target of a code such as
		// 411003, its label must be moved into another group, not added again.
		case 411003:
			errorCode = -602;
			break;
		case 11002:
		case 13002:
		case 411004:
			errorCode = -10011;
			break;
		case 11003:
		case 308002:
		case 331002:
		case 402003:
		case 403005:
		case 404003:
		case 411007:
		case 413003:
			errorCode = -701;
			break;
		case 12002:
			errorCode = -801;
			break;
		case 12003:
			errorCode = -802;
			break;
		case 13003:
			errorCode = -1001;
			break;
		case 13004:
			errorCode = -1002;
			break;
		case 14002:
		case 15002:
		case 332002:
		case 333002:
		case 334002:
		case 335002:
		case 406002:
			errorCode = -2001;
			break;
		case 14003:
			errorCode = -2002;
			break;
		case 14004:
			errorCode = -2003;
			break;
		case 99002:
			errorCode = -20001;
			break;
		case 101002:
			errorCode = -3001;
			break;
		case 101003:
			errorCode = -3002;
			break;
		case 101004:
			errorCode = -3003;
			break;
		case 104002:
			errorCode = -4001;
			break;
		case 104003:
			errorCode = -4002;
			break;
		case 104004:
			errorCode = -4003;
			break;
		case 105002:
		case 209002:
			errorCode = -5001;
			break;
		case 108002:
			errorCode = -19032;
			break;
		case 206003:
		case 207002:
		case 208002:
			errorCode = -6001;
			break;
		case 206004:
			errorCode = -6002;
			break;
		case 206005:
			errorCode = -6003;
			break;
		case 207003:
			errorCode = -7001;
			break;
		case 207004:
			errorCode = -7002;
			break;
		case 207005:
			errorCode = -7003;
			break;
		case 305003:
			errorCode = -11002;
			break;
		case 305004:
			errorCode = -11003;
			break;
		case 305005:
			errorCode = -11004;
			break;
		case 402002:
		case 403002:
		case 413002:
			errorCode = -10012;
			break;
		case 403003:
			errorCode = -13001;
			break;
		case 403004:
			errorCode = -13002;
			break;
		case 404002:
		case 422002:
			errorCode = -14001;
			break;
		case 407002:
			errorCode = -18001;
			break;
		case 407003:
			errorCode = -18002;
			break;
		case 411002:
			errorCode = -15001;
			break;
		case 411005:
			errorCode = -15002;
			break;
		case 411006:
			errorCode = -15003;
			break;
		case 451002:
			errorCode = -16001;
			break;
		case 451003:
			errorCode = -16002;
			break;
		case 451004:
			errorCode = -16003;
			break;
		case 451005:
			errorCode = -16004;
			break;
		case 451006:
			errorCode = -16005;
			break;
		case 462002:
			errorCode = -17001;
			break;
		default:
			break;
		}
		return errorCode;
	}
}
