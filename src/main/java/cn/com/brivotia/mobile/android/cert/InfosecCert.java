package cn.com.brivotia.mobile.android.cert;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

@Keep
public class InfosecCert {

    /**
     * 导入单证书
     *
     * @param alias 别名
     * @param cert Base64编码的证书
     * @return true 成功
     */
    @Keep private native boolean importCertNative(String alias, String cert);

    /**
     * 导入双证书
     *
     * @param sn 签名证书别名
     * @param sign_cert 签名证书PFX，Base64编码
     * @param sp 签名证书密码
     * @param en 加密证书别名
     * @param enc_cert 加密证书PFX，Base64编码
     * @param ep 加密证书密码
     * @return true 成功
     */
    @Keep private native boolean importDoubleCertNative(String sn, String sign_cert, String sp,
                                       String en, String enc_cert, String ep);

    /**
     * 导入PFX单证书
     *
     * @param alias 别名
     * @param pfx_cert Base64编码的PFX证书
     * @param pin 口令
     * @return true 成功
     */
    @Keep private native boolean importPfxCertNative(String alias, String pfx_cert, String pin);

    /**
     * 创建普通证书的P10证书请求
     *
     * @param keystoreAlias 别名
     * @param subject P10证书请求主题，如 “CN=Test,OU=Test,O=Example,C=CN”
     * @param alg 算法 RSA或SM2
     * @param keylength 密钥长度 1024|2048 或 256
     * @param forceCreate 是否强制生成P10
     * @return Base64编码的P10证书请求
     */
    @Keep public native String createP10Native(String keystoreAlias, String subject, String alg, int keylength, boolean forceCreate);

    /**
     * 创建双证书的P10证书请求
     *
     * @param alias 别名
     * @param subject P10证书请求主题，如 “CN=Test,OU=Test,O=Example,C=CN”
     * @param alg 算法，RSA或SM2
     * @param keylength_rsa 密钥长度，RSA为1024或2048，SM2为256
     * @param forceCreate 是否强制生成P10
     * @return 一个包含两个元素的String数组，第一个元素是签名证书P10请求，第二个元素是加密证书P10请求
     */
    @Keep private native String[] createP10DoubleNative(String alias,  String subject, String alg, int keylength_rsa, boolean forceCreate);

    /**
     * 生成一对新的密钥对，返回的公钥放在创建P10证书请求时的预先指定的别名的公钥容器中
     *
     * @param alias 别名
     * @param keylength_rsa RSA密钥长度 1024|2048 或 256 (SM2密钥)
     * @param keyusage_rsa 密钥用途 签名(1)或加密(2)，其他不支持
     * @param gmOrRSA 算法 RSA或SM2
     * @param certUsage 证书用途
     * @return Base64编码的公钥
     */
    @Keep private native String[] genP10PubKeyNative(String alias, int keylength_rsa, int keyusage_rsa, String gmOrRSA, String certUsage);

    @Keep private native byte[] getP10RequestPublicKeyNative(String alias);

    @Keep public native byte[] getPublicKeyWithCertNative(String alias);

    /**
     * 获取容器中的公钥
     *
     * @param alias 别名
     * @return Base64编码的公钥
     */
    @Keep private native String getPublicKeyNative(String alias);

    @Keep private native String[] getAliasNative();

    @Keep public native byte[] sm2EncryptDataNative(byte[] pubkey, byte[] plain);

    @Keep public native boolean deleteCertNative(String alias);

    @Keep public native byte[] certEncryptDataNative(String alias, byte[] indata);

    @Keep public native boolean changePINNative(String alias, String oldpwd, String newpwd);

    @Keep private native byte[] exportPFXNative(String alias, String newpwd);

    @Keep private native boolean clearDataNative(String alias);

    @Keep private native String[] getCertNative(String alias, int keyusage);

    @Keep public native String getEncryptCertNative(String alias);

    @Keep public native String getCertInfoNative(String alias, int option);

    @Keep public native byte[] certDecryptCipherNative(String alias, String pwd, byte[] ciper);

    @Keep private native String[] getCertsNative();

    @Keep private native boolean checkCertExistNative(String alias);

    @Keep public native int checkPINNative(String alias, String pwd);

    /**
     * 检查证书是否存在
     *
     * @param alias 别名
     * @return true 存在
     */
    public boolean checkCertExist(@NonNull String alias) {
        // An empty alias gives false without calling native code.
        if (TextUtils.isEmpty(alias)) {
            return false;
        }

        return checkCertExistNative(alias);
    }

