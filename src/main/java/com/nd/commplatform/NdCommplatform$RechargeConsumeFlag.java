/*
 * Bit flags combined with OR: EFlagAll is EFlagRecharge | EFlagConsume, 0x01 | 0x02 = 0x03.
 */
package com.nd.commplatform;

public class NdCommplatform$RechargeConsumeFlag{
		
		/**
		 * 表示不显示充值和消费记录。
		 * */
		public static final int EFlagNone = 0;
		
		public static final int EFlagRecharge = 0x01;
		public static final int EFlagConsume = 0x02;
		/**
		 * 表示显示充值消费记录。
		 * */
		public static final int EFlagAll = 0x03;
	}
