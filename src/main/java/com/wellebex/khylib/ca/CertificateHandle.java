package com.wellebex.khylib.ca;

import android.content.Context;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;

/**
 * The phone side of the CA certificate: a key pair and its PKCS#10 request, the issued certificate
 * kept with its key in a password-protected store, and PKCS#7 signatures made with it.
 * Codes: 0 ok; -101 wrong password; -102 bad certificate; -103 no key or certificate on the phone;
 * -104 the certificate is not for the requested key; -1 the store could not be written.
 */
public class CertificateHandle {

    /** The password of the pending request, set when the user gives it. */
    public static String PASSWORD;

    /**
     * One provider object is shared by every call and passed in directly, so it need not be
     * registered with java.security.Security.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * Only one pending key is kept. Each CreateRequestCsr overwrites this file, and a certificate
     * for an earlier request then gives -104.
     */
    private static final String REQUEST_KEY_FILE = "request.key";
    /**
     * Each store holds a single entry under this alias, and Signature reads it back by the same
     * name.
     */
    private static final String ALIAS = "cert";

    private static File certFile(Context context, String dir, String sn) {
        // For example, sn "A1" gives cert_A1.p12. Signature always passes a null dir, so it only
        // finds stores saved in the certificate folder.
        return new File(dir != null ? dir : CertFileUtil.getCertFileDir(context), "cert_" + sn + ".p12");
    }

    /**
     * Makes a new RSA key pair and a request for dn signed with it; the private key is kept,
     * encrypted with pwd, until the certificate comes back.
     * @return the request, base64 DER, or "" on failure
     */
    public static String CreateRequestCsr(Context context, String dn, String pwd) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", BC);
            // The key must be RSA: SaveCertificateToCertKeystore compares RSA moduli and casts the
            // stored key to RSAPrivateKey.
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            PKCS10CertificationRequest request = new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").setProvider(BC).build(keyPair.getPrivate()));
            JcaPEMWriter writer = new JcaPEMWriter(new FileWriter(new File(CertFileUtil.getCertFileDir(context), REQUEST_KEY_FILE)));
            try {
                // The key is written before the request is returned. A null pwd throws here, and
                // the method returns "".
                writer.writeObject(new JcaPKCS8Generator(keyPair.getPrivate(),
                        new JceOpenSSLPKCS8EncryptorBuilder(JcaPKCS8Generator.AES_256_CBC).setProvider(BC)
                                .setPassword(pwd.toCharArray()).build()));
            } finally {
                writer.close();
            }
            // Plain base64 of the DER bytes, with no PEM header and no line breaks.
            return Base64.toBase64String(request.getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A certificate from base64 DER or PEM text; null if it is none. */
    public static X509Certificate String2Certificate(String cert) {
        try {
            // Dropping the armour lines and all white space lets both wrapped PEM and one-line
            // base64 decode. A null cert ends in null.
            String body = cert.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            CertificateFactory factory = CertificateFactory.getInstance("X.509", BC);
            return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(Base64.decode(body)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores cert with the pending request's key under sn, protected by pwd, and records pwd for sn.
     * @param dir folder of the store; null for the certificate folder
     */
    public static int SaveCertificateToCertKeystore(Context context, String dir, X509Certificate cert, String pwd, String sn) {
        // The order of these checks decides which code is returned when several things are wrong
        // at once.
        if (cert == null) {
            return -102;
        }
        if (pwd == null) {
            return -101;
        }
        File keyFile = new File(CertFileUtil.getCertFileDir(context), REQUEST_KEY_FILE);
        if (!keyFile.exists()) {
            return -103;
        }
        PrivateKey key;
        try {
            PEMParser parser = new PEMParser(new FileReader(keyFile));
            try {
                PKCS8EncryptedPrivateKeyInfo info = (PKCS8EncryptedPrivateKeyInfo) parser.readObject();
                // A wrong password fails here. So does a key file that is unreadable or is not an
                // encrypted PKCS#8 key; all of these give -101.
                key = new JcaPEMKeyConverter().setProvider(BC).getPrivateKey(info.decryptPrivateKeyInfo(
                        new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(BC).build(pwd.toCharArray())));
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            return -101;
        }
        // The certificate must carry the same RSA modulus as the pending key; otherwise it was
        // issued for another key.
        if (!(cert.getPublicKey() instanceof RSAPublicKey)
                || !((RSAPublicKey) cert.getPublicKey()).getModulus().equals(((RSAPrivateKey) key).getModulus())) {
            return -104;
        }
        try {
            KeyStore store = KeyStore.getInstance("PKCS12", BC);
            // Loading with null makes an empty store. The entry and the store share pwd, and
            // Signature relies on this because it opens both with one password.
            store.load(null, null);
            store.setKeyEntry(ALIAS, key, pwd.toCharArray(), new Certificate[]{cert});
            // This overwrites any store already saved under the same sn.
            FileOutputStream out = new FileOutputStream(certFile(context, dir, sn));
            try {
                store.store(out, pwd.toCharArray());
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        // saveSnPassFile must return numeric text; anything else throws NumberFormatException out
        // of this method.
        return Integer.parseInt(CertFileUtil.saveSnPassFile(context, sn, pwd));
    }

    /**
     * Signs message with the certificate stored under sn.
     * @return the PKCS#7 signed data (message attached), base64 DER; or "-101", "-102", "-103"
     */
    public static String Signature(Context context, String sn, String message) {
        File file = certFile(context, null, sn);
        if (!file.exists()) {
            return "-103";
        }
        // This is the password recorded for sn when the store was saved.
        char[] pwd = CertFileUtil.readSnPassFile(context, sn).toCharArray();
        KeyStore store;
        try {
            store = KeyStore.getInstance("PKCS12", BC);
            FileInputStream in = new FileInputStream(file);
            try {
                store.load(in, pwd);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A wrong stored password and a damaged file both report -101.
            return "-101";
        }
        try {
            PrivateKey key = (PrivateKey) store.getKey(ALIAS, pwd);
            X509Certificate cert = (X509Certificate) store.getCertificate(ALIAS);
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").setProvider(BC).build(key), cert));
            generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
            // true encapsulates the message, so the result holds the message's UTF-8 bytes along
            // with the signer certificate.
            byte[] signed = generator.generate(new CMSProcessableByteArray(message.getBytes(StandardCharsets.UTF_8)), true)
                    .getEncoded();
            return Base64.toBase64String(signed);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing entry or any signing error reports -102.
            return "-102";
        }
    }
}
