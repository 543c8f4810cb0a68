package com.umeng.xp.controller;

/**
 * Stand-in for the app-exchange ad service's data source, which can't be had here: it fetches
 * nothing.
 */
public class ExchangeDataService {
	public ExchangeDataService() {
	}
}
