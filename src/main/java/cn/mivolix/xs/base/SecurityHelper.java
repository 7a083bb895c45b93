/*
 * Offers string encryption to and from Base64, hex hashes of strings, and hex digests of file
 * contents. The public string methods wrap the private encrypt and decrypt, which build a DES key
 * from EMPTY's bytes and run a Cipher in one doFinal call. Digest methods feed bytes to a
 * MessageDigest named by EMPTY and render the result with bytesToHex or toHexString. The class
 * holds no mutable state, so one shared instance serves all callers.
 */
package cn.mivolix.xs.base;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 安全辅助类
 */
@Singleton
public class SecurityHelper {
    private final static String EMPTY = "";

    //加密解密算法
    private static final String DES_ALGORITHM = "DES";

    @Inject
    public SecurityHelper() {
    }

    /**
     * DESKeySpec takes the first 8 bytes of password as key material, and a transformation naming
     * only the algorithm leaves mode and padding to the provider's defaults.
     */
    private byte[] encrypt(byte[] datasource, byte[] password)
            throws Exception {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(password);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance(DES_ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
        // 现在，获取数据并加密
        // 正式执行加密操作
        return cipher.doFinal(datasource);
    }

    /**
     * Mirrors encrypt with DECRYPT_MODE, so password must be the same bytes used to encrypt.
     */
    private byte[] decrypt(byte[] src, byte[] password) throws Exception {
        // 随机数源
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password);
        // 创建一个密匙工厂
        Calendar.getInstance().setTime(new Date());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
        Calendar.getInstance().setTime(new Date());
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 真正开始解密操作
        return cipher.doFinal(src);
    }

    public String decryptFromBase64(String str) {
        String decrypt = null;
        try {
            // DEFAULT flags accept line breaks in the Base64 input; the plaintext String uses the
            // platform default charset, as encryptToBase64 does on input.
            decrypt = new String(decrypt(Base64.decode(str.getBytes(),Base64.DEFAULT),EMPTY.getBytes()));
        } catch (Exception e) {
            // Any failure, including a null str or malformed Base64, is printed and null is
            // returned.
            e.printStackTrace();
        }
        return decrypt;
    }

    public String encryptToBase64(String str){
        String encrypt = null;
        try {
            // NO_WRAP keeps the output on one line; a null str throws inside the try and yields
            // null.
            encrypt = Base64.encodeToString(encrypt(str.getBytes(), EMPTY.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    public String hashString(String password){
        try {
            // Bytes come from the charset named by EMPTY; if that charset is unsupported the
            // caller gets null instead of a hash.
            return(hash(password.getBytes(""))) ;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * hash加密
     * @param bytes byte
     * @return string
     */
    private String hash(byte[] bytes) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.reset();
            messageDigest.update(bytes);
            return bytesToHex(messageDigest.digest(), EMPTY);
        } catch (NoSuchAlgorithmException e) {
            Log.v("", EMPTY + e);
            // A missing algorithm is logged and rethrown unchecked, so callers of hashString see a
            // RuntimeException, not null.
            throw new RuntimeException(e);
        }
    }

    private String bytesToHex(byte[] bytes, String separator) {
        final StringBuilder builder = new StringBuilder();
        for (byte byte_ : bytes) {
            // Masking with 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff".
            String s = Integer.toHexString(byte_ & 0xFF);
            if(s.length() == 1) builder.append(EMPTY).append(s);
            else builder.append(s);
            // The separator follows every byte, including the last: separator ":" gives "xx:yy:".
            builder.append(separator);
        }
        return builder.toString();
    }

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Streams the file in 4 KB chunks; any exception, including a missing file, becomes null.
     */
    public String fileChecksum(String filePath){
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        try {
            InputStream fis;
            fis = new FileInputStream(filePath);
            try {
                byte[] buffer = new byte[1024*4];
                int numRead ;
                MessageDigest digester;
                digester = MessageDigest.getInstance(EMPTY);
                while ((numRead = fis.read(buffer)) > 0) {
                    digester.update(buffer, 0, numRead);
                }
                return toHexString(digester.digest());
            } finally {
                // Closing in finally frees the handle whether hashing succeeds or throws; a close
                // failure reaches the outer catch and yields null.
                fis.close();
            }
        }catch(Exception e){
           return null;
        }
    }

    /**
     * Unlike fileChecksum, returns null unless the path is an existing regular file; read failures
     * are printed and also give null.
     */
    public String fileDigest(String fileName){
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(fileName);
        String value = null;
        if(file.exists()&&file.isFile()){
            FileInputStream in;
            byte[] buffer   = new byte[1024];
            int len;
            try {
                MessageDigest digester = MessageDigest.getInstance(EMPTY);
                in= new FileInputStream(file);
                try {
                    while ((len = in.read(buffer, 0, 1024)) != -1) {
                        digester.update(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                value = toHexString(digester.digest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


    /**
     * 将普通字节数组转换成16进制的字符串
     */
    private String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte aB : b) {
            // High nibble first: byte 0x3C gives '3' then 'c'; for -1 both masks give index 15, so
            // "ff".
            sb.append(HEX_DIGITS[(aB & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[aB & 0x0f]);
        }
        return sb.toString();
    }
}
