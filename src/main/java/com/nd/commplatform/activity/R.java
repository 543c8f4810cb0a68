package com.nd.commplatform.activity;

public final class R {
}
