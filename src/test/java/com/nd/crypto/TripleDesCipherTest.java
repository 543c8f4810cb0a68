package com.nd.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleDesCipherTest {

    @Test
    public void shortKeyIsPaddedAndRoundTrips() throws Exception {
        TripleDesCipher cipher = new TripleDesCipher("12345678".getBytes("utf-8"));
        byte[] secret = cipher.encryptString("记账 100.5");
        assertFalse(Arrays.equals("记账 100.5".getBytes("utf-8"), secret));
        assertArrayEquals("记账 100.5".getBytes("utf-8"),
                new TripleDesCipher("12345678".getBytes("utf-8")).decrypt(secret));
    }
}
