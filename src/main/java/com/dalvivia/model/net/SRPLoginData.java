/*
 * Keeps the client-side values for one login exchange. A is fixed at construction, while B and a
 * stay null until their setters run.
 */
package com.dalvivia.model.net;

import java.math.BigInteger;

public class SRPLoginData {
    private BigInteger A;
    private BigInteger B;//服务端提供
    private BigInteger a;//a是随机数，用于计算A
    public SRPLoginData(BigInteger A){
        this.A=A;
    }
    public BigInteger getA() {
        return A;
    }
    public void setB(BigInteger B) {
        this.B = B;
    }

    public BigInteger getB() {
        return B;
    }
    public BigInteger geta() {
        return a;
    }

    public void seta(BigInteger a) {
        this.a = a;
    }
}
