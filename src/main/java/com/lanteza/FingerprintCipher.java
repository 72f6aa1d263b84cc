/*
 * Encrypts strings with the public half of a keystore key pair and decrypts them with the private
 * half, which the key spec limits to decryption and to use after user authentication. The
 * constructor stores the alias and prepares the key-generation spec. encrypt rebuilds the public
 * key and Base64-encodes the cipher output. Decryption either builds its own private-key cipher or
 * takes a supplied cipher, such as the one createCryptoObject wraps for a fingerprint prompt. The
 * caught checked crypto failures become a null result, while InvalidKeyException reaches the
 * caller.
 */
package com.lanteza;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.constraintlayout.widget.R$1;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class FingerprintCipher extends KeyStoreHelper implements KeyAuthenticator {

  private static final String TAG = FingerprintCipher.class.getSimpleName();

  public FingerprintCipher(String alias) {
    this.alias = alias;
    this.specBuilder = this.createKeyGenSpecBuilder();
  }

  private Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
    // Every encrypt and decrypt cipher comes from this one transformation string, so both
    // directions share the same algorithm, mode and padding.
    return Cipher.getInstance(R$1.startsWith(122, ""));
  }

  private Cipher createEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException {
    Cipher cipher = this.createCipher();
    // Explicit OAEP parameters: a message digest name, a mask-generation function name, MGF1 over
    // SHA-1 and the default empty label source.
    OAEPParameterSpec spec = new OAEPParameterSpec(StringDecoder.copyValueOf("", 341), StringDecoder.copyValueOf("", 44), MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    cipher.init(Cipher.ENCRYPT_MODE, this.getPublicKey(), spec);
    return cipher;
  }

  private Cipher createDecryptCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    Cipher cipher = this.createCipher();
    // This is the private key that the spec from createKeyGenSpecBuilder locks behind user
    // authentication.
    PrivateKey key = this.getPrivateKey();
    cipher.init(Cipher.DECRYPT_MODE, key);
    return cipher;
  }

  /**
   * Rebuilds the stored public key from its encoded form.
   */
  private PublicKey getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
    PublicKey key = this.getPublicKey2();
    // Rebuilds a public key from the stored key's X.509 encoding, so the encrypt cipher gets a
    // standalone key object with the same key material.
    return KeyFactory.getInstance(key.getAlgorithm()).generatePublic(new X509EncodedKeySpec(key.getEncoded()));
  }

  public KeyGenParameterSpec.Builder createKeyGenSpecBuilder() {
    // Decryption is the only purpose granted, and the key is 2048 bits; because user
    // authentication is required, the private key works only after the user authenticates.
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(this.alias, KeyProperties.PURPOSE_DECRYPT);
    builder.setDigests(StringDecoder.copyValueOf("", 4), StringDecoder.copyValueOf("", 2));
    builder.setEncryptionPaddings(StringDecoder.copyValueOf("", 125));
    builder.setKeySize(2048);
    builder.setUserAuthenticationRequired(true);
    return builder;
  }

  @Override
  public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {
    try {
      Cipher cipher = this.createDecryptCipher();
      FingerprintManager.CryptoObject obj = new FingerprintManager.CryptoObject(cipher);
      return obj;
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      // A missing algorithm or padding gives a null CryptoObject rather than an exception.
      return null;
    }
  }

  @Override
  public String encrypt(String text) throws InvalidKeyException {
    String result = null;
    try {
      Cipher cipher = this.createEncryptCipher();
      // getBytes uses the platform default charset, the same charset that decryptWithCipher
      // decodes with.
      byte[] bytes = cipher.doFinal(text.getBytes());
      result = Base64.encodeToString(bytes, Base64.DEFAULT);
    } catch (InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException e) {
      result = null;
    }
    return result;
  }

  @Override
  public String decryptWithCipher(String cipherText, Cipher cipher) throws InvalidKeyException {
    String decrypted = null;
    try {
      // Both sides use Base64.DEFAULT, so the line breaks that encodeToString adds are accepted
      // here.
      byte[] bytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
      decrypted = new String(bytes, Charset.defaultCharset());
    } catch (IllegalBlockSizeException | BadPaddingException e) {
      decrypted = null;
    }
    return decrypted;
  }

  @Override
  public String decrypt(String cipherText) throws InvalidKeyException {

    String decrypted = null;
    try {
      // Builds its own cipher instead of taking one from an authenticated CryptoObject.
      Cipher cipher = this.createDecryptCipher();
      decrypted = this.decryptWithCipher(cipherText, cipher);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      decrypted = null;
    }
    return decrypted;
  }

}