    /**
     * 创建双证书的P10证书请求
     *
     * @param alias 别名
     * @param subject P10证书请求主题，如 “CN=Test,OU=Test,O=Example,C=CN”
     * @param alg 算法，RSA或SM2
     * @param keylength_rsa 密钥长度，RSA为1024或2048，SM2为256
     * @return 一个包含两个元素的String数组，第一个元素是签名证书P10请求，第二个元素是加密证书P10请求
     */
    public String[] createP10DoubleCert(@NonNull String alias, @NonNull String subject, @NonNull String alg, int keylength_rsa) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(subject) ||
                TextUtils.isEmpty(alg) || 0 == keylength_rsa) {

            return null;
        }

        // RSA must use 1024 or 2048 and SM2 must use 256. For example, "RSA" with 256 returns
        // null. Any other algorithm passes with any non-zero length.
        boolean error = alg.endsWith("RSA") & (1024 != keylength_rsa & 2048 != keylength_rsa);
        if (error) {
            return null;
        }
        error = alg.endsWith("SM2") & 256 != keylength_rsa;
        if (error) {
            return null;
        }

        // forceCreate is always false on this path.
        return createP10DoubleNative(alias, subject, alg, keylength_rsa, false);
    }

    /**
     * 生成一对新的密钥对，返回的公钥放在创建P10证书请求时的预先指定的别名的公钥容器中
     *
     * @param alias 别名
     * @param keylength_rsa RSA密钥长度 1024|2048 或 256 (SM2密钥)
     * @param keyusage_rsa 密钥用途 签名(1)或加密(2)，其他不支持
     * @param gmOrRSA 算法 RSA或SM2
     * @param certUsage 证书用途
     * @return Base64编码的公钥
     */
    public String[] genP10PubKey(String alias, int keylength_rsa, int keyusage_rsa, String gmOrRSA, String certUsage) {
        return genP10PubKeyNative(alias, keylength_rsa, keyusage_rsa, gmOrRSA, certUsage);
    }

    /**
     * 获取指定别名下的公钥容器中的公钥
     *
     * @param alias 别名
     * @return Base64编码的公钥
     */
    public String getPublicKey(@NonNull String alias) {
        // Returns null for an empty alias. It also returns null unless checkCertExist finds a
        // certificate, even if a public key container exists.
        if (TextUtils.isEmpty(alias)) {
            return null;
        }

        if (!checkCertExist(alias)) {
            return null;
        }

        return getPublicKeyNative(alias);
    }

    /**
     * 获取所有别名
     * @return 别名数组
     */
    public String[] getAlias() {
        return getAliasNative();
    }

    /**
     * 导入双证书
     *
     * @param sn 签名证书别名
     * @param sign_cert 签名证书PFX，Base64编码
     * @param sp 签名证书密码
     * @param en 加密证书别名
     * @param enc_cert 加密证书PFX，Base64编码
     * @param ep 加密证书密码
     * @return true 成功
     */
    public boolean importDoubleCert(@NonNull String sn, @NonNull String sign_cert, @NonNull String sp,
                                    @NonNull String en, @NonNull String enc_cert, @NonNull String ep) {
        return importDoubleCertNative(sn, sign_cert, sp, en, enc_cert, ep);
    }

    /**
     * 导入单证书
     *
     * @param alias 别名
     * @param cert Base64编码的证书
     * @return true 成功
     */
    public boolean importCert(@NonNull String alias, @NonNull String cert) {
        return importCertNative(alias, cert);
    }

    /**
     * 获取指定别名的证书摘要信息
     *
     * @param alias 别名
     * @param option 0 输出证书主题 1 输出证书颁发者 2 输出证书SN 3 输出证书有效期
     * @return 证书摘要信息
     */
    public String getCertInfo(@NonNull String alias, int option) {
        return getCertInfoNative(alias, option);
    }

    public boolean clearData(@NonNull String alias) {
        return clearDataNative(alias);
    }

    /**
     * 获取指定别名下的证书
     *
     * @param alias 别名
     * @return X509证书
     */
    public X509Certificate getCert(@NonNull String alias) {
        // Requests key usage 0 and uses only the first returned string. A null or empty array
        // gives null.
        String[] certs = getCertNative(alias, 0);
        if (null != certs && certs.length > 0) {
            String certString = certs[0];
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate) cf.generateCertificate
                        (new ByteArrayInputStream(Base64.decode(certString, Base64.DEFAULT)));
                return cert;
            } catch (CertificateException e) {
                // A certificate that does not parse gives null instead of an exception.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取所有的证书
     *
     * @return X509证书数组
     */
    public X509Certificate[] getCerts() {
        // Returns null when there are no certificates.
        X509Certificate[] certs = null;
        String[] array = getCertsNative();
        if (null == array || array.length <= 0) {
            return null;
        }

        certs = new X509Certificate[array.length];
        // All or nothing: one certificate that does not parse makes the whole result null, not a
        // partial array.
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < array.length; i++) {
                X509Certificate cert = (X509Certificate) cf.generateCertificate
                        (new ByteArrayInputStream(Base64.decode(array[i], Base64.DEFAULT)));
                certs[i] = cert;
            }
        } catch (CertificateException e) {
            e.printStackTrace();
            return null;
        }

        return certs;
    }
}
