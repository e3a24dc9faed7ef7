// Stand-in for okhttp's trust-root index interface under its lost name: finds the trusted
// certificate that issued and signed a certificate.
package unnamed;

import java.security.cert.X509Certificate;

public interface IssuerLookup {
    X509Certificate clean(X509Certificate cert);
}
