/*
 * Holds three BigInteger values, s, k and m, each null until its setter runs; the class does no
 * arithmetic of its own.
 */
package com.dalvivia.model.net;

import java.math.BigInteger;

public class SRPVerifyData {

    private BigInteger s;
    private BigInteger k;
    private BigInteger m;

    public BigInteger getM() {
        return m;
    }

    public void setM(BigInteger m) {
        this.m = m;
    }

    public BigInteger getS() {
        return s;
    }

    public void setS(BigInteger s) {
        this.s = s;
    }

    public BigInteger getK() {
        return k;
    }

    public void setK(BigInteger k) {
        this.k = k;
    }
}
