/*
 * Indexes certificates by subject name so that a certificate's issuer can be found. clean looks up
 * the entries whose subject equals the certificate's issuer and returns the first one whose public
 * key verifies the certificate's signature.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedCertificateIndex implements IssuerLookup {

    public final Map<X500Principal, Set<X509Certificate>> trustedCerts =
        new LinkedHashMap<X500Principal, Set<X509Certificate>>();

    /**
     * Creates a new Index using the provided values as content.
     */
    public TrustedCertificateIndex(X509Certificate... certificates) {
        // Certificates that share a subject go into one insertion-ordered set, which also drops
        // equal duplicates; clean tries them in the order given.
        for (X509Certificate x : certificates) {
            X500Principal subject = x.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = trustedCerts.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<X509Certificate>(1);
                trustedCerts.put(subject, subjectCerts);
            }
            subjectCerts.add(x);
        }
    }

    @Override
    public X509Certificate clean(X509Certificate cert) {
        X500Principal subject = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCerts = trustedCerts.get(subject);
        if (subjectCerts == null) {
            return null;
        }
        for (X509Certificate trustedCert : subjectCerts) {
            PublicKey key = trustedCert.getPublicKey();
            // verify throws when the key doesn't match the signature, so any exception moves on to
            // the next candidate; null means none verified or there was no entry for the issuer.
            try {
                cert.verify(key);
                return trustedCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TrustedCertificateIndex)) {
            return false;
        }
        TrustedCertificateIndex other = (TrustedCertificateIndex) o;
        // Equality compares map contents, so indexes built from the same certificates in different
        // orders are equal.
        return other.trustedCerts.equals(trustedCerts);
    }

    @Override
    public int hashCode() {
        return trustedCerts.hashCode();
    }
}
