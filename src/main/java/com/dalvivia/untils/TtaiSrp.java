package com.dalvivia.untils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class TtaiSrp {

    private final int A_LEN = 64;
    private final int B_LEN = 64;
    private final BigInteger N = new BigInteger("9223372036854775817");
    private final BigInteger G = new BigInteger("9223372036854775889");
    private final BigInteger K = BigInteger.valueOf(3);




    //对N取模
    private BigInteger doneInN(BigInteger value){

        return value.mod(N);
    }



    //得到盐值的方法（生成）
    public String getsalt() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    //生成x
    public BigInteger getX(String p, String salt) { //x = H(s | p);
        MessageDigest x = SRPUtil.newDigest();

        BigInteger bigIntsalt = doneInN(new BigInteger(SRPUtil.fromb64(salt)));
        BigInteger bigIntP = doneInN(new BigInteger(SRPUtil.fromb64(p)));
        x.update(bigIntsalt.toByteArray()); //未加密的s
        x.update(bigIntP.toByteArray()); //未加密的pass
        return doneInN(new BigInteger(x.digest()));
    }

    //生成v
    public BigInteger getV(BigInteger x) { //v = g^x (每个用户一个相同的，存储起来，尽量不要修改)
        return doneInN(G.modPow(x, N));
    }


    //生成server 和 app的私钥a
    public BigInteger getPrivateA() { //a = rand()
        return doneInN(new BigInteger(A_LEN, SRPUtil.RNG));
    }

    //生成Public A
    public BigInteger getPublicA(BigInteger a) { //A = g^a
        return doneInN(G.modPow(a, N));
    }

    //生成服务器私钥b
    public BigInteger getPrivateB() { //b = rand()
        return doneInN(new BigInteger(B_LEN, SRPUtil.RNG));
    }

    //生成服务器Public B
    public BigInteger getPublicB(BigInteger b, BigInteger v) {//B = kv + g^b
        return doneInN(K.multiply(v).add(G.modPow(b, N)));
    }

    //生成U
//    Application生成 = H(Public A | Public B);
//    Server生成 = H(Public A | Public B);
    public BigInteger getU(BigInteger A, BigInteger B) { //u = H(A | B)
        MessageDigest u = SRPUtil.newDigest();
        u.update(A.toByteArray());
        u.update(B.toByteArray());
        return doneInN(new BigInteger(u.digest()));
    }

    //生成 Application S（PremasterSecret）
    //S = (B – kv)^(a+ux)
    public BigInteger getAppS(BigInteger B, BigInteger x, BigInteger a, BigInteger u) { //S = (B - kg^x) ^ (a + ux)
        return doneInN(B.subtract(K.multiply(G.modPow(x, N))).modPow(a.add(u.multiply(x)), N));
    }

    //生成 Application K（Premaster Secret => masterSecret）
    //K = H(S)
    public BigInteger getAppK(BigInteger appS) {//K = H(S)
        MessageDigest appK = SRPUtil.newDigest();
        appK.update(appS.toByteArray());
        return doneInN(new BigInteger(appK.digest()));
    }


    //生成Server S（PremasterSecret）
    //Server计算 S=(A*v^u) ^ b
    public BigInteger getServerS(BigInteger A, BigInteger b, BigInteger v, BigInteger u) {//S = (Av^u) ^ b
        return doneInN(A.multiply(v.modPow(u, N))).modPow(b, N);
    }


    //生成Server K(Hash Server S)
    //Server计算K=H(S)
    public BigInteger getServerK(BigInteger serverS) {//K = H(S)
        MessageDigest serverK = SRPUtil.newDigest();
        serverK.update(serverS.toByteArray());
        return doneInN(new BigInteger(serverK.digest())); // 服务器计算K=H（S）
    }


    //生成ClientM
    //      M = H( H(N) xor H(g)|H(用户名) | salt | A | B | K)。
        public BigInteger getM(String phone, String salt, BigInteger A, BigInteger B, BigInteger appK) { // M = H(H(N) xor H(g)| H(I) | s | A | B | K);
        byte[] hashN = SRPUtil.newDigest().digest(N.toByteArray());
        byte[] hashg = SRPUtil.newDigest().digest(G.toByteArray());
        byte[] hashI = SRPUtil.newDigest().digest(SRPUtil.fromb64(phone));
        byte[] nxorg = SRPUtil.xor(hashN, hashg, 20);//H(N) xor H(g)
        MessageDigest M = SRPUtil.newDigest();
        M.update(nxorg);
        M.update(hashI); //未加密的用户名
        M.update(SRPUtil.fromb64(salt));// 未加密的salt
        M.update(A.toByteArray()); //A
        M.update(B.toByteArray()); //B
        M.update(appK.toByteArray()); //未加密的K
        return doneInN(new BigInteger(M.digest()));
    }


    //生成服务器H(A|M|K)
    public BigInteger getH(BigInteger A, BigInteger M, BigInteger serverK) {//H(A|M|K)
        MessageDigest H = SRPUtil.newDigest();
        H.update(A.toByteArray()); //未加密的publicA
        H.update(M.toByteArray()); //未加密的clientM
        H.update(serverK.toByteArray()); //未加密的ServerK
        return doneInN(new BigInteger(H.digest()));
    }
    
}
