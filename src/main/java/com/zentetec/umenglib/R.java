package com.zentetec.umenglib;

public final class R {
}
