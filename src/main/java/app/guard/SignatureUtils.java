/*
 * Computes a Base64 text fingerprint of the app's own signing certificate by hashing the first
 * signature from its PackageInfo with the "SHA" MessageDigest.
 */
package app.guard;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    public static String getSignatureHash(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signatures = packageInfo.signatures;
            String sign;

            // Only the first signature is hashed; an empty array falls through to the final null,
            // as does a missing package or unavailable algorithm.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());

                // Flag 0 is Base64.DEFAULT, which appends a line break, so a 20-byte SHA-1 digest
                // becomes 28 characters plus a trailing newline.
                sign = new String(Base64.encode(messageDigest.digest(), 0));
                return sign;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
        return null;
    }
}
