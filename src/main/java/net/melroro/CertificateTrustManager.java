/*
 * Decides whether a server's certificate chain is accepted on SocketConnection's TLS sockets. Its
 * trust list is the certificate bytes the connection loaded.
 */
package net.melroro;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CertificateTrustManager implements TrustManager, X509TrustManager {

  final SocketConnection owner;
  
  public CertificateTrustManager(final SocketConnection owner) {
    this.owner = owner;
  }

  @Override
  public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return null;
  }

  @Override
  public void checkServerTrusted(final X509Certificate[] chain, final String authType)
      throws CertificateException {
    if (owner.certCheckDisabled) {
      return;
    }
    // Walks the chain from the leaf. Each certificate must be inside its validity period, and the
    // chain is accepted at the first one that is byte-equal to a bundled certificate. Until that
    // point, each must verify against the next certificate's public key.
    for (int i = 0; i < chain.length; i++) {
      X509Certificate cert = chain[i];
      cert.checkValidity();
      // trusted when the certificate matches one of the bundled ones
      for (int j = 0; j < owner.certs.size(); j++) {
        byte[] storedCert = (byte[]) owner.certs.get(j);
        byte[] certToCheck = cert.getEncoded();
        if (Arrays.equals(storedCert, certToCheck)) {
          return;
        }
      }
      // otherwise the certificate must be signed by the next one in the chain
      if (i + 1 < chain.length) {
        try {
          cert.verify(chain[i + 1].getPublicKey());
        } catch (GeneralSecurityException e) {
          throw new CertificateException(e);
        }
      }
    }
    // Reached when no certificate matched, including for an empty chain. Example: with [leaf,
    // intermediate, root] and only the intermediate bundled, the leaf is checked and verified by
    // the intermediate, then the intermediate matches and the root is never examined.
    throw new CertificateException();
  }

}
