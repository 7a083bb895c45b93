/*
 * Extracts zip archives into a target directory by two routes: unzipFile writes entries under
 * fileDir and reports the first entry's folder name, while extractZip builds file paths through
 * getEntryFile. Both check each destination with checkInsideDir before writing, so an entry whose
 * canonical path leaves the target aborts extraction with an IOException; entries written before
 * it stay on disk.
 */
package cn.mivolix.xs.base;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnZipHelper {
    private final static int BUFFER_SIZE = 4096;

    @Inject public UnZipHelper(){

    }


    /**
     * zipFile解压到 fileDir 目录下
     */
    public String unzipFile(File zipFile,String fileDir) throws Exception{
       File dirstr = new File(fileDir);
       if(!dirstr .exists()) {
           dirstr .mkdirs();
       }

       ZipFile zip = new ZipFile(zipFile);
       Enumeration<?> entries = zip.entries();

       String unzipPath = null;
       int entrCount = 0;
       while(entries.hasMoreElements()) {
          entrCount ++;
          ZipEntry entry = (ZipEntry)entries.nextElement();
          InputStream in = zip.getInputStream(entry);
          String filename = entry.getName();
          String filePath = fileDir + File.separator + filename;
          // Only the first entry sets unzipPath: an archive starting with "book/" returns "book";
          // any other first entry leaves null.
          if(entrCount == 1){
              if(filename.endsWith("/")){//如果是文件夹，获取文件夹的路径
                  unzipPath = filename.substring(0,filename.length() - 1);
              }
          }
          File fileStr = new File(filePath);
          // Runs before anything is created, so a rejected entry leaves nothing at its path.
          checkInsideDir(dirstr, fileStr);
          if(entry.isDirectory()) {
             fileStr.mkdirs();
             continue;
          }
          // Parents are made here because a file entry may come before, or without, its directory
          // entry.
          if(!fileStr.exists()) {
             File parent = fileStr.getParentFile(); //判断其上级目录是否存在
             if(!parent.exists()) {
             parent.mkdirs();
             }
             fileStr.createNewFile();
          }
          //将压缩文件内容写入到这个文件中
          OutputStream out = new FileOutputStream(fileStr);
          int len;
          byte[] bb = new byte[BUFFER_SIZE];
          try {
              // Copies in 4096-byte chunks; both streams close even if a write throws.
              while((len = in.read(bb)) > 0) {
                  out.write(bb, 0, len);
              }
          } finally {
              in.close();
              out.close();
          }
    }
    return unzipPath;
}

    /**
     * Unlike unzipFile, rebuilds names from ISO 8859-1 bytes through getEntryFile and closes the
     * ZipFile after the last entry; returns an empty string on success.
     */
    public String extractZip( File zipFile , String targetPth ) throws ZipException, IOException
    {
        ZipFile zip = new ZipFile(zipFile);
        Enumeration entries = zip.entries();
        byte[] buffer = new byte[1024];
        while(entries.hasMoreElements())
        {
            ZipEntry ze = (ZipEntry)entries.nextElement();
            //如果当前的ZipEntry是一个文件夹
            if(ze.isDirectory())
            {
                Log.d("upZipFile", "ze.getName() = " + ze.getName());
                String name = ze.getName();
                name = targetPth + name;
                name = new String(name.getBytes("8859_1"), "");
                Log.d( "upZipFile" , "str = " + name);
                // mkdir makes one level only; missing parents get created later by getEntryFile
                // when a file inside needs them.
                File folder = new File(name);
                checkInsideDir(new File(targetPth), folder);
                //创建文件夹
                folder.mkdir();
                continue;
            }
            Log.d("upZipFile", "ze.getName() = " + ze.getName());
            // Checked on the raw name, then on the File getEntryFile built, since re-decoding can
            // change the path.
            checkInsideDir(new File(targetPth), new File(targetPth, ze.getName()));
            File entryFile = getEntryFile(targetPth, ze.getName());
            checkInsideDir(new File(targetPth), entryFile);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(entryFile));
            InputStream is = new BufferedInputStream(zip.getInputStream(ze));
            int readLen = 0;
            try
            {
                while((readLen = is.read(buffer, 0, 1024)) != -1)
                {
                    os.write(buffer, 0, readLen);
                }
            }
            finally
            {
                is.close();
                os.close();
            }
        }
        zip.close();
        Log.d( "upZipFile", "finishssssssssssssssssssss" );
        return "";
    }

    /**
     * Canonical paths resolve ".." and symbolic links; with base /data/x, both /data/x and
     * /data/x/a pass, but /data/xy fails because the prefix ends with the separator.
     */
    private static void checkInsideDir(File baseDir, File file) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + file);
        }
    }

    /**
     * Splits on "/" and creates every folder before the last part: "a/b/c.txt" under T yields
     * T/a/b/c.txt with T/a/b made. A name without "/" is joined unchanged.
     */
    public static File getEntryFile(String targetPth , String name)
    {
        String[] strs = name.split("/");
        File file = new File(targetPth);
        if(strs.length > 1)
        {
            for(int i = 0; i < strs.length - 1; i++ )
            {
                name = strs[i];
                try {
                    name = new String(name.getBytes("8859_1"), "");
                }
                catch ( UnsupportedEncodingException e )
                {
                    e.printStackTrace();
                }
                file = new File(file, name);
            }
            Log.d("upZipFile", file + "");
            if(!file.exists()) {
                file.mkdirs();
            }
            name = strs[strs.length - 1];
            try
            {
                name = new String(name.getBytes("8859_1"), "");
                Log.d("upZipFile", "substr = " + name);
            }
            catch ( UnsupportedEncodingException e )
            {
                e.printStackTrace();
            }
            file = new File(file, name);
            Log.d("upZipFile", file + "");
        }
        else
        {
            file = new File(file, name);
        }
        return file;
    }
}
