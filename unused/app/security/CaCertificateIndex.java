/*
 * Indexes CA certificates by subject name and finds the issuer of a given certificate. The
 * constructor groups the certificates under their subject principal. findIssuer looks up the group
 * that matches the certificate's issuer principal, then tries each candidate's public key until
 * one verifies the signature.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CaCertificateIndex implements IssuerFinder {
    /**
     * Maps each X500Principal to a LinkedHashSet of certificates, so equal certificates collapse
     * into one and candidates keep the order in which they were passed.
     */
    public final LinkedHashMap issuersByPrincipal;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");
            // Get-or-create: several CAs can share one subject, such as two keys under one name,
            // and all of them go into the same set.
            Object certificates = map.get(subjectPrincipal);
            if (certificates == null) {
                certificates = new LinkedHashSet();
                map.put(subjectPrincipal, certificates);
            }
            ((Set)certificates).add(x509Certificate);
        }
        this.issuersByPrincipal = map;
    }

    @Override // app.security.IssuerFinder
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        Intrinsics.checkNotNullParameter(x509Certificate, "cert");
        X500Principal issuerPrincipal = x509Certificate.getIssuerX500Principal();
        Set candidates = (Set)this.issuersByPrincipal.get(issuerPrincipal);
        Object match = null;
        // No CA has the issuer's name, so null is returned without any signature check.
        if (candidates == null) {
            return null;
        }
        Iterator iterator = candidates.iterator();
        // The first CA certificate whose public key verifies the signature is the issuer.
        while (true) {
            boolean b = iterator.hasNext();
            if (!b) {
                break;
            }
            Object obj = iterator.next();
            X509Certificate issuer = (X509Certificate)obj;
            b = false;
            try {
                x509Certificate.verify(issuer.getPublicKey());
                b = true;
            }
            catch (java.lang.Exception exception) {
                b = false;
            }
            if (b) {
                match = obj;
                break;
            }
        }
        return (X509Certificate)match;
    }

    public boolean equals(Object other) {
        if (other == this || other instanceof CaCertificateIndex && Intrinsics.areEqual(((CaCertificateIndex)other).issuersByPrincipal, this.issuersByPrincipal)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
