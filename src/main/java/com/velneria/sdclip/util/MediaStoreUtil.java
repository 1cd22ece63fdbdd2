/*
 * Gathers files, messages, contacts and installed apps into FileItem lists. It does this through
 * MediaStore and SMS queries, contact queries, the package manager and direct folder listings, and
 * it also counts files by the same rules. buildTypeSelection turns an integer type code into an
 * SQL WHERE clause, built from one of the static string sets, and queryMediaByType,
 * countMediaFiles, queryAudioByType and queryRecentMedia all pass that clause to the provider.
 * rootPath is fixed once when the class loads, and several queries keep only paths under it.
 * Backup runs through the list readers and contactsToJson/smsToJson; restore runs through
 * parseContactsJson/parseSmsJson and then saveContacts/saveSms, which first drop entries already
 * on the device.
 */
package com.velneria.sdclip.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;

import com.velneria.sdclip.backup.CancelFlag;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.model.AppEntry;
import com.velneria.sdclip.model.AudioFileItem;
import com.velneria.sdclip.model.AudioItem;
import com.velneria.sdclip.model.ContactInfo;
import com.velneria.sdclip.model.ContactInfo.AddressEntry;
import com.velneria.sdclip.model.ContactInfo.EmailEntry;
import com.velneria.sdclip.model.ContactInfo.PhoneEntry;
import com.velneria.sdclip.model.DocumentItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.model.ImageItem;
import com.velneria.sdclip.model.SmsInfo;
import com.velneria.sdclip.model.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class without an instance and share its static sets
 * and rootPath.
 */
public class MediaStoreUtil {
    private static final String TAG = MediaStoreUtil.class.getSimpleName();
    /**
     * media file should not less than 1KBytes
     */
    public final static int MIN_FILE_SIZE = 1024;

    public final static String CAMERA_DIR = "/DCIM/Camera/";

    /**
     * Five ready-made WHERE fragments on the _data column, in the order marked by their trailing
     * comments; each joins LIKE tests with OR and carries no surrounding parentheses, so a caller
     * adding another condition must wrap it. SQLite's default LIKE ignores ASCII case, so '%.7Z'
     * also matches ".7z".
     */
    public final static String[] FILE_TYPE_QUERIES = {
            "_data like '%.epub' or _data like '%.txt' or _data like '%.doc' or _data like '%.docx' or _data like '%.chm' or _data like '%.xls' or _data like '%.ppt' or _data like '%.pdf' ",// 文档
            "_data like '%.zip' or _data like '%.rar' or _data like '%.7Z' or _data like '%.CAB' or _data like '%.ISO' ",// 压缩包
            "_data like '%.wav' or _data like '%.m4a' or _data like '%.ogg' or _data like '%.amr' or _data like '%.aac' or _data like '%.divx' ",// 声音
            "_data like '%.apk' ", // apk
            "_data like '%.mp4' or _data like '%.3gp' or _data like '%.rmvb' or _data like '%.avi' or _data like '%.flv' "}; //视频

    /**
     * Used only by type code 9 in buildTypeSelection, which compares mime_type against this exact
     * string.
     */
    public static String ZIP_MIME_TYPE = "application/zip";

    /**
     * Each set is turned into a chain of OR tests by its own builder: pathPatterns feeds
     * buildDataSelection (type 5 and queryAudioMedia), extensionSet feeds buildExtensionSelection
     * (type 3), suffixSet feeds buildSuffixSelection (type 4 and countChatFiles), and mimeTypeSet
     * feeds buildMimeSelection (type 1). The entries are pasted into SQL text, so an entry holding
     * a quote would break the query.
     */
    public static HashSet<String> pathPatterns = new AudioSuffixSet();
    public static HashSet<String> extensionSet = new VideoSuffixSet();
    public static HashSet<String> suffixSet = new AudioExtensionSet();
    public static HashSet<String> mimeTypeSet = new MimeTypeSet();


    /**
     * Prefix that queryAudioMedia, queryVideoMedia, queryImageMedia and queryAudioFiles require a
     * file path to start with; files on any other volume are dropped from those lists.
     */
    private static final String rootPath;

    static {
        // Runs once when the class is first used, so if MyApplication.storagePaths is filled in or
        // changed later, rootPath does not see it.
        rootPath = getStorageRoot();
    }

