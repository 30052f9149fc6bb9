/*
 * Reads the app's own signing certificate from the package manager, parses it as X.509 and returns
 * its public key as text.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignUtils {

    private SignUtils() {
    }

    /**
     * The public key of the certificate the app is signed with, or "" when it cannot be read.
     */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is used when there are several.
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
            // The text is the key object's toString, not an encoded form of the key.
            return certificate.getPublicKey().toString();
        } catch (Exception e) {
            // Any failure, from the package lookup to the parsing, is logged under the tag
            // SignUtils and becomes "", the same value as when no signature is found.
            LogUtils.e("SignUtils", String.valueOf(e));
            return "";
        }
    }
}
