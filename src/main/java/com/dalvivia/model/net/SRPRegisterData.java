/*
 * Holds one BigInteger v, which stays null until setV is called.
 */
package com.dalvivia.model.net;

import java.math.BigInteger;

public class SRPRegisterData {
    private BigInteger v;
    public BigInteger getV() {
        return v;
    }
    public void setV(BigInteger v) {
        this.v = v;
    }
}