    /**
     * Returns the first entry of MyApplication.storagePaths. It falls back to the external storage
     * directory when that list is null or empty, or when reading it throws.
     */
    public static String getStorageRoot() {
        try {
            List<String> paths = MyApplication.storagePaths;

            // Only index 0 is used, so the order of storagePaths decides which volume counts as
            // the root.
            if (paths != null && paths.size() > 0) {
                return paths.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    /**
     * Does nothing for a null or already closed cursor, so finally blocks can call it no matter
     * how far a query got.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Builds AudioItems from the audio table, keeping rows that match the pathPatterns selection,
     * have a positive size, pass FileUtil.fileExists and lie under rootPath. Any exception ends
     * the scan and returns the rows gathered so far, and the cursor is closed in finally.
     */
    public static List<FileItem> queryAudioMedia(ContentResolver resolver) {
        List<FileItem> fileItems = new ArrayList<FileItem>();
        Cursor cursor = null;

        try {
            String[] project = new String[]{"title", "_data", "_size", "album_id"};
            // The pattern chain is wrapped in parentheses before "and _size > 0" is added, so the
            // size test applies to every OR branch and not only the last one.
            cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, project,
                    "(" + buildDataSelection() + ") and _size > 0 ", null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AudioItem fileItem = new AudioItem();
                    fileItem.setName(cursor.getString(0));
                    fileItem.setPath(cursor.getString(1));
                    fileItem.setSize(cursor.getLong(2));
                    fileItem.setAlbumId(cursor.getInt(3));
                    // The existence check comes before the prefix check; both drop the row without
                    // stopping the loop.
                    if (!FileUtil.fileExists(fileItem.getPath())) {
                        continue;
                    }
                    if (!fileItem.getPath().startsWith(rootPath)) {
                        continue;
                    }
                    fileItems.add(fileItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return fileItems;
    }

    /**
     * Joins one "(_data like 'pattern')" test per pathPatterns entry with OR, using each entry as
     * the whole LIKE pattern with no added wildcard. With entries "%.mp3" and "%.flac" the builder
     * first holds "(_data like '%.mp3') OR (_data like '%.flac') OR ", and the cut below leaves
     * "(_data like '%.mp3') OR (_data like '%.flac')".
     */
    public static String buildDataSelection() {
        StringBuilder dataSelection = new StringBuilder();
        Iterator<String> iterator = pathPatterns.iterator();
        while (iterator.hasNext()) {
            String pattern = iterator.next();
            dataSelection.append("(_data like '" + pattern + "') OR ");
        }
        // Cuts just after the last closing parenthesis, which removes the trailing " OR ". With an
        // empty set lastIndexOf gives -1 and the result is an empty string.
        int lastIndex = dataSelection.lastIndexOf(")");
        return dataSelection.substring(0, lastIndex + 1);
    }

    /**
     * Same scan as queryAudioMedia over the video table, but with no pattern filter: every row
     * with a positive size, an existing file and a path under rootPath becomes a VideoItem.
     */
    public static List<FileItem> queryVideoMedia(ContentResolver resolver) {
        List<FileItem> fileItems = new ArrayList<FileItem>();
        Cursor cursor = null;

        try {
            String[] project = new String[]{"title", "_data", "_size"};
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, project,
                    "_size > 0", null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    VideoItem fileItem = new VideoItem();
                    fileItem.setName(cursor.getString(0));
                    fileItem.setPath(cursor.getString(1));
                    fileItem.setSize(cursor.getLong(2));
                    // The null test comes first, so a row without a path is skipped before
                    // fileExists or startsWith sees it.
                    if (fileItem.getPath() == null || !FileUtil.fileExists(fileItem.getPath())) {
                        continue;
                    }
                    if (!fileItem.getPath().startsWith(rootPath)) {
                        continue;
                    }
                    fileItems.add(fileItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return fileItems;
    }

    /**
     * Image-table version of queryVideoMedia; it keeps rows with a positive size, an existing file
     * and a path under rootPath, as ImageItems.
     */
    public static List<FileItem> queryImageMedia(ContentResolver resolver) {
        List<FileItem> fileItems = new ArrayList<FileItem>();
        Cursor cursor = null;

        try {
            String[] project = new String[]{"title", "_data", "_size"};
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, project,
                    "_size > 0", null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ImageItem fileItem = new ImageItem();
                    fileItem.setName(cursor.getString(0));
                    fileItem.setPath(cursor.getString(1));
                    fileItem.setSize(cursor.getLong(2));
                    if (fileItem.getPath() == null || !FileUtil.fileExists(fileItem.getPath())) {
                        continue;
                    }
                    if (!fileItem.getPath().startsWith(rootPath)) {
                        continue;
                    }
                    fileItems.add(fileItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return fileItems;
    }

    /**
     * Reads every SMS row, newest first by date, and turns each non-draft row into an SmsInfo with
     * date, address, body and type kept as strings. An exception, including one from a null cursor
     * or a null type value, ends the scan and returns the messages read so far.
     */
    public static List<FileItem> querySmsMessages(ContentResolver resolver) {
        List<FileItem> smsList = new ArrayList<FileItem>();
        String[] projection = new String[]{"_id", "address", "body", "date", "type", "read"};
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.parse("content://sms/"), projection, null, null, "date desc");
            // Column positions are looked up once by name, so the order of the projection array
            // does not matter for these reads.
            int phoneNumberIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int dateIndex = cursor.getColumnIndex("date");
            int typeIndex = cursor.getColumnIndex("type");
            if (cursor != null) {
                AppLog.error("MediaStoreUtil", "count:" + cursor.getCount());
                int count = 0;
                while (cursor.moveToNext()) {
                    count++;
                    AppLog.error("MediaStoreUtil", "第:" + count + "条短信");
                    // skip drafts
                    if (cursor.getString(typeIndex).equals("3")) {
                        continue;
                    }
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.setDate(cursor.getString(dateIndex));
                    smsInfo.setAddress(cursor.getString(phoneNumberIndex));
                    smsInfo.setBody(cursor.getString(bodyIndex));
                    smsInfo.setType(cursor.getString(typeIndex));
                    smsList.add(smsInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return smsList;
    }

    /**
     * Lists installed packages that do not have the system flag and whose APK file is present. For
     * each one it builds an AppEntry with label, APK path and size, version, icon and package
     * name, and uses "label.apk" as the display name.
     */
    public static ArrayList<FileItem> listInstalledApps(Context context) {
        ArrayList<FileItem> appList = new ArrayList<FileItem>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            //过滤系统app
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                continue;
            }
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            AppEntry appEntry = new AppEntry();
            appEntry.setName(applicationInfo.loadLabel(pm).toString());
            appEntry.setPath(applicationInfo.sourceDir);
            File appFile = new File(applicationInfo.sourceDir);
            // The path is set before this check, but the entry is dropped when the APK file is
            // missing, so it never reaches the list.
            if (!appFile.exists()) {
                continue;
            }
            appEntry.setSize(appFile.length());
            appEntry.setVersionName(packageInfo.versionName);
            // The integer versionCode is stored as text; for example 42 becomes "42".
            appEntry.setVersionCode("" + packageInfo.versionCode);
            appEntry.setIcon(applicationInfo.loadIcon(pm));
            appEntry.setPackageName(packageInfo.packageName);
            // The label is loaded again rather than reused from the name above; an app labelled
            // "Notes" gets the display name "Notes.apk".
            String fileName = applicationInfo.loadLabel(pm).toString() + ".apk";
            appEntry.setDisplayName(fileName);
            appList.add(appEntry);
        }
        return appList;
    }

    /**
     * Collects one ContactInfo per distinct raw contact id found among phone rows, filling each
     * through loadDetails. A non-null cancelFlag that reports cancellation stops the walk and
     * returns the contacts gathered so far.
     */
    public static ArrayList<FileItem> listContacts(ContentResolver resolver, CancelFlag cancelFlag) {
        ArrayList<FileItem> contactList = new ArrayList<FileItem>();
        // Queries phone data rows, so a person with no number does not appear; a person with
        // several numbers is read once, at its first row.
        Set<Integer> seen = new HashSet<Integer>();
        // Only raw_contact_id is projected, so index 0 below is that id.
        Cursor cur = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        "raw_contact_id"
                },
                null,
                null,
                null);
        int count = 0;
        try {
            // If the query returned null, this call throws inside the try, the catch returns the
            // empty list, and closeCursor ignores the null.
            AppLog.error("MediaStoreUtil", "count:" + cur.getCount());
            while (cur.moveToNext()) {
                // Checked before each row, so cancelling takes effect within one more row and
                // keeps what was already loaded.
                if (cancelFlag != null && cancelFlag.isCancelled()) break;
                //获取读取人的原始ID
                int contactsId = cur.getInt(0);
                if (!seen.add(contactsId)) continue;
                count++;
                AppLog.error("MediaStoreUtil", "第:" + count + "个联系人");
                ContactInfo contact = new ContactInfo();
                contact.loadDetails(contactsId, resolver);
                contactList.add(contact);
            }
        } catch (Exception ex) {
            // Any failure returns the partial list, and the finally block still closes the cursor.
            return contactList;
        } finally {
            closeCursor(cur);
        }


        return contactList;
    }

    /**
     * Writes contacts as {"ContactInfo":[...]}, where each contact has "Nick" plus the arrays
     * "JennPhone", "JennEmail" and "JennAddress"; parseContactsJson reads the same keys back.
     * Every element must be a ContactInfo, or the cast throws, and that exception is not caught.
     */
    public static String contactsToJson(List<FileItem> fileItems) {
        JSONObject contact = new JSONObject();
        JSONArray contactInfo = new JSONArray();
        // A null list gives null rather than a JSON string.
        if (fileItems == null) {
            return null;
        }
        try {
            for (FileItem fileItem : fileItems) {
                ContactInfo contactInfoItem = (ContactInfo) fileItem;
                JSONObject contactInfoJson = new JSONObject();
                contactInfoJson.put("Nick", contactInfoItem.nickname);

                JSONArray jennPhone = new JSONArray();
                for (ContactInfo.PhoneEntry item : contactInfoItem.phones) {
                    JSONObject phoneEntry = new JSONObject();
                    phoneEntry.put("number", item.getNumber());
                    phoneEntry.put("type", item.getType());

                    jennPhone.put(phoneEntry);
                }
                contactInfoJson.put("JennPhone", jennPhone);

                JSONArray jennEmail = new JSONArray();
                for (ContactInfo.EmailEntry item : contactInfoItem.emails) {
                    JSONObject emailEntry = new JSONObject();
                    emailEntry.put("address", item.getAddress());
                    emailEntry.put("type", item.getType());

                    jennEmail.put(emailEntry);
                }
                contactInfoJson.put("JennEmail", jennEmail);

                JSONArray jennAddress = new JSONArray();
                for (ContactInfo.AddressEntry item : contactInfoItem.addresses) {
                    JSONObject addressEntry = new JSONObject();
                    addressEntry.put("country", item.getCountry());
                    addressEntry.put("city", item.getCity());
                    addressEntry.put("street", item.getStreet());
                    addressEntry.put("postcode", item.getPostcode());
                    addressEntry.put("type", item.getType());

                    jennAddress.put(addressEntry);
                }
                contactInfoJson.put("JennAddress", jennAddress);

                contactInfo.put(contactInfoJson);
            }
            // The array is attached only after every contact is written, so if any put throws, the
            // returned text is "{}" with no ContactInfo key.
            contact.put("ContactInfo", contactInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contact.toString();
    }

    /**
     * Writes messages as {"SMS":[...]} with the keys body, phoneNumber, date and type, matching
     * parseSmsJson. The list must be non-null and hold only SmsInfo items, since the loop and the
     * cast are outside the catch.
     */
    public static String smsToJson(List<FileItem> fileItems) {
        JSONObject sms = new JSONObject();
        JSONArray smsInfo = new JSONArray();
        try {
            for (FileItem fileItem : fileItems) {
                SmsInfo smsMessage = (SmsInfo) fileItem;
                JSONObject smsInfoItem = new JSONObject();
                smsInfoItem.put("body", smsMessage.getBody());
                // A null address is written as an empty string, so phoneNumber is always present
                // in the output.
                smsInfoItem.put("phoneNumber", smsMessage.getAddress() == null ? "" : smsMessage.getAddress());
                smsInfoItem.put("date", smsMessage.getDate());
                smsInfoItem.put("type", smsMessage.getType());

                smsInfo.put(smsInfoItem);
            }

            sms.put("SMS", smsInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sms.toString();
    }


    /**
     * Finds documents in the MediaStore files table whose path ends in one of five extensions and
     * has a positive size, and keeps those for which FileUtil.fileExists holds. Unlike the audio,
     * video and image queries, it does not require the path to start with rootPath.
     */
    @SuppressLint("NewApi")
    public static List<FileItem> queryDocumentFiles(ContentResolver resolver) {
        List<FileItem> fileItems = new ArrayList<FileItem>();
        Cursor cursor = null;

        try {
            String[] projection = new String[]{"title", "_data", "_size"};
            // The extension tests sit inside parentheses, so "_size > 0" applies to all five of
            // them.
            String selection = "_size > 0" + " and (" + "_data like '%.txt' or _data like '%.doc' or _data like '%.docx' or _data like '%.chm' or _data like '%.epub')";
            cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FileItem fileItem = new DocumentItem();
                    fileItem.setName(cursor.getString(0));
                    fileItem.setPath(cursor.getString(1));
                    fileItem.setSize(cursor.getLong(2));
                    // skip invalid path file
                    if (FileUtil.fileExists(fileItem.getPath()))
                        fileItems.add(fileItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return fileItems;
    }

    /**
     * Same as queryDocumentFiles, but for five audio extensions, producing AudioFileItems; it also
     * drops files outside rootPath.
     */
    @SuppressLint("NewApi")
    public static List<FileItem> queryAudioFiles(ContentResolver resolver) {
        List<FileItem> fileItems = new ArrayList<FileItem>();
        Cursor cursor = null;

        try {
            String[] projection = new String[]{"title", "_data", "_size"};
            String selection = "_size > 0" + " and (" + "_data like '%.wav' or _data like '%.amr' or _data like '%.aac' or _data like '%.m4a' or _data like '%.ogg')";
            cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FileItem fileItem = new AudioFileItem();
                    fileItem.setName(cursor.getString(0));
                    fileItem.setPath(cursor.getString(1));
                    fileItem.setSize(cursor.getLong(2));
                    // skip invalid path file
                    if (!FileUtil.fileExists(fileItem.getPath())) {
                        continue;
                    }
                    if (!fileItem.getPath().startsWith(rootPath)) {
                        continue;
                    }
                    fileItems.add(fileItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return fileItems;
    }

    /**
     * Counts readable, non-directory entries directly inside each readable path that pass
     * FileUtil.hiddenFileFilter; subfolders are not entered. For example, a folder with three
     * readable files and one subfolder adds 3.
     */
    public static int countFilesIn(String[] paths) {
        int count = 0;
        for (String path : paths) {
            File file = new File(path);
            if (!file.canRead()) {
                continue;
            }
            // A path that is readable but not a directory makes listFiles return null, and reading
            // its length then throws out of the method.
            File[] files = file.listFiles(FileUtil.hiddenFileFilter);
            for (int i = 0; i < files.length; i++) {
                File child = files[i];
                if (child.canRead() && !child.isDirectory()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Returns the standard Download folder and three app download folders under the primary
     * storage path, or null when StorageUtil has no primary path. One of the entries ends with a
     * slash and the others do not.
     */
    public static String[] getDownloadDirs() {
        String dirPath = null;
        String primaryStoragePath = StorageUtil.getPrimaryPath();
        if (primaryStoragePath != null) {
            String downloadName = "Download";

            dirPath = primaryStoragePath + "/" + downloadName;
            String QQDirs = primaryStoragePath + "/" + "tencent/QQfile_recv/";
            String WechatDir = primaryStoragePath + "/" + "tencent/MicroMsg/Download";
            String UCDirs = primaryStoragePath + "/" + "UCDownloads";

            return new String[]{dirPath, QQDirs, WechatDir, UCDirs};
        }
        return null;
    }

    /**
     * Runs the WHERE clause from buildTypeSelection against the given uri and builds a FileItem
     * for each row. Rows are skipped when the path is null, lies in one of the two excluded image
     * folders, or names a file that no longer exists. The date string is the file's own
     * modification time in the default medium date style.
     */
    public static ArrayList<FileItem> queryMediaByType(int type, Uri uri, Context context) {
        final ArrayList<FileItem> mediaList = new ArrayList<FileItem>();

        final String selection = buildTypeSelection(type);
        final ContentResolver cr = context.getContentResolver();
        // The projection is null, so all columns come back and the fixed positions 1 to 5 read
        // below depend on the order in which the provider returns its columns.
        final Cursor cursor = cr.query(uri,
                null, selection, null, null);

        if (cursor != null) {
            FileItem fileItem;
            while (cursor.moveToNext()) {
                fileItem = new FileItem();
                final String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }

                final String lowerPath = path.toLowerCase();
                // The path is lowercased only for these tests, so the folder match ignores case
                // while the stored path keeps its original case.
                if (lowerPath.contains("tencent/micromsg/weixin")) {
                    continue;
                }

                if (lowerPath.contains("tencent/qq_images")) {
                    continue;
                }

                fileItem.setPath(path);

                // The path is set on the item before this check, but a skipped item is discarded,
                // so only existing files end up in the list.
                if (!new File(path).exists()) {
                    continue;
                }

                fileItem.setDisplayName(cursor.getString(3));
                fileItem.setSize(cursor.getLong(2));
                fileItem.setType(cursor.getString(4));
                fileItem.setName(cursor.getString(5));
                fileItem.setLastModified(new File(path).lastModified());
                // lastModified is in milliseconds, which is what Date expects.
                fileItem.setDate(DateFormat.getDateInstance(DateFormat.MEDIUM)
                        .format(new Date(fileItem.getLastModified())));
                mediaList.add(fileItem);

            }
            cursor.close();
        }

        return mediaList;
    }

    /**
     * Counts entries directly inside path whose name ends in ".jpg". The match is case-sensitive,
     * so "a.JPG" is not counted, and a missing folder gives 0.
     */
    public static int countJpgFiles(String path) {
        int ret = 0;
        File dir = new File(path);
        if (dir.exists()) {
            File[] dirs = dir.listFiles();
            for (File file : dirs) {
                // A subfolder named with the suffix would be counted too, since entries are not
                // checked for being files.
                if (file.getName().endsWith(".jpg")) {
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Returns every image row whose _data contains path anywhere, as FileItems built the same way
     * as in queryMediaByType but without the folder exclusions. The lookup uses MyApplication's
     * application context instead of a passed-in one.
     */
    public static List<FileItem> queryImagesByPath(String path) {
        final List<FileItem> fileItems = new ArrayList<FileItem>();
        final String selection = "_data like ?";
        // The value is bound through a ? argument, so quotes in path need no escaping, but any "%"
        // or "_" in it still acts as a LIKE wildcard.
        String[] args = {("%" + path + "%")};
        final ContentResolver cr = MyApplication.getAppContext().getContentResolver();
        final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, args, null);

        if (cursor != null) {
            FileItem fileItem;
            while (cursor.moveToNext()) {
                fileItem = new FileItem();
                String fileName = cursor.getString(1);
                final String lowerPath = fileName.toLowerCase();

                fileItem.setPath(fileName);

                if (fileName == null) {
                    continue;
                }

                if (!new File(fileName).exists()) {
                    continue;
                }

                fileItem.setDisplayName(cursor.getString(3));
                fileItem.setSize(cursor.getLong(2));
                fileItem.setType(cursor.getString(4));
                fileItem.setName(cursor.getString(5));
                fileItem.setLastModified(new File(fileName).lastModified());
                fileItem.setDate(DateFormat.getDateInstance(DateFormat.MEDIUM)
                        .format(new Date(fileItem.getLastModified())));
                fileItems.add(fileItem);

            }
            cursor.close();
        }

        return fileItems;
    }

    /**
     * Runs the same substring match as queryImagesByPath but returns only the first row whose file
     * exists, or null when no such row is found.
     */
    public static FileItem findImageByPath(String path) {
        FileItem fileItem = null;
        final String selection = "_data like ?";
        String[] args = {("%" + path + "%")};
        final ContentResolver cr = MyApplication.getAppContext().getContentResolver();
        final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, args, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                FileItem candidate = new FileItem();
                String fileName = cursor.getString(1);
                final String lowerPath = fileName.toLowerCase();

                candidate.setPath(fileName);

                if (fileName == null) {
                    continue;
                }

                if (!new File(fileName).exists()) {
                    continue;
                }

                candidate.setDisplayName(cursor.getString(3));
                candidate.setSize(cursor.getLong(2));
                candidate.setType(cursor.getString(4));
                candidate.setName(cursor.getString(5));
                candidate.setLastModified(new File(fileName).lastModified());
                candidate.setDate(DateFormat.getDateInstance(DateFormat.MEDIUM)
                        .format(new Date(candidate.getLastModified())));
                fileItem = candidate;
                // Stops at the first hit, so when several images contain path, the provider's row
                // order decides which one is returned.
                break;
            }
            cursor.close();
        }

        return fileItem;
    }


    /**
     * Maps a type code to a WHERE clause: 1 uses mimeTypeSet, 3 extensionSet, 4 suffixSet, 5
     * pathPatterns, 6 APK paths and 9 the zip mime type. Any other code, for example 2, gives
     * null, which the callers pass on as no filter, so every row of the uri is returned.
     */
    public static String buildTypeSelection(int type) {
        String selection = null;
        switch (type) {

            case 1:
                selection = buildMimeSelection();
                break;
            case 3:
                selection = buildExtensionSelection();
                break;
            case 4:
                selection = buildSuffixSelection();
                break;
            case 5:
                selection = buildDataSelection();
                break;
            // A single fixed LIKE test; because it needs no OR chain, there is nothing to trim.
            case 6:
                // apk files
                selection = "_data LIKE '%.apk'";
                break;
            // SQLite accepts "==" as equality, so this matches rows whose mime_type is exactly
            // ZIP_MIME_TYPE.
            case 9:
                // zip archives
                selection = "(" + "mime_type == '" + ZIP_MIME_TYPE + "')";
                break;
            default:
                selection = null;
                break;
        }
        return selection;
    }

    /**
     * Like buildDataSelection, but it adds a leading "%" to each suffixSet entry, so an entry
     * ".amr" becomes "(_data like '%.amr')" and matches any path ending in it.
     */
    public static String buildSuffixSelection() {

        StringBuilder suffixSelection = new StringBuilder();
        for (Iterator<String> iterator = suffixSet.iterator(); iterator.hasNext(); ) {
            String suffix = iterator.next();
            suffixSelection.append("(_data like '%" + suffix + "') OR ");
        }
        int lastIndex = suffixSelection.lastIndexOf(")");

        return suffixSelection.substring(0, lastIndex + 1);
    }

    /**
     * Builds exact equality tests on mime_type for each mimeTypeSet entry, joined by OR, with the
     * trailing " OR " cut the same way as in buildDataSelection.
     */
    private static String buildMimeSelection() {
        StringBuilder mimeSelection = new StringBuilder();
        for (Iterator<String> iterator = mimeTypeSet.iterator(); iterator.hasNext(); ) {
            String mimeType = iterator.next();
            mimeSelection.append("(mime_type=='" + mimeType + "') OR ");
        }
        int lastIndex = mimeSelection.lastIndexOf(")");

        return mimeSelection.substring(0, lastIndex + 1);
    }

    /**
     * Uses each extensionSet entry as a complete LIKE pattern, as buildDataSelection does, so any
     * wildcards must already be in the entries.
     */
    private static String buildExtensionSelection() {
        StringBuilder extSelection = new StringBuilder();
        for (Iterator<String> iterator = extensionSet.iterator(); iterator.hasNext(); ) {
            String pattern = iterator.next();
            extSelection.append("(_data like '" + pattern + "') OR ");
        }
        int lastIndex = extSelection.lastIndexOf(")");

        return extSelection.substring(0, lastIndex + 1);
    }

    /**
     * Starts from the row count and subtracts one for each row whose file no longer exists, and
     * each row its list leaves out: type 1 titles holding "log", type 2 pictures under the WeChat
     * and QQ image folders. For example, 10 rows with 2 missing files gives 8. It returns 0 when
     * the query fails.
     */
    public static int countMediaFiles(int type, Uri uri, Context context) {
        int ret = 0;

        final String[] projection = new String[]{
                "_size",
                "title",
                "_data"};

        // buildTypeSelection is called twice, once to test for null and once to build the text;
        // the null case counts every row with no size limit. Otherwise, for example, type 6 gives
        // "(_data LIKE '%.apk') and _size> 1024".
        String selection = buildTypeSelection(type) == null ? null
                : "(" + buildTypeSelection(type) + ") and _size> " + MIN_FILE_SIZE;
        final ContentResolver cr = context.getContentResolver();
        final Cursor cursor = cr.query(uri, projection,
                selection, null, null);
        if (cursor != null) {
            // The count starts from all rows and is only ever reduced below, so each row is
            // subtracted at most once because of the continue statements.
            ret = cursor.getCount();
            String path = "";
            while (cursor.moveToNext()) {
                path = cursor.getString(2);
                if (path == null || !new File(path).exists()) {
                    ret--;
                    continue;
                }
                switch (type) {
                    case 1:
                        final String name = cursor.getString(1);
                        // contains is case-sensitive, so a title holding "Log" is still counted.
                        if (name.contains("log")) {
                            ret--;
                        }
                        break;
                    case 2:
                        final String pathLower = path.toLowerCase();
                        if (pathLower
                                .contains("tencent/micromsg/weixin")) {
                            ret--;
                            continue;
                        }
                        if (pathLower
                                .contains("tencent/qq_images")) {
                            ret--;
                            continue;
                        }
                        break;
                    default:
                        break;
                }
            }
            cursor.close();
            return ret;
        }

        return 0;
    }

    /**
     * Returns null when path is missing or unreadable, and otherwise a list that may be empty.
     * This lets callers tell an unusable start folder apart from one with no matches.
     */
    public static ArrayList<FileItem> listFilesRecursive(String path) {
        ArrayList<FileItem> fileItems = new ArrayList<FileItem>();
        File file = new File(path);
        if (!file.exists() || !file.canRead()) {
            fileItems = null;
        } else {
            collectFiles(fileItems, file);
        }

        return fileItems;
    }

    static void collectFiles(List<FileItem> fileItems, File file) {
        // the filter collects matching files into fileItems while listing
        file.listFiles(new MediaFileFilter(fileItems));
    }

    /**
     * Counts files-table rows matching the suffixSet selection, less those whose file is missing
     * and those whose title starts with "msg", "stream" or "group". For example, 5 rows with one
     * missing file and one titled "msg_01" give 3. It returns 0 when the query fails.
     */
    @TargetApi(11)
    public static int countChatFiles() {
        int ret = 0;

        final String[] projection = new String[]{
                "title",
                "_data"};
        // This is the same clause as type code 4 and the same title rule that queryRecentMedia
        // applies to type 4, but it has no MIN_FILE_SIZE limit, so the two counts can differ.
        String selection = buildSuffixSelection();

        final ContentResolver cr = MyApplication.getAppContext().getContentResolver();
        final Cursor cursor = cr.query(MediaStore.Files.getContentUri("external"), projection,
                selection, null, null);
        if (cursor != null) {
            ret = cursor.getCount();
            String path = "";
            String title = "";
            while (cursor.moveToNext()) {
                title = cursor.getString(0);
                path = cursor.getString(1);
                // A null path here would throw in the File constructor and escape the method,
                // because this code has no catch.
                if (!new File(path).exists()) {
                    ret--;
                    continue;
                }

                if (title.startsWith("msg")
                        || title.startsWith("stream")
                        || title.startsWith("group")) {
                    ret--;
                    continue;
                }

            }
            cursor.close();
            return ret;
        }

        return 0;
    }


    /**
     * Lists the plain files directly inside each path, skipping directories and anything
     * FileUtil.hiddenFileFilter rejects, and tags each item with file type 19. A path that is
     * missing or not a folder gives a null listing and is skipped.
     */
    public static ArrayList<FileItem> listDirectoryFiles(String[] paths) {
        ArrayList<FileItem> fileItems = new ArrayList<FileItem>();
        for (String path : paths) {
            File fileDir = new File(path);
            final File[] files = fileDir.listFiles(FileUtil.hiddenFileFilter);

            FileItem fileItem = null;
            // The format uses the default locale, so the date text depends on the device language;
            // for example "2021/03/05 14:07" in a Latin-digit locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.isDirectory()) continue;
                    fileItem = new FileItem();
                    fileItem.setFileType(19);
                    fileItem.setName(file.getName());
                    fileItem.setPath(file.getPath());
                    fileItem.setSize(file.length());
                    fileItem.setDate(sdf.format(new Date(file.lastModified())));
                    fileItem.setLastModified(file.lastModified());
                    fileItems.add(fileItem);
                }
            }
        }
        return fileItems;
    }

    /**
     * Queries audio rows matching buildTypeSelection(type), sorted by title_key, and builds
     * AudioItems with title, artist, duration, path, album art path, size and file modification
     * time. It returns null when the query fails and an empty list when there are no rows.
     */
    public static ArrayList<FileItem> queryAudioByType(int type, Uri uri, Context context) {
        final ArrayList<FileItem> audioMessageList = new ArrayList<FileItem>();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm");
        final String[] projection = new String[]{
                "_id", "title", "artist",
                "_data", "_size",
                "_display_name", "album_id",
                "duration"
        };
        final String selection = buildTypeSelection(type);
        final ContentResolver cr = context.getContentResolver();
        final Cursor cursor = cr.query(uri,
                projection, selection, null, "title_key");
        // Because of this early return, the following null test is always true.
        if (cursor == null) {
            AppLog.error(TAG, "fail to query uri:" + uri);
            return null;
        }
        if (cursor != null) {
            // moveToFirst together with do-while visits every row exactly once; with zero rows the
            // cursor is closed and the empty list is returned.
            boolean hasNext = cursor.moveToFirst();
            if (!hasNext) {
                cursor.close();
                return audioMessageList;
            }
            do {
                final int albumId = cursor.getInt(cursor
                        .getColumnIndexOrThrow("album_id"));

                AudioItem audioMessage = new AudioItem();
                audioMessage.setTitle(cursor.getString(1));
                audioMessage.setArtist(cursor.getString(2));// 艺术家
                audioMessage.setDuration(cursor.getInt(cursor
                        .getColumnIndex("duration")));// 时长
                audioMessage.setPath(cursor.getString(3));
                File audioFile = new File(audioMessage.getPath());
                // Inside a do-while, continue jumps to the moveToNext condition, so a missing file
                // is skipped and the loop still moves on.
                if (!audioFile.exists()) continue;
                // Runs one more provider query for each kept row to look up that album's art path.
                audioMessage.setAlbumArt(getAlbumArtPath(albumId, context));
                // The size is read as text and parsed, so a null or non-numeric value throws
                // NumberFormatException out of the method.
                audioMessage.setSize(Long.parseLong(cursor.getString(4)));// 大小
                audioMessage.setName(cursor.getString(5));
                audioMessage.setLastModified(audioFile.lastModified());
                audioMessage.setDate(sdf.format(new Date(audioMessage.getLastModified())));
                audioMessageList.add(audioMessage);
            } while (cursor.moveToNext());
            cursor.close();

        }

        cursor.close();
        return audioMessageList;
    }

    /**
     * Looks up the album row by appending albumId to the albums uri and returns its album_art
     * value, or null when there is no row or no column.
     */
    private static String getAlbumArtPath(int albumId, Context context) {
        String albumsUri = "content://media/external/audio/albums";
        String[] projection = new String[]{"album_art"};
        Cursor cur = context.getContentResolver().query(
                Uri.parse(albumsUri + "/" + Integer.toString(albumId)),
                projection, null, null, null);
        String albumArt = null;
        if (cur != null && cur.getCount() > 0 && cur.getColumnCount() > 0) {
            cur.moveToNext();
            albumArt = cur.getString(0);
            cur.close();
            // Setting cur to null after closing makes the closeCursor call below do nothing on
            // this path; on the other path it closes a cursor that had no usable row.
            cur = null;
        }
        closeCursor(cur);
        return albumArt;
    }


    /**
     * Returns existing files for the type's WHERE clause that are larger than MIN_FILE_SIZE,
     * newest first. Titles holding "log" are dropped for type 1, and titles starting with "msg",
     * "stream" or "group" for type 4. It returns null when the query fails.
     */
    public static ArrayList<FileItem> queryRecentMedia(int type, Uri uri, Context context) {
        final String[] projection = new String[]{"_size",
                "title", "_data", "_id",
                "date_modified", "date_added"};
        String selection = buildTypeSelection(type) == null ? null
                : "(" + buildTypeSelection(type) + ") and _size> " + MIN_FILE_SIZE;
        final ContentResolver cr = context.getContentResolver();
        //条件为选定条件，排序方法，得到的cursor是按照修改时间由近到远排列的
        final Cursor cursor = cr.query(uri, projection,
                selection, null, "date_modified desc ");
        if (cursor == null) {
            AppLog.error(TAG, "fail to query uri:" + uri);
            return null;
        }
        final ArrayList<FileItem> recentMedias = new ArrayList<FileItem>();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        while (cursor.moveToNext()) {
            String path = cursor.getString(2);
            if (path == null || !new File(path).exists()) {
                continue;
            }
            long fileSize = cursor.getLong(0);
            String title = cursor.getString(1);
            // Only codes 1 and 4 have extra title rules; every other code keeps any existing file.
            switch (type) {
                case 1:
                    if (title.contains("log")) {
                        continue;
                    }
                    break;
                case 4:
                    if (title.startsWith("msg")
                            || title.startsWith("stream")
                            || title.startsWith("group")) {
                        continue;
                    }
                    break;
                default:
                    break;
            }
            // Takes the text after the last dot: "/a/b/song.mp3" gives "mp3". A path with no dot
            // gives lastIndexOf -1, and the whole path is used.
            String fileType = path.substring(path.lastIndexOf(".") + 1, path.length());
            long dateModified = cursor.getLong(4);
            FileItem mediaItem = new FileItem();
            mediaItem.setName(title);
            // MediaStore keeps date_modified in seconds, so it is multiplied by 1000 to get the
            // milliseconds used by Date and lastModified; 1600000000 becomes 1600000000000.
            mediaItem.setLastModified(dateModified * 1000L);
            mediaItem.setPath(path);
            mediaItem.setDisplayName(mediaItem.getBaseName() + "." + fileType);
            mediaItem.setSize(fileSize);
            mediaItem.setDate(formater
                    .format(new Date(mediaItem.getLastModified())));
            recentMedias.add(mediaItem);
        }
        cursor.close();
        return recentMedias;
    }

    /**
     * Inserts the given messages into the SMS provider, skipping those already present.
     */
    public static void saveSms(List<SmsInfo> smsInfos, ContentResolver resolver) {
        // Duplicates are removed from the caller's own list before inserting, so the list must be
        // mutable and ends up without the messages that were already stored.
        removeExistingSms(resolver, smsInfos);

        // This null check runs after removeExistingSms, which has already made a copy of the list.
        if (smsInfos == null || smsInfos.size() == 0) return;

        for (SmsInfo smsInfo : smsInfos) {
            ContentValues values = new ContentValues();
            values.put("address", smsInfo.getAddress());
            values.put("body", smsInfo.getBody());
            values.put("date", smsInfo.getDate());
            values.put("type", smsInfo.getType());
            // Each message is inserted with its own provider call, so a failure partway leaves the
            // earlier messages inserted.
            resolver.insert(Uri.parse("content://sms/"), values);
        }
    }

    /**
     * Removes from smsInfos every message that equals one read back by querySmsMessages, so this
     * relies on how SmsInfo defines equality. It iterates over a copy because removing from the
     * list it is looping over would throw ConcurrentModificationException.
     */
    private static void removeExistingSms(ContentResolver resolver, List<SmsInfo> smsInfos) {
        List<FileItem> fileItems = new ArrayList<FileItem>(smsInfos);
        List<FileItem> existingSmsInfos = querySmsMessages(resolver);

        for (FileItem fileItem : fileItems) {
            // contains and remove both use equals, and remove drops only the first equal element
            // from smsInfos.
            if (existingSmsInfos.contains(fileItem)) {
                smsInfos.remove(fileItem);
            }
        }
    }

    /**
     * Parses messages from an SMS JSON string.
     */
    public static List<SmsInfo> parseSmsJson(String smsJson) {
        // Reads the "SMS" array written by smsToJson. Text that does not parse, or that has no SMS
        // key, gives an empty list. getString is used for all four keys, so an element missing any
        // of them throws, and the catch returns only the messages read before it.
        List<SmsInfo> smsInfoList = new ArrayList<SmsInfo>();
        try {
            JSONObject smsJsons = new JSONObject(smsJson);
            if (!smsJsons.has("SMS"))
                return smsInfoList;
            JSONArray smsArray = smsJsons.getJSONArray("SMS");
            for (int i = 0; i < smsArray.length(); ++i) {
                JSONObject smsItem = smsArray.getJSONObject(i);
                SmsInfo smsInfo = new SmsInfo();
                smsInfo.setBody(smsItem.getString("body"));
                smsInfo.setAddress(smsItem.getString("phoneNumber"));
                smsInfo.setDate(smsItem.getString("date"));
                smsInfo.setType(smsItem.getString("type"));
                smsInfoList.add(smsInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return smsInfoList;
    }

    /**
     * Saves the given contacts to the phone, skipping those already present.
     */
    public static void saveContacts(ContentResolver resolver, List<ContactInfo> mContactList) {
        // Drops contacts already on the device from the caller's list. It then creates, for each
        // remaining contact, one raw contact plus a name row, one row per phone number, one per
        // email and one per postal address.
        removeExistingContacts(resolver, mContactList);

        if (mContactList == null || mContactList.size() == 0) return;

        for (ContactInfo info : mContactList) {
            ContentValues values = new ContentValues();
            // Inserting an empty ContentValues creates a bare raw contact, whose returned uri ends
            // in the new row id that the data rows below must reference.
            Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);
            // The same ContentValues is reused for every data row, so it is cleared first;
            // otherwise keys from an earlier row, such as a phone number, would be carried into
            // the next insert.
            values.clear();

            // Sets the mime type to vnd.android.cursor.item/name so we can
            // insert the display name
            values.put(
                    ContactsContract.Data.RAW_CONTACT_ID,
                    rawContactId);
            values.put(
                    ContactsContract.Data.MIMETYPE,
                    StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.DISPLAY_NAME, info.nickname);
            // Each data row needs both RAW_CONTACT_ID and MIMETYPE; the MIMETYPE tells the
            // provider which kind of data the generic columns hold.
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);

            List<PhoneEntry> phones = info.phones;
            if (phones != null && phones.size() != 0) {
                // Sets the mime type to vnd.android.cursor.item/phone_v2 so we
                // can insert the phone number
                for (PhoneEntry phone : phones) {
                    // Clearing inside the loop keeps each number in its own row; two numbers give
                    // two phone rows for the same raw contact.
                    values.clear();
                    values.put(
                            ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE,
                            Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.NUMBER, phone.getNumber());
                    values.put(Phone.TYPE, phone.getType());
                    resolver.insert(ContactsContract.Data.CONTENT_URI, values);
                }
            }


            List<EmailEntry> emails = info.emails;
            if (emails != null && emails.size() != 0) {
                // and email
                for (EmailEntry email : emails) {
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
                    values.put(Email.ADDRESS, email.getAddress());
                    values.put(Email.TYPE, email.getType());
                    resolver.insert(ContactsContract.Data.CONTENT_URI, values);
                }
            }


            List<AddressEntry> addresses = info.addresses;
            if (addresses != null && addresses.size() != 0) {
                // and address
                for (AddressEntry address : addresses) {
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
                    values.put(StructuredPostal.COUNTRY, address.getCountry());
                    values.put(StructuredPostal.CITY, address.getCity());
                    values.put(StructuredPostal.STREET, address.getStreet());
                    values.put(StructuredPostal.POSTCODE, address.getPostcode());
                    values.put(StructuredPostal.TYPE, address.getType());
                    resolver.insert(ContactsContract.Data.CONTENT_URI, values);
                }
            }

        }
    }

    /**
     * Compares against every contact on the device, loaded through listContacts with no cancel
     * flag so the scan always runs to the end. Matching depends on how ContactInfo defines equals.
     */
    private static void removeExistingContacts(ContentResolver resolver, List<ContactInfo> contactInfos) {
        // Iterates over a copy so contactInfos can be changed inside the loop. Each remove drops
        // only the first equal element.
        List<FileItem> fileItems = new ArrayList<FileItem>(contactInfos);
        List<FileItem> existingContacts = listContacts(resolver, null);

        for (FileItem fileItem : fileItems) {
            if (existingContacts.contains(fileItem)) {
                contactInfos.remove(fileItem);
            }
        }

    }

    /**
     * Parses contacts from a contacts JSON string.
     */
    public static List<ContactInfo> parseContactsJson(String contactsJson) {
        // Reads the "ContactInfo" array written by contactsToJson. Every field of a contact or
        // entry is optional, guarded by has, so missing keys leave the defaults set by the
        // constructors. Invalid JSON gives an empty list; an error partway returns the contacts
        // completed so far.
        List<ContactInfo> contactInfoList = new ArrayList<ContactInfo>();
        try {
            JSONObject contactJsons = new JSONObject(contactsJson);
            if (!contactJsons.has("ContactInfo"))
                return contactInfoList;
            JSONArray contactInfoArray = contactJsons.getJSONArray("ContactInfo");
            for (int i = 0; i < contactInfoArray.length(); ++i) {
                JSONObject contactItem = contactInfoArray.getJSONObject(i);
                ContactInfo contactInfo = new ContactInfo();
                if (contactItem.has("Nick")) {
                    contactInfo.nickname = contactItem.getString("Nick");
                }
                if (contactItem.has("JennPhone")) {
                    JSONArray phoneArray = contactItem.getJSONArray("JennPhone");
                    for (int j = 0; j < phoneArray.length(); ++j) {
                        PhoneEntry phoneEntry = new PhoneEntry();
                        JSONObject phoneObject = phoneArray.getJSONObject(j);
                        if (phoneObject.has("number")) {
                            phoneEntry.setNumber(phoneObject.getString("number"));
                        }
                        if (phoneObject.has("type")) {
                            // The type is read with getInt, which also accepts a numeric string
                            // such as "2", but throws for text that is not a number.
                            phoneEntry.setType(phoneObject.getInt("type"));
                        }
                        contactInfo.phones.add(phoneEntry);
                    }
                }
                if (contactItem.has("JennEmail")) {
                    JSONArray emailArray = contactItem.getJSONArray("JennEmail");
                    for (int j = 0; j < emailArray.length(); ++j) {
                        EmailEntry emailEntry = new EmailEntry();
                        JSONObject emailObject = emailArray.getJSONObject(j);
                        if (emailObject.has("address")) {
                            emailEntry.setAddress(emailObject.getString("address"));
                        }
                        if (emailObject.has("type")) {
                            emailEntry.setType(emailObject.getInt("type"));
                        }
                        contactInfo.emails.add(emailEntry);
                    }
                }
                if (contactItem.has("JennAddress")) {
                    JSONArray addressArray = contactItem.getJSONArray("JennAddress");
                    for (int j = 0; j < addressArray.length(); ++j) {
                        AddressEntry addressEntry = new AddressEntry();
                        JSONObject addressObject = addressArray.getJSONObject(j);
                        if (addressObject.has("country")) {
                            addressEntry.setCountry(addressObject.getString("country"));
                        }

                        if (addressObject.has("city")) {
                            addressEntry.setCity(addressObject.getString("city"));
                        }
                        if (addressObject.has("street")) {
                            addressEntry.setStreet(addressObject.getString("street"));
                        }
                        if (addressObject.has("postcode")) {
                            addressEntry.setPostcode(addressObject.getString("postcode"));
                        }
                        if (addressObject.has("type")) {
                            addressEntry.setType(addressObject.getInt("type"));
                        }
                        contactInfo.addresses.add(addressEntry);
                    }
                }
                // A contact is added only after all its arrays are read, so a failure inside one
                // contact leaves it out entirely.
                contactInfoList.add(contactInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contactInfoList;
    }


}
